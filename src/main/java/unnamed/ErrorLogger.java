/*
 * Mind the order: log takes the throwable before the message, while LogUtils.error takes the
 * message before the throwable.
 */
package unnamed;

/** Logs a caught error with its message: LogUtils.error. */
public class ErrorLogger {

    public static void log(String tag, Throwable throwable, String message) {
        LogUtils.error(tag, message, throwable);
    }
}
