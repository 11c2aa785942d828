/*
 * Gates logging on a debug flag that is read once when the class loads; debug, info and warn go
 * through LogUtil, while error writes to Log.e under TAG.
 */
package unnamed;

import android.util.Log;

// Debug logging utility
public class DebugLog2 {

    public static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final boolean DEBUG = DebugFlags.isDebug();

    public static void debug(String msg) {
        if (DEBUG) {
            LogUtil.debug(msg);
        }
    }

    public static void info(String msg) {
        if (DEBUG) {
            LogUtil.info(msg);
        }
    }

    public static void warn(String msg) {
        if (DEBUG) {
            LogUtil.warn(msg);
        }
    }

    public static void error(String msg) {
        if (DEBUG) {
            Log.e(TAG, msg);
        }
    }

}
