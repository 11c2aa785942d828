/*
 * Builds and queues Volley JSON requests that send caller parameters together with a device-info
 * body string. A caller gets a Builder from newBuilder, which carries the context and a request
 * queue. The caller sets the url, callbacks and parameters, and build() then produces a sender.
 * postSigned or postUnsigned (or the execute, request and send shorthands) assemble the body with
 * buildSignedBody, wrap the parameters with buildParams, and pass both to createRequest before
 * queueing. Answers come back through handleResponse and handleError, which log the exchange and
 * then forward it to the caller's listeners.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.talratra.guang.convert.Convert;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds the settings for one request. Each post call creates and queues a fresh Volley request
 * from them, so one sender can be posted several times, each time with a newly timestamped body.
 * The public fields are read at send time, so changing them after build affects the next post.
 */
public class ApiRequestSender {

    /**
     * Log tag passed to every AppLog.verboseLong call in this class.
     */
    public static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Volley request method code, passed straight to JsonServerRequest. Builder defaults it to 1,
     * which is Volley's Request.Method.POST.
     */
    public int method;
    /**
     * Builder.build throws IllegalArgumentException when no URL was set, so a freshly built sender
     * always has one.
     */
    @NonNull
    public String url;
    /**
     * Passed as the last argument to JsonServerRequest. Builder defaults it to 0 and changes it
     * through setMode or code.
     */
    public int mode;
    /**
     * The context given to newBuilder. Only buildSignedBody reads it here, to collect device info.
     */
    public Context context;
    /**
     * build replaces a null value with an empty JSONObject, so buildParams has an object to wrap
     * even when the caller gave no parameters.
     */
    public JSONObject jsonParams;
    /**
     * When this array has at least one element, buildParams sends it instead of jsonParams.
     */
    public JSONArray jsonArrayParams;
    /**
     * Either callback may be null. handleResponse and handleError still log, then skip the call.
     */
    public ResponseCallbacks.SuccessCallback<JSONObject> listener;
    public ResponseCallbacks.ErrorListener errorListener;
    /**
     * Taken from RequestQueues.getQueue in newBuilder; every post adds its request to this queue.
     */
    public RequestQueue requestQueue;
    /**
     * When null, createRequest applies its own policy with a 10000 ms initial timeout and one
     * retry.
     */
    public DefaultRetryPolicy retryPolicy;

    /**
     * Copies each Builder value through the Builder's static getters without validating anything.
     * It relies on build having defaulted jsonParams and checked url.
     */
    public ApiRequestSender(Builder builder) {
        this.jsonParams = Builder.getJsonParams(builder);
        this.jsonArrayParams = Builder.getJsonArray(builder);
        this.url = Builder.getUrl(builder);
        this.listener = Builder.getListener(builder);
        this.errorListener = Builder.getErrorListener(builder);
        this.context = Builder.getContext(builder);
        this.retryPolicy = Builder.getRetryPolicy(builder);
        this.requestQueue = Builder.getRequestQueue(builder);
        this.method = Builder.getMethod(builder);
        this.mode = Builder.getMode(builder);
    }

    /**
     * Looks up the queue for this context and returns a Builder that already holds both. Method
     * stays 1 and mode 0 until set.
     */
    public static Builder newBuilder(Context context) {
        long startTime = System.currentTimeMillis();
        RequestQueue requestQueue = RequestQueues.getQueue(context);
        Builder builder = Builder.create(context, requestQueue);
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        // The start and end times only feed this print, which runs when elapsed exceeds the
        // constant. The value returned never depends on it, and the same pattern repeats in every
        // method below.
        if (elapsed > 1708241049637L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return builder;
    }

    /**
     * Runs as the success lambda built in createRequest. Its body argument is the same string that
     * was sent, so the log shows the request and the answer together.
     */
    private void handleResponse(String body, JSONObject response) {
        long startTime = System.currentTimeMillis();
        String tag = TAG;
        AppLog.verboseLong(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        AppLog.verboseLong(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        AppLog.verboseLong(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.method);
        AppLog.verboseLong(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.url);
        // Only jsonParams is logged here, not jsonArrayParams, so for an array request this line
        // shows the parameters object, which is empty by default after build.
        AppLog.verboseLong(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + (this.jsonParams != null ? this.jsonParams.toString() : ""));
        AppLog.verboseLong(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + body);
        AppLog.verboseLong(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + (response != null ? response.toString() : ""));
        AppLog.verboseLong(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The listener is called only after all logging, so the exchange is already in the log
        // even if the listener throws.
        if (this.listener != null) {
            this.listener.onSuccess(response);
        }
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1708241049637L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Error counterpart of handleResponse, reached from the error lambda in createRequest. It logs
     * only the error's message, then passes the VolleyError unchanged to errorListener.
     */
    private void handleError(String body, VolleyError volleyError) {
        long startTime = System.currentTimeMillis();
        String tag = TAG;
        AppLog.verboseLong(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        AppLog.verboseLong(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        AppLog.verboseLong(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.method);
        AppLog.verboseLong(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.url);
        AppLog.verboseLong(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + (this.jsonParams != null ? this.jsonParams.toString() : ""));
        AppLog.verboseLong(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + body);
        // A null error logs an empty string instead of throwing.
        AppLog.verboseLong(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + (volleyError != null ? volleyError.getMessage() : ""));
        AppLog.verboseLong(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (this.errorListener != null) {
            this.errorListener.onError(volleyError);
        }
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1708241049637L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Matches postUnsigned except that buildSignedBody gets true and so uses
     * Convert.toSignedString. None of execute, request or send leads here, so this path needs a
     * direct call.
     */
    public final void postSigned() {
        long startTime = System.currentTimeMillis();
        try {
            // The body is built first because it can throw JSONException. If it does, no params or
            // request are built and nothing is queued. The caller gets no exception, only the
            // printed stack trace.
            String buildSignedBody = buildSignedBody(true);
            JSONObject buildParams = buildParams();
            Request<?> createRequest = createRequest(buildSignedBody, buildParams);
            // Adding to the queue returns at once. The outcome arrives later through
            // handleResponse or handleError.
            this.requestQueue.add(createRequest);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1708241049637L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Uses the array only when it is non-null and has at least one element; otherwise it wraps
     * jsonParams. For example, an array with two items goes through wrapJsonArray and jsonParams
     * is ignored. A new JSONArray() with no items sends the object instead.
     */
    public JSONObject buildParams() {
        long startTime = System.currentTimeMillis();
        JSONObject wrapJsonObject = (this.jsonArrayParams == null || this.jsonArrayParams.length() <= 0) ? DeviceInfoUtils.wrapJsonObject(this.jsonParams) : DeviceInfoUtils.wrapJsonArray(this.jsonArrayParams);
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1708241049637L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return wrapJsonObject;
    }

    /**
     * Builds the request but does not queue it. The two lambdas capture body so the later
     * callbacks can log exactly what was sent.
     */
    public Request<?> createRequest(final String body, JSONObject params) {
        long startTime = System.currentTimeMillis();
        Request<JSONObject> request = new JsonServerRequest(this.method, this.url, params, body,
                response -> handleResponse(body, response),
                volleyError -> handleError(body, volleyError), this.mode);
        // A caller-supplied policy wins. Otherwise Volley's DefaultRetryPolicy gets a 10000 ms
        // timeout, one retry and multiplier 1.0. Volley adds timeout times multiplier on each
        // retry, so the single retry waits 20000 ms.
        if (this.retryPolicy != null) {
            request.setRetryPolicy(this.retryPolicy);
        } else {
            request.setRetryPolicy(new DefaultRetryPolicy(10000, 1, 1.0f));
        }
        String tag = TAG;
        AppLog.verboseLong(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        AppLog.verboseLong(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        AppLog.verboseLong(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.method);
        AppLog.verboseLong(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.url);
        // Any non-null array is logged here, even an empty one for which buildParams sent
        // jsonParams instead.
        if (this.jsonArrayParams != null) {
            AppLog.verboseLong(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.jsonArrayParams.toString());
        } else {
            AppLog.verboseLong(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + (this.jsonParams != null ? this.jsonParams.toString() : ""));
        }
        AppLog.verboseLong(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + body);
        AppLog.verboseLong(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1708241049637L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return request;
    }

    /**
     * Starts from device info for the stored context and adds the current time under one key. It
     * converts that object to a string with Convert, signed or unsigned by the flag, and stores
     * the string under a second key. SignatureUtils.attachSignature then works on the object
     * before it is serialized. The conversion therefore sees the timestamp but not the second key
     * or the signature, while attachSignature sees both added keys.
     */
    public String buildSignedBody(boolean signed) throws JSONException {
        long startTime = System.currentTimeMillis();
        JSONObject buildDeviceInfo = DeviceInfoUtils.buildDeviceInfo(this.context);
        // A fresh timestamp on each call means two posts of the same sender send different bodies.
        buildDeviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());
        String converted = signed ? Convert.toSignedString(buildDeviceInfo) : Convert.toUnsignedString(buildDeviceInfo);
        buildDeviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), converted);
        // Runs for both values of signed; the flag only chooses which Convert method is used.
        SignatureUtils.attachSignature(buildDeviceInfo);
        String result = buildDeviceInfo.toString();
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1708241049637L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Builds the body with signed set to false. The rest of the sequence matches postSigned,
     * including catching JSONException and queueing nothing when it occurs.
     */
    public final void postUnsigned() {
        long startTime = System.currentTimeMillis();
        try {
            String buildSignedBody = buildSignedBody(false);
            JSONObject buildParams = buildParams();
            Request<?> createRequest = createRequest(buildSignedBody, buildParams);
            this.requestQueue.add(createRequest);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1708241049637L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /** Sends the request (unsigned, as ApiRequest#send does). */
    public void execute() {
        postUnsigned();
    }

    /**
     * Another name for postUnsigned, like execute and send.
     */
    public final void request() {
        postUnsigned();
    }

    public final void send() {
        postUnsigned();
    }

    /**
     * Instances come only from create, which newBuilder calls, because the constructor is private.
     * Calling the public ApiRequestSender constructor directly with a Builder skips build's url
     * check and empty-params default.
     */
    public static class Builder {
        private JSONObject jsonParams;
        private JSONArray jsonArray;
        /**
         * 1 is Volley's Request.Method.POST.
         */
        private int method = 1;
        private String url;
        /**
         * Stays 0 unless setMode or code changes it; passed to JsonServerRequest.
         */
        private int mode = 0;
        /**
         * Set only by the private constructor; no setter replaces it.
         */
        private Context context;
        private ResponseCallbacks.SuccessCallback<JSONObject> listener;
        private ResponseCallbacks.ErrorListener errorListener;
        /**
         * Set only by create.
         */
        private RequestQueue requestQueue;
        private DefaultRetryPolicy retryPolicy;

        private Builder(Context context) {
            this.context = context;
        }

        /**
         * The static getters here and below are read accessors for the ApiRequestSender
         * constructor. Each returns its raw field, nulls included.
         */
        public static DefaultRetryPolicy getRetryPolicy(Builder builder) {
            long startTime = System.currentTimeMillis();
            DefaultRetryPolicy retryPolicy = builder.retryPolicy;
            long endTime = System.currentTimeMillis();
            long elapsed = endTime - startTime;
            if (elapsed > 1708241049637L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return retryPolicy;
        }

        public static String getUrl(Builder builder) {
            long startTime = System.currentTimeMillis();
            String str = builder.url;
            long endTime = System.currentTimeMillis();
            long elapsed = endTime - startTime;
            if (elapsed > 1708241049637L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return str;
        }

        public static int getMode(Builder builder) {
            long startTime = System.currentTimeMillis();
            int i = builder.mode;
            long endTime = System.currentTimeMillis();
            long elapsed = endTime - startTime;
            if (elapsed > 1708241049637L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return i;
        }

        /**
         * Returns the raw SuccessCallback type, which the constructor assigns to a
         * SuccessCallback<JSONObject> field. That matches because setListener accepts only that
         * type.
         */
        public static ResponseCallbacks.SuccessCallback getListener(Builder builder) {
            long startTime = System.currentTimeMillis();
            ResponseCallbacks.SuccessCallback<JSONObject> successCallback = builder.listener;
            long endTime = System.currentTimeMillis();
            long elapsed = endTime - startTime;
            if (elapsed > 1708241049637L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return successCallback;
        }

        public static RequestQueue getRequestQueue(Builder builder) {
            long startTime = System.currentTimeMillis();
            RequestQueue requestQueue = builder.requestQueue;
            long endTime = System.currentTimeMillis();
            long elapsed = endTime - startTime;
            if (elapsed > 1708241049637L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return requestQueue;
        }

        public static Context getContext(Builder builder) {
            long startTime = System.currentTimeMillis();
            Context context = builder.context;
            long endTime = System.currentTimeMillis();
            long elapsed = endTime - startTime;
            if (elapsed > 1708241049637L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return context;
        }

        public static ResponseCallbacks.ErrorListener getErrorListener(Builder builder) {
            long startTime = System.currentTimeMillis();
            ResponseCallbacks.ErrorListener errorListener = builder.errorListener;
            long endTime = System.currentTimeMillis();
            long elapsed = endTime - startTime;
            if (elapsed > 1708241049637L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return errorListener;
        }

        public static JSONArray getJsonArray(Builder builder) {
            long startTime = System.currentTimeMillis();
            JSONArray jsonArray = builder.jsonArray;
            long endTime = System.currentTimeMillis();
            long elapsed = endTime - startTime;
            if (elapsed > 1708241049637L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return jsonArray;
        }

        public static int getMethod(Builder builder) {
            long startTime = System.currentTimeMillis();
            int i = builder.method;
            long endTime = System.currentTimeMillis();
            long elapsed = endTime - startTime;
            if (elapsed > 1708241049637L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return i;
        }

        public static JSONObject getJsonParams(Builder builder) {
            long startTime = System.currentTimeMillis();
            JSONObject jsonObject = builder.jsonParams;
            long endTime = System.currentTimeMillis();
            long elapsed = endTime - startTime;
            if (elapsed > 1708241049637L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return jsonObject;
        }

        /**
         * Attaches the queue that every post of the built sender uses. A null queue is stored as
         * is and only fails, with a NullPointerException, when a post reaches requestQueue.add.
         */
        public static Builder create(Context context, RequestQueue requestQueue) {
            long startTime = System.currentTimeMillis();
            Builder builder = new Builder(context);
            builder.requestQueue = requestQueue;
            long endTime = System.currentTimeMillis();
            long elapsed = endTime - startTime;
            if (elapsed > 1708241049637L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return builder;
        }

        /**
         * Each setter overwrites the previous value, so among the alias methods below, the last
         * call wins.
         */
        public Builder setListener(ResponseCallbacks.SuccessCallback<JSONObject> successCallback) {
            long startTime = System.currentTimeMillis();
            this.listener = successCallback;
            long endTime = System.currentTimeMillis();
            long elapsed = endTime - startTime;
            if (elapsed > 1708241049637L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Sets the parameters that buildParams wraps, not the device-info body string. Passing
         * null here is undone by build, which puts an empty object in its place.
         */
        public Builder setJsonParams(JSONObject jsonObject) {
            long startTime = System.currentTimeMillis();
            this.jsonParams = jsonObject;
            long endTime = System.currentTimeMillis();
            long elapsed = endTime - startTime;
            if (elapsed > 1708241049637L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Stores the value passed as JsonServerRequest's last argument.
         */
        public Builder setMode(int i) {
            long startTime = System.currentTimeMillis();
            this.mode = i;
            long endTime = System.currentTimeMillis();
            long elapsed = endTime - startTime;
            if (elapsed > 1708241049637L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Takes a Volley Request.Method code, for example 0 for GET; the default is POST.
         */
        public Builder setMethod(int i) {
            long startTime = System.currentTimeMillis();
            this.method = i;
            long endTime = System.currentTimeMillis();
            long elapsed = endTime - startTime;
            if (elapsed > 1708241049637L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Overrides the default policy from createRequest for every post of the built sender.
         */
        public Builder setRetryPolicy(DefaultRetryPolicy retryPolicy) {
            long startTime = System.currentTimeMillis();
            this.retryPolicy = retryPolicy;
            long endTime = System.currentTimeMillis();
            long elapsed = endTime - startTime;
            if (elapsed > 1708241049637L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * An array with elements takes precedence over jsonParams in buildParams, even when both
         * are set.
         */
        public Builder setJsonArray(JSONArray jsonArray) {
            long startTime = System.currentTimeMillis();
            this.jsonArray = jsonArray;
            long endTime = System.currentTimeMillis();
            long elapsed = endTime - startTime;
            if (elapsed > 1708241049637L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setErrorListener(ResponseCallbacks.ErrorListener errorListener) {
            long startTime = System.currentTimeMillis();
            this.errorListener = errorListener;
            long endTime = System.currentTimeMillis();
            long elapsed = endTime - startTime;
            if (elapsed > 1708241049637L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Fills in an empty jsonParams before checking url, so even a failed build leaves that
         * default on the Builder. Only a null url is rejected; its content is not checked.
         */
        public ApiRequestSender build() {
            long startTime = System.currentTimeMillis();
            if (this.jsonParams == null) {
                this.jsonParams = new JSONObject();
            }
            if (this.url == null) {
                IllegalArgumentException illegalArgumentException = new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
                long endTime = System.currentTimeMillis();
                long elapsed = endTime - startTime;
                if (elapsed > 1708241049637L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                throw illegalArgumentException;
            }
            // The sender copies this Builder's fields, so later setter calls here do not reach it
            // and the Builder can build again. The JSON objects themselves are shared by
            // reference.
            ApiRequestSender apiRequestSender = new ApiRequestSender(this);
            long endTime = System.currentTimeMillis();
            long elapsed = endTime - startTime;
            if (elapsed > 1708241049637L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return apiRequestSender;
        }

        /**
         * Not validated here; build rejects only a null URL.
         */
        public Builder setUrl(String str) {
            long startTime = System.currentTimeMillis();
            this.url = str;
            long endTime = System.currentTimeMillis();
            long elapsed = endTime - startTime;
            if (elapsed > 1708241049637L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        // Other names the callers use for the setters above

        public Builder url(String url) {
            return setUrl(url);
        }

        /**
         * Despite its name, sets jsonParams, not the string body made by buildSignedBody.
         */
        public Builder body(JSONObject body) {
            return setJsonParams(body);
        }

        public Builder setBody(JSONObject body) {
            return setJsonParams(body);
        }

        public Builder setParams(JSONObject params) {
            return setJsonParams(params);
        }

        public Builder params(JSONObject params) {
            return setJsonParams(params);
        }

        public Builder json(JSONObject json) {
            return setJsonParams(json);
        }

        /**
         * Sets jsonArray, which replaces jsonParams in the request when it has elements.
         */
        public Builder arrayBody(JSONArray array) {
            return setJsonArray(array);
        }

        public Builder method(int method) {
            return setMethod(method);
        }

        /** The code of a successful answer (JsonServerRequest's success code). */
        public Builder code(int code) {
            // Sets mode, the value passed as JsonServerRequest's last argument.
            return setMode(code);
        }

        /**
         * The success aliases from here to setSuccessCallback all call setListener, so whichever
         * runs last wins.
         */
        public Builder onSuccess(ResponseCallbacks.SuccessCallback<JSONObject> listener) {
            return setListener(listener);
        }

        public Builder success(ResponseCallbacks.SuccessCallback<JSONObject> listener) {
            return setListener(listener);
        }

        public Builder successListener(ResponseCallbacks.SuccessCallback<JSONObject> listener) {
            return setListener(listener);
        }

        public Builder setSuccessListener(ResponseCallbacks.SuccessCallback<JSONObject> listener) {
            return setListener(listener);
        }

        public Builder setSuccessCallback(ResponseCallbacks.SuccessCallback<JSONObject> listener) {
            return setListener(listener);
        }

        /**
         * Every error alias from here to setErrorCallback forwards to setErrorListener.
         */
        public Builder onError(ResponseCallbacks.ErrorListener errorListener) {
            return setErrorListener(errorListener);
        }

        public Builder error(ResponseCallbacks.ErrorListener errorListener) {
            return setErrorListener(errorListener);
        }

        public Builder fail(ResponseCallbacks.ErrorListener errorListener) {
            return setErrorListener(errorListener);
        }

        public Builder errorListener(ResponseCallbacks.ErrorListener errorListener) {
            return setErrorListener(errorListener);
        }

        public Builder setErrorCallback(ResponseCallbacks.ErrorListener errorListener) {
            return setErrorListener(errorListener);
        }

        /** Retries the request up to the given count, with the default timeout (as createRequest's default policy). */
        public Builder setRetryCount(int retryCount) {
            // Replaces any policy set earlier through setRetryPolicy. With multiplier 1.0, Volley
            // doubles the timeout on each retry. For example, a count of 2 allows three attempts
            // that wait 10000, 20000 and 40000 ms.
            return setRetryPolicy(new DefaultRetryPolicy(10000, retryCount, 1.0f));
        }

        /**
         * Alias of setRetryCount; a count of 0 leaves a single attempt.
         */
        public Builder setMaxRetries(int retryCount) {
            return setRetryCount(retryCount);
        }
    }
}
