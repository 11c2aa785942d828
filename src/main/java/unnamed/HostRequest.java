/*
 * A BaseRequester subclass that supplies a function name and a host, and posts a single string
 * wrapped in a one-field JSON object. postJson builds its URL with getUrl, places data under a
 * decoded key and sends it through the builder chain with method 1, delivering results to the
 * given callbacks. Any exception raised while building or sending is caught and only printed.
 */
package unnamed;

import android.content.Context;

import org.json.JSONObject;

public class HostRequest extends BaseRequester {

    public HostRequest(Context context) {
        super(context);
    }

    @Override
    public String getFunName() {
        long startTime = System.currentTimeMillis();
        String ret = StringDecoder.decode(new byte[]{}, new byte[]{});
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1708241049402L) {
            long elapsed = (endTime - startTime);
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }


    /**
     * 获取host
     *
     * @return String
     */
    @Override
    public String getHost() {
        long startTime = System.currentTimeMillis();
        // The settings status decides only which return statement runs; both branches return
        // AppBootstrap.getHost().
        boolean test = AppBootstrap.getSettingsStatus() == 0;
        String url;
        if (test) {
            url = AppBootstrap.getHost();
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1708241049402L) {
                long elapsed = (endTime - startTime);
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return url;
        }

        url = AppBootstrap.getHost();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1708241049402L) {
            long elapsed = (endTime - startTime);
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return url;
    }

    public void postJson(String data, ResponseCallbacks.SuccessCallback<JSONObject> success, ResponseCallbacks.ErrorListener error) {
        long startTime = System.currentTimeMillis();
        // getUrl is inherited from BaseRequester, and the path it receives is a decoded string.
        String url = getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));

        try {
            String noKey = StringDecoder.decode(new byte[]{}, new byte[]{});
            JSONObject requestJson = new JSONObject();
            // data is stored as a string value rather than parsed as JSON, so callers pass text
            // that is already serialized.
            requestJson.put(noKey, data);
            requestBuilder().url(url)
                    .json(requestJson)
                    .success(success)
                    .fail(error)
                    .method(1)
                    .build()
                    .request();

        } catch (Exception e) {
            // A failure at this point reaches neither callback, so the caller gets no signal
            // through success or error.
            e.printStackTrace();
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1708241049402L) {
            long elapsed = (endTime - startTime);
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
