/*
 * Sends one event report (an event name, a token and a version number together with device
 * information) as a secure encrypted JSON request through a single shared client. getInstance
 * creates that client on first use, bound to the application. sendRequest builds a signed
 * parameter from a decoded value, the client's unique identifier and the debug flag. It then adds
 * the three caller values to the device information object, wraps it, queues the request and
 * returns a handle for it.
 */
package unnamed;

import org.json.JSONObject;

public class ApiClient2 extends BaseClient {
    /**
     * Volatile so that the double-checked locking in getInstance never hands another thread a
     * partly constructed client.
     */
    private static volatile ApiClient2 instance;

    private ApiClient2() {
        super(AppHelper.getApplication());
    }

    public static ApiClient2 getInstance() {
        // The outer check skips locking once the client exists; the inner check, under the lock,
        // stops two threads that both saw null from building two clients.
        if (instance == null) {
            synchronized (ApiClient2.class) {
                if (instance == null) {
                    instance = new ApiClient2();
                }
            }
        }
        return instance;
    }

    /**
     * Only queues the request: the result reaches the callbacks later. Exceptions from building
     * the parameter or filling the JSON are thrown to the caller before anything is queued.
     */
    public RequestHandle sendRequest(
            String eventName,
            String token,
            int version,
            ResponseCallbacks.SuccessCallback<JSONObject> successListener,
            ResponseCallbacks.ErrorListener errorListener
    ) throws Exception {
        String param = DeviceInfoHelper.buildSignedParam(
                StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ),
                getUniqueIdentifier(),
                DebugFlags.isEnabled()
        );

        JSONObject params = DeviceInfoHelper.getDeviceInfoWrapped(context);
        // JSONObject.put replaces any value the device information already holds under the same
        // key.
        params.put(
                StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ),
                eventName
        );
        params.put(
                StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ),
                token
        );
        params.put(
                StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ),
                version
        );

        EncryptedJsonRequest request = new EncryptedJsonRequest(param,
                DeviceInfoHelper.wrapJsonResult(params, DebugFlags.isEnabled()), successListener, errorListener);

        // Marked secure before it goes on the queue, so the setting is in place before the queue
        // can start on it.
        request.setSecure(true);
        AppRequestQueue.add(request);

        return RequestHandle.create(request);
    }

    @Override
    public String getServiceName() {
        return StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
    }
}
