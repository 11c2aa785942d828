/*
 * Holds build-wide constants: a numeric version code, a debug switch, and a set of string values,
 * each produced once during class initialization by calling StringDecoder.decode on a pair of byte
 * arrays. Because every field is static final, each value is fixed for the life of the process and
 * all readers share the same instance.
 */
package unnamed;

public final class AppConstants {

    /**
     * Integer version code, which DEFAULT_VERSION_FLAG below reuses, so changing it also changes
     * the default flag.
     */
    public static final int VERSION_CODE = 5010208;

    /**
     * A compile-time false constant, so the Java compiler can drop branches guarded by it as dead
     * code.
     */
    public static final boolean DEBUG_ENABLED = false;

    /**
     * Each string here is computed by one decode call during static initialization; if decode
     * throws, class initialization fails and every field of the class becomes unusable.
     */
    public static final String STRING_01 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String STRING_02 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String STRING_03 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String STRING_04 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String STRING_05 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String STRING_06 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String STRING_07 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String STRING_08 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String STRING_09 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String STRING_10 = StringDecoder.decode(new byte[]{}, new byte[]{});

    // The values the code reads by name (hidden, like the strings above)
    public static final String APP_ID = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String APP_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String APP_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String DEFAULT_SOURCE = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String FALLBACK_SOURCE = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String FILTER_CLASS_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String FILTER_PACKAGE_KEYWORD = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String SDK_VERSION = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String TARGET_SOURCE = StringDecoder.decode(new byte[]{}, new byte[]{});

    /** The version flag used when none is stored: the build's version code. */
    public static final int DEFAULT_VERSION_FLAG = VERSION_CODE;

    /** The least time in the background before the app counts as coming back (the background timer's minute). */
    public static final long DEFAULT_INTERVAL_MILLIS = 60 * 1000L;

}
