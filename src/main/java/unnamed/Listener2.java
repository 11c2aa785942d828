/*
 * A single-method callback that receives the new value, typed by T.
 */
package unnamed;

/** Told of a changed value. */
public interface Listener2<T> {

    void onChanged(T value);
}
