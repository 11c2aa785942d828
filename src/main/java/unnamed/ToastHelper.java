/*
 * makeText builds a toast without showing it; show and showToast display a short one and do
 * nothing when context is null, with showToast simply delegating to show.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

/** Short messages on screen. */
public final class ToastHelper {
    private ToastHelper() {
    }

    public static Toast makeText(Context context, CharSequence message, int duration) {
        return Toast.makeText(context, message, duration);
    }

    public static void show(Context context, CharSequence message) {
        if (context != null) {
            makeText(context, message, Toast.LENGTH_SHORT).show();
        }
    }

    public static void showToast(Context context, CharSequence message) {
        show(context, message);
    }
}
