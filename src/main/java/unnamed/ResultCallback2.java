/*
 * Hands over one result of type T.
 */
package unnamed;

/** Hands over one result. */
public interface ResultCallback2<T> {

    void onResult(T result);
}
