/*
 * Sends one configuration request: requestData passes a decoded path to the inherited getUrl, then
 * builds a JSON API request through a builder chain and sends it. Any failure while building or
 * sending is reported back to the caller's error listener. getFunName and getHost supply values to
 * BaseRequester hooks, and getHost returns the alternate device id from DeviceInfoUtils. Each
 * method times its own body and prints the elapsed milliseconds only when they pass a fixed
 * threshold.
 */
package unnamed;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.VolleyError;

import org.json.JSONObject;

public class ConfigRequest extends BaseRequester {
    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    public ConfigRequest(Context context) {
        super(context);
    }

    @Override // unnamed.BaseRequester
    public String getFunName() {
        long currentTimeMillis = System.currentTimeMillis();
        String funName = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708241049597L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return funName;
    }

    @Override // unnamed.BaseRequester
    public String getHost() {
        long currentTimeMillis = System.currentTimeMillis();
        // The host string is the alternate device id itself, returned unchanged.
        String deviceIdAlt = DeviceInfoUtils.getDeviceIdAlt();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708241049597L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return deviceIdAlt;
    }

    public void requestData(ResponseCallbacks.SuccessCallback<JSONObject> successCallback, ResponseCallbacks.ErrorListener errorListener) {
        long currentTimeMillis = System.currentTimeMillis();
        String url = getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        try {
            // Sends an empty JSON body with method code 1, which is POST in Volley's
            // Request.Method constants. DefaultRetryPolicy(30000, 1, 1.0f) allows one retry, so a
            // call is tried at most twice. The first timeout is 30000 ms and the retry's is 30000
            // + 30000 × 1.0 = 60000 ms.
            JsonObjectApiRequest.newBuilder(AppBootstrap.getApplication()).setUrl(url).setRequestData(new JSONObject()).setSuccessListener(successCallback).setFailListener(errorListener).setMethod(1).setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0f)).build().send();
        } catch (Exception e) {
            AppLog.logThrowable(TAG, e);
            e.printStackTrace();
            // Exceptions are wrapped in a VolleyError, so the caller sees the same callback type
            // as for a network failure. With a null listener the error is only logged and printed.
            if (errorListener != null) {
                errorListener.onErrorResponse(new VolleyError(e));
            }
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708241049597L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
