/*
 * Holds a debug flag fixed at false and two text constants, each produced by StringDecoder.decode
 * at class initialization.
 */
package unnamed;

public final class RuntimeConfig {
    public static final boolean DEBUG_MODE = false;
    public static final String PRIMARY_TEXT = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String SECONDARY_TEXT = StringDecoder.decode(new byte[]{}, new byte[]{});
}
