/*
 * Runs Runnables on one process-wide cached thread pool. The single instance lives in
 * InstanceHolder, whose static field the JVM creates the first time that class is used, so
 * getInstance needs no locking. runInBackground is the static shortcut that gets that instance and
 * passes the task to execute.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class TaskExecutor {
    /**
     * A cached pool hands each task to an idle thread or starts a new thread, so submitted tasks
     * do not wait behind one another.
     */
    private final ExecutorService executor = Executors.newCachedThreadPool();

    /**
     * Private so that the only instance is the one held by InstanceHolder.
     */
    private TaskExecutor() {
    }

    public static TaskExecutor getInstance() {
        long startTime = System.currentTimeMillis();
        TaskExecutor result = InstanceHolder.getInstance();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1708241049661L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Static shortcut for getInstance().execute(r); the first call anywhere causes the pool to be
     * created.
     */
    public static void runInBackground(Runnable r) {
        long startTime = System.currentTimeMillis();
        getInstance().execute(r);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1708241049661L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void execute(Runnable r) {
        long startTime = System.currentTimeMillis();
        executor.execute(r);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1708241049661L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static class InstanceHolder {
        /**
         * Created while InstanceHolder is being class-initialised, which the JVM does once and
         * thread-safely on first access.
         */
        private static final TaskExecutor INSTANCE = new TaskExecutor();

        private InstanceHolder() {
        }

        public static TaskExecutor getInstance() {
            long startTime = System.currentTimeMillis();
            TaskExecutor result = INSTANCE;
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1708241049661L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }
}
