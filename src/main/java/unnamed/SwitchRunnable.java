/*
 * Passes the config and checked flag to LoginManager2.callApplyAppConfig for the login manager
 * held by the originating SwitchCallback.
 */
package unnamed;

public class SwitchRunnable implements Runnable {
    public final SwitchCallback switchCallback;
    public final boolean checked;

    public SwitchRunnable(SwitchCallback switchCallback, boolean checked) {
        this.switchCallback = switchCallback;
        this.checked = checked;
    }

    @Override
    public void run() {
        LoginManager2.callApplyAppConfig(switchCallback.loginManager, switchCallback.config, checked);
    }
}
