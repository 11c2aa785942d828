package unnamed;

public final class AppConfig {
    public static final boolean DEBUG = false;
    public static final String appName = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String appId = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String appChannel = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final int errorCode = 30014;
}
