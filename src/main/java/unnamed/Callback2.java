/*
 * Generic single-value consumer: its one method takes the value and returns nothing.
 */
package unnamed;

/** Hands one value to the caller (request params to fill, or a request's result). */
public interface Callback2<T> {
    void accept(T value);
}
