/*
 * Sends one JSON POST through OkHttp and hands the outcome to the success and error listeners held
 * by ApiRequestSender. enqueue2 builds the request: the body is the JSON from buildParams, and one
 * header carries the signed body from buildSignedBody, extended with the extra params from
 * RequestBuilder2. OkHttp's callbacks then route a network failure to deliverError, and a response
 * to parseResponse. parseResponse gunzips and parses the body, and either passes its data object
 * to the success listener or turns the server code and message into an error. cancelRequest stops
 * the call and clears both listeners, so late results are dropped.
 */
package unnamed;

import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.talratra.guang.base.net.YGServerError;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Extends ApiRequestSender, which supplies url, mode, listener, errorListener and the base
 * versions of buildParams and buildSignedBody.
 */
public final class JsonPostRequest extends ApiRequestSender {
    /**
     * Kept only for its params map, which buildSignedBody merges into the signed body.
     */
    private RequestBuilder2 params;
    /** OkHttp 请求句柄 */
    private Call call;

    /**
     * 根据传入参数创建请求
     */
    public JsonPostRequest(RequestBuilder2 params) {
        // The requester goes to the superclass; the builder itself is kept so its extra params can
        // be read later.
        super(params.requester);
        this.params = params;
    }

    /**
     * Static entry point used by the OkHttp failure callback; it forwards the IOException to
     * deliverError.
     */
    public static void notifyFailure(final JsonPostRequest request, final Exception e) {
        long startTime = System.currentTimeMillis();
        request.deliverError(e);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241054469L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 解析响应
    private void parseResponse(Response response) throws IOException {
        long startTime = System.currentTimeMillis();
        ResponseBody body = response.body();
        // A response without a body is reported as an error, and neither listener gets a success.
        if (null == body) {
            deliverError(new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{})));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708241054469L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // The whole body is read into memory and gunzipped before parsing; an IOException from
        // reading propagates to onResponse.
        String jsonString = FileUtils3.gunzipToString(body.bytes());
        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            // optInt returns 0 when the key is missing or not numeric, so such a response counts
            // as success only if mode is 0.
            int code = jsonObject.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Success is decided by comparing the server code to the inherited mode field, not by
            // the HTTP status.
            if (mode == code) {
                // optJSONObject returns null when the data key is absent or not an object, so the
                // success listener can receive null.
                JSONObject data = jsonObject.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The listener is null after cancelRequest, or if setSuccessListener was never
                // called; the result is then dropped.
                if (null != listener) {
                    listener.onSuccess(data);
                }
            } else {
                String msgString = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));

                // Any non-matching code becomes a YGServerError that keeps the server's code and
                // message, for the error listener to inspect.
                YGServerError error = new YGServerError();
                error.setErrorCode(code);
                error.setMessage(msgString);
                deliverError(error);
            }
        } catch (JSONException e) {
            // A body that is not valid JSON after gunzipping goes to the error listener and not to
            // the success listener.
            deliverError(e);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241054469L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private RequestBody buildRequestBody() {
        long startTime = System.currentTimeMillis();
        // The POST body is the plain text of buildParams' JSON; the signed form travels separately
        // in the header.
        RequestBody requestBody = RequestBody.create(MediaType.parse(StringDecoder.decode(new byte[]{},
                new byte[]{})), buildParams().toString());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241054469L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return requestBody;
    }

    public static void dispatchResponse(final JsonPostRequest request, final Response response) throws IOException {
        long startTime = System.currentTimeMillis();
        request.parseResponse(response);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241054469L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Each failure path in this class goes through here. With no error listener set, for example
     * after cancelRequest, the error is dropped.
     */
    private void deliverError(Exception error) {
        long startTime = System.currentTimeMillis();
        if (null == errorListener) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708241054469L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The error is delivered only when ErrorHelper can convert it to a VolleyError; a null
        // result means no callback.
        VolleyError err = ErrorHelper.toVolleyError(error);
        if (null != err) {
            errorListener.onError(err);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241054469L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private Headers buildHeaders() {
        long startTime = System.currentTimeMillis();
        String dataValue = null;

        try {
            // Signing errors are logged, not thrown, so a request can still go out without the
            // signed header.
            dataValue = this.buildSignedBody(false);
        } catch (Exception error) {
            LogUtil2.logExceptionWithTag(StringDecoder.decode(new byte[]{}, new byte[]{}), error);
        }

        // A null or empty signature gives an empty header set, so the request is sent without the
        // signed header.
        if (dataValue == null || dataValue.isEmpty())
        {
            Headers headers = Headers.of();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708241054469L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return headers;
        }
        else
        {
            // addUnsafeNonAscii lets the signed value hold non-ASCII characters, which OkHttp's
            // normal add would reject.
            Headers headers = new Headers.Builder()
                    .addUnsafeNonAscii(StringDecoder.decode(new byte[]{}, new byte[]{}), dataValue)
                    .build();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708241054469L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return headers;
        }
    }

    /**
     * Builds the body and the headers separately: the body from buildParams, the headers from
     * buildSignedBody. Both read the same inherited parameter state.
     */
    private Request buildRequest() {
        long startTime = System.currentTimeMillis();
        Request request = new Request.Builder()
                .url(url)
                .post(buildRequestBody())
                .headers(buildHeaders())
                .build();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241054469L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return request;
    }

    /**
     * Must be set before enqueue2 completes, because parseResponse reads the field when the
     * response arrives.
     */
    public void setSuccessListener(ResponseCallbacks.SuccessCallback<JSONObject> l) {
        long startTime = System.currentTimeMillis();
        this.listener = l;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241054469L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Like the success listener, it is read only when a result arrives, and cancelRequest clears
     * it.
     */
    public void setErrorListener(ResponseCallbacks.ErrorListener l) {
        long startTime = System.currentTimeMillis();
        this.errorListener = l;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241054469L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public JSONObject buildParams() {
        long startTime = System.currentTimeMillis();
        // Adds nothing to the inherited parameters; it keeps the body built by buildRequestBody
        // the same as the superclass's.
        JSONObject jsonObject = super.buildParams();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241054469L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return jsonObject;
    }

    /**
     * Stores the call so that cancelRequest can cancel it. Calling this again replaces the stored
     * call without cancelling the earlier one.
     */
    public final void enqueue2() {
        long startTime = System.currentTimeMillis();
        // 将构建的 okhttp 请求绑定至请求类，后续使用请求类进行取消操作
        this.call = HttpClientHolder.getClient()
                .newCall(buildRequest());
        // OkHttp runs these callbacks on its own worker thread, so both listeners are invoked off
        // the main thread.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                long startTime = System.currentTimeMillis();
                {
                    notifyFailure(JsonPostRequest.this, e);
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1708241054469L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                long startTime = System.currentTimeMillis();
                // A call cancelled after its response arrived ends here, so no listener is
                // invoked.
                if (call.isCanceled()) {
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1708241054469L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                {
                    // parseResponse may throw IOException while reading the body; it propagates
                    // out of onResponse to OkHttp.
                    dispatchResponse(JsonPostRequest.this, response);
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1708241054469L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241054469L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String buildSignedBody(boolean gzip) throws JSONException {
        long startTime = System.currentTimeMillis();
        // The inherited signed string is used as is when it is empty or when the builder has no
        // extra params.
        String ret = super.buildSignedBody(gzip);
        Map<String, String> ext = params.params;
        if (TextUtils.isEmpty(ret) || null == ext) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708241054469L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return ret;
        }
        JSONObject data = null;
        try {
            data = new JSONObject(ret);
            // Only keys the signed body lacks are added, so existing values win. For example,
            // {"a":1} with extras a=2 and b=3 gives {"a":1,"b":"3"}.
            for (String key : ext.keySet()) {
                if (!data.has(key)) {
                    data.put(key, ext.get(key));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        String resultString = data.toString();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241054469L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return resultString;
    }

    /**
     * Cancelling is optional and safe to repeat: the call is cancelled only if it is still live,
     * and both listeners are always cleared.
     */
    public final void cancelRequest() {
        long startTime = System.currentTimeMillis();
        if (call != null && !call.isCanceled()) {
            call.cancel();
            call = null;
        }
        // Clearing the listeners also stops results already in flight, because deliverError and
        // parseResponse both check for null.
        this.errorListener = null;
        this.listener = null;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241054469L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
