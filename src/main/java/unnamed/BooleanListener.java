/*
 * Generic result listener whose default onChanged simply forwards to onResult.
 */
package unnamed;

/** Told a result. */
public interface BooleanListener<T> {
    void onResult(T result);

    /** A state change, told as a result. */
    default void onChanged(T value) {
        onResult(value);
    }
}
