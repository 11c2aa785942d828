/*
 * Final, empty subclass that is never instantiated, since its only constructor is private.
 */
package unnamed;

/** Another name the code uses for the app's start-up state ({@link AppBootstrap}). */
public final class ConfigManager2 extends AppBootstrap {

    private ConfigManager2() {
    }
}
