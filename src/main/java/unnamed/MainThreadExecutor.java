/*
 * Static helpers that all feed one Handler on the main looper, created when the class loads. A
 * task runs inline when the caller is already on the main thread and posting is not forced;
 * otherwise it is queued. The many named variants only pick that choice or add a delay. Cancelling
 * removes every pending post of the same Runnable instance, whichever method queued it.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

/** Runs tasks on the main (UI) thread through one main-looper Handler. */
public final class MainThreadExecutor {

    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    private MainThreadExecutor() {
    }

    public static boolean isMainThread() {
        // A thread without a looper has a null myLooper, so this is false on any thread other than
        // the main one.
        return Looper.myLooper() == Looper.getMainLooper();
    }

    /** Posts the task to the main thread. */
    public static void post(Runnable task) {
        HANDLER.post(task);
    }

    /** Posts the task; with forcePost false, a caller already on the main thread runs it at once. */
    public static void post(Runnable task, boolean forcePost) {
        // Example: execute(r) from the UI thread runs r before returning, while post(r, true) from
        // the same thread runs it later, after the current message.
        if (!forcePost && isMainThread()) {
            task.run();
        } else {
            HANDLER.post(task);
        }
    }

    public static void postWithFlag(Runnable task, boolean forcePost) {
        post(task, forcePost);
    }

    public static void postTask(Runnable task, boolean forcePost) {
        post(task, forcePost);
    }

    /** Runs the task on the main thread: at once if the caller is on it, else posted. */
    public static void execute(Runnable task) {
        post(task, false);
    }

    public static void execute(Runnable task, boolean forcePost) {
        post(task, forcePost);
    }

    public static void runOnMain(Runnable task) {
        post(task, false);
    }

    public static void runOnMainThread(Runnable task) {
        post(task, false);
    }

    public static void postDelayed(Runnable task, long delayMillis) {
        HANDLER.postDelayed(task, delayMillis);
    }

    public static void runDelayed(Runnable task, long delayMillis) {
        HANDLER.postDelayed(task, delayMillis);
    }

    /** Posts the task after the delay, dropping a still-pending post of the same task first. */
    public static void postDelayedOnce(Runnable task, long delayMillis) {
        // Removal matches this exact Runnable object, so a new lambda passed on each call is never
        // removed. Calling postDelayedOnce(r, 500) at 0 ms and again at 300 ms runs r once, near
        // 800 ms.
        HANDLER.removeCallbacks(task);
        HANDLER.postDelayed(task, delayMillis);
    }

    public static void cancel(Runnable task) {
        HANDLER.removeCallbacks(task);
    }

    public static void removeCallbacks(Runnable task) {
        HANDLER.removeCallbacks(task);
    }
}
