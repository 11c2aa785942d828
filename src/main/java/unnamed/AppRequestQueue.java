/*
 * Forwards each request to the queue from RequestQueues, fetched anew on every call. enqueue is
 * only another name for add, and both return the Volley request they were given.
 */
package unnamed;

import com.android.volley.Request;

/** Sends a request through the app's shared request queue. */
public class AppRequestQueue {

    public static <T> Request<T> add(Request<T> request) {
        return RequestQueues.getAppQueue().add(request);
    }

    public static <T> Request<T> enqueue(Request<T> request) {
        return add(request);
    }
}
