/*
 * Log facade for the bidding adapter; e is a short name that forwards to the inherited error.
 */
package unnamed;

/** The bidding adapter's log: the app's log (AppLog), with the short name it uses for errors. */
public class AdLogUtil extends AppLog {

    public static void e(String tag, String msg) {
        error(tag, msg);
    }
}
