/*
 * Stores the check result as the request config's enabled flag, then hands a SwitchRunnable to
 * ThreadUtils2.runOnMain to apply it.
 */
package unnamed;

public class SwitchCallback implements Checker.Callback {
    public final LoginManager2 loginManager;
    public final RequestConfig config;

    public SwitchCallback(LoginManager2 loginManager, RequestConfig config) {
        this.loginManager = loginManager;
        this.config = config;
    }

    @Override
    public void onResult(final boolean checked) {
        config.enabled = checked;
        ThreadUtils2.runOnMain(new SwitchRunnable(this, checked));
    }
}
