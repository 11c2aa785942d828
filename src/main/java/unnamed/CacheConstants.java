/*
 * Holds shared settings for the cache and related code as static fields of a final class. Most
 * String fields are null and both boolean settings are false, so any reader must be ready for
 * those values. The numeric limits give a ten-minute timeout, an entry cap and a byte cap. The
 * indicator strings are built by StringDecoder when the class is first initialized, so each one is
 * decoded once at that point and is not inlined into callers.
 */
package unnamed;

public final class CacheConstants {

    /**
     * A static final String set to null is not a compile-time constant, so callers read this field
     * at run time instead of having a value copied into their bytecode, and they must handle null.
     */
    public static final String baseuri_readonly = null;

    public static final String baseuri_readonly_mesh = null;

    public static final String baseuri_readonly_cb = null;

    public static final String baseuri_readonly_base64 = null;

    public static final String baseuri_readonly_super = null;

    public static final String baseuri_readonly_base = null;

    public static final String readonly_url_01 = null;

    public static final String readonly_url_02 = null;

    public static final String readonly_url_03 = null;

    public static final String baseuri = null;

    public static final String readonly_keyord_01 = null;

    public static final String readonly_keyord_02 = null;

    public static final String readonly_keyord = null;

    public static final String readonly_search_url_01 = null;

    public static final String readonly_search_url_02 = null;

    public static final String readonly_mutl_search_url_01 = null;

    public static final String readonly_sidecars = null;

    public static final String baseuri2 = null;

    /**
     * 10 * 60 * 1000 = 600000 milliseconds, which is ten minutes. The product is computed in int
     * arithmetic, far below Integer.MAX_VALUE, before it widens to long.
     */
    public static final long CACHE_TIMEOUT_MS = 10 * 60 * 1000;

    /**
     * This is a compile-time constant, so callers get 100 compiled in and a change here reaches
     * them only when they are recompiled.
     */
    public static final int MAX_CACHE_ENTRIES = 100;

    public static final String setting_01 = null;

    public static final String setting_02 = null;

    public static final String setting_03 = null;

    public static final String setting_04 = null;

    public static final String setting_05 = null;

    public static final String setting_06 = null;

    public static final String setting_07 = null;

    public static final String setting_08 = null;

    public static final String setting_09 = null;

    public static final String setting_10 = null;

    public static final String setting_11 = null;

    public static final String setting_12 = null;

    public static final String setting_13 = null;

    public static final String setting_14 = null;

    public static final String setting_15 = null;

    public static final String setting_16 = null;

    /**
     * A primitive false is a compile-time constant, so code that tests it can have the branch
     * folded away when compiled, and changing it means rebuilding the callers.
     */
    public static final boolean setting_17 = false;

    public static final String setting_18 = null;

    public static final String setting_19 = null;

    public static final String setting_20 = null;

    public static final String setting_21_base = null;

    public static final String setting_22_key = null;

    public static final String setting_23_base = null;

    public static final String setting_24_key = null;

    public static final String setting_25_base = null;

    public static final boolean setting_26 = false;

    public static final String setting_27 = null;

    public static final String setting_28 = null;

    public static final String setting_29 = null;

    public static final String setting_30 = null;

    public static final String setting_31 = null;

    /**
     * Each indicator is produced by StringDecoder.decode from a pair of byte arrays during class
     * initialization. If decode throws, initialization fails and every later use of CacheConstants
     * raises an error, not just use of this field.
     */
    public static final String __indicator_51 = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );
    public static final String __indicator_52 = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );
    public static final String __indicator_53 = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );
    public static final String __indicator_54 = StringDecoder.decode(
            new byte[]{}, new byte[]{}
    );
    public static final String __indicator_55 = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );
    public static final String __indicator_56 = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );
    public static final String __indicator_57 = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );
    public static final String __indicator_58 = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );
    public static final String __indicator_59 = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );
    public static final String __indicator_60 = StringDecoder.decode(
            new byte[]{}, new byte[]{}
    );
    public static final String __indicator_61 = StringDecoder.decode(
            new byte[]{}, new byte[]{}
    );
    public static final String __indicator_62 = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );
    public static final String __indicator_63 = StringDecoder.decode(
            new byte[]{}, new byte[]{}
    );
    public static final String __indicator_64 = StringDecoder.decode(
            new byte[]{}, new byte[]{}
    );
    public static final String __indicator_65 = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );
    public static final String __indicator_66 = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );
    /**
     * These three are boxed types, so unlike the primitive constants above they are not inlined.
     * Comparing them with == against another boxed value compares references, so use equals or
     * unbox first. The values are 2500000 bytes, -1 and 351.
     */
    public static final Integer MAX_CACHE_BYTES = 2500000;
    public static final Long NO_EXPIRY_MARKER = -1l;
    public static final Integer VERSION_CODE = 351;
}
