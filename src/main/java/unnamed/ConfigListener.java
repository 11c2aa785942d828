/*
 * Callback that receives one RequestConfig once it has been loaded.
 */
package unnamed;

/** Hands over a loaded request configuration. */
public interface ConfigListener {

    void onConfig(RequestConfig config);
}
