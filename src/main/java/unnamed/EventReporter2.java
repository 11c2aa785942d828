/*
 * Sends two kinds of report events to a server as JSON requests built with the shared
 * JsonObjectApiRequest builder. Each post method fills a two-field JSONObject and asks getUrl for
 * an address. getUrl joins getBaseUrl, getFunName and a per-call path through
 * UrlBuilder.concatWithTimestamp. The request is then built and started with the inherited
 * mContext. The base URL depends on the mode of the AdWhiteList module in ModuleRegistry at the
 * moment each URL is built. Neither post method returns anything or passes the server reply on,
 * since both listeners only time themselves.
 */
package unnamed;

import android.content.Context;

import com.android.volley.VolleyError;

import org.json.JSONException;
import org.json.JSONObject;

public class EventReporter2 extends BaseRequester {

    public EventReporter2(Context context) {
        super(context);
    }

    /**
     * Picks one of two decoded base addresses: mode 0 from the AdWhiteList module takes the first
     * branch and any other mode the second. The mode is read again on every call, so a mode change
     * affects the next URL built.
     */
    private String getBaseUrl() {
        long startTime = System.currentTimeMillis();
        if (ModuleRegistry.get(AdWhiteList.class).getMode() == 0) {
            String v = StringDecoder.decode(new byte[]{}, new byte[]{});
            // This timing check, repeated in every method here, prints only when the measured
            // milliseconds exceed the fixed constant; the returned value is the same either way.
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708241049461l) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return v;
        }
        String v = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049461l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return v;
    }

    @Override
    public String getFunName() {
        long startTime = System.currentTimeMillis();
        String v = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049461l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return v;
    }

    @Override
    public String getUrl(String s) {
        long startTime = System.currentTimeMillis();
        String v = UrlBuilder.concatWithTimestamp(getBaseUrl(), getFunName(), s);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049461l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return v;
    }

    /**
     * 上报状态事件
     */
    public void postStatus(String content, int status) {
        // status is turned into a label by EventReporter3.typeLabel before it is stored, so the
        // label, not the raw int, is what goes into the payload.
        long startTime = System.currentTimeMillis();
        JSONObject jsonObject = new JSONObject();
        // If a put throws, the trace is printed and execution continues. The request is still sent
        // with whichever fields were added before the failure.
        try {
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), EventReporter3.typeLabel(status));
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), content);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The URL is built anew on each call, so it follows the AdWhiteList mode at that moment.
        // setMethod(1) passes 1, the value Volley's Request.Method uses for POST.
        String url = getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        ((JsonObjectApiRequest) JsonObjectApiRequest.newBuilder(mContext)
                .setUrl(url)
                .setRequestData(jsonObject)
                .setMethod(1)
                .setSuccessListener(new ResponseCallbacks.SuccessCallback() {

                    // Receives the reply after onSuccess casts it. The reply is never read, so a
                    // successful post has no visible effect.
                    public void handleResponse(JSONObject jsonObject) {
                        long startTime = System.currentTimeMillis();
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1708241049461l) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onSuccess(Object response) {
                        long startTime = System.currentTimeMillis();
                        // The cast assumes the request delivers a JSONObject; any other response
                        // type would throw ClassCastException here.
                        handleResponse((JSONObject) response);
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1708241049461l) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                })
                .setErrorListener(new ResponseCallbacks.ErrorListener() {

                    @Override
                    public void onError(VolleyError error) {
                        long startTime = System.currentTimeMillis();
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1708241049461l) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                }).build()).request();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049461l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 上报消息
     */
    public void postMessage(String content) {
        // Follows the same flow as postStatus, except that the first field always holds the
        // integer 2 rather than a label from EventReporter3. Every message report therefore
        // carries the same fixed value there.
        long startTime = System.currentTimeMillis();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), content);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The path is decoded separately from the one in postStatus. The base URL and function
        // name are shared with it through getUrl.
        String url = getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        ((JsonObjectApiRequest) JsonObjectApiRequest.newBuilder(mContext)
                .setUrl(url)
                .setRequestData(jsonObject)
                .setMethod(1)
                .setSuccessListener(new ResponseCallbacks.SuccessCallback() {

                    public void handleResponse(JSONObject jsonObject) {
                        long startTime = System.currentTimeMillis();
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1708241049461l) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onSuccess(Object response) {
                        long startTime = System.currentTimeMillis();
                        handleResponse((JSONObject) response);
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1708241049461l) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                })
                .setErrorListener(new ResponseCallbacks.ErrorListener() {

                    @Override
                    public void onError(VolleyError error) {
                        long startTime = System.currentTimeMillis();
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1708241049461l) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                }).build()).request();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049461l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
