/*
 * Success carries an IdentityTag, failure a message, and a config result its ConfigResponse.
 */
package unnamed;

/** Told the result of a sign-in or of loading its configuration. */
public interface LoginCallback2 {

    void onSuccess(IdentityTag identityTag);

    void onFailure(String message);

    void onResult(ConfigResponse response);
}
