/*
 * Holds fixed application settings: an integer version code, a debug flag set to false, and three
 * strings built by StringDecoder.
 */
package unnamed;

public final class AppConstants8 {
    public static final int versionCode = 30014;
    public static final boolean debugEnabled = false;
    public static final String storageKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String baseUrl = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String tokenName = StringDecoder.decode(new byte[]{}, new byte[]{});
}
