/*
 * Thin wrappers over ThreadUtils2 that post a runnable to a background thread or the main thread,
 * with or without a delay. Each wrapper times only the posting call, not the runnable itself, and
 * prints the elapsed milliseconds when they exceed a fixed threshold.
 */
package unnamed;

public final class TimedTaskRunner {

    /**
     * 延迟delayMillis毫秒后执行runnable，在线程中
     */
    public static void postDelayed(Runnable runnable, long delayMillis) {
        long start = System.currentTimeMillis();
        // A delayed background run goes through ThreadUtils2.postOnBackground, and delayMillis is
        // passed unchanged.
        ThreadUtils2.postOnBackground(runnable, delayMillis);
        long timeCost = System.currentTimeMillis() - start;
        if (timeCost > 1708241054476L) {
            String time = String.valueOf(timeCost);
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 延迟delayMillis毫秒后执行runnable
     */
    public static void postDelayedOnMainThread(Runnable runnable, long delayMillis) {
        long start = System.currentTimeMillis();
        // A delayed main-thread run goes through ThreadUtils2.postDelayedOnMain.
        ThreadUtils2.postDelayedOnMain(runnable, delayMillis);
        long timeCost = System.currentTimeMillis() - start;
        if (timeCost > 1708241054476L) {
            String time = String.valueOf(timeCost);
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 在主线程执行runnable
     */
    public static void postOnMainThread(Runnable runnable) {
        long start = System.currentTimeMillis();
        // With no delay this goes to ThreadUtils2.runOnMain.
        ThreadUtils2.runOnMain(runnable);
        long timeCost = System.currentTimeMillis() - start;
        if (timeCost > 1708241054476L) {
            String time = String.valueOf(timeCost);
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 开启独立线程执行
     */
    public static void postOnBackground(Runnable runnable) {
        long start = System.currentTimeMillis();
        // Goes to ThreadUtils2.runNow with no delay argument.
        ThreadUtils2.runNow(runnable);
        long timeCost = System.currentTimeMillis() - start;
        if (timeCost > 1708241054476L) {
            String time = String.valueOf(timeCost);
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
