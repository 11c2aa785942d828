/*
 * Singleton network client that reports one match result to a server. sendRequest builds a signed
 * URL from the base URL and the debug flag. It wraps device info plus the result's match flag,
 * owner and test name into an encrypted JSON request. It then marks the request secure, adds it to
 * the inherited request queue and returns a handle to it.
 */
package unnamed;

import org.json.JSONObject;

public class ApiClient3 extends ContextBaseClient {
    /**
     * volatile so that the lazy double-checked creation in getInstance hands other threads a fully
     * built instance.
     */
    private static volatile ApiClient3 instance;

    public ApiClient3() {
        super(AppHelper.getApplication());
    }

    public static ApiClient3 getInstance() {
        // The first check skips locking once the instance exists, and the second check inside the
        // lock stops two racing threads from each creating one.
        if (instance == null) {
            synchronized (ApiClient3.class) {
                if (instance == null) {
                    instance = new ApiClient3();
                }
            }
        }
        return instance;
    }

    public RequestHandle sendRequest(MatchResult result,
                                           ResponseCallbacks.SuccessCallback<JSONObject> successCallback,
                                           ResponseCallbacks.ErrorCallback errorCallback) throws Exception {
        String url = DeviceInfoHelper.buildSignedParam(
            StringDecoder.decode(new byte[]{}, new byte[]{}),
            getBaseUrl(),
            DebugFlags.isEnabled());

        // The device-info object is the base body, and the three result fields are put into it
        // under decoded keys before it is wrapped.
        JSONObject requestBody = DeviceInfoHelper.getDeviceInfoWrapped(context);
        requestBody.put(StringDecoder.decode(new byte[]{}, new byte[]{}), result.isMatch);
        requestBody.put(StringDecoder.decode(new byte[]{}, new byte[]{}), result.owner);
        requestBody.put(StringDecoder.decode(new byte[]{}, new byte[]{}), result.testName);

        EncryptedJsonRequest request = new EncryptedJsonRequest(url,
                DeviceInfoHelper.wrapJsonResult(requestBody, DebugFlags.isEnabled()),
                successCallback,
                errorCallback
        );

        request.setSecure(true);
        requestQueue.add(request);
        return RequestHandle.create(request);
    }

    @Override
    public String getClientName() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

}
