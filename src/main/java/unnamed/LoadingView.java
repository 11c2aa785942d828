/*
 * Both methods take an int state code, one for loading and one for errors.
 */
package unnamed;

/** A view that shows loading and error states. */
public interface LoadingView {

    void changeLoading(int state);

    void changeError(int state);
}
