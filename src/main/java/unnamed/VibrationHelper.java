/*
 * Runs a vibration through the system Vibrator service, either as one length in milliseconds or as
 * a timing pattern.
 */
package unnamed;

import android.content.Context;
import android.os.Vibrator;

public class VibrationHelper {

    public static void vibratePattern(Context context, long[] pattern, boolean repeat, int repeatIndex) {
        Vibrator vibrator = (Vibrator) context.getSystemService(LogUtil.decode(new byte[] {}, new byte[] {}));
        // Vibrator.vibrate takes -1 as "play once"; any other value is the index in pattern where
        // the repeat starts.
        int repeatParam = repeat ? repeatIndex : -1;
        vibrator.vibrate(pattern, repeatParam);
    }

    public static void vibrate2(Context context, long milliseconds) {
        Vibrator vibrator = (Vibrator) context.getSystemService(LogUtil.decode(new byte[] {}, new byte[] {}));
        vibrator.vibrate(milliseconds);
    }
}
