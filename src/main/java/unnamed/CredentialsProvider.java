/*
 * Static check with no instances: true only when the app settings exist and report signed in, so
 * missing settings count as signed out.
 */
package unnamed;

/**
 * Whether the user is signed in, for the ad wrappers' checks (AdLoaderWrapper): the ad SDK layer's settings keep the
 * user token (AdConfig2.isLoggedIn).
 */
public final class CredentialsProvider {

    private CredentialsProvider() {
    }

    public static boolean isLoggedIn() {
        AdConfig2 settings = AppBootstrap.getAppSettings();
        return settings != null && settings.isLoggedIn();
    }
}
