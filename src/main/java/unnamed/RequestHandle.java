/*
 * A private constructor makes the two factories the only way to build a handle.
 */
package unnamed;

import com.android.volley.Request;

/** A handle on a request that was sent. */
public final class RequestHandle {

    private final Request<?> request;

    private RequestHandle(Request<?> request) {
        this.request = request;
    }

    public static RequestHandle create(Request<?> request) {
        return new RequestHandle(request);
    }

    /**
     * Same result as create; both names exist for callers that use either.
     */
    public static RequestHandle of(Request<?> request) {
        return create(request);
    }
}
