/*
 * A single-method interface, usable as a lambda, that takes the failure's ErrorInfo2.
 */
package unnamed;

/** Hands over the error of a call that failed. */
public interface ErrorCallback {

    void onError(ErrorInfo2 error);
}
