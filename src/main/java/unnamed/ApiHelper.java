/*
 * Sends a JSON request through a BaseRequester and turns the reply into a typed BaseModel wrapped
 * in a ResultWrapper. The caller's optional callback fills the request parameters before sending.
 * On success the body is parsed with Gson into modelClass and marked successful. A YGServerError
 * instead becomes a fresh model carrying the server error code, marked unsuccessful. Any other
 * error, and any parse or instantiation failure, delivers ResultWrapper.failure(). Each method
 * times itself and prints the elapsed time only when it passes a fixed threshold.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.volley.VolleyError;
import com.google.gson.GsonBuilder;
import com.talratra.guang.base.net.BaseModel;
import com.talratra.guang.base.net.YGServerError;

import org.json.JSONObject;

/**
 * 介绍：接口请求帮助类
 *
 */
public class ApiHelper {

    /**
     * 发送请求
     *
     * @param baseRequest     BaseRequester
     * @param requestCode     请求code
     * @param retryCount      重试次数
     * @param url             json链接
     * @param modelClass      json model
     * @param resultWrapper   填充请求参数
     * @param resultSuccess   请求结果回调
     * @param <T>             泛型
     */
    public static <T extends BaseModel> void sendRequest(
            BaseRequester baseRequest,
            Object requestCode,
            int retryCount,
            String url,
            Class<T> modelClass, @Nullable Callback2<JSONObject> resultWrapper,
            @NonNull Callback2<ResultWrapper<T>> resultSuccess) {
        long startTime = System.currentTimeMillis();
        // Parameters are built before the request is sent, so resultWrapper runs during this call,
        // while the success and error listeners run only once a response or error comes back.
        baseRequest.requestBuilder()
                .url(baseRequest.getUrl(url))
                .params(buildResult(resultWrapper))
                .onSuccess(new ResponseCallbacks.SuccessCallback() {
                    public void handleResponse(JSONObject response) {
                        long callbackStart = System.currentTimeMillis();
                        try {
                            // A new Gson instance maps the whole response JSON onto modelClass,
                            // and setSuccess(true) marks it as a parsed reply, unlike the
                            // server-error path below, which yields a model with success false.
                            T implementation = new GsonBuilder().create().fromJson(response.toString(), modelClass);
                            implementation.setSuccess(true);
                            resultSuccess.accept(ResultWrapper.success(modelClass.cast(implementation)));
                        } catch (Exception e) {
                            e.printStackTrace();
                            resultSuccess.accept(ResultWrapper.failure());
                        }
                        // 耗时超过阈值时打印
                        long callbackElapsed = System.currentTimeMillis() - callbackStart;
                        long callbackThreshold = 1708241049640L;
                        if(callbackElapsed > callbackThreshold){
                            System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onSuccess(Object o) {
                        long callbackStart = System.currentTimeMillis();
                        handleResponse((JSONObject) o);
                        long callbackElapsed = System.currentTimeMillis() - callbackStart;
                        long callbackThreshold = 1708241049640L;
                        if(callbackElapsed > callbackThreshold){
                            System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                })
                .onError(new ResponseCallbacks.ErrorListener() {
                    @Override
                    public void onError(VolleyError error) {
                        long errorStart = System.currentTimeMillis();
                        // Only a YGServerError is turned into a model. modelClass needs an
                        // accessible no-argument constructor, and the error code is copied into it
                        // with success false. The model still arrives through
                        // ResultWrapper.success, so callers tell a server error from a good reply
                        // by its success flag and code.
                        if (error instanceof YGServerError) {
                            try {
                                YGServerError netError = (YGServerError) error;
                                T t = modelClass.newInstance();
                                t.setCode(netError.getErrorCode());
                                t.setSuccess(false);
                                // Returning here skips both the generic failure delivery and the
                                // timing print below.
                                resultSuccess.accept(ResultWrapper.success(modelClass.cast(t)));
                                return;
                            } catch (InstantiationException e) {
                                e.printStackTrace();
                            } catch (IllegalAccessException e) {
                                e.printStackTrace();
                            }
                        }
                        // Reached for any VolleyError that is not a YGServerError, and for a
                        // server error whose model could not be instantiated.
                        resultSuccess.accept(ResultWrapper.failure());
                        long errorElapsed = System.currentTimeMillis() - errorStart;
                        long errorThreshold = 1708241049640L;
                        if(errorElapsed > errorThreshold){
                            System.out.println(errorElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                })
                .setRetryCount(retryCount)
                .build()
                .send();
        long elapsed = System.currentTimeMillis() - startTime;
        long threshold = 1708241049640L;
        if(elapsed > threshold){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static <T> void logRequest(Object requestCode, String url, Class<T> modelClass, Callback2<JSONObject> resultWrapper, Callback2<ResultWrapper<T>> resultSuccess) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        long threshold = 1708241049640L;
        if(elapsed > threshold){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Creates an empty JSONObject and lets the optional callback fill it; with a null callback the
     * empty object is returned unchanged. An exception from the callback is printed and swallowed,
     * so the request still goes out with whatever fields were added before the throw.
     */
    private static JSONObject buildResult(@Nullable Callback2<JSONObject> resultWrapper) {
        long startTime = System.currentTimeMillis();
        JSONObject result = new JSONObject();
        if (resultWrapper == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            long threshold = 1708241049640L;
            if(elapsed > threshold){
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        try {
            resultWrapper.accept(result);
        } catch (Exception e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        long threshold = 1708241049640L;
        if(elapsed > threshold){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
