/*
 * Holds build constants, a version code and a debug flag, plus three strings decoded once when the
 * class is initialized.
 */
package unnamed;

public final class SdkConfig2 {
    public static final int VERSION_CODE = 3020000;

    public static final boolean DEBUG = false;

    public static final String STRING_1 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String STRING_2 = StringDecoder.decode(new byte[]{},
            new byte[]{});

    public static final String STRING_3 = StringDecoder.decode(new byte[]{},
            new byte[]{});
}
