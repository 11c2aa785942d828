/*
 * Stores the check result as the shared response's enabled flag, then passes a FlagRunnable to
 * ThreadUtils2.runOnMain to deliver it to LoginManager2.
 */
package unnamed;

public class FlagCallback implements Checker.Callback {
    public final ConfigResponseCallback responseCallback;
    public final ConfigResponse response;

    public FlagCallback(ConfigResponseCallback responseCallback, ConfigResponse response) {
        this.responseCallback = responseCallback;
        this.response = response;
    }

    @Override
    public void onResult(final boolean checked) {
        response.enabled = checked;
        ThreadUtils2.runOnMain(new FlagRunnable(this, checked));
    }
}
