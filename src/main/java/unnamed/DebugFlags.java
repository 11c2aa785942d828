package unnamed;

/** Whether debug behaviour is on: in a debuggable build of the app. */
public final class DebugFlags {

    private DebugFlags() {
    }

    public static boolean isDebug() {
        return AppBootstrap.isDebug();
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
