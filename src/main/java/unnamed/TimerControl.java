/*
 * Declares the calls only; the order they may be called in is up to each implementer.
 */
package unnamed;

/** A timer that starts, pauses, resumes and stops. */
public interface TimerControl {

    void start();

    void pause();

    void resume();

    void stop();
}
