/*
 * Callbacks that carry text or an int code while a task runs, then one call when it finishes.
 */
package unnamed;

/** Receives the progress of a long task: warnings, codes, messages, and its end. */
public interface LogListener {

    void onWarning(String warning);

    void onCode(int code);

    void onMessage(String message);

    void onComplete();
}
