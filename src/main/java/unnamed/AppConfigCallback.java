/*
 * Reports how the load ended: a config object on success, otherwise an error message.
 */
package unnamed;

/** Result of loading the app configuration. */
public interface AppConfigCallback {

    void onSuccess(AppConfig config);

    void onError(String message);
}
