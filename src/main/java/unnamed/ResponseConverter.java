/*
 * Maps an input of type S to a result of type T.
 */
package unnamed;

/** Converts a response (e.g. its JSON) into the value the caller wants. */
public interface ResponseConverter<T, S> {

    T convert(S input);
}
