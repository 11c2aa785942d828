package unnamed;

import android.content.Context;
import android.widget.Toast;

/** Short notes for the tester: a toast. */
public final class DebugNotifier {

    private DebugNotifier() {
    }

    public static void showToast(Context context, String message) {
        if (context != null) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }
    }

    public static void show(Context context, String message) {
        showToast(context, message);
    }
}
