package unnamed;

public final class AppConfig {
    public static final boolean DEBUG = false;
    public static final String appName = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String appId = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String appChannel = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final int errorCode = 30014;

    /** The app's channel in the app config the server hands out (UserAccountManager parses it into this class). */
    public String channel;
}
