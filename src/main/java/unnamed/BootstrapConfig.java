/*
 * A single static check that asks the app log switch again on each call.
 */
package unnamed;

/** Whether the ad cache pool writes its debug log: the app's log switch (AppLog.isEnabled()). */
public class BootstrapConfig {

    public static boolean info() {
        return AppLog.isEnabled();
    }
}
