/*
 * Shows a short toast only when a context is given and debug mode is on, and otherwise does
 * nothing; show is an alias of showToast.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

/** Tells the developer something on screen, in debug builds only. */
public final class DebugNotifier {
    private DebugNotifier() {
    }

    public static void showToast(Context context, String message) {
        if (context != null && DebugFlags.isDebug()) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }
    }

    public static void show(Context context, String message) {
        showToast(context, message);
    }
}
