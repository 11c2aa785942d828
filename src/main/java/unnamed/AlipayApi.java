/*
 * Builds signed, encrypted JSON requests for account authorization and binding calls and adds them
 * to a request queue. Each request method takes the same path: it builds a URL, either from a
 * decoded path and getBaseUrl through buildSignedParam or from a source name and getServicePath
 * through buildSignString. It then takes fresh device info, adds call-specific fields under
 * decoded keys, wraps the object, marks the request secure, queues it and returns a RequestHandle.
 * Results arrive later through the callbacks that were passed in.
 */
package unnamed;

import android.text.TextUtils;

import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.componentprovider.account.alipay.AlipayAuthBean;

import org.json.JSONException;
import org.json.JSONObject;

public class AlipayApi extends BaseClient {
    /**
     * Shared instance, created lazily and assigned only inside the synchronized getInstance.
     */
    private static AlipayApi instance;

    /**
     * The constructor stays public, so callers can still make more instances. The application
     * object goes to BaseClient, which provides the context and requestQueue used by every method
     * below.
     */
    public AlipayApi() {
        super(AppHelper.getApplication());
    }

    /**
     * Synchronized so that concurrent first calls create a single instance; every later call
     * returns that same object.
     */
    public static synchronized AlipayApi getInstance() {
        if (instance == null) {
            instance = new AlipayApi();
        }
        return instance;
    }

    /**
     * Sends all seven AuthResult fields. With org.json, putting a null value removes the key, so a
     * null field is left out of the body instead of being sent as null.
     */
    public RequestHandle bindAlipayAccount(AuthResult params,
                                          ResponseCallbacks.SuccessCallback<JSONObject> callback,
                                          ResponseCallbacks.ErrorListener errorListener) throws Exception {
        // The debug flag goes into URL building here and into every wrapJsonResult call, so one
        // request uses a single mode throughout.
        String url = DeviceInfoHelper.buildSignedParam(StringDecoder.decode(new byte[]{}, new byte[]{}),
                getBaseUrl(), DebugFlags.isDebug());

        // Device info is fetched anew for each call, and the call-specific fields are added to
        // that fresh object.
        JSONObject deviceInfo = DeviceInfoHelper.getDeviceInfoWrapped(context);
        deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), params.resultStatus);
        deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), params.result);
        deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), params.memo);
        deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), params.authCode);
        deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), params.resultCode);
        deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), params.alipayOpenId);
        deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), params.userId);

        // The body is the object returned by wrapJsonResult, not deviceInfo itself. Fields put
        // after this point would not be sent.
        EncryptedJsonRequest request = new EncryptedJsonRequest(url,
                DeviceInfoHelper.wrapJsonResult(deviceInfo, DebugFlags.isDebug()), callback, errorListener);
        // Set before queueing, so the queue never holds this request in an unsecured state.
        request.setSecure(true);

        // Returns once the request is queued. The response is not awaited, and the handle is the
        // caller's only reference to the request.
        requestQueue.add(request);
        return RequestHandle.of(request);
    }

    /**
     * Sends only device info. The URL is built from the source name and getServicePath rather than
     * getBaseUrl.
     */
    public RequestHandle requestAuthInfo(ResponseCallbacks.SuccessCallback<JSONObject> callback,
                                           ResponseCallbacks.ErrorListener errorListener) throws Exception {
        String url = DeviceInfoHelper.buildSignString(DeviceInfoHelper.getSourceName(DebugFlags.isDebug()),
                StringDecoder.decode(new byte[]{}, new byte[]{}), getServicePath(), DebugFlags.isDebug());

        JSONObject deviceInfo = DeviceInfoHelper.getDeviceInfoWrapped(context);
        EncryptedJsonRequest request = new EncryptedJsonRequest(url,
                DeviceInfoHelper.wrapJsonResult(deviceInfo, DebugFlags.isDebug()), callback, errorListener);
        request.setSecure(true);

        requestQueue.add(request);
        return RequestHandle.of(request);
    }

    public RequestHandle requestAppInfo(ResponseCallbacks.SuccessCallback<JSONObject> callback,
                                            ResponseCallbacks.ErrorListener errorListener) throws Exception {
        // Kept in a local variable so that the URL and the response lambda both use the same
        // source name value.
        String sourceName = DeviceInfoHelper.getSourceName(DebugFlags.isDebug());
        String url = DeviceInfoHelper.buildSignString(sourceName, StringDecoder.decode(new byte[]{}, new byte[]{}), getServicePath(),
                DebugFlags.isDebug());

        JSONObject deviceInfo = DeviceInfoHelper.getDeviceInfoWrapped(context);
        int appId = AppSettings.getInstance().getIntPref();
        // The app id is sent only when it is positive. For example, 0 leaves the key out, while 42
        // sends 42.
        if (appId > 0) {
            deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), appId);
        }
        String instCandidate = ComponentManager.Companion.getInstance().getAccountProvider().getInstCandidate();
        // Skipped when instCandidate is null or empty.
        if (!TextUtils.isEmpty(instCandidate)) {
            deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), instCandidate);
        }
        // Unlike the two fields above, the stored flag is always sent, whether true or false.
        deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppSettings.getInstance().isStoredFlagSet());

        EncryptedJsonRequest request = new EncryptedJsonRequest(url,
                DeviceInfoHelper.wrapJsonResult(deviceInfo, DebugFlags.isDebug()),
                response -> {
                    try {
                        // Adds the source name to the server response before the caller sees it.
                        response.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sourceName);
                    } catch (JSONException ignored) {
                    }
                    // A JSONException is ignored, so onSuccess still runs with the response
                    // unchanged.
                    callback.onSuccess(response);
                }, errorListener);
        request.setSecure(true);

        requestQueue.add(request);
        return RequestHandle.of(request);
    }

    /**
     * Sends only the auth code from AuthResult, out of its seven fields.
     */
    public RequestHandle submitAuthCode(AuthResult params,
                                ResponseCallbacks.SuccessCallback<JSONObject> callback,
                                ResponseCallbacks.ErrorListener errorListener) throws Exception {
        String url = DeviceInfoHelper.buildSignedParam(StringDecoder.decode(new byte[]{}, new byte[]{}),
                getBaseUrl(), DebugFlags.isDebug());

        JSONObject deviceInfo = DeviceInfoHelper.getDeviceInfoWrapped(context);
        deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), params.authCode);

        EncryptedJsonRequest request = new EncryptedJsonRequest(url,
                DeviceInfoHelper.wrapJsonResult(deviceInfo, DebugFlags.isDebug()), callback, errorListener);
        request.setSecure(true);

        requestQueue.add(request);
        return RequestHandle.of(request);
    }

    /**
     * The type is sent exactly as given, with no range check in this method.
     */
    public RequestHandle requestByType(int type,
                                       ResponseCallbacks.SuccessCallback<JSONObject> callback,
                                       ResponseCallbacks.ErrorListener errorListener) throws Exception {
        String url = DeviceInfoHelper.buildSignString(DeviceInfoHelper.getSourceName(DebugFlags.isDebug()),
                StringDecoder.decode(new byte[]{}, new byte[]{}), getServicePath(), DebugFlags.isDebug());

        JSONObject deviceInfo = DeviceInfoHelper.getDeviceInfoWrapped(context);
        deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), type);

        EncryptedJsonRequest request = new EncryptedJsonRequest(url,
                DeviceInfoHelper.wrapJsonResult(deviceInfo, DebugFlags.isDebug()), callback, errorListener);
        request.setSecure(true);

        requestQueue.add(request);
        return RequestHandle.of(request);
    }

    /**
     * Takes an AlipayAuthBean rather than an AuthResult, and sends only its open id and user id.
     */
    public RequestHandle bindAlipayUser(AlipayAuthBean params,
                                          ResponseCallbacks.SuccessCallback<JSONObject> callback,
                                          ResponseCallbacks.ErrorListener errorListener) throws Exception {
        String url = DeviceInfoHelper.buildSignedParam(StringDecoder.decode(new byte[]{}, new byte[]{}),
                getBaseUrl(), DebugFlags.isDebug());

        JSONObject deviceInfo = DeviceInfoHelper.getDeviceInfoWrapped(context);
        deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), params.aliOpenId);
        deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), params.aliUserId);

        EncryptedJsonRequest request = new EncryptedJsonRequest(url,
                DeviceInfoHelper.wrapJsonResult(deviceInfo, DebugFlags.isDebug()), callback, errorListener);
        request.setSecure(true);

        requestQueue.add(request);
        return RequestHandle.of(request);
    }

    @Override
    public String getServiceName() {
        // Overrides BaseClient. The name is decoded again on every call rather than cached.
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Sends device info only, to a decoded path under getBaseUrl.
     */
    public RequestHandle requestStatus(ResponseCallbacks.SuccessCallback<JSONObject> callback,
                                             ResponseCallbacks.ErrorListener errorListener) throws Exception {
        String url = DeviceInfoHelper.buildSignedParam(StringDecoder.decode(new byte[]{}, new byte[]{}),
                getBaseUrl(), DebugFlags.isDebug());

        JSONObject deviceInfo = DeviceInfoHelper.getDeviceInfoWrapped(context);
        EncryptedJsonRequest request = new EncryptedJsonRequest(url,
                DeviceInfoHelper.wrapJsonResult(deviceInfo, DebugFlags.isDebug()),
                callback, errorListener);
        request.setSecure(true);

        requestQueue.add(request);
        return RequestHandle.of(request);
    }

    /**
     * Public, and the base for every buildSignedParam URL in this class, so a change here moves
     * all of those endpoints together.
     */
    public String getBaseUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Built the same way as requestStatus; only the decoded path differs.
     */
    public RequestHandle requestProfile(ResponseCallbacks.SuccessCallback<JSONObject> callback,
                                            ResponseCallbacks.ErrorListener errorListener) throws Exception {
        String url = DeviceInfoHelper.buildSignedParam(StringDecoder.decode(new byte[]{}, new byte[]{}),
                getBaseUrl(), DebugFlags.isDebug());

        JSONObject deviceInfo = DeviceInfoHelper.getDeviceInfoWrapped(context);
        EncryptedJsonRequest request = new EncryptedJsonRequest(url,
                DeviceInfoHelper.wrapJsonResult(deviceInfo, DebugFlags.isDebug()), callback, errorListener);
        request.setSecure(true);

        requestQueue.add(request);
        return RequestHandle.of(request);
    }
}
