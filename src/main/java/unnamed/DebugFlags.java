/*
 * A manual override, once set, wins over the build's debug flag for the rest of the process.
 * isEnabled, isDebugEnabled and isDebugMode are all aliases of isDebug.
 */
package unnamed;

/** Whether debug behaviour is on: in a debuggable build of the app, unless the debug panel's switch set it. */
public final class DebugFlags {

    private static Boolean debugMode;

    private DebugFlags() {
    }

    public static boolean isDebug() {
        return debugMode != null ? debugMode : AppBootstrap.isDebug();
    }

    public static void setDebugMode(boolean enabled) {
        debugMode = enabled;
    }

    public static boolean isEnabled() {
        return isDebug();
    }

    public static boolean isDebugEnabled() {
        return isDebug();
    }

    public static boolean isDebugMode() {
        return isDebug();
    }
}
