/*
 * Fixed build settings: debug off, version code 5010010, and three string settings decoded when
 * the class initializes.
 */
package unnamed;

public final class AppConfig3 {
    public static final boolean DEBUG = false;
    public static final String CONFIG_FIRST = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String CONFIG_SECOND = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String CONFIG_THIRD = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final int VERSION_CODE = 5010010;
}
