/*
 * Compile-time configuration: a debug switch fixed to false and two service URL strings that are
 * decoded once, when the class is initialized.
 */
package unnamed;

public final class AppConfig2 {
    public static final boolean debugEnabled = false;
    public static final String apiBaseUrl =
            StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            );
    public static final String apiVersionUrl =
            StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            );
}
