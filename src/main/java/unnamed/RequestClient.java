/*
 * Builds and sends JSON requests to one remote function through the BaseRequester machinery.
 * getUrl combines the value from DeviceInfoUtils.getOaidByType, the function name from getFunName
 * and an API name through DeviceInfoUtils.concatWithTimestamp. Each request method builds that
 * URL, fills a JSONObject body and sends a JsonObjectApiRequest with the caller's callbacks. The
 * methods return nothing, and results reach the caller only through those callbacks.
 */
package unnamed;

import android.content.Context;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RequestClient extends BaseRequester {
    public RequestClient(Context context) {
        super(context);
    }

    @Override
    public String getFunName() {
        long startTime = System.currentTimeMillis();
        String funName = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049401L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return funName;
    }

    @Override
    public String getUrl(String apiName) {
        long startTime = System.currentTimeMillis();
        // Every URL depends on getFunName, so a subclass that overrides getFunName changes the
        // address of all three requests.
        String url = DeviceInfoUtils.concatWithTimestamp(DeviceInfoUtils.getOaidByType(), getFunName(), apiName);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049401L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return url;
    }

    public void requestWithParams(String code,
                                  List<String> keys,
                                  ResponseCallbacks.SuccessCallback<JSONObject> successCallback,
                                  ResponseCallbacks.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        String url = getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject body = new JSONObject();
        // If a JSONException occurs while the body is being filled, it is printed and the request
        // is still sent, carrying whatever fields were added before the failure.
        try {
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), code);
            // The key list is added only when it is non-null and non-empty; otherwise the body
            // carries just the code. For example, keys ["a", "b"] add a two-element JSONArray next
            // to the code.
            if (keys != null && keys.size() > 0) {
                body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), new JSONArray(keys));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The same builder chain appears in each request method; only the URL's API name, the body
        // and the success callback differ between them.
        JsonObjectApiRequest request = (JsonObjectApiRequest) JsonObjectApiRequest.newBuilder(mContext)
                .setUrl(url)
                .setBody(body)
                .setMethod(1)
                .setSuccessCallback(successCallback)
                .setErrorListener(errorListener)
                .build();
        request.send();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049401L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void requestWithKey(String key,
                               ResponseCallbacks.SuccessCallback<JSONObject> successCallback,
                               ResponseCallbacks.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        String url = getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject body = new JSONObject();
        try {
            // The body has a single field, holding the given key.
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), key);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JsonObjectApiRequest request = (JsonObjectApiRequest) JsonObjectApiRequest.newBuilder(mContext)
                .setUrl(url)
                .setBody(body)
                .setMethod(1)
                .setSuccessCallback(successCallback)
                .setErrorListener(errorListener)
                .build();
        request.send();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049401L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void requestString(ResponseCallbacks.SuccessCallback<String> successCallback,
                              ResponseCallbacks.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        String url = getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Sends an empty JSON object as the body, and the wrapping lambda turns the JSON response
        // into text with toString, so the caller receives a String instead of a JSONObject.
        JsonObjectApiRequest request = (JsonObjectApiRequest) JsonObjectApiRequest.newBuilder(mContext)
                .setUrl(url)
                .setBody(new JSONObject())
                .setSuccessCallback(response -> {
                    long innerStart = System.currentTimeMillis();
                    // successCallback is called here without a null check, so it must be non-null
                    // whenever a response can arrive.
                    successCallback.onSuccess(response.toString());
                    long innerElapsed = System.currentTimeMillis() - innerStart;
                    if (innerElapsed > 1708241049401L) {
                        System.out.println(innerElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                })
                .setErrorListener(errorListener)
                .setMethod(1)
                .build();
        request.send();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049401L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
