/*
 * A single method taking the delay in whole seconds.
 */
package unnamed;

/** Asked to send what is pending after the given number of seconds. */
public interface FlushScheduler {

    void scheduleFlush(int seconds);
}
