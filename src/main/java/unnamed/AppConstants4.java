/*
 * Holds fixed app-wide flags and a version number, plus three URL strings that
 * StringDecoder.decode produces when the class is initialized.
 */
package unnamed;

public final class AppConstants4 {
    public static final boolean debugEnabled = false;
    public static final int versionCode = 5010306;

    public static final String baseUrl = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String reportUrl = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String fallbackUrl = StringDecoder.decode(new byte[]{}, new byte[]{});
}
