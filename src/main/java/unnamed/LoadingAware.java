/*
 * Receives the LoadingView that it should report its loading state to.
 */
package unnamed;

/** Shows its loading state on the given view. */
public interface LoadingAware {

    void setLoading(LoadingView loadingView);
}
