/*
 * Sends a JSON request through a shared OkHttp client and turns the reply into Volley-style
 * success or error callbacks on the main thread. post builds a header from device info plus a
 * timestamp and signature, wraps and encodes the parameters as the body, and enqueues the call.
 * The OkHttp callback decodes the reply, checks its error code and hands the result to one
 * listener. Before that listener call, the request is logged through logResponse or logError,
 * which write only when AppLog is enabled. Every method also times itself and prints the elapsed
 * milliseconds plus a decoded suffix when they exceed a fixed constant.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.android.volley.ParseError;
import com.android.volley.VolleyError;
import com.talratra.guang.base.net.YGServerError;
import com.talratra.guang.convert.Convert;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class HttpLogger {

    /**
     * Created lazily by getHttpClient and then reused for every request; nothing else assigns it.
     */
    private static OkHttpClient httpClient;

    /**
     * Tag passed to every AppLog.verboseLong call in logFailure and logRequest.
     */
    public static final String logTag = StringDecoder.decode(new byte[]{},
            new byte[]{});

    /**
     * Logs a finished call by forwarding to logRequest; post calls it on the main thread for both
     * zero and non-zero error codes, passing the whole decoded reply as response.
     */
    public static void logResponse(
            Call call, String url, JSONObject params, JSONObject response
    ) {
        long startTime = System.currentTimeMillis();
        logRequest(call, url, params, response);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049645L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Returns as soon as the call is enqueued, and at most one listener is called later, always
     * through ThreadUtils2.runOnMain. Either listener may be null, in which case that outcome is
     * dropped without any logging, since the logging sits inside the posted task.
     */
    public static void post(Context context,
                            final String url,
                            JSONObject params,
                            final ResponseCallbacks.SuccessCallback<JSONObject> responseListener,
                            final ResponseCallbacks.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        // step1 构建请求头所用的设备信息
        JSONObject deviceInfo = XhDeviceInfo.buildDeviceInfo(context);

        // step2 写入时间戳以及签名
        try {
            // The timestamp is added before Convert.sign runs, so it is part of the object being
            // signed; if a put throws, the header is sent with whatever keys were already added.
            deviceInfo.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), System.currentTimeMillis());
            String signature = Convert.sign(deviceInfo);
            deviceInfo.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), signature);
        } catch (JSONException e) {
            // ignore
        }

        // The header JSON is captured once; the callbacks pass it as the second argument to
        // logResponse and logError, so logs show this header text in that slot.
        final String bodyText = deviceInfo.toString();

        Headers.Builder headersBuilder = new Headers.Builder();
        // addUnsafeNonAscii lets the header value carry non-ASCII characters from the device info,
        // which plain add would reject.
        headersBuilder.addUnsafeNonAscii(StringDecoder.decode(new byte[]{},
                new byte[]{}), bodyText);
        Request.Builder requestBuilder = new Request.Builder().url(url).headers(headersBuilder.build());
        // With null params no body is attached and Request.Builder keeps its default GET method,
        // so a POST is sent only when parameters are present.
        if (params != null) {
            JSONObject paramsObject = new JSONObject();
            try {
                // The caller's parameters are nested under one key of a new object, and the whole
                // text goes through Convert.encode before becoming the body; a failed put is only
                // printed, leaving an empty wrapper.
                paramsObject.put(StringDecoder.decode(new byte[]{},
                        new byte[]{}), params);
            } catch (Exception e) {
                e.printStackTrace();
            }
            RequestBody requestBody = RequestBody.create(
                    MediaType.parse(StringDecoder.decode(new byte[]{},
                            new byte[]{})),
                    Convert.encode(paramsObject.toString())
            );
            requestBuilder.post(requestBody);
        }
        Request request = requestBuilder.build();
        // enqueue runs the request on OkHttp's dispatcher threads, so the callbacks below run off
        // the main thread and hop back through ThreadUtils2.runOnMain before touching the
        // listeners.
        getHttpClient().newCall(request).enqueue(new Callback() {
            // Network-level failures such as timeouts or refused connections arrive here; the
            // IOException is logged and reported as a plain VolleyError carrying only its message.
            @Override
            public void onFailure(@NonNull final Call call, @NonNull final IOException e) {
                long callbackStart = System.currentTimeMillis();
                if (errorListener != null) {
                    ThreadUtils2.runOnMain(() -> {
                        long taskStart = System.currentTimeMillis();
                        logError(call, bodyText, params, e);
                        errorListener.onError(new VolleyError(e.getMessage()));
                        long taskElapsed = System.currentTimeMillis() - taskStart;
                        if (taskElapsed > 1708241049644L) {
                            System.out.println(taskElapsed + StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                        }
                    });
                }
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1708241049644L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }

            // The body is read once, passed through Convert.decode and parsed as JSON; its error
            // code chooses between the success listener and a YGServerError, while a missing body
            // or any parse failure becomes a ParseError.
            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                long callbackStart = System.currentTimeMillis();
                try {
                    ResponseBody responseBody = response.body();
                    if (responseBody != null) {
                        final JSONObject jsonObject = new JSONObject(Convert.decode(responseBody.string()));
                        // optInt returns 0 when the code key is absent or not numeric, so such
                        // replies take the success path.
                        final int errorCode = jsonObject.optInt(StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                        if (errorCode == 0) {
                            if (responseListener != null) {
                                ThreadUtils2.runOnMain(() -> {
                                    long taskStart = System.currentTimeMillis();
                                    logResponse(call, bodyText, params, jsonObject);
                                    // Only the nested object under one key reaches the listener;
                                    // optJSONObject gives null when that key is missing or not an
                                    // object, so onSuccess can receive null.
                                    responseListener.onSuccess(jsonObject.optJSONObject(StringDecoder.decode(new byte[]{},
                                            new byte[]{})));
                                    long taskElapsed = System.currentTimeMillis() - taskStart;
                                    if (taskElapsed > 1708241049644L) {
                                        System.out.println(taskElapsed + StringDecoder.decode(new byte[]{},
                                                new byte[]{}));
                                    }
                                });
                            }
                        } else {
                            // For a non-zero code, the server's code and message are copied into a
                            // YGServerError; optString yields an empty string if the message key
                            // is missing.
                            String message = jsonObject.optString(StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                            final YGServerError error = new YGServerError();
                            error.setErrorCode(errorCode);
                            error.setMessage(message);
                            if (errorListener != null) {
                                ThreadUtils2.runOnMain(() -> {
                                    long taskStart = System.currentTimeMillis();
                                    logResponse(call, bodyText, params, jsonObject);
                                    errorListener.onError(error);
                                    long taskElapsed = System.currentTimeMillis() - taskStart;
                                    if (taskElapsed > 1708241049644L) {
                                        System.out.println(taskElapsed + StringDecoder.decode(new byte[]{},
                                                new byte[]{}));
                                    }
                                });
                            }
                        }
                    } else {
                        // A null body is handled like unparseable data: the NullPointerException
                        // is wrapped in a ParseError, which is given the same stack trace.
                        final NullPointerException e = new NullPointerException(StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                        final VolleyError volleyError = new ParseError(e);
                        volleyError.setStackTrace(e.getStackTrace());
                        if (errorListener != null) {
                            ThreadUtils2.runOnMain(() -> {
                                long taskStart = System.currentTimeMillis();
                                logError(call, bodyText, params, e);
                                errorListener.onError(volleyError);
                                long taskElapsed = System.currentTimeMillis() - taskStart;
                                if (taskElapsed > 1708241049644L) {
                                    System.out.println(taskElapsed + StringDecoder.decode(new byte[]{},
                                            new byte[]{}));
                                }
                            });
                        }
                    }
                } catch (final Exception e) {
                    if (AppLog.isEnabled()) {
                        e.printStackTrace();
                    }
                    final VolleyError volleyError = new ParseError(e);
                    volleyError.setStackTrace(e.getStackTrace());
                    if (errorListener != null) {
                        ThreadUtils2.runOnMain(() -> {
                            long taskStart = System.currentTimeMillis();
                            logError(call, bodyText, params, e);
                            errorListener.onError(volleyError);
                            long taskElapsed = System.currentTimeMillis() - taskStart;
                            if (taskElapsed > 1708241049644L) {
                                System.out.println(taskElapsed + StringDecoder.decode(new byte[]{},
                                        new byte[]{}));
                            }
                        });
                    }
                }
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1708241049644L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049645L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Builds the client on the first call with a 30-second connect timeout, TimingEventListener's
     * factory for call events and retry on connection failure; later calls return the same
     * instance, and the other timeouts keep OkHttp's defaults.
     */
    public static OkHttpClient getHttpClient() {
        long startTime = System.currentTimeMillis();
        if (httpClient == null) {
            // 构建 httpClient 对象
            httpClient = new OkHttpClient.Builder()
                    // 设置连接超时
                    .connectTimeout(30L, TimeUnit.SECONDS)
                    .eventListenerFactory(TimingEventListener.get())
                    //失败重连
                    .retryOnConnectionFailure(true)
                    .build();
        }
        OkHttpClient okHttpClient = httpClient;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049645L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return okHttpClient;
    }

    /**
     * 请求失败的时候打印请求参数
     *
     * @param call   http请求实体
     * @param url    请求头信息
     * @param params 请求携带的参数
     * @param e      异常信息
     */
    private static void logFailure(
            @NonNull final Call call, String url, JSONObject params, Exception e) {
        long startTime = System.currentTimeMillis();
        // Nothing is built or written unless AppLog is enabled. Otherwise the method and URL are
        // read back from the Call, followed by the parameters (empty text for null), the url
        // argument and the exception message, framed by two leading lines and one trailing line.
        if (AppLog.isEnabled()) {
            AppLog.verboseLong(logTag,
                    StringDecoder.decode(new byte[]{},
                            new byte[]{})
            );
            AppLog.verboseLong(logTag,
                    StringDecoder.decode(new byte[]{},
                            new byte[]{})
            );
            final Request request = call.request();
            AppLog.verboseLong(logTag,
                    StringDecoder.decode(new byte[]{},
                            new byte[]{})
                            + request.method());
            AppLog.verboseLong(logTag,
                    StringDecoder.decode(new byte[]{},
                            new byte[]{})
                            + request.url());
            AppLog.verboseLong(logTag,
                    StringDecoder.decode(new byte[]{},
                            new byte[]{})
                            + (params == null ? "" : params.toString()));
            AppLog.verboseLong(logTag,
                    StringDecoder.decode(new byte[]{},
                            new byte[]{})
                            + url);
            AppLog.verboseLong(logTag,
                    StringDecoder.decode(new byte[]{},
                            new byte[]{})
                            + e.getMessage());
            AppLog.verboseLong(logTag,
                    StringDecoder.decode(new byte[]{},
                            new byte[]{})
            );
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049645L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * 调试情况下输出请求参数
     *
     * @param call   http的request实体
     * @param url    请求头信息
     * @param params 请求携带的参数
     * @param result 请求返回的数据对象
     */
    private static void logRequest(
            @NonNull final Call call, String url, JSONObject params, JSONObject result) {
        long startTime = System.currentTimeMillis();
        // Same sequence as logFailure, except that the last value line prints the result object,
        // which concatenation turns into its JSON text or the word null.
        if (AppLog.isEnabled()) {
            AppLog.verboseLong(logTag,
                    StringDecoder.decode(new byte[]{},
                            new byte[]{})
            );
            AppLog.verboseLong(logTag,
                    StringDecoder.decode(new byte[]{},
                            new byte[]{})
            );
            final Request request = call.request();
            AppLog.verboseLong(logTag,
                    StringDecoder.decode(new byte[]{},
                            new byte[]{})
                            + request.method());
            AppLog.verboseLong(logTag,
                    StringDecoder.decode(new byte[]{},
                            new byte[]{})
                            + request.url());
            AppLog.verboseLong(logTag,
                    StringDecoder.decode(new byte[]{},
                            new byte[]{})
                            + (params == null ? "" : params.toString()));
            AppLog.verboseLong(logTag,
                    StringDecoder.decode(new byte[]{},
                            new byte[]{})
                            + url);
            AppLog.verboseLong(logTag,
                    StringDecoder.decode(new byte[]{},
                            new byte[]{})
                            + result);
            AppLog.verboseLong(logTag,
                    StringDecoder.decode(new byte[]{},
                            new byte[]{})
            );
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049645L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Entry point used by post's error paths; it only forwards to logFailure, which receives the
     * header text as its url argument.
     */
    public static void logError(
            Call call, String bodyText, JSONObject params, Exception e) {
        long startTime = System.currentTimeMillis();
        logFailure(call, bodyText, params, e);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049645L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }
}
