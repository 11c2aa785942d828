/*
 * Gives Logger2's methods the extra names callers use: d and debug both go to debugLong, i and
 * iTag go to info, w goes to warn, and log passes its writeToFile flag to logInfo unchanged.
 */
package unnamed;

/**
 * The app's log: Logger2 under the name most of the code calls it by, plus the short names some callers use.
 */
public class AppLog extends Logger2 {

    public static void d(String tag, String msg) {
        debugLong(tag, msg);
    }

    public static void debug(String tag, String msg) {
        debugLong(tag, msg);
    }

    public static void i(String tag, String msg) {
        info(tag, msg);
    }

    public static void iTag(String tag, String msg) {
        info(tag, msg);
    }

    public static void w(String tag, String msg) {
        warn(tag, msg);
    }

    public static void log(String tag, String msg, boolean writeToFile) {
        logInfo(tag, msg, writeToFile);
    }
}
