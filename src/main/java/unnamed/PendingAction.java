/*
 * A single no-argument run method, with no result and no checked exceptions declared.
 */
package unnamed;

/** Work the main business service keeps until the host runs it. */
public interface PendingAction {

    void run();
}
