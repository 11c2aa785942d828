/*
 * Holds app-wide constants: a debug switch fixed to false, three strings produced by
 * StringDecoder.decode when the class loads, and a minimum version code.
 */
package unnamed;

/**
 * 应用常量
 */
public final class AppConstants6 {

    public static final boolean debugEnabled = false;
    public static final String constantOne = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String constantTwo = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String constantThree = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final int minVersionCode = 1000200;
}
