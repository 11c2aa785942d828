/*
 * Fixed SDK metadata: a debug switch that is false, an integer version code, and three strings
 * decoded when the class initializes.
 */
package unnamed;

public final class SdkInfo {
    public static final boolean debugEnabled = false;
    public static final int versionCode = 3010003;

    public static final String sdkName = StringDecoder.decode(new byte[]{
    }, new byte[]{});

    public static final String sdkChannel = StringDecoder.decode(new byte[]{
    }, new byte[]{});

    public static final String sdkToken = StringDecoder.decode(new byte[]{
    }, new byte[]{});
}
