/*
 * Callback receiving a country code; ConfigLoader passes null when none was found.
 */
package unnamed;

/** Hands over the loaded country code. */
public interface ConfigCallback {

    void onLoaded(String countryCode);
}
