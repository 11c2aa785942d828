/*
 * All four host getters return AppBootstrap.getHost(), so the token, oaid and device-id variants
 * differ only in name.
 */
package unnamed;

/**
 * Builds the app's request URLs and bodies: DeviceInfoUtils (device info, wrapping, URL with timestamp) under the name
 * these clients use; the server they address is the app's one host setting (AppBootstrap.getHost()).
 */
public class UrlBuilder extends DeviceInfoUtils {

    public static String getBaseUrl() {
        return AppBootstrap.getHost();
    }

    public static String getTokenByType() {
        return getBaseUrl();
    }

    public static String getOaidByType() {
        return getBaseUrl();
    }

    public static String getDeviceIdAlt() {
        return getBaseUrl();
    }

    public static String buildUrl(String base, String funName, String path) {
        // Plain concatenation with no separator added: "h/", "f" and "/p" give "h/f/p", and a null
        // part becomes the text "null".
        return base + funName + path;
    }
}
