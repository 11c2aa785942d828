/*
 * All fourteen methods forward to three MainThreadExecutor calls. post uses post. runInUiThread
 * and postImmediate use execute. The five delayed names all use postDelayed, and the four cancel
 * names all use cancel. Methods that share a target behave the same, so choosing between them
 * never changes behaviour.
 */
package unnamed;

/** Schedules tasks on the UI thread (the main looper, through MainThreadExecutor). */
public final class TaskScheduler {

    private TaskScheduler() {
    }

    public static void post(Runnable task) {
        MainThreadExecutor.post(task);
    }

    /** Runs the task now when called on the UI thread, else posts it there. */
    public static void runInUiThread(Runnable task) {
        MainThreadExecutor.execute(task);
    }

    public static void postImmediate(Runnable task) {
        MainThreadExecutor.execute(task);
    }

    public static void runInUiThreadDelayed(Runnable task, long delayMillis) {
        MainThreadExecutor.postDelayed(task, delayMillis);
    }

    public static void postDelayed(Runnable task, long delayMillis) {
        MainThreadExecutor.postDelayed(task, delayMillis);
    }

    public static void runDelayed(Runnable task, long delayMillis) {
        MainThreadExecutor.postDelayed(task, delayMillis);
    }

    public static void schedule(Runnable task, long delayMillis) {
        MainThreadExecutor.postDelayed(task, delayMillis);
    }

    public static void scheduleDelayed(Runnable task, long delayMillis) {
        MainThreadExecutor.postDelayed(task, delayMillis);
    }

    public static void cancel(Runnable task) {
        MainThreadExecutor.cancel(task);
    }

    public static void remove(Runnable task) {
        MainThreadExecutor.cancel(task);
    }

    public static void cancelRun(Runnable task) {
        MainThreadExecutor.cancel(task);
    }

    public static void cancelScheduled(Runnable task) {
        MainThreadExecutor.cancel(task);
    }
}
