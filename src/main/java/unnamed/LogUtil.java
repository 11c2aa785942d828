/*
 * Adds to AppLog one-argument debug, info and warn methods that log under a fixed tag, decoded
 * once when the class loads. It also adds aliases that route a tag and a message to info or warn.
 * The last RequestCallback handed to submit is kept in a static field.
 */
package unnamed;

/** The app's log (AppLog) with the tag-less and two-argument forms some callers use; decode is the hidden-string reader. */
public class LogUtil extends AppLog {

    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    /** The log uploader's settings and its retry decision, as the start-up submits them (AppInitializer.initNetwork). */
    private static RequestCallback uploadCallback;

    /** Keeps the log uploader's settings and retry decision for the uploader. */
    public static void submit(RequestCallback callback) {
        // A later submit replaces an earlier one.
        uploadCallback = callback;
    }

    public static String decode(byte[] data, byte[] key) {
        return StringDecoder.decode(data, key);
    }

    public static void debug(String msg) {
        debug(TAG, msg);
    }

    public static void info(String msg) {
        info(TAG, msg);
    }

    public static void warn(String msg) {
        warn(TAG, msg);
    }

    /**
     * log and logInfo both log at info level, and logWarn logs at warn level.
     */
    public static void log(String tag, String msg) {
        info(tag, msg);
    }

    public static void logInfo(String tag, String msg) {
        info(tag, msg);
    }

    public static void logWarn(String tag, String msg) {
        warn(tag, msg);
    }
}
