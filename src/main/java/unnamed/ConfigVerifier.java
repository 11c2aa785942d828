/*
 * verify reports through the Checker.Callback it is given; the nested Callback only adds another
 * name for that type.
 */
package unnamed;

/** Verifies a request configuration: the settings' check worker ({@link Checker}) under the name the login manager uses. */
public interface ConfigVerifier {

    void verify(RequestConfig config, Checker.Callback callback);

    /** Told whether the configuration passed. */
    interface Callback extends Checker.Callback {
    }
}
