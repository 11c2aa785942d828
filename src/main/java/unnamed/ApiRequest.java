/*
 * Builds a signed JSON request and puts it on a Volley RequestQueue. Each concrete request pairs
 * with a builder subclass whose chained setters (many with alias names) fill builder fields;
 * build() returns self(), and the ApiRequest constructor copies those fields once. send() encodes
 * a device-info envelope that carries a timestamp and an encoded copy of itself, then signs it. It
 * builds a payload from either the JSON array or the JSON object body and passes both to the
 * subclass's createRequest before queueing the result. A JSONException while encoding is printed,
 * and nothing is queued.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.talratra.guang.convert.Convert;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * T is the concrete request type, bound to itself so the builder's build() can hand it back
 * without a cast at the call site; U is the type given to the success callback.
 */
public abstract class ApiRequest<T extends ApiRequest<T, U>, U> {


    public boolean shouldCache;
    public Context context;
    public RequestQueue requestQueue;
    @NonNull
    public String url;
    public ResponseCallbacks.SuccessCallback<U> listener;
    /**
     * Holds the error listener, stored through setRetryPolicy(ErrorListener) and its aliases.
     */
    public ResponseCallbacks.ErrorListener retryPolicy;
    /**
     * Holds the Volley DefaultRetryPolicy, set through setRetryPolicy(DefaultRetryPolicy) or
     * setRequestListener.
     */
    public DefaultRetryPolicy requestListener;

    public static final String TAG =StringDecoder.decode(new byte[]{}, new byte[]{});

    public JSONObject params;      // request data
    /**
     * Copied from the builder's retryCount, which setMethod also writes, so it can carry a
     * Request.Method value; defaults to 1.
     */
    public int retryCount;

    public int timeoutMs;
    /**
     * Array body; buildPayload uses it instead of params whenever it holds at least one element.
     */
    public JSONArray jsonArray;


    /**
     * Collects settings before a request exists. Each setter stores one field and returns this, so
     * calls chain; a later call for the same field overwrites the earlier one.
     */
    public abstract static class ApiRequestBuilder<T extends ApiRequest<T, U>, U> {

        public Context context;
        public RequestQueue requestQueue;
        public String url;
        public ResponseCallbacks.SuccessCallback<U> listener;
        public ResponseCallbacks.ErrorListener retryPolicy;
        public DefaultRetryPolicy requestListener;
        /**
         * The JSON array body; the request constructor moves it into jsonArray.
         */
        public JSONArray params;
        /**
         * Used when setMethod and setRetryCount are never called; read as a Volley Request.Method
         * value, 1 is POST.
         */
        public int retryCount = 1;
        public int timeoutMs;
        /**
         * The JSON object body; the request constructor moves it into params.
         */
        public JSONObject params2;
        public boolean shouldCache;

        /**
         * Caching starts on; timeoutMs stays 0 and url stays null until their setters run.
         */
        public ApiRequestBuilder(Context context, RequestQueue requestQueue) {
            this.context = context;
            this.requestQueue = requestQueue;
            this.shouldCache = true;
        }

        /** The request this builder makes (each kind of request builds its own). */
        public abstract ApiRequest self();

        /**
         * self() returns a raw ApiRequest, so the cast to T is unchecked; a builder whose self()
         * makes the wrong subclass fails only where the caller assigns the result, with a
         * ClassCastException.
         */
        @SuppressWarnings("unchecked")
        public T build() {
            return (T) self();
        }

        // Other names the callers use for the setters below

        public ApiRequestBuilder<T, U> url(String url) {
            return setUrl(url);
        }

        /** The url of a request that has no body (a GET of the url). */
        public ApiRequestBuilder<T, U> setPayload(String url) {
            return setUrl(url);
        }

        public ApiRequestBuilder<T, U> setBody(JSONObject body) {
            return setParams(body);
        }

        public ApiRequestBuilder<T, U> setRequestData(JSONObject data) {
            return setParams(data);
        }

        public ApiRequestBuilder<T, U> setRequestBody(JSONObject body) {
            return setParams(body);
        }

        public ApiRequestBuilder<T, U> setSuccessListener(ResponseCallbacks.SuccessCallback<U> listener) {
            return setListener(listener);
        }

        public ApiRequestBuilder<T, U> method(int method) {
            return setMethod(method);
        }

        public ApiRequestBuilder<T, U> jsonParams(JSONObject params) {
            return setParams(params);
        }

        public ApiRequestBuilder<T, U> fail(ResponseCallbacks.ErrorListener errorListener) {
            return setRetryPolicy(errorListener);
        }

        public ApiRequestBuilder<T, U> setFailListener(ResponseCallbacks.ErrorListener errorListener) {
            return setRetryPolicy(errorListener);
        }

        public ApiRequestBuilder<T, U> setSuccessCallback(ResponseCallbacks.SuccessCallback<U> listener) {
            return setListener(listener);
        }

        public ApiRequestBuilder<T, U> success(ResponseCallbacks.SuccessCallback<U> listener) {
            return setListener(listener);
        }

        public ApiRequestBuilder<T, U> onSuccess(ResponseCallbacks.SuccessCallback<U> listener) {
            return setListener(listener);
        }

        public ApiRequestBuilder<T, U> onError(ResponseCallbacks.ErrorListener errorListener) {
            return setRetryPolicy(errorListener);
        }

        /** The request's retry policy (kept in requestListener). */
        public ApiRequestBuilder<T, U> setRetryPolicy(DefaultRetryPolicy retryPolicy) {
            return setRequestListener(retryPolicy);
        }

        public ApiRequestBuilder<T, U> setErrorListener(ResponseCallbacks.ErrorListener errorListener) {
            return setRetryPolicy(errorListener);
        }

        /** The HTTP method (Volley's Request.Method): kept in retryCount, which the requests pass as their method. */
        public ApiRequestBuilder<T, U> setMethod(int method) {
            return setRetryCount(method);
        }

        public ApiRequestBuilder<T, U> setRequestListener(DefaultRetryPolicy requestListener) {
            long now = System.currentTimeMillis();
            this.requestListener = requestListener;
            long elapsed = System.currentTimeMillis() - now;
            if (elapsed > 1708241049635L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public ApiRequestBuilder<T, U> setShouldCache(boolean shouldCache) {
            long now = System.currentTimeMillis();
            this.shouldCache = shouldCache;
            long elapsed = System.currentTimeMillis() - now;
            if (elapsed > 1708241049635L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Writes the object body into params2, the field later copied to the request's params;
         * setBody, setRequestData, setRequestBody and jsonParams all land here.
         */
        public ApiRequestBuilder<T, U> setParams(JSONObject params) {
            long now = System.currentTimeMillis();
            this.params2 = params;
            long elapsed = System.currentTimeMillis() - now;
            if (elapsed > 1708241049635L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public ApiRequestBuilder<T, U> setListener(ResponseCallbacks.SuccessCallback<U> listener) {
            long now = System.currentTimeMillis();
            this.listener = listener;
            long elapsed = System.currentTimeMillis() - now;
            if (elapsed > 1708241049635L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public ApiRequestBuilder<T, U> setRetryCount(int retryCount) {
            long now = System.currentTimeMillis();
            this.retryCount = retryCount;
            long elapsed = System.currentTimeMillis() - now;
            if (elapsed > 1708241049635L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Writes the array body into the builder's params field, which becomes the request's
         * jsonArray.
         */
        public ApiRequestBuilder<T, U> setJsonArray(JSONArray jsonArray) {
            long now = System.currentTimeMillis();
            this.params = jsonArray;
            long elapsed = System.currentTimeMillis() - now;
            if (elapsed > 1708241049635L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public ApiRequestBuilder<T, U> setUrl(String url) {
            long now = System.currentTimeMillis();
            this.url = url;
            long elapsed = System.currentTimeMillis() - now;
            if (elapsed > 1708241049635L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }


        public ApiRequestBuilder<T, U> setRetryPolicy(ResponseCallbacks.ErrorListener retryPolicy) {
            long now = System.currentTimeMillis();
            this.retryPolicy = retryPolicy;
            long elapsed = System.currentTimeMillis() - now;
            if (elapsed > 1708241049635L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public ApiRequestBuilder<T, U> setTimeoutMs(int timeoutMs) {
            long now = System.currentTimeMillis();
            this.timeoutMs = timeoutMs;
            long elapsed = System.currentTimeMillis() - now;
            if (elapsed > 1708241049635L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }
    }

    /**
     * Copies every builder field, so builder calls made afterwards don't reach this request,
     * though the JSON bodies are shared references and edits to them still show.
     */
    public ApiRequest(ApiRequestBuilder<T, U> builder) {
        this.params = builder.params2;
        this.jsonArray = builder.params;
        this.url = builder.url;
        this.listener = builder.listener;
        this.retryPolicy = builder.retryPolicy;
        this.context = builder.context;
        this.requestListener = builder.requestListener;
        this.requestQueue = builder.requestQueue;
        this.retryCount = builder.retryCount;
        this.timeoutMs = builder.timeoutMs;
        this.shouldCache = builder.shouldCache;
    }

    /**
     * Given the signed envelope string and the payload from buildPayload, returns the Volley
     * request that send() queues.
     */
    public abstract Request<?> createRequest(String requestBody, JSONObject payload);

    /**
     * Runs in a fixed order: encode (which can throw), build the payload, create the request,
     * queue it. Only JSONException is caught; other runtime exceptions reach the caller.
     */
    public final void send() {
        long now = System.currentTimeMillis();
        try {
            // false selects Convert.encode rather than the compressed form.
            String requestBody = encodeRequest(false);
            JSONObject payload = buildPayload();
            Request<?> request = createRequest(requestBody, payload);
            requestQueue.add(request);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - now;
        if (elapsed > 1708241049635L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /** Other names the callers use for #send(). */
    public final void execute() {
        send();
    }

    public final void request() {
        send();
    }

    public final void enqueue() {
        send();
    }

    /**
     * Chooses the body: a jsonArray of length 2 goes to wrapJsonArray, while a null or empty array
     * falls back to wrapJsonObject(params), which gets null if no object body was set.
     */
    public JSONObject buildPayload() {
        long now = System.currentTimeMillis();
        JSONObject result;
        if (jsonArray != null && jsonArray.length() > 0) {
            result = UrlBuilder.wrapJsonArray(jsonArray);
        } else {
            result = UrlBuilder.wrapJsonObject(params);
        }
        long elapsed = System.currentTimeMillis() - now;
        if (elapsed > 1708241049635L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Builds the envelope in place on one JSONObject: device info from the context, then a
     * timestamp, then an encoded copy of that root, then the signature.
     */
    public String encodeRequest(boolean useCompression) throws JSONException {
        long now = System.currentTimeMillis();
        JSONObject root = UrlBuilder.buildDeviceInfo(context);
        root.put(StringDecoder.decode(new byte[]{}, new byte[]{}), TimeUtils2.getCurrentTime());

        // The encoded string covers the device info and timestamp already in root, but not the
        // encoded field itself or the signature, which are added afterwards.
        String wrapped = useCompression ? Convert.encodeCompressed(root) : Convert.encode(root);
        root.put(StringDecoder.decode(new byte[]{}, new byte[]{}), wrapped);

        // Runs last, so the fields it sees include both the timestamp and the encoded copy.
        SignatureUtils.attachSignature(root);
        String result = root.toString();
        long elapsed = System.currentTimeMillis() - now;
        if (elapsed > 1708241049635L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
