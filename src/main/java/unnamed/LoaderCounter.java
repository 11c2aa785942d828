package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Counts of the current waterfall load: loaders that loaded, the group (type) that completed, and the load timeout.
 */
public final class LoaderCounter {

    private static final AtomicInteger successCount = new AtomicInteger();
    private static volatile int completedGroup;
    private static volatile long timeout;

    private LoaderCounter() {
    }

    /** Loaders that have loaded so far. */
    public static int getCount() {
        return successCount.get();
    }

    public static int getSuccessCount() {
        return successCount.get();
    }

    public static void increaseSuccessCount() {
        successCount.incrementAndGet();
    }

    public static int getCompletedGroup() {
        return completedGroup;
    }

    public static void setCompletedGroup(int group) {
        completedGroup = group;
    }

    public static long getTimeout() {
        return timeout;
    }

    public static void setTimeout(long value) {
        timeout = value;
    }
}
