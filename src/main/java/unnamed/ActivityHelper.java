/*
 * Turns off the screen's pending transition: 0 for both animations means none is played.
 */
package unnamed;

import android.app.Activity;

/** Readies a screen that only passes through: it opens without an animation. */
public final class ActivityHelper {
    private ActivityHelper() {
    }

    public static void setup(Activity activity) {
        activity.overridePendingTransition(0, 0);
    }
}
