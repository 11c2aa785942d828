/*
 * Builds and runs HTTP API calls on Volley whose replies wrap a result in a JSON envelope.
 * newBuilder gives a Builder on a shared request queue, build checks the URL, and createRequest
 * turns the request into a CodedResponseRequest with an encoded JSON body, a form payload, a retry
 * policy and two callbacks. Reply bytes become text, optionally through Convert.decode, and
 * parseResponseBody checks the envelope's code. A matching code sends the data text on to become a
 * JSONObject for deliverSuccess, while any other code or a parse failure ends in deliverFailure.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.talratra.guang.base.net.YGServerError;
import com.talratra.guang.convert.Convert;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Request whose result is a JSONObject; url, params, retryCount and the callback fields read below
 * are inherited from ApiRequest.
 */
public final class JsonObjectApiRequest
extends ApiRequest<JsonObjectApiRequest, JSONObject> {
    /**
     * Forces timeoutMs to 0 after the superclass constructor has run, whatever the builder held;
     * createRequest passes timeoutMs on as the expected envelope code, so every request from this
     * class treats code 0, equal to SUCCESS_CODE, as success.
     */
    public JsonObjectApiRequest(ApiRequest.ApiRequestBuilder<JsonObjectApiRequest, JSONObject> apiRequestBuilder) {
        super(apiRequestBuilder);
        this.timeoutMs = 0;
    }

    /**
     * End of the error path, reached through the error listener built in createRequest. When
     * Logger2 is enabled it writes the retry count, URL, params, payload string and error message,
     * using empty text for null params or a null error. It then hands the error to the callback in
     * the retryPolicy field, which is typed as an ErrorListener, or drops it when that field is
     * null.
     */
    private void deliverFailure(String string2, VolleyError volleyError) {
        long l = System.currentTimeMillis();
        if (Logger2.isEnabled()) {
            Logger2.verboseLong(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            Logger2.verboseLong(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            Logger2.verboseLong(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + this.retryCount);
            Logger2.verboseLong(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + this.url);
            Logger2.verboseLong(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (this.params != null ? this.params.toString() : ""));
            Logger2.verboseLong(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + string2);
            Logger2.verboseLong(StringDecoder.decode(new byte[]{}, new byte[]{}), new StringBuilder().append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(volleyError != null ? volleyError.getMessage() : "").toString());
            Logger2.verboseLong(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        ResponseCallbacks.ErrorListener errorListener = this.retryPolicy;
        if (errorListener != null) {
            errorListener.onError(volleyError);
        }
        if ((l = System.currentTimeMillis() - l) > 1708241049641L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Success-path twin of deliverFailure: it logs the same request details plus the response JSON
     * when Logger2 is enabled, then passes the object to the listener field, or stops there if no
     * listener is set.
     */
    private void deliverSuccess(String string2, JSONObject jSONObject) {
        long l = System.currentTimeMillis();
        if (Logger2.isEnabled()) {
            Logger2.verboseLong(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            Logger2.verboseLong(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            Logger2.verboseLong(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + this.retryCount);
            Logger2.verboseLong(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + this.url);
            Logger2.verboseLong(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (this.params != null ? this.params.toString() : ""));
            Logger2.verboseLong(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + string2);
            Logger2.verboseLong(StringDecoder.decode(new byte[]{}, new byte[]{}), new StringBuilder().append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(jSONObject != null ? jSONObject.toString() : "").toString());
            Logger2.verboseLong(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        ResponseCallbacks.SuccessCallback<JSONObject> listener = this.listener;
        if (listener != null) {
            listener.onSuccess(jSONObject);
        }
        if ((l = System.currentTimeMillis() - l) > 1708241049641L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /** Another name the callers use for #newBuilder(Context). */
    public static ApiRequest.ApiRequestBuilder<JsonObjectApiRequest, JSONObject> builder(Context context) {
        return newBuilder(context);
    }

    /**
     * Each call makes a fresh Builder, but every builder is given the same RequestQueue that
     * RequestManager2 returns for the context.
     */
    public static ApiRequest.ApiRequestBuilder<JsonObjectApiRequest, JSONObject> newBuilder(Context context) {
        long l = System.currentTimeMillis();
        Builder builder = new Builder(context, RequestManager2.getSharedRequestQueue(context));
        if ((l = System.currentTimeMillis() - l) > 1708241049641L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return builder;
    }

    /**
     * string2 is the form payload and jSONObject is encoded with Convert.encode for TextRequest2;
     * both callbacks close over string2, so the logs in deliverSuccess and deliverFailure show the
     * payload of this call.
     */
    @Override
    public Request<?> createRequest(String string2, JSONObject jSONObject) {
        long l = System.currentTimeMillis();
        ResponseCallbacks.SuccessCallback<JSONObject> successCallback = responseJson -> deliverSuccess(string2, responseJson);
        ResponseCallbacks.ErrorListener errorListener = error -> deliverFailure(string2, error);
        // timeoutMs fills the argument that CodedResponseRequest stores as expectedCode, and
        // shouldCache fills the one it stores as isBase64Body.
        Request<String> codedResponseRequest = new CodedResponseRequest(this.retryCount, this.url, jSONObject, string2, this.shouldCache, successCallback, errorListener, this.timeoutMs);
        // A policy already held in requestListener wins. Otherwise DefaultRetryPolicy(10000, 1,
        // 1.0f) allows one retry, and because each retry adds timeout times multiplier, the first
        // try waits 10 s and the retry 20 s.
        DefaultRetryPolicy requestListener = this.requestListener;
        if (requestListener != null) {
            codedResponseRequest.setRetryPolicy(requestListener);
        } else {
            codedResponseRequest.setRetryPolicy(new DefaultRetryPolicy(10000, 1, 1.0f));
        }
        if (Logger2.isEnabled()) {
            Logger2.verboseLong(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            Logger2.verboseLong(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            Logger2.verboseLong(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + this.retryCount);
            Logger2.verboseLong(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + this.url);
            // The logged body is jsonArray when one is set, else params, with empty text for null
            // params.
            if (this.jsonArray != null) {
                Logger2.verboseLong(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + this.jsonArray.toString());
            } else {
                Logger2.verboseLong(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (this.params != null ? this.params.toString() : ""));
            }
            Logger2.verboseLong(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + string2);
            Logger2.verboseLong(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        if ((l = System.currentTimeMillis() - l) > 1708241049641L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return codedResponseRequest;
    }

    /**
     * Volley request for a JSON envelope: the reply text is split into an integer code, a data
     * string and a message, and only data reaches the success side.
     */
    public static class CodedResponseRequest
    extends TextRequest2<String> {
        public static final int SUCCESS_CODE = 0;
        /**
         * Code the envelope must carry for success; set from the constructor's last argument.
         */
        private int expectedCode = 0;
        /**
         * When true, parseNetworkResponse runs the raw body text through Convert.decode before the
         * envelope is read.
         */
        private boolean isBase64Body;
        /**
         * Form payload returned by getParams; when it is null or empty, getParams falls back to
         * the superclass.
         */
        private String payload;

        public CodedResponseRequest(int n, String string2, JSONObject jSONObject, String string3, boolean bl, ResponseCallbacks.SuccessCallback<JSONObject> successCallback, ResponseCallbacks.ErrorListener errorListener, int n2) {
            // The success listener handed to TextRequest2 parses the data text into a JSONObject.
            // Text that is not a JSON object, such as a bare number or an array, becomes a
            // VolleyError for errorListener. With no successCallback the text is dropped.
            super(n, string2, Convert.encode(jSONObject.toString()), responseText -> {
                long l = System.currentTimeMillis();
                if (successCallback != null) {
                    try {
                        successCallback.onSuccess(new JSONObject(responseText));
                    } catch (JSONException jsonException) {
                        errorListener.onError(new VolleyError(jsonException));
                    }
                }
                if ((l = System.currentTimeMillis() - l) > 1708241049641L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }, errorListener);
            this.isBase64Body = bl;
            if (Logger2.isEnabled()) {
                Logger2.verboseLong(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + Convert.encode(jSONObject.toString()));
            }
            this.expectedCode = n2;
            this.payload = string3;
            // If the payload parses as a JSON object holding one fixed key, that key is stripped
            // and the rest is written back; for example, a payload with that key and one other
            // field leaves just the other field.
            try {
                JSONObject jSONObject2 = new JSONObject(string3);
                if (jSONObject2.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    jSONObject2.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    this.payload = jSONObject2.toString();
                }
            }
            catch (JSONException jSONException) {
                // payload is not JSON; it is sent unchanged
            }
        }

        /**
         * Unwraps the envelope. Null text delivers a fixed fallback string instead of failing.
         * Otherwise the text must parse as a JSONObject. optInt gives 0 for a missing or
         * non-numeric code, so when expectedCode is 0 an envelope without a code counts as
         * success.
         */
        public void parseResponseBody(String responseText) {
            long l = System.currentTimeMillis();
            Logger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + responseText);
            if (responseText == null) {
                super.deliverResponse(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if ((l = System.currentTimeMillis() - l) > 1708241049641L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            try {
                JSONObject jSONObject = new JSONObject(responseText);
                int code = jSONObject.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (code == this.expectedCode) {
                    String data = jSONObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // A data value that is empty or equal to a fixed marker string is swapped for
                    // a fixed fallback string, so the success side never gets empty data text.
                    if (data != null && !StringDecoder.decode(new byte[]{}, new byte[]{}).equals(data) && !"".equals(data)) {
                        super.deliverResponse(data);
                    } else {
                        super.deliverResponse(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                } else {
                    // Example: with expectedCode 0, a reply carrying code 3 builds a YGServerError
                    // with error code 3 and the reply's message, sent through deliverError rather
                    // than the success callback.
                    String message = jSONObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    YGServerError yGServerError = new YGServerError();
                    yGServerError.setErrorCode(code);
                    yGServerError.setMessage(message);
                    this.deliverError(yGServerError);
                }
            }
            catch (Exception exception) {
                // Covers malformed envelopes and anything else thrown inside the try, including
                // from super.deliverResponse; the ParseError keeps the original stack trace so
                // logs point at the real failure.
                if (Logger2.isEnabled()) {
                    exception.printStackTrace();
                }
                ParseError parseError = new ParseError(exception);
                parseError.setStackTrace(exception.getStackTrace());
                this.deliverError(parseError);
            }
            if ((l = System.currentTimeMillis() - l) > 1708241049641L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * The content type is one fixed string, decoded on each call.
         */
        @Override
        public String getBodyContentType() {
            long l = System.currentTimeMillis();
            String contentType = StringDecoder.decode(new byte[]{}, new byte[]{});
            if ((l = System.currentTimeMillis() - l) > 1708241049641L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return contentType;
        }

        /**
         * Turns the raw response bytes into text with the platform default charset, through
         * Convert.decode when isBase64Body is set, and attaches cache data from HeaderParser. Any
         * exception, including a decode failure, becomes a ParseError result instead of
         * propagating.
         */
        @Override
        public ResponseCallbacks<String> parseNetworkResponse(NetworkPayload networkPayload) {
            long l = System.currentTimeMillis();
            ResponseCallbacks<String> responseCallbacks;
            try {
                responseCallbacks = ResponseCallbacks.success(this.isBase64Body ? Convert.decode(new String(networkPayload.data)) : new String(networkPayload.data), HeaderParser.parseCacheHeaders(networkPayload));
            }
            catch (Exception exception) {
                ResponseCallbacks<String> errorResponse = ResponseCallbacks.error(new ParseError(exception));
                if ((l = System.currentTimeMillis() - l) > 1708241049641L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return errorResponse;
            }
            if ((l = System.currentTimeMillis() - l) > 1708241049641L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return responseCallbacks;
        }

        /**
         * A non-empty payload is sent as the only form field, under one fixed key; otherwise the
         * superclass params are used unchanged.
         */
        @Override
        public Map<String, String> getParams() throws AuthFailureError {
            Map<String, String> map;
            long l = System.currentTimeMillis();
            if (!TextUtils.isEmpty(this.payload)) {
                map = new HashMap<String, String>();
                map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), this.payload);
                if ((l = System.currentTimeMillis() - l) > 1708241049641L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return map;
            }
            map = super.getParams();
            if ((l = System.currentTimeMillis() - l) > 1708241049641L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return map;
        }

        /**
         * Receives the text from parseNetworkResponse and diverts it into parseResponseBody, so
         * the envelope is checked before anything reaches the success listener. parseResponseBody
         * calls super.deliverResponse directly, because calling this method again would loop
         * forever.
         */
        @Override
        public void deliverResponse(String object) {
            long l = System.currentTimeMillis();
            this.parseResponseBody(object);
            if ((l = System.currentTimeMillis() - l) > 1708241049641L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Builder that produces JsonObjectApiRequest; params2 and url are inherited from
     * ApiRequestBuilder.
     */
    public static class Builder
    extends ApiRequest.ApiRequestBuilder<JsonObjectApiRequest, JSONObject> {
        public Builder(Context context, RequestQueue requestQueue) {
            super(context, requestQueue);
        }

        public JsonObjectApiRequest build() {
            long l = System.currentTimeMillis();
            // A null params2 is replaced by an empty JSONObject before the URL check, so the
            // builder keeps that default even when build throws.
            if (this.params2 == null) {
                this.params2 = new JSONObject();
            }
            // url is the only required setting; a null url throws IllegalArgumentException.
            if (this.url == null) {
                IllegalArgumentException illegalArgumentException = new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if ((l = System.currentTimeMillis() - l) > 1708241049641L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                throw illegalArgumentException;
            }
            JsonObjectApiRequest jsonObjectApiRequest = new JsonObjectApiRequest(this);
            if ((l = System.currentTimeMillis() - l) > 1708241049641L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return jsonObjectApiRequest;
        }

        /**
         * Builds a new request on every call, with the same URL check and params2 default, so two
         * calls give two separate requests.
         */
        @Override
        public ApiRequest self() {
            long l = System.currentTimeMillis();
            JsonObjectApiRequest jsonObjectApiRequest = this.build();
            if ((l = System.currentTimeMillis() - l) > 1708241049641L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return jsonObjectApiRequest;
        }
    }
}
