/*
 * Static helpers that send Runnables to three targets: TaskExecutor for immediate background work,
 * a lazily started HandlerThread for delayed background posts, and a Handler on the main Looper.
 * Each handler is created on first use and then kept in a static field. The remove methods cancel
 * callbacks only once the matching handler exists, and quietly do nothing before that. Every
 * posting method ignores a null action.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

public class ThreadUtils2 {
    /**
     * Started by the first postOnBackground call and never quit in this class, so once created its
     * thread stays alive.
     */
    private static HandlerThread backgroundThread;
    private static Handler backgroundHandler;
    /**
     * Created by either postOnMain or initMainHandler. Both create it while holding the
     * ThreadUtils2.class lock, so only one instance is made.
     */
    private static Handler mainHandler;

    public static void removeBackgroundCallbacks(Runnable runnable) {
        long startTime = System.currentTimeMillis();
        // Only affects work posted through postOnBackground. Tasks that runNow hands to
        // TaskExecutor cannot be reached from here.
        if (runnable != null && backgroundHandler != null) {
            backgroundHandler.removeCallbacks(runnable);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049662L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    public static void removeMainCallbacks(Runnable runnable) {
        long startTime = System.currentTimeMillis();
        if (runnable != null && mainHandler != null) {
            mainHandler.removeCallbacks(runnable);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049662L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /** Runs the action in the background (#runNow). */
    public static void execute(final Runnable action) {
        runNow(action);
    }

    /**
     * Passes the action to TaskExecutor.runInBackground rather than calling run on the current
     * thread.
     */
    public static void runNow(final Runnable action) {
       long startTime = System.currentTimeMillis();
        if (action == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708241049662L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        TaskExecutor.runInBackground(action);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049662L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private static void initBackgroundHandler() {
        long startTime = System.currentTimeMillis();
        // The unsynchronized check keeps the common path free of locking. The second check inside
        // the lock stops two racing callers from each starting a HandlerThread.
        if (backgroundHandler == null) {
            synchronized (ThreadUtils2.class) {
                if (backgroundHandler == null) {
                    backgroundThread = new HandlerThread(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    backgroundThread.start();
                    // getLooper blocks until the started thread has prepared its Looper, which is
                    // why start must come first.
                    backgroundHandler = new Handler(backgroundThread.getLooper());
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049662L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    public static void postOnBackground(final Runnable action, long delayMillis) {
        long startTime = System.currentTimeMillis();
        if (action == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708241049662L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        initBackgroundHandler();
        // The delay is measured from now. A negative delay is treated as zero, so the action runs
        // as soon as the queue reaches it.
        backgroundHandler.postDelayed(action, delayMillis);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049662L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    public static void postDelayedOnMain(final Runnable action, long delayMillis) {
       long startTime = System.currentTimeMillis();
        if (action == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708241049662L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        initMainHandler();
        mainHandler.postDelayed(action, delayMillis);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049662L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void runOnMain(final Runnable action) {
        long startTime = System.currentTimeMillis();
        // Passing true always queues the action, even on the main thread, so it runs after the
        // current main-thread work returns rather than inline.
        postOnMain(action, true);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049662L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void postOnMain(final Runnable action, boolean forcePost) {
        long startTime = System.currentTimeMillis();
        if (action == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708241049662L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (mainHandler == null) {
            synchronized (ThreadUtils2.class) {
                if (mainHandler == null) {
                    mainHandler = new Handler(Looper.getMainLooper());
                }
            }
        }
        // Already on the main thread and no post forced: run inline
        if (Looper.myLooper() == Looper.getMainLooper() && !forcePost) {
            // Running inline means any exception from the action propagates straight to the caller
            // of postOnMain.
            action.run();
        } else {
            // From a background thread, or when the post is forced, the action runs later on the
            // main thread, after postOnMain has returned.
            mainHandler.post(action);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049662L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Performs the same lazy creation as the block in postOnMain. Being synchronized static, it
     * locks ThreadUtils2.class, so it and that block cannot both create a handler.
     */
    private synchronized static void initMainHandler() {
        long startTime = System.currentTimeMillis();
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049662L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
