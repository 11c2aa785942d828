/*
 * Hands over the data of a successful call.
 */
package unnamed;

/** Hands over the result of a call that succeeded. */
public interface SuccessCallback<T> {

    void onSuccess(T data);
}
