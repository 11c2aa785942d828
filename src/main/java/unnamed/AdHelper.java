/*
 * A lazily created singleton over AdTracker whose methods are other names for its record calls.
 * setRequestId and reportShow both record a show, and reportComplete records that the video
 * completed.
 */
package unnamed;

import android.content.Context;

/** The reward video's tracker (AdTracker) under the names the reward controllers use. */
public class AdHelper extends AdTracker {

    private static AdHelper helper;

    /**
     * The context is not used, and every caller gets the same instance.
     */
    public static synchronized AdHelper getHelper(Context context) {
        if (helper == null) {
            helper = new AdHelper();
        }
        return helper;
    }

    public void setRequestId(String requestId) {
        recordShow(requestId);
    }

    public void reportShow(String requestId) {
        recordShow(requestId);
    }

    public void reportComplete() {
        recordVideoComplete();
    }

    public void reset() {
        recordShow("");
    }
}
