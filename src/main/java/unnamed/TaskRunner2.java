/*
 * Both added methods call the inherited postOnBackground with a delay of 0, so the work is queued
 * rather than run on the caller's thread.
 */
package unnamed;

/** Main-thread and background runner: ThreadUtils2, plus the two forms its callers use without a delay. */
public class TaskRunner2 extends ThreadUtils2 {

    public static void execute(Runnable action) {
        postOnBackground(action, 0);
    }

    public static void postOnBackground(Runnable action) {
        postOnBackground(action, 0);
    }
}
