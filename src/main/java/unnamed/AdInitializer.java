/*
 * Static payment-result entry points that write to the inherited AdLogHelper log, one method for
 * each outcome.
 */
package unnamed;

/** Writes the ad/pay log lines (AdLogHelper): a checkpoint, a failed payment's code and message, a paid order. */
public class AdInitializer extends AdLogHelper {

    public static void onPayFailed(int code, String msg) {
        logErrorCode(code, msg);
    }

    public static void onPaySuccess(String payload) {
        logMessage(payload);
    }
}
