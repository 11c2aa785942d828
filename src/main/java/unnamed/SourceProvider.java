/*
 * An eager singleton. getSource asks AppBootstrap for the host on every call instead of storing
 * it, so a host set later is seen by the next call.
 */
package unnamed;

/**
 * The server source (the request prefix) a debug build uses in place of the built-in one (DeviceInfoHelper's
 * getSourceName/getSafeVersion/resolveSourceTag ask it when the channel is valid). It is the app's one host setting,
 * {@link AppBootstrap#getHost()}; empty when none is set, and then the callers fall back to the built-in source.
 */
public final class SourceProvider {
    private static final SourceProvider INSTANCE = new SourceProvider();

    private SourceProvider() {
    }

    public static SourceProvider getInstance() {
        return INSTANCE;
    }

    public String getSource() {
        return AppBootstrap.getHost();
    }
}
