/*
 * Catching Throwable also turns linkage errors and failed static initialisers into null, not just
 * a missing class.
 */
package unnamed;

/** Finds a class by name on the app's class path; null when it is not there. */
public class NameLookup {

    public static Class<?> find(String className) {
        try {
            return Class.forName(className);
        } catch (Throwable e) {
            return null;
        }
    }
}
