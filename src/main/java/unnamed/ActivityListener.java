/*
 * Callback pair: status updates while the step runs, then one completion.
 */
package unnamed;

/** Told when the privacy step finishes, and of its status on the way. */
public interface ActivityListener {

    void onStatus(int status);

    void onComplete();
}
