/*
 * Builds Volley JSON requests on top of ApiRequestSender and sends each success to two optional
 * callbacks. The nested Builder holds a base builder that takes the URL, method, bodies, mode,
 * retry policy and error listener, while the two success callbacks are kept apart and copied in by
 * the constructor. createRequest wraps everything in a JsonServerRequest whose callbacks go to
 * handleResponse or handleError; both log the request and then forward to the inherited listener
 * or errorListener. The constructor's listener gives the secondary callback whatever buildParams
 * last stored and the primary callback the server's JSON, so buildParams must run before a success
 * is dispatched or the secondary callback gets null.
 */
package unnamed;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.VolleyError;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Final subclass of ApiRequestSender; it relies on the inherited fields method, url, mode,
 * retryPolicy, jsonParams, jsonArrayParams, listener and errorListener.
 */
public final class AdRequestFactory2 extends ApiRequestSender {

    /**
     * Despite its name, this holds the object returned by the last buildParams call, not a server
     * response; it stays null until buildParams runs and is overwritten on each call.
     */
    private JSONObject response;
    /**
     * Receives the server's JSON on success; may be null, in which case the dispatch skips it.
     */
    private final ResponseCallbacks.SuccessCallback<JSONObject> primaryListener;
    /**
     * Receives the stored buildParams result on success, before the primary callback; may be null
     * and is then skipped.
     */
    private final ResponseCallbacks.SuccessCallback<JSONObject> secondaryListener;

    /**
     * Makes one Volley request per call and returns it unsent; the caller must add it to a queue.
     * The string argument is passed unchanged to JsonServerRequest and to both handlers, which log
     * it.
     */
    @Override
    public Request<?> createRequest(String str, JSONObject jSONObject) {
        // Start time for the elapsed-time check at the end of the method; every method here
        // brackets its work this way.
        long currentTimeMillis = System.currentTimeMillis();
        // The lambdas capture str, so the success or error handler later logs the same value this
        // request was built with.
        Request<JSONObject> volleyJsonRequest = new JsonServerRequest(this.method, this.url, jSONObject, str, response -> AdRequestFactory2.this.handleResponse(str, response), volleyError -> AdRequestFactory2.this.handleError(str, volleyError), AdRequestFactory2.this.mode);
        // A retry policy set on the builder wins; otherwise the default below applies.
        if (this.retryPolicy != null) {
            volleyJsonRequest.setRetryPolicy(this.retryPolicy);
        } else {
            // Volley's DefaultRetryPolicy(timeoutMs, maxRetries, backoffMultiplier): a 30000 ms
            // timeout, 0 retries and multiplier 1.0, so a request that times out fails after one
            // attempt of about 30 seconds and goes to handleError.
            volleyJsonRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 0, 1.0f));
        }
        // Verbose logging of the request being built; the method, URL, body and string argument
        // are each appended to a decoded label.
        Logger2.verboseLong(StringDecoder.decode(new byte[0], new byte[0]), StringDecoder.decode(new byte[0], new byte[0]));
        Logger2.verboseLong(StringDecoder.decode(new byte[0], new byte[0]), StringDecoder.decode(new byte[0], new byte[0]));
        Logger2.verboseLong(StringDecoder.decode(new byte[0], new byte[0]), StringDecoder.decode(new byte[0], new byte[0]) + this.method);
        Logger2.verboseLong(StringDecoder.decode(new byte[0], new byte[0]), StringDecoder.decode(new byte[0], new byte[0]) + this.url);
        // When an array body is set it is logged instead of the object body; with neither set an
        // empty string is logged, so a null body never throws here.
        if (this.jsonArrayParams != null) {
            Logger2.verboseLong(StringDecoder.decode(new byte[0], new byte[0]), StringDecoder.decode(new byte[0], new byte[0]) + this.jsonArrayParams.toString());
        } else {
            Logger2.verboseLong(StringDecoder.decode(new byte[0], new byte[0]), StringDecoder.decode(new byte[0], new byte[0]) + (this.jsonParams != null ? this.jsonParams.toString() : ""));
        }
        Logger2.verboseLong(StringDecoder.decode(new byte[0], new byte[0]), StringDecoder.decode(new byte[0], new byte[0]) + str);
        Logger2.verboseLong(StringDecoder.decode(new byte[0], new byte[0]), StringDecoder.decode(new byte[0], new byte[0]));
        // Elapsed milliseconds are printed only when they exceed the fixed constant; otherwise the
        // method has no output beyond the log lines.
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708241049157L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return volleyJsonRequest;
    }

    /**
     * Error path for the request from createRequest: logs the request details and the error, then
     * forwards the same VolleyError to the inherited errorListener.
     */
    private void handleError(String str, VolleyError volleyError) {
        long currentTimeMillis = System.currentTimeMillis();
        Logger2.verboseLong(StringDecoder.decode(new byte[0], new byte[0]), StringDecoder.decode(new byte[0], new byte[0]));
        Logger2.verboseLong(StringDecoder.decode(new byte[0], new byte[0]), StringDecoder.decode(new byte[0], new byte[0]));
        Logger2.verboseLong(StringDecoder.decode(new byte[0], new byte[0]), StringDecoder.decode(new byte[0], new byte[0]) + this.method);
        Logger2.verboseLong(StringDecoder.decode(new byte[0], new byte[0]), StringDecoder.decode(new byte[0], new byte[0]) + this.url);
        // Only the object body is logged here, even when the request was built with an array body.
        Logger2.verboseLong(StringDecoder.decode(new byte[0], new byte[0]), StringDecoder.decode(new byte[0], new byte[0]) + (this.jsonParams != null ? this.jsonParams.toString() : ""));
        Logger2.verboseLong(StringDecoder.decode(new byte[0], new byte[0]), StringDecoder.decode(new byte[0], new byte[0]) + str);
        // A null error is logged as an empty string rather than dereferenced.
        Logger2.verboseLong(StringDecoder.decode(new byte[0], new byte[0]), StringDecoder.decode(new byte[0], new byte[0]) + (volleyError != null ? volleyError.getMessage() : ""));
        Logger2.verboseLong(StringDecoder.decode(new byte[0], new byte[0]), StringDecoder.decode(new byte[0], new byte[0]));
        // With no error listener the failure is only logged; no exception reaches the caller.
        if (this.errorListener != null) {
            this.errorListener.onError(volleyError);
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708241049157L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * Called by Builder.build; takes the base settings from the nested builder and then replaces
     * the inherited listener with the two-step dispatcher.
     */
    public AdRequestFactory2(Builder builder) {
        // The base builder is handed to the superclass, which takes the URL, method, bodies, mode,
        // retry policy and error listener from it.
        super(Builder.getBaseBuilder(builder));
        // Both callbacks are copied at construction, so changing the builder afterwards does not
        // affect this instance.
        this.primaryListener = Builder.getPrimaryListener(builder);
        this.secondaryListener = Builder.getSecondaryListener(builder);
        // Passes the last built params to the secondary listener, then the response to the primary one.
        this.listener = new ResponseCallbacks.SuccessCallback() {

            // The secondary callback always runs first. If buildParams was never called it
            // receives null; if it was called twice, it receives the second result.
            public void dispatch(JSONObject jSONObject) {
                long currentTimeMillis = System.currentTimeMillis();
                // Each check reads the field again through the static accessor, and a missing
                // callback is skipped, so either or both can be absent.
                if (AdRequestFactory2.getSecondaryListener(AdRequestFactory2.this) != null) {
                    AdRequestFactory2.getSecondaryListener(AdRequestFactory2.this).onSuccess(AdRequestFactory2.getResponse(AdRequestFactory2.this));
                }
                // The primary callback gets the exact object Volley delivered, which may be null
                // when the server body parsed to nothing.
                if (AdRequestFactory2.getPrimaryListener(AdRequestFactory2.this) != null) {
                    AdRequestFactory2.getPrimaryListener(AdRequestFactory2.this).onSuccess(jSONObject);
                }
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1708241049156L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
                }
            }

            // The anonymous class implements the raw SuccessCallback type, so this override takes
            // Object and narrows it for dispatch.
            @Override
            public void onSuccess(Object jSONObject) {
                long currentTimeMillis = System.currentTimeMillis();
                // The cast throws ClassCastException if the value is not a JSONObject; the success
                // path in handleResponse always passes a JSONObject or null, and null casts fine.
                dispatch((JSONObject) jSONObject);
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1708241049156L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
                }
            }
        };
    }

    /**
     * Static read of the stored buildParams result for a given instance, with the same
     * elapsed-time check as every other method.
     */
    public static JSONObject getResponse(AdRequestFactory2 adRequestFactory2) {
        long currentTimeMillis = System.currentTimeMillis();
        JSONObject jSONObject = adRequestFactory2.response;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708241049157L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return jSONObject;
    }

    /**
     * Static read of the secondary callback; returns the raw type, so callers get an unchecked
     * SuccessCallback.
     */
    public static ResponseCallbacks.SuccessCallback getSecondaryListener(AdRequestFactory2 adRequestFactory2) {
        long currentTimeMillis = System.currentTimeMillis();
        ResponseCallbacks.SuccessCallback<JSONObject> successCallback = adRequestFactory2.secondaryListener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708241049157L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return successCallback;
    }

    /**
     * Static read of the primary callback, raw-typed like the secondary accessor.
     */
    public static ResponseCallbacks.SuccessCallback getPrimaryListener(AdRequestFactory2 adRequestFactory2) {
        long currentTimeMillis = System.currentTimeMillis();
        ResponseCallbacks.SuccessCallback<JSONObject> successCallback = adRequestFactory2.primaryListener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708241049157L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return successCallback;
    }

    /**
     * Wraps the superclass's parameter building and keeps the result so the success dispatcher can
     * pass it to the secondary callback later.
     */
    @Override
    public JSONObject buildParams() {
        long currentTimeMillis = System.currentTimeMillis();
        // The field is assigned even when the superclass returns null, clearing any earlier value.
        this.response = super.buildParams();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708241049157L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return this.response;
    }

    /**
     * Success path for the request from createRequest: logs the request details and the server
     * JSON, then passes the JSON to the listener installed by the constructor.
     */
    private void handleResponse(String str, JSONObject jSONObject) {
        long currentTimeMillis = System.currentTimeMillis();
        Logger2.verboseLong(StringDecoder.decode(new byte[0], new byte[0]), StringDecoder.decode(new byte[0], new byte[0]));
        Logger2.verboseLong(StringDecoder.decode(new byte[0], new byte[0]), StringDecoder.decode(new byte[0], new byte[0]));
        Logger2.verboseLong(StringDecoder.decode(new byte[0], new byte[0]), StringDecoder.decode(new byte[0], new byte[0]) + this.method);
        Logger2.verboseLong(StringDecoder.decode(new byte[0], new byte[0]), StringDecoder.decode(new byte[0], new byte[0]) + this.url);
        Logger2.verboseLong(StringDecoder.decode(new byte[0], new byte[0]), StringDecoder.decode(new byte[0], new byte[0]) + (this.jsonParams != null ? this.jsonParams.toString() : ""));
        Logger2.verboseLong(StringDecoder.decode(new byte[0], new byte[0]), StringDecoder.decode(new byte[0], new byte[0]) + str);
        // A null response is logged as an empty string, so logging cannot throw before the
        // callbacks run.
        Logger2.verboseLong(StringDecoder.decode(new byte[0], new byte[0]), StringDecoder.decode(new byte[0], new byte[0]) + (jSONObject != null ? jSONObject.toString() : ""));
        Logger2.verboseLong(StringDecoder.decode(new byte[0], new byte[0]), StringDecoder.decode(new byte[0], new byte[0]));
        // The constructor always installs a listener, so this check fails only if the inherited
        // field is cleared elsewhere.
        if (this.listener != null) {
            this.listener.onSuccess(jSONObject);
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708241049157L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * Fluent builder: every setter returns this, so calls can be chained in any order before
     * build.
     */
    public static class Builder {
        private ResponseCallbacks.SuccessCallback<JSONObject> primaryListener;
        /**
         * Created once from the Context and never replaced; the setters that forward to it change
         * settings the constructor later reads.
         */
        private final ApiRequestSender.Builder baseBuilder;
        private ResponseCallbacks.SuccessCallback<JSONObject> secondaryListener;

        public static ResponseCallbacks.SuccessCallback getSecondaryListener(Builder builder) {
            long currentTimeMillis = System.currentTimeMillis();
            ResponseCallbacks.SuccessCallback<JSONObject> successCallback = builder.secondaryListener;
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1708241049156L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return successCallback;
        }

        public static ResponseCallbacks.SuccessCallback getPrimaryListener(Builder builder) {
            long currentTimeMillis = System.currentTimeMillis();
            ResponseCallbacks.SuccessCallback<JSONObject> successCallback = builder.primaryListener;
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1708241049156L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return successCallback;
        }

        /**
         * Static access used by the constructor to pass the base settings to the superclass.
         */
        public static ApiRequestSender.Builder getBaseBuilder(Builder builder) {
            long currentTimeMillis = System.currentTimeMillis();
            ApiRequestSender.Builder builder2 = builder.baseBuilder;
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1708241049156L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return builder2;
        }

        /**
         * Only the Context is needed up front; URL, method and the other settings default to
         * whatever ApiRequestSender.newBuilder gives until set.
         */
        public Builder(Context context) {
            this.baseBuilder = ApiRequestSender.newBuilder(context);
        }

        /**
         * Each call makes a new instance from the builder's current state, so one builder can
         * produce several requests with shared settings.
         */
        public AdRequestFactory2 build() {
            long currentTimeMillis = System.currentTimeMillis();
            AdRequestFactory2 adRequestFactory2 = new AdRequestFactory2(this);
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1708241049156L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return adRequestFactory2;
        }

        /**
         * Forwards to the base builder; this class stores no URL of its own.
         */
        public Builder setUrl(String str) {
            long currentTimeMillis = System.currentTimeMillis();
            this.baseBuilder.setUrl(str);
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1708241049156L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return this;
        }

        public Builder setMethod(int i) {
            long currentTimeMillis = System.currentTimeMillis();
            this.baseBuilder.setMethod(i);
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1708241049156L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return this;
        }

        /**
         * Sets the object body on the base builder. It can be set along with an array body, and
         * createRequest's logging then shows the array.
         */
        public Builder setBody(JSONObject jSONObject) {
            long currentTimeMillis = System.currentTimeMillis();
            this.baseBuilder.setJsonParams(jSONObject);
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1708241049156L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return this;
        }

        /**
         * Forwards to the base builder; the superclass stores it as the errorListener that
         * handleError calls.
         */
        public Builder setErrorListener(ResponseCallbacks.ErrorListener errorListener) {
            long currentTimeMillis = System.currentTimeMillis();
            this.baseBuilder.setErrorListener(errorListener);
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1708241049156L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return this;
        }

        /**
         * Stored locally rather than on the base builder, because the base listener slot is taken
         * by the constructor's dispatcher.
         */
        public Builder setPrimaryListener(ResponseCallbacks.SuccessCallback<JSONObject> successCallback) {
            long currentTimeMillis = System.currentTimeMillis();
            this.primaryListener = successCallback;
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1708241049156L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return this;
        }

        /**
         * Stored locally; its callback is given the buildParams result, not the server response.
         */
        public Builder setSecondaryListener(ResponseCallbacks.SuccessCallback<JSONObject> successCallback) {
            long currentTimeMillis = System.currentTimeMillis();
            this.secondaryListener = successCallback;
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1708241049156L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return this;
        }

        /**
         * Forwards to the base builder; createRequest later passes the inherited mode to
         * JsonServerRequest.
         */
        public Builder setMode(int i) {
            long currentTimeMillis = System.currentTimeMillis();
            this.baseBuilder.setMode(i);
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1708241049156L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return this;
        }

        /**
         * Forwards to the base builder. Leaving it unset, or passing null, makes createRequest use
         * a 30-second policy with no retries.
         */
        public Builder setRetryPolicy(DefaultRetryPolicy retryPolicy) {
            long currentTimeMillis = System.currentTimeMillis();
            this.baseBuilder.setRetryPolicy(retryPolicy);
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1708241049156L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return this;
        }

        /**
         * Sets the array body on the base builder; createRequest logs it instead of the object
         * body when both are set.
         */
        public Builder setArrayBody(JSONArray jSONArray) {
            long currentTimeMillis = System.currentTimeMillis();
            this.baseBuilder.setJsonArray(jSONArray);
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1708241049156L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return this;
        }
    }
}
