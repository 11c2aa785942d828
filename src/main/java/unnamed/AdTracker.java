/*
 * Process-wide tracker with one lazily created instance. recordShow starts a new record for a
 * request id, and recordVideoComplete marks that record's video as finished; both write a debug
 * log line. The track methods are only other names for them.
 */
package unnamed;

import android.content.Context;

/** Tracks the video ad being shown: its request id once shown, and whether its video played to the end. */
public class AdTracker {

    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static AdTracker instance;

    private volatile String requestId;
    private volatile boolean shown;
    private volatile boolean completed;

    /**
     * synchronized, so concurrent first calls create just one instance; the context argument is
     * not used.
     */
    public static synchronized AdTracker getInstance(Context context) {
        if (instance == null) {
            instance = new AdTracker();
        }
        return instance;
    }

    public static AdTracker from(Context context) {
        return getInstance(context);
    }

    public void recordShow(String requestId) {
        this.requestId = requestId;
        this.shown = true;
        // Reset so that a new show never inherits the previous ad's finished state.
        this.completed = false;
        AppLog.debug(TAG, requestId);
    }

    public void trackShow(String requestId) {
        recordShow(requestId);
    }

    public void recordVideoComplete() {
        // Not checked against shown; if no show was recorded, completion is still set and the
        // logged id is null.
        this.completed = true;
        AppLog.debug(TAG, requestId);
    }

    public void trackVideoComplete() {
        recordVideoComplete();
    }
}
