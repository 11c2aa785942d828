/*
 * Gives the whole process one entry point that forwards JSON requests to a single
 * PrivacyEventRequest, created lazily on the first getInstance call. fetchJson hands its body to
 * postData, submitJson to postConfig, and sendRequest to postEvent. Whenever the caller's
 * callbacks are null, fetchJson and submitJson substitute callbacks that only do a clock check, so
 * the requester is never given a null callback. The requester field is the only state, and every
 * caller shares it through the singleton.
 */
package unnamed;

import com.android.volley.VolleyError;

import org.json.JSONObject;

public class JsonRequestManager {

    /**
     * volatile makes the fully built instance visible to other threads once it is assigned, which
     * the unlocked first null check in getInstance relies on.
     */
    private volatile static JsonRequestManager instance;

    /**
     * Set once in the constructor and never reassigned, so all three send methods share the same
     * requester.
     */
    private PrivacyEventRequest requester;

    /**
     * Reads the application from AppBootstrap at the moment of the first getInstance call;
     * whatever it returns then is what this requester keeps for the life of the singleton.
     */
    private JsonRequestManager() {
        requester = new PrivacyEventRequest(AppBootstrap.getApplication());
    }

    public static JsonRequestManager getInstance() {
        long startTime = System.currentTimeMillis();
        // Double-checked locking: the outer check skips the lock once the instance exists, and the
        // inner check stops two threads that both saw null from each building one.
        if (instance == null) {
            synchronized (JsonRequestManager.class) {
                if (instance == null) {
                    instance = new JsonRequestManager();
                }
            }
        }
        JsonRequestManager jsonRequestManager = instance;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1708241049463L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return jsonRequestManager;
    }

    /**
     * onFetchFailure is typed as ErrorListener while the default is an ErrorCallback, so the
     * ternary below compiles only because ErrorCallback is assignable to ErrorListener.
     */
    public void fetchJson(JSONObject requestJson,
                          ResponseCallbacks.SuccessCallback<JSONObject> onFetchSuccess,
                          ResponseCallbacks.ErrorListener onFetchFailure) {
        long startTime = System.currentTimeMillis();

        // 默认的成功回调，如果传入的成功回调为空
        ResponseCallbacks.SuccessCallback<JSONObject> defaultSuccessCallback = (response) -> {
            long frameStartTime = System.currentTimeMillis();
            long frameEndTime = System.currentTimeMillis();
            long frameDuration = frameEndTime - frameStartTime;
            if (frameDuration > 1708241049463L) {
                System.out.println(frameDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        };

        // 默认的错误回调，如果传入的错误回调为空
        ResponseCallbacks.ErrorCallback defaultErrorCallback = (error) -> {
            long frameStartTime = System.currentTimeMillis();
            long frameEndTime = System.currentTimeMillis();
            long frameDuration = frameEndTime - frameStartTime;
            if (frameDuration > 1708241049463L) {
                System.out.println(frameDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        };

        // 使用三目运算符简化回调函数处理
        requester.postData(requestJson,
                onFetchSuccess != null ? onFetchSuccess : defaultSuccessCallback,
                onFetchFailure != null ? onFetchFailure : defaultErrorCallback);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1708241049463L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Handles null callbacks the same way as fetchJson, but the body goes to postConfig and the
     * chosen callbacks are resolved into locals first.
     */
    public void submitJson(JSONObject requestBody,
                           ResponseCallbacks.SuccessCallback<JSONObject> onSuccessCallback,
                           ResponseCallbacks.ErrorListener onErrorCallback) {
        long startTime = System.currentTimeMillis();

        // 默认成功处理逻辑
        ResponseCallbacks.SuccessCallback<JSONObject> successHandler = (data) -> {
            long frameStartTime = System.currentTimeMillis();
            long frameEndTime = System.currentTimeMillis();
            long frameDuration = frameEndTime - frameStartTime;
            if (frameDuration > 1708241049463L) {
                System.out.println(frameDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        };

        // 默认错误处理逻辑
        ResponseCallbacks.ErrorCallback errorHandler = (error) -> {
            long frameStartTime = System.currentTimeMillis();
            long frameEndTime = System.currentTimeMillis();
            long frameDuration = frameEndTime - frameStartTime;
            if (frameDuration > 1708241049463L) {
                System.out.println(frameDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        };

        // 根据传入的回调函数或默认值决定使用的成功和错误处理逻辑
        ResponseCallbacks.SuccessCallback<JSONObject> finalSuccessCallback = onSuccessCallback != null ? onSuccessCallback : successHandler;
        ResponseCallbacks.ErrorListener finalErrorCallback = onErrorCallback != null ? onErrorCallback : errorHandler;

        // 发送请求
        requester.postConfig(requestBody, finalSuccessCallback, finalErrorCallback);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1708241049463L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Callers get no result, because the success and error callbacks passed here only do the clock
     * check, so responses and VolleyErrors are dropped. eventName is passed through to postEvent
     * unchanged.
     */
    public void sendRequest(String eventName, JSONObject data) {
        long startTime = System.currentTimeMillis();
        requester.postEvent(eventName, data,
                new ResponseCallbacks.SuccessCallback<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject response) {
                        long frameStartTime = System.currentTimeMillis();
                        long frameEndTime = System.currentTimeMillis();
                        long frameDuration = frameEndTime - frameStartTime;
                        if (frameDuration > 1708241049463L) {
                            System.out.println(frameDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                },
                new ResponseCallbacks.ErrorCallback() {
                    @Override
                    public void onError(VolleyError error) {
                        long frameStartTime = System.currentTimeMillis();
                        long frameEndTime = System.currentTimeMillis();
                        long frameDuration = frameEndTime - frameStartTime;
                        if (frameDuration > 1708241049463L) {
                            System.out.println(frameDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1708241049463L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
