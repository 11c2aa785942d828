/*
 * Holds build-time constants: a debug flag fixed at false, version code 3001, and three strings
 * that StringDecryptor computes when the class loads.
 */
package unnamed;

public final class AppConstants10 {

    public static final boolean DEBUG = false;

    public static final int VERSION_CODE = 3001;

    public static final String PRIMARY_STRING = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    public static final String SECONDARY_STRING = StringDecryptor.decrypt(new byte[]{}, new byte[]{});

    public static final String TERTIARY_STRING = StringDecryptor.decrypt(new byte[]{}, new byte[]{});

}
