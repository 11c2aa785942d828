/*
 * Holds shared constants: three keys decoded by StringDecoder when the class loads, a debug switch
 * that is off, and the SDK version code.
 */
package unnamed;

public final class AdConstants {

    public static final String KEY_PRIMARY = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_SECONDARY = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String KEY_TERTIARY = StringDecoder.decode(new byte[]{},
            new byte[]{});

    public static final boolean DEBUG = false;

    //广告SDK版本码
    public static final int SDK_VERSION_CODE = 30014;
}
