/*
 * Builds Volley GET requests whose response is plain text, and routes each outcome back through
 * this object. A builder from createBuilder or newBuilder is tied to the shared request queue that
 * RequestManager2 returns for the context. Its build method refuses a missing url. createRequest
 * wires two lambdas into a TextRequest, and each lambda captures the request tag. When verbose
 * logging is enabled, reportSuccess and reportError log the tag, url, params and retry count.
 * Success then goes to listener and failure to retryPolicy.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;

import org.json.JSONObject;

/**
 * A request whose result type is String; its url, params, listener, retryPolicy and retryCount
 * come from ApiRequest and are filled in from the builder passed to the constructor.
 */
public final class CachedStringRequest extends ApiRequest<CachedStringRequest, String> {

    /**
     * Concrete builder; it only adds the url check in build and makes self() return a finished
     * request.
     */
    public static class TextRequestBuilder extends ApiRequestBuilder<CachedStringRequest, String> {
        public TextRequestBuilder(Context context, RequestQueue requestQueue) {
            super(context, requestQueue);
        }

        /**
         * The url check runs before the instance is created, so no CachedStringRequest is ever
         * made without a url.
         */
        public CachedStringRequest build() {
            long entryTime = System.currentTimeMillis();

            // A null url fails fast with IllegalArgumentException here rather than later, when
            // createRequest would pass a null url to TextRequest.
            if (url == null) {
                IllegalArgumentException exception = new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
                long executionTime = System.currentTimeMillis() - entryTime;
                if (executionTime > 1708241049636L) {
                    System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                throw exception;
            }

            CachedStringRequest instance = new CachedStringRequest(this);

            long executionTime = System.currentTimeMillis() - entryTime;
            if (executionTime > 1708241049636L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return instance;
        }

        @Override
        public ApiRequest self() {
            long startTime = System.currentTimeMillis();

            CachedStringRequest request = build();

            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1708241049636L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return request;
        }

    }

    /**
     * All state is copied in by the ApiRequest constructor, so the builder has to be fully
     * configured before build() or self() is called.
     */
    public CachedStringRequest(ApiRequestBuilder<CachedStringRequest, String> builder) {
        super(builder);
    }

    /**
     * Runs when the TextRequest delivers a response. Verbose logging is skipped entirely when
     * Logger2 is disabled. A null params or response is logged as an empty string instead of
     * "null".
     */
    private void reportSuccess(String tag, String response) {
        long startMarker = System.currentTimeMillis();

        if (Logger2.isEnabled()) {
            Logger2.verboseLong(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            Logger2.verboseLong(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            Logger2.verboseLong(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + retryCount);
            Logger2.verboseLong(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
            Logger2.verboseLong(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + (this.params != null ? this.params.toString() : ""));
            Logger2.verboseLong(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + tag);
            Logger2.verboseLong(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + (response != null ? response : ""));
            Logger2.verboseLong(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // With no listener the response is logged at most and then dropped; nothing is queued for
        // later.
        if (listener != null) {
            listener.onSuccess(response);
        }

        long elapsed = System.currentTimeMillis() - startMarker;
        if (elapsed > 1708241049636L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Failures go to retryPolicy, not to listener, so a listener never sees errors from this
     * class. A null error is logged with an empty message.
     */
    private void reportError(String tag, VolleyError error) {
        long initialTime = System.currentTimeMillis();

        if (Logger2.isEnabled()) {
            Logger2.verboseLong(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            Logger2.verboseLong(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            Logger2.verboseLong(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + retryCount);
            Logger2.verboseLong(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
            Logger2.verboseLong(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + (this.params != null ? this.params.toString() : ""));
            Logger2.verboseLong(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + tag);
            Logger2.verboseLong(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + (error != null ? error.getMessage() : ""));
            Logger2.verboseLong(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // Without a retry policy the error is only logged, and the caller gets no signal at all.
        if (retryPolicy != null) {
            retryPolicy.onErrorResponse(error);
        }

        long duration = System.currentTimeMillis() - initialTime;
        if (duration > 1708241049636L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The json argument is not used and the method is always GET, so any request body is ignored.
     * The tag is only carried into the two callbacks for logging.
     */
    @Override
    public Request<?> createRequest(final String tag, final JSONObject json) {

        long startTime = System.currentTimeMillis();

        // Both lambdas capture tag, so every callback logs the tag of the createRequest call that
        // made it.
        ResponseCallbacks.SuccessCallback<String> successListener = response -> reportSuccess(tag, response);
        ResponseCallbacks.ErrorListener errorListener = error -> reportError(tag, error);
        Request<String> result = new TextRequest(Request.Method.GET, url, successListener, errorListener);

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1708241049636L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /** Another name the callers use for #createBuilder(Context). */
    public static ApiRequestBuilder<CachedStringRequest, String> newBuilder(Context context) {
        return createBuilder(context);
    }

    /**
     * Each call makes a new builder, but every builder for the same context shares the queue from
     * RequestManager2.getSharedRequestQueue.
     */
    public static ApiRequestBuilder<CachedStringRequest, String> createBuilder(Context context) {

        long startTime = System.currentTimeMillis();

        CachedStringRequest.TextRequestBuilder resultBuilder = new CachedStringRequest.TextRequestBuilder(
                context,
                RequestManager2.getSharedRequestQueue(context));

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1708241049636L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return resultBuilder;
    }

}
