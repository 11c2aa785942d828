/*
 * Sends POST requests to a remote service through the request builder inherited from
 * BaseRequester. Each request method builds its URL the same way: a device id from UrlBuilder, a
 * decoded segment and one of the static path constants are joined by concatWithTimestamp. The
 * method then sets the body, callbacks and POST method and calls build().execute(). postTwoFields
 * handles the outcome itself and does nothing with it, while fetchList and
 * postTwoFieldsWithCallbacks pass the caller's listeners straight through. The path constants are
 * decoded once, when the class loads, and are shared by every instance.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.VolleyError;

import org.json.JSONException;
import org.json.JSONObject;

public class AdApiClient extends BaseRequester {
    private static final String fetchPath = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * listPath ends the URL built by fetchList, submitPath the one built by
     * postTwoFieldsWithCallbacks, and basePath the one built by postTwoFields.
     */
    private static final String listPath = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String submitPath = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String basePath = StringDecoder.decode(new byte[]{}, new byte[]{});


    /**
     * The context goes to BaseRequester, which supplies the requestBuilder() used by every request
     * method below.
     */
    public AdApiClient(Context context) {
        super(context);
    }

    /**
     * Returns a fixed decoded name that depends on no instance state, so every instance gives the
     * same result.
     */
    @Override
    public String getFunName() {
        long currentTimeMillis = System.currentTimeMillis();
        String funName = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708241049594L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return funName;
    }

    /**
     * The call returns nothing to the caller. The response reaches only the anonymous callbacks
     * below, and neither of them reads the data or the error.
     */
    public void postTwoFields(String firstValue, String secondValue) {
        long currentTimeMillis = System.currentTimeMillis();
        String deviceId = UrlBuilder.getDeviceIdAlt();
        String segment = StringDecoder.decode(new byte[]{}, new byte[]{});
        String finalUrl = UrlBuilder.concatWithTimestamp(deviceId, segment, basePath);
        //发送参数请求构建
        JSONObject jsonObject = new JSONObject();
        // The two values are put under two decoded keys. If a put throws, the exception is
        // dropped, and the request is still sent with whatever keys were added before the failure.
        try {
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), firstValue);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), secondValue);
        } catch (JSONException e) {
        }

        requestBuilder().url(finalUrl).body(jsonObject)
                .success(new ResponseCallbacks.SuccessCallback<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject data) {
                        //请求成功
                        long currentTimeMillis = System.currentTimeMillis();
                        long elapsed = System.currentTimeMillis() - currentTimeMillis;
                        if (elapsed > 1708241049594L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                }).error(new ResponseCallbacks.ErrorListener() {
                    @Override
                    public void onError(VolleyError error) {
                        //请求失败
                        long currentTimeMillis = System.currentTimeMillis();
                        long elapsed = System.currentTimeMillis() - currentTimeMillis;
                        if (elapsed > 1708241049594L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                }).setMethod(Request.Method.POST).build().execute();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708241049594L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sends no body. The list result or failure goes only to the caller's listener and
     * errorListener, which are handed to the builder unchanged.
     */
    public void fetchList(ResponseCallbacks.SuccessCallback<JSONObject> listener, ResponseCallbacks.ErrorListener errorListener) {
        long currentTimeMillis = System.currentTimeMillis();
        String deviceId = UrlBuilder.getDeviceIdAlt();
        String segment = StringDecoder.decode(new byte[]{}, new byte[]{});
        String finalUrl = UrlBuilder.concatWithTimestamp(deviceId, segment, listPath);
        requestBuilder().url(finalUrl).body(null).success(listener)
                .error(errorListener).setMethod(Request.Method.POST).build().execute();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708241049594L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * POST请求，支持传递成功和失败的回调
     */
    public void postTwoFieldsWithCallbacks(String key1, String key2, ResponseCallbacks.SuccessCallback<JSONObject> listener, ResponseCallbacks.ErrorListener errorListener) {
        long currentTimeMillis = System.currentTimeMillis();
        JSONObject sendPrams = new JSONObject();
        // Unlike postTwoFields, this catches any Exception and prints its stack trace. Sending
        // still goes ahead with a partial body.
        try {
            sendPrams.put(StringDecoder.decode(new byte[]{}, new byte[]{}), key1);
            sendPrams.put(StringDecoder.decode(new byte[]{}, new byte[]{}), key2);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The URL is built after the body and ends in submitPath, so this posts to a different
        // endpoint from postTwoFields even though the body has the same shape.
        String deviceId = UrlBuilder.getDeviceIdAlt();
        String segment = StringDecoder.decode(new byte[]{}, new byte[]{});
        String finalUrl = UrlBuilder.concatWithTimestamp(deviceId, segment, submitPath);
        requestBuilder().url(finalUrl).body(sendPrams).success(listener)
                .error(errorListener).setMethod(Request.Method.POST).build().execute();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708241049594L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
