/*
 * Holds either a success (result plus cache entry) or an error, never both. toResponse turns it
 * back into Volley's Response. The nested interfaces let callers implement a method with their own
 * name while Volley still calls onResponse or onErrorResponse, because each default method
 * forwards to that name.
 */
package unnamed;

import com.android.volley.Cache;
import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * The parsed result of a request (a value with its cache entry, or an error), and the callbacks that receive it.
 * The callbacks are Volley's listener types, so Volley requests take them.
 */
public final class ResponseCallbacks<T> {

    public final T result;
    public final Cache.Entry cacheEntry;
    public final VolleyError error;

    private ResponseCallbacks(T result, Cache.Entry cacheEntry, VolleyError error) {
        this.result = result;
        this.cacheEntry = cacheEntry;
        this.error = error;
    }

    public static <T> ResponseCallbacks<T> success(T result, Cache.Entry cacheEntry) {
        return new ResponseCallbacks<>(result, cacheEntry, null);
    }

    public static <T> ResponseCallbacks<T> error(VolleyError error) {
        return new ResponseCallbacks<>(null, null, error);
    }

    /**
     * Only error decides this, so success(null, entry) still counts as a success.
     */
    public boolean isSuccess() {
        return error == null;
    }

    /** The same result as Volley's response. */
    public Response<T> toResponse() {
        // The explicit type witness keeps Response.error typed as Response<T> so both branches
        // match.
        return isSuccess() ? Response.success(result, cacheEntry) : Response.<T>error(error);
    }

    /** Receives a successful result. */
    public interface SuccessCallback<T> extends Response.Listener<T> {

        /**
         * Implement this one; Volley's onResponse reaches it through the default below.
         */
        void onSuccess(T response);

        @Override
        default void onResponse(T response) {
            onSuccess(response);
        }
    }

    /** Receives a successful result. */
    public interface Listener<T> extends Response.Listener<T> {

        /**
         * Same forwarding as SuccessCallback, under the name handleResponse.
         */
        void handleResponse(T response);

        @Override
        default void onResponse(T response) {
            handleResponse(response);
        }
    }

    /** Receives the error of a request that failed. */
    public interface ErrorListener extends Response.ErrorListener {

        /**
         * Implement this one; Volley's onErrorResponse forwards to it.
         */
        void onError(VolleyError error);

        @Override
        default void onErrorResponse(VolleyError error) {
            onError(error);
        }
    }

    /** Receives the error of a request that failed. */
    public interface ErrorCallback extends ErrorListener {
    }
}
