/*
 * Singleton client that posts JSON payloads to one service. Each post method has encodePayload
 * stamp the caller's payload with the app id, the stored device id and the current time, then
 * compress and Base64-encode it. That text goes inside the device-info object from
 * DeviceInfoHelper. The wrapped result is sent in an EncryptedJsonRequest marked secure, queued on
 * AppRequestQueue, and returned as a RequestHandle.
 */
package unnamed;

import android.util.Base64;

import com.android.volley.DefaultRetryPolicy;

import java.nio.charset.StandardCharsets;

import org.json.JSONObject;

public class ApiClient5 extends BaseClient {
    /**
     * Volatile so the double-checked read in getInstance never sees a reference to a partly
     * constructed client.
     */
    private static volatile ApiClient5 instance = null;

    /**
     * Mutates the caller's payload by adding three fields before encoding. Any exception from the
     * puts, compression or encoding is printed, and the plain JSON text is returned instead, so
     * the request may carry either form.
     */
    private String encodePayload(JSONObject payload) {
        try {
            payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppConstants5.APP_ID);
            payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfoHelper.getStoredDeviceId(context));
            payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());
            byte[] bytes = ByteCompressor.compress(payload.toString().getBytes(), 3);
            // Base64 output is ASCII, so reading it as UTF-8 keeps the same characters, and
            // NO_WRAP keeps newlines out of the JSON value.
            return new String(Base64.encode(bytes, Base64.NO_WRAP), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return payload.toString();
    }

    private ApiClient5() {
        super(AppHelper.getApplication());
    }

    public static ApiClient5 getInstance() {
        /* Double-check locking */
        if (instance == null) {
            synchronized (ApiClient5.class) {
                if (instance == null) {
                    instance = new ApiClient5();
                }
            }
        }
        return instance;
    }

    @Override
    public String getServiceName() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Unlike postRequestWithTimeout, this also copies the integer preference from AppSettings into
     * the payload and keeps the request's default retry policy. A JSONException from the puts
     * propagates to the caller.
     */
    public RequestHandle postRequest(JSONObject payload, ResponseCallbacks.SuccessCallback<JSONObject> successListener,
            ResponseCallbacks.ErrorListener errorListener) throws Exception {
        String url = DeviceInfoHelper.buildSignedParam(StringDecoder.decode(new byte[]{}, new byte[]{}), getUniqueIdentifier(), DebugFlags.isDebug());
        JSONObject deviceInfo = DeviceInfoHelper.getDeviceInfoWrapped(context);
        int preferredStatus = AppSettings.getInstance().getIntPref();
        payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), preferredStatus);
        deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), encodePayload(payload));
        EncryptedJsonRequest request = new EncryptedJsonRequest(url,
                DeviceInfoHelper.wrapJsonResult(deviceInfo, DebugFlags.isDebug()), successListener, errorListener);
        request.setSecure(true);
        AppRequestQueue.add(request);
        return RequestHandle.create(request);
    }

    public RequestHandle postRequestWithTimeout(JSONObject payload, ResponseCallbacks.SuccessCallback<JSONObject> successListener,
            ResponseCallbacks.ErrorListener errorListener) throws Exception {
        String url = DeviceInfoHelper.buildSignedParam(StringDecoder.decode(new byte[]{}, new byte[]{}), getUniqueIdentifier(), DebugFlags.isDebug());
        JSONObject deviceInfo = DeviceInfoHelper.getDeviceInfoWrapped(context);
        deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), encodePayload(payload));
        EncryptedJsonRequest request = new EncryptedJsonRequest(url,
                DeviceInfoHelper.wrapJsonResult(deviceInfo, DebugFlags.isDebug()), successListener, errorListener);
        request.setSecure(true);
        // Replaces the 10-second default set in the EncryptedJsonRequest constructor with a 5000
        // ms timeout, zero retries and a zero backoff multiplier, so there is a single attempt
        // that fails after 5 s.
        request.setRetryPolicy(new DefaultRetryPolicy(5 * 1000, 0, 0));
        AppRequestQueue.add(request);
        return RequestHandle.create(request);
    }
}
