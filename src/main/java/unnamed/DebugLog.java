package unnamed;

import android.util.Log;

/**
 * 用于条件输出日志
 */
public class DebugLog {
    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * 条件输出 debug 日志
     *
     * @param message   日志文本
     * @param condition 输出为 true，否则不输出
     */
    public static void logIfEnabled(String message, boolean condition) {
        if (condition) logDebug(message);
    }

    public static void logDebug(String message) {
        Log.d(TAG, message);
    }
}
