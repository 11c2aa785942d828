/*
 * Shared constants: three strings built by StringDecoder when the class loads, an integer request
 * code, and a compile-time DEBUG flag set to false.
 */
package unnamed;

public final class AppConstants9 {

    public static final String STRING_CONSTANT_1 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String STRING_CONSTANT_2 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String STRING_CONSTANT_3 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final int REQUEST_CODE = 0xBB9;

    public static final boolean DEBUG = false;
}
