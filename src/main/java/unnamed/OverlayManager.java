/*
 * Pairs a per-activity check with the call that shows the overlay.
 */
package unnamed;

import android.app.Activity;

/** Shows an overlay over an activity when it may. */
public interface OverlayManager {

    boolean canShow(Activity activity);

    void show(Activity activity);
}
