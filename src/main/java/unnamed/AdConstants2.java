package unnamed;

/**
 * Holds shared constants: a debug switch that is off, three labels built by StringCipher.decrypt
 * when the class loads, and a default error code.
 */
public final class AdConstants2 {

    public static final boolean DEBUG_ENABLED = false;

    public static final String LABEL_A = StringCipher.decrypt(new byte[]{}, new byte[]{});
    public static final String LABEL_B = StringCipher.decrypt(new byte[]{}, new byte[]{});
    public static final String LABEL_C = StringCipher.decrypt(new byte[]{}, new byte[]{});
    public static final int DEFAULT_ERROR_CODE = 30014;
}
