/*
 * A lazy singleton, built by double-checked locking on a volatile field, that holds two flags
 * under its own lock. It starts in app-config mode with the choice pending. update sets the mode
 * and clears pending once the choice is settled.
 */
package unnamed;

/** Which config request the login flow uses (the app config, or the user config), and whether that choice is still open. */
public class ModeManager {
    private static volatile ModeManager instance;

    private boolean appConfigMode = true;
    private boolean pending = true;

    public static ModeManager getInstance() {
        if (instance == null) {
            synchronized (ModeManager.class) {
                if (instance == null) {
                    instance = new ModeManager();
                }
            }
        }
        return instance;
    }

    public synchronized boolean usesAppConfig() {
        return appConfigMode;
    }

    public synchronized boolean isPending() {
        return pending;
    }

    public synchronized void update(boolean appConfigMode, boolean settled) {
        this.appConfigMode = appConfigMode;
        // Example: update(false, true) leaves usesAppConfig false and isPending false, while
        // update(true, false) keeps the choice open.
        this.pending = !settled;
    }
}
