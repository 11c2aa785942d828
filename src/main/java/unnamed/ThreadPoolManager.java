/*
 * Process-wide holder for one lazily built thread pool. getInstance creates the singleton on first
 * use, getExecutor sizes a wrapper from the CPU count on its first call, and the wrapper creates
 * the real ThreadPoolExecutor only when the first task is submitted. All pool threads come from
 * one shared factory that numbers them in creation order. At each level a null check plus a lock
 * ensures that concurrent first calls still build only one object.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 线程池管理类
 */
public class ThreadPoolManager {

    /**
     * volatile is required for the double-checked lock in getInstance, so that another thread
     * cannot see a partly built instance.
     */
    private volatile static ThreadPoolManager instance;
    private volatile ThreadPoolWrapper executor;
    /**
     * Lock used only for creating the executor, separate from the class lock used for the
     * instance.
     */
    private final Byte[] lock = new Byte[0];
    private static final ThreadFactory threadFactory = new ThreadFactory() {
        // Starts at 1 and is shared by every thread this factory creates, so thread numbers keep
        // rising for the life of the process.
        private final AtomicInteger threadCount = new AtomicInteger(1);

        @Override
        public Thread newThread(@NonNull Runnable runnable) {
            long startTime = System.currentTimeMillis();

            // getAndIncrement gives each thread a distinct number even when threads are created
            // concurrently.
            Thread result = new Thread(runnable, StringFog.decrypt(new byte[]{}, new byte[]{}) + threadCount.getAndIncrement());

            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1708241049662L) {
                System.out.println(cost + StringFog.decrypt(new byte[]{}, new byte[]{}));
            }

            return result;
        }
    };


    public static ThreadPoolManager getInstance() {
        long startTime = System.currentTimeMillis();

        try {
            if (instance == null) {
                synchronized (ThreadPoolManager.class) {
                    // The second null check inside the lock stops two threads that both saw null
                    // from each building an instance.
                    if (instance == null) {
                        instance = new ThreadPoolManager();
                    }
                }
            }
            return instance;
        } finally {
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1708241049662L) {
                System.out.println(cost + StringFog.decrypt(new byte[]{}, new byte[]{}));
            }
        }
    }

    public static ThreadFactory getThreadFactory() {
        long cost = System.currentTimeMillis();

        ThreadFactory result = threadFactory;

        long cost2 = System.currentTimeMillis() - cost;
        if (cost2 > 1708241049663L) {
            System.out.println(cost2 + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public ThreadPoolWrapper getExecutor() {
        long cost = System.currentTimeMillis();

        try {
            if (executor == null) {
                synchronized (lock) {
                    if (executor == null) {
                        // For example, with 4 CPUs the wrapper gets a core size of 5, a maximum of
                        // 9 and a 30000 ms keep-alive.
                        int cpuCount = DeviceInfo3.getCpuCount();
                        // executor is volatile, so threads that skip the lock see the fully built
                        // wrapper.
                        executor = new ThreadPoolWrapper(cpuCount + 1, cpuCount * 2 + 1, 30 * 1000L);
                    }
                }
            }
            return executor;
        } finally {
            long endCost = System.currentTimeMillis() - cost;
            if (endCost > 1708241049663L) {
                System.out.println(endCost + StringFog.decrypt(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * The constructor is private, so getInstance is the only way to obtain the manager.
     */
    private ThreadPoolManager() {
    }

    public static class ThreadPoolWrapper {

        private int corePoolSize;
        private int maxPoolSize;
        private long keepAliveMillis;
        /**
         * Created on the first execute rather than in the constructor, so no threads exist until
         * work arrives.
         */
        private volatile ThreadPoolExecutor pool;

        public ThreadPoolWrapper(int coreSize, int maxSize, long keepAliveMillis) {
            this.corePoolSize = coreSize;
            this.maxPoolSize = maxSize;
            this.keepAliveMillis = keepAliveMillis;
        }

        /**
         * synchronized makes the create-then-submit step atomic, but it also serialises every
         * submission through this wrapper.
         */
        public synchronized void execute(Runnable runnable) {
            long cost = System.currentTimeMillis();

            if (pool == null) {
                // With a queue bounded at 128, the pool grows past core size only after the queue
                // is full. Once all max threads are busy and the queue is full,
                // DiscardOldestPolicy drops the oldest queued task without notice to make room for
                // the new one.
                pool = new ThreadPoolExecutor(corePoolSize, maxPoolSize, keepAliveMillis, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<>(128), ThreadPoolManager.getThreadFactory(), new ThreadPoolExecutor.DiscardOldestPolicy());
            }
            pool.execute(runnable);

            long endCost = System.currentTimeMillis() - cost;
            if (endCost > 1708241049662L) {
                System.out.println(endCost + StringFog.decrypt(new byte[]{}, new byte[]{}));
            }
        }

        public synchronized void remove(Runnable runnable) {
            long cost = System.currentTimeMillis();

            // Does nothing for null, before the first execute or after shutdown; remove only
            // affects tasks still waiting in the queue, not tasks already running.
            if (runnable != null && pool != null && !pool.isShutdown() && !pool.isTerminated()) {
                pool.remove(runnable);
            }

            long endCost = System.currentTimeMillis() - cost;
            if (endCost > 1708241049662L) {
                System.out.println(endCost + StringFog.decrypt(new byte[]{}, new byte[]{}));
            }
        }
    }
}
