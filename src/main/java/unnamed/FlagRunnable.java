/*
 * Delivers the checked flag and the shared response to LoginManager2.callOnConfigResult for the
 * login manager held by the originating callback.
 */
package unnamed;

public class FlagRunnable implements Runnable {
    public final FlagCallback flagCallback;
    public final boolean checked;

    public FlagRunnable(FlagCallback flagCallback, boolean checked) {
        this.flagCallback = flagCallback;
        this.checked = checked;
    }

    @Override
    public void run() {
        LoginManager2.callOnConfigResult(flagCallback.responseCallback.loginManager, flagCallback.response, checked);
    }
}
