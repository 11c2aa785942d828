/*
 * All three methods default to doing nothing, so an implementer overrides only the outcome it
 * needs.
 */
package unnamed;

/** Told how a load ended: with the cached ad's result (ad cache), or plain success / error (animation loader). */
public interface LoadCallback {

    default void onResult(AdResult result) {
    }

    default void success() {
    }

    default void error() {
    }
}
