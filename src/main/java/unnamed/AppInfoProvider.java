/*
 * Holds one shared, eagerly built instance whose two helpers read app facts on demand. AppInfo
 * asks ChannelHelper for the install channel of the application from AppHelper. Config turns the
 * content page id string from AppBootstrap into a number. Nothing is cached, so each getter call
 * goes back to its source.
 */
package unnamed;

/** The app's own information: its channel, and its content configuration. */
public final class AppInfoProvider {
    /**
     * Built during class initialization, so getInstance never returns null and needs no locking.
     */
    private static final AppInfoProvider INSTANCE = new AppInfoProvider();

    /**
     * Both helpers have no fields of their own and are created once with the singleton, so callers
     * may keep the references they get.
     */
    private final AppInfo appInfo = new AppInfo();
    private final Config config = new Config();

    private AppInfoProvider() {
    }

    public static AppInfoProvider getInstance() {
        return INSTANCE;
    }

    public AppInfo getAppInfo() {
        return appInfo;
    }

    public Config getConfig() {
        return config;
    }

    public static final class AppInfo {
        /** The channel the app was installed from. */
        public String getChannel() {
            return ChannelHelper.getChannelId(AppHelper.getApplication());
        }
    }

    public static final class Config {
        /** The Kuaishou content page's position id, from the app's settings (AppBootstrap); 0 is none. */
        public long getContentPageId() {
            String id = AppBootstrap.getKsContentPageId();
            // An empty id maps to 0; anything else must be a decimal long. For example "42" gives
            // 42, while text such as "abc" makes Long.parseLong throw NumberFormatException.
            return id.isEmpty() ? 0 : Long.parseLong(id);
        }
    }
}
