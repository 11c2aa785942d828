/*
 * Holds shared constants: six integer status codes and eighteen string keys. Each key is produced
 * by StringDecoder.decode from a pair of byte arrays while the class is initialized, so the
 * strings exist only once the first access to this class runs its static initializer. An exception
 * thrown inside decode would surface as an ExceptionInInitializerError, which leaves the whole
 * class unusable.
 */
package unnamed;

public class StatusConstants {

    /**
     * The codes are written in hexadecimal: 0x203 is 515, 0x1FA is 506, 0x2BD is 701, 0x1F7 is 503
     * and 0x1FB is 507.
     */
    public static final int STATUS_CODE_A = 0x203;
    public static final int STATUS_CODE_B = 0x1FA;
    public static final int STATUS_CODE_C = 0x2BD;
    public static final int STATUS_CODE_D = 0x1F7;
    public static final int STATUS_CODE_E = 0x1FB;
    /**
     * Unlike the codes above, this value is negative and written in decimal, so it cannot equal
     * any of them.
     */
    public static final int STATUS_CODE_F = -500;

    /**
     * These keys are computed by a method call, so they are not compile-time constants: they
     * cannot be used as switch case labels, and other classes read them at run time instead of
     * inlining them.
     */
    public static final String LOOKUP_KEY_A = StringDecoder.decode(
        new byte[]{},
        new byte[]{}
    );

    public static final String LOOKUP_KEY_B = StringDecoder.decode(
        new byte[]{},
        new byte[]{}
    );

    public static final String LOOKUP_KEY_C = StringDecoder.decode(
        new byte[]{},
        new byte[]{}
    );

    public static final String LOOKUP_KEY_D = StringDecoder.decode(
        new byte[]{},
        new byte[]{}
    );

    public static final String LOOKUP_KEY_E = StringDecoder.decode(
        new byte[]{},
        new byte[]{}
    );

    public static final String LOOKUP_KEY_F = StringDecoder.decode(
        new byte[]{},
        new byte[]{}
    );

    public static final String LOOKUP_KEY_G = StringDecoder.decode(
        new byte[]{},
        new byte[]{}
    );

    public static final String LOOKUP_KEY_H = StringDecoder.decode(
        new byte[]{},
        new byte[]{}
    );

    public static final String LOOKUP_KEY_I = StringDecoder.decode(
        new byte[]{},
        new byte[]{}
    );

    public static final String LOOKUP_KEY_J = StringDecoder.decode(
        new byte[]{},
        new byte[]{}
    );

    public static final String LOOKUP_KEY_K = StringDecoder.decode(
        new byte[]{},
        new byte[]{}
    );

    public static final String LOOKUP_KEY_L = StringDecoder.decode(
        new byte[]{},
        new byte[]{}
    );

    public static final String LOOKUP_KEY_M = StringDecoder.decode(
        new byte[]{},
        new byte[]{}
    );

    public static final String LOOKUP_KEY_N = StringDecoder.decode(
        new byte[]{},
        new byte[]{}
    );

    public static final String LOOKUP_KEY_O = StringDecoder.decode(
        new byte[]{},
        new byte[]{}
    );

    public static final String LOOKUP_KEY_P = StringDecoder.decode(
        new byte[]{},
        new byte[]{}
    );

    public static final String LOOKUP_KEY_Q = StringDecoder.decode(
        new byte[]{},
        new byte[]{}
    );

    public static final String LOOKUP_KEY_R = StringDecoder.decode(
        new byte[]{},
        new byte[]{}
    );
}
