/*
 * Build flags and decoded configuration text; DEBUG and VERSION_CODE are compile-time constants
 * inlined into callers, while the strings are decoded at class initialization.
 */
package unnamed;

public final class AppConstants7 {
    public static final boolean DEBUG = false;
    public static final int VERSION_CODE = 3010103;
    public static final String CONFIG_TEXT_1 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String CONFIG_TEXT_2 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String CONFIG_TEXT_3 = StringDecoder.decode(new byte[]{}, new byte[]{});
}
