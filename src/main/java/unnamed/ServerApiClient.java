/*
 * Sends JSON requests over one shared OkHttp client and turns each reply into a success or error
 * callback. postJson builds the request, optionally encodes the body with GZEncodeUtils, enqueues
 * it, and returns the Call at once, while results arrive later on OkHttp's callback thread.
 * onResponse parses the body, decoding it when encryption is on, and reads a nested status object.
 * It then routes to successCallback or, through buildServerError, to errorCallback. The logging
 * helpers do their work only when DebugFlags is enabled, and postEncodedJson is postJson with
 * encryption forced on.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.android.encode.encode24.GZEncodeUtils;
import com.syvetor.basis.net.CommonServerError;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class ServerApiClient {
    /**
     * Built on first use by getHttpClient and reused by every later request.
     */
    private static OkHttpClient httpClient;

    public static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * A reply counts as success only when the nested code equals this value and the nested status
     * is 0.
     */
    public static final int SUCCESS_CODE = 1;

    // region HTTP Client管理

    /**
     * 获取配置好的HTTP客户端
     */
    private static OkHttpClient getHttpClient() {
        // The client gets a 10-second connect timeout and retries on connection failure; all other
        // timeouts stay at OkHttp's defaults.
        if (httpClient == null) {
            httpClient = new OkHttpClient.Builder()
                    .connectTimeout(10L, TimeUnit.SECONDS)
                    .retryOnConnectionFailure(true)
                    .build();
        }
        return httpClient;
    }

    // endregion

    // region 日志和错误处理

    /**
     * 记录请求失败信息
     */
    public static void reportFailure(Call call, JSONObject requestBody, Exception exception) {
        // Called from both the transport-failure path and the response-error paths of postJson.
        logFailure(call, requestBody, exception);
    }

    /**
     * 记录请求失败的详细日志
     */
    private static void logFailure(@NonNull Call call, JSONObject requestBody, Exception exception) {
        // The text combines method, URL, request JSON (empty when null) and the exception message;
        // a null message is appended as "null".
        if (DebugFlags.isEnabled()) {
            String logText = "";
            String title = StringDecoder.decode(new byte[]{}, new byte[]{});
            String failMessage = StringDecoder.decode(new byte[]{}, new byte[]{});
            Request request = call.request();
            logText += StringDecoder.decode(new byte[]{}, new byte[]{}) + request.method();
            logText += StringDecoder.decode(new byte[]{}, new byte[]{}) + request.url();
            logText += (StringDecoder.decode(new byte[]{}, new byte[]{})
                    + (requestBody == null ? "" : requestBody.toString()));
            logText += StringDecoder.decode(new byte[]{}, new byte[]{}) + exception.getMessage();
            String endText = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }

    /**
     * 记录请求成功的详细日志
     */
    private static void logSuccess(@NonNull Call call, JSONObject requestBody, JSONObject responseBody) {
        // Here the response is appended by string concatenation, so a null response becomes
        // "null".
        if (DebugFlags.isEnabled()) {
            String logText = "";
            String title = StringDecoder.decode(new byte[]{}, new byte[]{});
            String statusText = StringDecoder.decode(new byte[]{}, new byte[]{});
            Request request = call.request();
            logText += StringDecoder.decode(new byte[]{}, new byte[]{}) + request.method();
            logText += StringDecoder.decode(new byte[]{}, new byte[]{}) + request.url();
            logText += (StringDecoder.decode(new byte[]{}, new byte[]{})
                    + (requestBody == null ? "" : requestBody.toString()));
            logText += StringDecoder.decode(new byte[]{}, new byte[]{}) + responseBody;
            String endText = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }

    // endregion

    // region HTTP请求方法

    /**
     * 发送JSON格式的HTTP请求，请求体不为空时为POST
     *
     * @param useEncryption   是否使用加密
     * @param url             请求URL
     * @param requestBody     请求体
     * @param successCallback 成功回调
     * @param errorCallback   错误回调
     */
    public static Call postJson(
            boolean useEncryption,
            String url,
            JSONObject requestBody,
            ResponseCallbacks.SuccessCallback<JSONObject> successCallback,
            ResponseCallbacks.ErrorCallback errorCallback) {

        // With no body, the builder keeps OkHttp's default GET method; a non-null requestBody
        // switches it to POST.
        Request.Builder requestBuilder = new Request.Builder().url(url);

        if (requestBody != null) {
            MediaType mediaType = MediaType.parse(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // With encryption on, the request JSON text goes through GZEncodeUtils.aEn3 first;
            // both variants use the same decoded media type.
            RequestBody body = useEncryption
                    ? RequestBody.create(
                    GZEncodeUtils.aEn3(requestBody.toString()),
                    mediaType
            )
                    : RequestBody.create(requestBody.toString(), mediaType);
            requestBuilder.post(body);
        }

        Request request = requestBuilder.build();
        // enqueue runs asynchronously, so both callbacks run on an OkHttp background thread, not
        // the caller's thread.
        Call call = getHttpClient().newCall(request);

        call.enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                // 记录错误日志
                reportFailure(call, requestBody, e);
                // A transport failure such as a timeout or refused connection arrives here; the
                // error carries e.toString() as its response, and a null callback is skipped.
                if (errorCallback != null) {
                    CommonServerError error = new CommonServerError();
                    error.setResponse(e.toString());
                    errorCallback.onError(error);
                }
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                // The HTTP status code is never checked; routing depends only on the JSON fields,
                // so a 500 reply with valid JSON is judged like any other.
                ResponseBody body = response.body();
                if (body != null) {
                    int errorCode = 0;
                    int status = 0;
                    JSONObject responseJson = null;
                    JSONObject dataJson = null;
                    CommonServerError error = null;

                    try {
                        // string() reads the whole body and closes it, so the body can be read
                        // only once.
                        String responseString = body.string();
                        // With encryption on, text that begins and ends with the two decoded
                        // markers is parsed directly. Other text goes through aDe3; if the result
                        // is not valid JSON, the raw text is parsed instead, and a failure there
                        // reaches the outer catch.
                        if (useEncryption) {
                            // 解析可能加密的响应数据
                            boolean isPlainJson = responseString.startsWith(
                                    StringDecoder.decode(new byte[]{}, new byte[]{}))
                                    && responseString.endsWith(
                                    StringDecoder.decode(new byte[]{}, new byte[]{}));
                            if (isPlainJson) {
                                responseJson = new JSONObject(responseString);
                            } else {
                                try {
                                    String decryptedString = GZEncodeUtils.aDe3(responseString);
                                    responseJson = new JSONObject(decryptedString);
                                } catch (JSONException ex) {
                                    responseJson = new JSONObject(responseString);
                                }
                            }
                        } else {
                            responseJson = new JSONObject(responseString);
                        }

                        // getJSONObject throws when the key is missing or not an object. The catch
                        // then sees responseJson set, so the error message is the whole reply
                        // text.
                        JSONObject statusObj = responseJson.getJSONObject(
                                StringDecoder.decode(new byte[]{}, new byte[]{}));
                        dataJson = statusObj;
                        // optInt yields 0 for a missing key, so a reply without this field never
                        // matches SUCCESS_CODE and takes the error path.
                        errorCode = statusObj.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        status = statusObj.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
                    } catch (Exception e) {
                        // Any exception in reading, decoding or parsing ends here; the message is
                        // the parsed reply when parsing got that far, otherwise the exception's
                        // message.
                        error = new CommonServerError();
                        if (responseJson != null) {
                            error.setMessage(responseJson.toString());
                        } else {
                            error.setMessage(e.getMessage());
                        }
                    }

                    if (error != null) {
                        reportFailure(call, requestBody, error);
                        if (errorCallback != null) {
                            errorCallback.onError(error);
                        }
                    } else {
                        // Example: code 1 with status 0 succeeds; code 1 with status 5, or code 0,
                        // goes to errorCallback. Both outcomes are logged through logResponse.
                        if (errorCode == SUCCESS_CODE && status == 0) {
                            logResponse(call, requestBody, responseJson);
                            if (successCallback != null) {
                                successCallback.onSuccess(responseJson);
                            }
                        } else {
                            logResponse(call, requestBody, responseJson);
                            if (errorCallback != null) {
                                // dataJson is always non-null here, since reaching this branch
                                // means the nested object was read without error.
                                CommonServerError errorObj = createServerError(dataJson, responseJson.toString(), errorCode);
                                errorCallback.onError(errorObj);
                            }
                        }
                    }
                } else {
                    // A response with no body becomes an error with a fixed decoded message.
                    CommonServerError error = new CommonServerError();
                    error.setMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    reportFailure(call, requestBody, error);
                    if (errorCallback != null) {
                        errorCallback.onError(error);
                    }
                }
            }
        });

        // Returned before any callback runs, so the caller can cancel the request; a cancelled
        // call reports through onFailure.
        return call;
    }

    /**
     * 记录请求成功信息
     */
    public static void logResponse(Call call, JSONObject jsonObject, JSONObject jsonObjectStr) {
        // The second argument is the request JSON and the third the parsed reply, passed to
        // logSuccess in that order.
        ServerApiClient.logSuccess(call, jsonObject, jsonObjectStr);
    }

    public static CommonServerError createServerError(JSONObject data, String responseStr, int errorCode) {
        return buildServerError(data, responseStr, errorCode);
    }

    // 错误处理辅助方法
    private static CommonServerError buildServerError(JSONObject data, String responseStr, int errorCode) {
        // Both fields come from the same nested object as the routing code; missing keys give 0
        // and an empty string. The routing code goes into status, and this second field goes into
        // errorCode.
        int code = data.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String message = data.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));

        CommonServerError error = new CommonServerError(StringDecoder.decode(new byte[]{}, new byte[]{}) + data);
        error.setStatus(errorCode);
        error.setErrorCode(code);
        error.setMessage(message);
        error.setResponse(responseStr);
        return error;
    }

    /**
     * 发送加密JSON的HTTP POST请求
     *
     * @param url             请求URL
     * @param requestBody     请求体
     * @param successCallback 成功回调
     * @param errorCallback   错误回调
     */
    public static Call postEncodedJson(
            String url,
            JSONObject requestBody,
            ResponseCallbacks.SuccessCallback<JSONObject> successCallback,
            ResponseCallbacks.ErrorCallback errorCallback) {
        // Encryption is forced on; a null requestBody still produces a GET with no body.
        return postJson(true, url, requestBody, successCallback, errorCallback);
    }

    // endregion
}
