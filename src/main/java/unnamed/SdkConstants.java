/*
 * Build-wide constants: code version 30002, a debug switch set to false, and three token strings
 * produced by StringDecoder when the class is initialized.
 */
package unnamed;

/**
 * SDK常量定义
 *
 */
public final class SdkConstants {

    public static final int CODE_VERSION = 30002;

    public static final boolean DEBUG_MODE = false;

    public static final String PRIMARY_TOKEN =
        StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String SECONDARY_TOKEN =
        StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String TERTIARY_TOKEN =
        StringDecoder.decode(new byte[]{}, new byte[]{});
}
