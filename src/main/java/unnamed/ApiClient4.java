/*
 * Builds and sends secure, encrypted JSON POST requests through one lazily created shared client.
 * Each public method makes a signed endpoint string with DeviceInfoHelper.buildSignedParam, the
 * app key and the debug flag. It then fills a JSONObject with device data and its own fields, and
 * wraps that body with the same debug flag. Finally it marks the request secure, enqueues it on
 * AppRequestQueue and returns a RequestHandle. Results arrive later through the success and error
 * callbacks the caller passes in. The inherited context, set from the application in the private
 * constructor, feeds the device-info helpers.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Base64;

import com.syvetor.basis.componentprovider.ComponentManager;

import org.json.JSONObject;

public class ApiClient4 extends BaseClient {

    /**
     * Volatile so that the double-checked locking in getInstance hands other threads a fully
     * constructed client.
     */
    private static volatile ApiClient4 instance;

    private ApiClient4() {
        super(AppHelper.getApplication());
    }

    /**
     * The first null check avoids taking the lock once the client exists; the second, inside the
     * lock, stops two racing threads from each creating one.
     */
    public static ApiClient4 getInstance() {
        if (instance == null) {
            synchronized (ApiClient4.class) {
                if (instance == null) {
                    instance = new ApiClient4();
                }
            }
        }
        return instance;
    }

    @Override
    public String getApiName() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Adds the caller's redirect value as one extra field on top of the wrapped device info. A
     * failing put or helper call throws to the caller before anything is enqueued.
     */
    public RequestHandle postWithTag(String redirect, ResponseCallbacks.SuccessCallback<JSONObject> successCallback, ResponseCallbacks.ErrorListener errorListener) throws Exception {
        String api = DeviceInfoHelper.buildSignedParam(StringDecoder.decode(new byte[]{}, new byte[]{}), getAppKey(), DebugFlags.isEnabled());
        JSONObject paramJson = DeviceInfoHelper.getDeviceInfoWrapped(context);
        paramJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), redirect);
        EncryptedJsonRequest request = new EncryptedJsonRequest(api, DeviceInfoHelper.wrapJsonResult(paramJson, DebugFlags.isEnabled()), successCallback, errorListener);
        request.setSecure(true);
        AppRequestQueue.enqueue(request);
        return RequestHandle.create(request);
    }

    public RequestHandle postWithTypeCode(int typeCode, ResponseCallbacks.SuccessCallback<JSONObject> successCallback, ResponseCallbacks.ErrorListener errorListener) throws Exception {
        // The unique id is read before the body is built, so both it and the type code sit beside
        // the device info.
        String uniqueId = AppHelper.getUniqueId();
        String api = DeviceInfoHelper.buildSignedParam(StringDecoder.decode(new byte[]{}, new byte[]{}), getAppKey(), DebugFlags.isEnabled());
        // Uses wrapDeviceInfo with false rather than the getDeviceInfoWrapped body used by
        // postWithTag and postWithDeviceInfo.
        JSONObject paramJson = DeviceInfoHelper.wrapDeviceInfo(context, false);
        paramJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), uniqueId);
        paramJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), typeCode);
        EncryptedJsonRequest request = new EncryptedJsonRequest(api, DeviceInfoHelper.wrapJsonResult(paramJson, DebugFlags.isEnabled()), successCallback, errorListener);
        request.setSecure(true);
        AppRequestQueue.enqueue(request);
        return RequestHandle.create(request);
    }

    public RequestHandle postWithDeviceInfo(ResponseCallbacks.SuccessCallback<JSONObject> successCallback, ResponseCallbacks.ErrorListener errorListener) throws Exception {
        String api = DeviceInfoHelper.buildSignedParam(StringDecoder.decode(new byte[]{}, new byte[]{}), getAppKey(), DebugFlags.isEnabled());
        JSONObject paramJson = DeviceInfoHelper.getDeviceInfoWrapped(context);
        // The extra fields are best effort: any exception is printed and the request is still sent
        // with whatever was added before the failure. For example, if the terminal id lookup
        // throws, the device id field is present but none of the settings fields are.
        try {
            String deviceId = DeviceInfo2.getDeviceId(context);
            // The device id field is left out entirely when the id is null or empty.
            if (!TextUtils.isEmpty(deviceId)) {
                // The id bytes are compressed with level 3 and then Base64-encoded with flag 2,
                // which is android.util.Base64.NO_WRAP, so the string has no line breaks.
                byte[] out = ByteCompressor.compress(deviceId.getBytes(), 3);
                paramJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), new String(Base64.encode(out, 2), StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
            String terminalId = ComponentManager.Companion.getInstance().getDeviceProvider().getTerminalId();
            paramJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), terminalId);
            paramJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppSettings.getInstance().isStoredFlagSet());
            // Runs after the flag field and before the three stored-string fields, so if it
            // throws, those three fields are skipped.
            ComponentManager.Companion.getInstance().getSdkProvider().prepare();
            paramJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppSettings.getInstance().getStoredString());
            paramJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppSettings.getInstance().getMmkvStringNoDefault());
            paramJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppSettings.getInstance().getMmkvString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        EncryptedJsonRequest request = new EncryptedJsonRequest(api, DeviceInfoHelper.wrapJsonResult(paramJson, DebugFlags.isEnabled()), successCallback, errorListener);
        request.setSecure(true);
        AppRequestQueue.enqueue(request);
        return RequestHandle.create(request);
    }

    public RequestHandle postPlain(ResponseCallbacks.SuccessCallback<JSONObject> successCallback, ResponseCallbacks.ErrorListener errorListener) throws Exception {
        String staticApi = DeviceInfoHelper.buildSignedParam(StringDecoder.decode(new byte[]{}, new byte[]{}), getAppKey(), DebugFlags.isEnabled());
        // Sends only the wrapped device info, with no method-specific fields.
        JSONObject paramJson = DeviceInfoHelper.wrapDeviceInfo(context, false);
        EncryptedJsonRequest request = new EncryptedJsonRequest(staticApi, DeviceInfoHelper.wrapJsonResult(paramJson, DebugFlags.isEnabled()), successCallback, errorListener);
        request.setSecure(true);
        AppRequestQueue.enqueue(request);
        return RequestHandle.create(request);
    }

    public RequestHandle postWithAppSuffix(ResponseCallbacks.SuccessCallback<JSONObject> successCallback, ResponseCallbacks.ErrorListener errorListener) throws Exception {
        // The stored device id is placed between two fixed parts of the endpoint string before
        // signing.
        String url = DeviceInfoHelper.buildSignedParam(StringDecoder.decode(new byte[]{}, new byte[]{}) + DeviceInfoHelper.getStoredDeviceId(AppHelper.getApplication()) + StringDecoder.decode(new byte[]{}, new byte[]{}), getAppKey(), DebugFlags.isEnabled());
        // A null body means this request carries no JSON payload.
        EncryptedJsonRequest request = new EncryptedJsonRequest(url, null, successCallback, errorListener);
        request.setSecure(true);
        AppRequestQueue.enqueue(request);
        return RequestHandle.create(request);
    }
}
