/*
 * Runs submitted Runnable tasks off the caller's thread on one shared worker thread. The static
 * execute method reaches the single instance through the nested SingletonHolder and hands the task
 * to enqueue, which passes it to the executor. Because the executor has one thread, tasks run one
 * at a time in the order they were submitted.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class BackgroundExecutor {
    /**
     * With only one worker thread, a long-running task holds up every task queued after it.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public static class SingletonHolder {
        /**
         * Created when SingletonHolder is first initialized; the JVM runs that initialization
         * once, even when several threads call getInstance at the same time.
         */
        private static final BackgroundExecutor instance = new BackgroundExecutor();

        private SingletonHolder() {
        }

        public static BackgroundExecutor getInstance() {
            long startTime = System.currentTimeMillis();
            BackgroundExecutor result = instance;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708241049662L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    public static BackgroundExecutor getInstance() {
        long startTime = System.currentTimeMillis();
        BackgroundExecutor result = SingletonHolder.getInstance();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049662L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static void execute(Runnable runnable) {
        long startTime = System.currentTimeMillis();
        getInstance().enqueue(runnable);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049662L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void enqueue(Runnable runnable) {
        long startTime = System.currentTimeMillis();
        executor.execute(runnable);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049662L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
