/*
 * Stores one boolean flag in a PrefsStore opened on the application context. isFeatureEnabled
 * reads the flag under a key, and setFeatureEnabled writes it under a key built by the same decode
 * call.
 */
package unnamed;

public class FeatureToggle {

    private final PrefsStore prefs = new PrefsStore(
        AppBootstrap.getApplication(),
        StringDecoder.decode(new byte[]{}, new byte[]{})
    );

    public boolean isFeatureEnabled() {
        long currentTimeMillis = System.currentTimeMillis();
        // The default of true means the flag reads as enabled until false has been written.
        boolean enabled = prefs.getBooleanWithDefault(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708241049466L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return enabled;
    }

    public void setFeatureEnabled(boolean enabled) {
        long currentTimeMillis = System.currentTimeMillis();
        prefs.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708241049466L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
