/*
 * Compile-time settings shared across the app: a debug switch that is off, a default port of
 * 30001, and three strings decoded when the class initialises.
 */
package unnamed;

public final class AppConstants3 {
    public static final boolean DEBUG = false;
    public static final int DEFAULT_PORT = 30001;
    public static final String PRIMARY_STRING = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String SECONDARY_STRING = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String TERTIARY_STRING = StringDecoder.decode(new byte[]{}, new byte[]{});

}
