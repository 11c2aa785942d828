/*
 * Both the class and its one constructor are closed, so no other code can create an instance.
 */
package unnamed;

/** Marks a constructor meant for the class's own use. */
public final class PrivateConstructorToken {

    private PrivateConstructorToken() {
    }
}
