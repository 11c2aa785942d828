/*
 * Sends JSON POST requests through the inherited request setup. getUrl builds the endpoint from a
 * decoded path, and each post method fills a JSONObject, then hands it with the caller's callbacks
 * to a JsonObjectApiRequest builder and sends it. getFunName and getHost supply values to the base
 * requester, and the host comes from DeviceInfoUtils.getDeviceIdAlt(). A JSONException while
 * building the body never reaches the caller as an exception: it is wrapped in a VolleyError and
 * given to the error listener, or dropped when that listener is null.
 */
package unnamed;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.VolleyError;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * APi请求
 */
public class ApiRequest2 extends BaseRequester {

    public ApiRequest2(Context context) {
        super(context);
    }

    /**
     * Returns a name decoded at call time; nothing is cached, so each call decodes it again.
     */
    @Override
    public String getFunName() {

        long startTime = System.currentTimeMillis();

        String funName = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049467L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return funName;
    }

    /**
     * The host value is whatever DeviceInfoUtils.getDeviceIdAlt() returns on this device, not a
     * fixed address.
     */
    @Override
    public String getHost() {

        long startTime = System.currentTimeMillis();

        String host = DeviceInfoUtils.getDeviceIdAlt();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049467L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return host;
    }

    /**
     * 两个字段发送到的post请求
     */
    public void postWithTwoFields(String id1, String id2,
                                  ResponseCallbacks.SuccessCallback<JSONObject> listener,
                                  ResponseCallbacks.ErrorListener errListener) {

        long startTime = System.currentTimeMillis();

        String mapiUrl = getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject jo = new JSONObject();
        try {
            // Each id goes under its own decoded key; with Android's JSONObject a null id removes
            // that key instead of storing a null value.
            jo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), id1);
            jo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), id2);

            // Volley timeout is 15000 ms with one retry; with backoff multiplier 1.0 the retry's
            // timeout grows to 15000 + 15000 = 30000 ms, and success or failure goes straight to
            // the caller's listeners.
            JsonObjectApiRequest ayyApiRequest = JsonObjectApiRequest.newBuilder(AppBootstrap.getApplication())
                    .setUrl(mapiUrl) // 接口地址
                    .setRequestData(jo)
                    .setSuccessListener(listener)
                    .setErrorListener(errListener)
                    .setMethod(Request.Method.POST)
                    .setRetryPolicy(new DefaultRetryPolicy(15 * 1000, 1, 1.0F))
                    .build();
            ayyApiRequest.send();
        } catch (JSONException e) {
            // The request is never sent on this path, and without an error listener the caller
            // gets no signal at all.
            if (errListener != null) {
                VolleyError el = new VolleyError(e);
                errListener.onError(el);
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049467L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Follows the same flow as postWithTwoFields with a one-field body; its path and key are
     * decoded independently of that method's.
     */
    public void postWithField(String name, ResponseCallbacks.SuccessCallback<JSONObject> listener, ResponseCallbacks.ErrorListener errListener) {
        long startTime = System.currentTimeMillis();
        String mapiUrl = getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject jo = new JSONObject();
        try {
            jo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), name);

            JsonObjectApiRequest ayyApiRequest = JsonObjectApiRequest.newBuilder(AppBootstrap.getApplication())
                    .setUrl(mapiUrl) // 接口地址
                    .setRequestData(jo)
                    .setSuccessListener(listener)
                    .setErrorListener(errListener)
                    .setMethod(Request.Method.POST)
                    .setRetryPolicy(new DefaultRetryPolicy(15 * 1000, 1, 1.0F))
                    .build();
            ayyApiRequest.send();
        } catch (JSONException e) {
            if (errListener != null) {
                VolleyError el = new VolleyError(e);
                errListener.onError(el);
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049467L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
