/*
 * Adds up time in one-minute steps on a dedicated HandlerThread and keeps the running total in
 * cache preferences. start records an uptime mark and posts the timer itself for one minute later.
 * Each run credits a full minute and starts again, while stop credits the unfinished part and
 * cancels the pending run. getTotalMillis adds the span in progress to the stored total, and pause
 * and resume simply call stop and start.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.SystemClock;

public class BackgroundTimer implements TimerControl, Runnable {
    // 配置常量 (每分钟)
    private static final int INTERVAL_MS = 60 * 1000;
    private static final String TOTAL_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Uptime mark of the current minute, or 0 when stopped; stop and getTotalMillis skip the
     * in-progress span on 0.
     */
    private long startTime;
    private TimerHandler handler;
    /**
     * In-memory running total that addElapsed extends and writes back under TOTAL_KEY.
     */
    private long totalMillis = SharedPrefsManager.getCachePrefs(AppHelper.getApplication())
            .getLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);

    // =========== 单线程内部类管理延迟任务 ===========
    public static class TimerHandler extends Handler {
        public TimerHandler(Looper looper) {
            super(looper);
        }
    }

    // =========== 单例管理（懒汉式） ===========
    public static class InstanceHolder {
        /**
         * Created on the first getInstance call, when this holder class is loaded.
         */
        private static final BackgroundTimer INSTANCE = new BackgroundTimer();
        private InstanceHolder() {} // 禁止外部实例化
        public static BackgroundTimer get() {
            return INSTANCE;
        }
    }
    public static BackgroundTimer getInstance() {
        return InstanceHolder.get();
    }
    private BackgroundTimer() {
        HandlerThread thread = new HandlerThread(StringDecoder.decode(new byte[]{}, new byte[]{}));
        thread.start();
        // The handler is bound to the new thread's looper, so run executes on that thread, not the
        // caller's.
        handler = new TimerHandler(thread.getLooper());
    }

    // =========== 时间叠加逻辑 ===========
    private void addElapsed(long millis) {
        SharedPrefsManager prefs = SharedPrefsManager.getCachePrefs(AppHelper.getApplication());
        totalMillis += millis;
        prefs.putLong(TOTAL_KEY, totalMillis);
        prefs.commit2();
    }

    /**
     * Reads the stored total rather than totalMillis; example: stored 90000 with a start 20000 ms
     * ago gives 110000.
     */
    public long getTotalMillis() {
        long currentElapsed = 0;
        if (startTime != 0) {
            currentElapsed = SystemClock.uptimeMillis() - startTime;
        }
        SharedPrefsManager prefs = SharedPrefsManager.getCachePrefs(AppHelper.getApplication());
        long historyMillis = prefs.getLong(TOTAL_KEY, 0);

        return historyMillis + currentElapsed;
    }

    // =========== TimerControl 接口实现 ===========
    @Override
    public void start() {
        // uptimeMillis does not advance during deep sleep, so sleep time is not counted.
        startTime = SystemClock.uptimeMillis();
        // 启动每分钟循环
        handler.postDelayed(this, INTERVAL_MS);
    }

    @Override
    public void pause() {
       stop();
    }

    @Override
    public void stop() {
        if (startTime != 0) {
            long duration = SystemClock.uptimeMillis() - startTime;
            startTime = 0;
            // Full minutes were already credited by run, so only a span under 60000 ms is added;
            // example: start at uptime 10000 and stop at 55000 adds 45000.
            if (duration < INTERVAL_MS) addElapsed(duration); // 保存未满一分钟的时间
        }
        // Removes the pending run so no further minute is credited after stopping.
        handler.removeCallbacks(this);
    }

    @Override
    public void resume() {
        start();
    }

    // =========== 每分钟循环执行 ===========
    @Override
    public void run() {
        // 保存完整时间并重新开始
        startTime = 0;
        // Each firing credits exactly one minute, then start sets a fresh mark and posts the next
        // run.
        addElapsed(INTERVAL_MS);
        start();
    }
}
