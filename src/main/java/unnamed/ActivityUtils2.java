/*
 * Reads an activity's status bar height through StatusBarUtils2, and tells whether its window
 * reports a display cutout.
 */
package unnamed;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.WindowInsets;

/** Status bar height and display cutout (notch) of an activity. */
public class ActivityUtils2 {

    public static int readStatusBarHeight(Activity activity) {
        return StatusBarUtils2.getStatusBarHeight(activity.getResources());
    }

    public static boolean hasNotchCutout(Activity activity) {
        // Display cutouts exist in the API only from level 28, so older devices report none.
        if (activity == null || Build.VERSION.SDK_INT < 28) {
            return false;
        }
        View decorView = activity.getWindow().getDecorView();
        // Null until the decor view is attached to a window, so a call made too early returns
        // false.
        WindowInsets insets = decorView.getRootWindowInsets();
        return insets != null && insets.getDisplayCutout() != null;
    }
}
