/*
 * Measures sessions from activity lifecycle callbacks and counts, per day of year, how often a
 * chosen activity class is paused. The first resume of that activity creates a DelayedTaskLoop
 * driving CheckTask. CheckTask reports the session through finishSession, then posts tick to the
 * main thread, where resetSession restarts or closes the session clock. sessionStart is 0 while no
 * session is open and otherwise a wall-clock start time. resetPending tells the next resetSession
 * to close the session instead of restarting it. The day counter is kept in a PrefsStore and rolls
 * over when the day of year changes.
 */
package unnamed;

import android.app.Activity;

import java.util.Calendar;

public class ActivityTracker2 {
    // ===== 常量定义 =====
    public static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String EVENT_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String STATE_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * isIgnored matches each entry as a substring of an activity's simple class name; with the
     * array empty as declared, no activity is ignored.
     */
    public static final String[] IGNORED_ACTIVITIES = {};

    /**
     * Passed to DelayedTaskLoop.schedule as its third argument: 3 * 60 * 1000 = 180000 ms.
     */
    private static final int SESSION_LIMIT_MS = 3 * 60 * 1000; // 会话最大时长（毫秒）
    /**
     * Passed to schedule as its second argument, one minute.
     */
    private static final int SESSION_GAP_MS = 60000;           // 会话间隔（毫秒）

    // ===== 成员变量 =====
    private final String targetActivity;
    /**
     * Built once, so getCheckTask hands the same Runnable to the main thread on every CheckTask
     * run; it only calls tick.
     */
    private final Runnable checkTask;
    /**
     * Null until the target activity is first resumed and never cleared in this class, so a
     * non-null value is all that isTimerRunning checks.
     */
    private DelayedTaskLoop timer;
    private PrefsStore prefs;
    /**
     * Count for the day held in lastDay, which is a Calendar DAY_OF_YEAR value from 1 to 366, so
     * the year plays no part in detecting a new day.
     */
    private int dailyCount;
    private int lastDay;
    /**
     * Wall-clock start of the open session in milliseconds, or 0 when none is open;
     * onActivityResumed uses 0 to decide whether to open one.
     */
    private long sessionStart;
    /**
     * Last computed session length in milliseconds, refreshed from computeElapsed and zeroed by
     * resetSession.
     */
    private long elapsed;
    /**
     * Set by onActivityStarted before it forces the timer, and consumed by the next resetSession
     * so that call closes the session rather than restarting it.
     */
    private boolean resetPending;

    /**
     * 构造函数，初始化目标Activity并加载统计数据
     */
    public ActivityTracker2(String targetActivity) {
        this.targetActivity = targetActivity;
        this.checkTask = () -> tick();
        this.sessionStart = 0L;
        this.elapsed = 0L;
        this.resetPending = false;
        // Counters are read at construction, so building a tracker already opens the preference
        // store.
        loadCounters();
    }

    /**
     * 加载每日统计数据
     */
    private void loadCounters() {
        long startTime = System.currentTimeMillis();
        prefs = new PrefsStore(AppBootstrap.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        dailyCount = prefs.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
        lastDay = prefs.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
        int currentDay = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
        // A stored day other than today starts the count at 0 in memory only; the rollover reaches
        // storage at the next persistCounters.
        if (lastDay != currentDay) {
            dailyCount = 0;
            lastDay = currentDay;
        }
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1708241049170L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 持久化保存每日统计数据
     */
    private void persistCounters() {
        long startTime = System.currentTimeMillis();
        // Both values are written so a later loadCounters can tell whether the stored count
        // belongs to today.
        prefs.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), dailyCount);
        prefs.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), lastDay);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1708241049170L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 更新每日统计数据（每日首次时重置计数）
     */
    private void updateDailyCount(boolean increment) {
        long startTime = System.currentTimeMillis();
        int currentDay = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
        // Example: lastDay 100 and today 100 with increment true adds one; today 101 sets
        // dailyCount to 1 and lastDay to 101 even when increment is false, so a finishSession on a
        // new day also starts the count at 1.
        if (lastDay == currentDay) {
            if (increment) dailyCount++;
        } else {
            dailyCount = 1;
            lastDay = currentDay;
        }
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1708241049170L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 判断当前Activity是否为目标Activity
     */
    private boolean isTargetActivity(Activity activity) {
        long startTime = System.currentTimeMillis();
        // Matches on the canonical name, so targetActivity must be the fully qualified name, with
        // a dot before a nested class's own name.
        boolean result = activity.getClass().getCanonicalName().equals(targetActivity);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1708241049170L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 判断当前Activity是否在忽略列表中
     */
    private boolean isIgnored(String className) {
        long startTime = System.currentTimeMillis();
        for (String ignored : IGNORED_ACTIVITIES) {
            // The first entry contained in the name ends the search with true.
            if (className.contains(ignored)) {
                long endTime = System.currentTimeMillis();
                long duration = endTime - startTime;
                if (duration > 1708241049170L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }
        }
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1708241049170L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * 判断会话定时器是否在运行
     */
    private boolean isTimerRunning() {
        long startTime = System.currentTimeMillis();
        boolean running = timer != null;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1708241049170L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return running;
    }

    /**
     * 重置会话开始时间
     */
    private void resetSession() {
        long startTime = System.currentTimeMillis();
        // After onActivityStarted set the flag, sessionStart goes to 0 so the next qualifying
        // onActivityResumed opens a fresh session; otherwise a new session begins right away from
        // now.
        if (resetPending) {
            resetPending = false;
            sessionStart = 0L;
        } else {
            sessionStart = System.currentTimeMillis();
        }
        // Cleared in both branches so no stale length is logged before the next computeElapsed.
        elapsed = 0L;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1708241049170L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 计算当前已运行时间（毫秒）
     */
    private long computeElapsed() {
        long startTime = System.currentTimeMillis();
        // Example: sessionStart 1000 and now 61000 give 60000.
        long result = System.currentTimeMillis() - sessionStart;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1708241049170L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 计算当前已运行时间（秒）
     */
    private int elapsedSeconds() {
        long startTime = System.currentTimeMillis();
        // Integer division truncates: 59999 ms gives 59.
        int seconds = (int)(elapsed / 1000L);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1708241049170L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return seconds;
    }

    /**
     * 会话结束时执行的任务（计算时间、更新次数、持久化数据、触发回调）
     */
    private void finishSession() {
        long startTime = System.currentTimeMillis();
        // The length is taken here, before the resetSession reached later through tick zeroes it.
        elapsed = computeElapsed();
        // false means no increment here; only a day change sets the count, to 1.
        updateDailyCount(false);
        persistCounters();
        // The report carries the session length and the day's count just persisted.
        ThreadUtils2.runNow(new TimedReportTask(elapsed, dailyCount));
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1708241049170L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Run by the DelayedTaskLoop made in onActivityResumed; the private constructor leaves the
     * outer class as the only place instances are created.
     */
    public class CheckTask implements Runnable {
        private CheckTask() {}

        @Override
        public void run() {
            long startTime = System.currentTimeMillis();
            // Reporting comes first so finishSession reads sessionStart before tick, posted to the
            // main thread next, resets it.
            ActivityTracker2.runFinishTask(ActivityTracker2.this);
            MainThreadUtils.runOnMain(getCheckTask(ActivityTracker2.this));
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1708241049170L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Static route into the private finishSession, used by CheckTask.
     */
    public static void runFinishTask(ActivityTracker2 tracker) {
        long startTime = System.currentTimeMillis();
        tracker.finishSession();
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1708241049170L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the shared checkTask field, not a new Runnable.
     */
    public static Runnable getCheckTask(ActivityTracker2 tracker) {
        long startTime = System.currentTimeMillis();
        Runnable task = tracker.checkTask;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1708241049170L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return task;
    }

    private void tick() {
        long startTime = System.currentTimeMillis();
        AppLog.info(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // This is the only state change tick makes; it runs on the main thread because CheckTask
        // posts it there.
        resetSession();
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1708241049170L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void onActivityResumed(Activity activity, int activityCount) {
        long startTime = System.currentTimeMillis();
        // 首次创建目标Activity时初始化定时器
        if (timer == null && isTargetActivity(activity)) {
            timer = new DelayedTaskLoop();
            timer.schedule(new CheckTask(), SESSION_GAP_MS, SESSION_LIMIT_MS);
            AppLog.info(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        if (isTimerRunning()) {
            AppLog.info(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // An open session keeps running; only its length is refreshed for the log.
            if (sessionStart != 0L) {
                elapsed = computeElapsed();
                AppLog.info(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + elapsedSeconds() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                String className = activity.getClass().getSimpleName();
                // An ignored activity opens no session, so sessionStart stays 0 and the next
                // resume tries again.
                if (!isIgnored(className)) {
                    sessionStart = System.currentTimeMillis();
                    if (timer != null) {
                        // timer is non-null here because isTimerRunning returned true;
                        // scheduleNext is called each time a session opens.
                        timer.scheduleNext();
                    }
                    AppLog.info(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    AppLog.warn(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + className);
                }
            }
        }
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1708241049170L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void onActivityStarted(Activity activity, int activityCount) {
        long startTime = System.currentTimeMillis();
        // Before the target activity has been resumed there is nothing to track.
        if (!isTimerRunning()) {
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1708241049170L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        elapsed = computeElapsed();
        // activityCount comes from the caller; only 0 closes the session.
        if (activityCount == 0) {
            String className = activity.getClass().getSimpleName();
            if (isIgnored(className)) {
                AppLog.warn(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + activity.getClass().getSimpleName());
                long endTime = System.currentTimeMillis();
                long duration = endTime - startTime;
                if (duration > 1708241049170L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            AppLog.info(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The flag goes up before runNow, so when that leads to CheckTask, finishSession
            // reports first and the resetSession reached through tick then sets sessionStart to 0
            // instead of restarting it.
            resetPending = true;
            timer.runNow();
        }
        // Logged for each started activity while the timer exists, using the elapsed value
        // computed above.
        AppLog.info(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + elapsedSeconds() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1708241049170L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void onActivityPaused(Activity activity) {
        long startTime = System.currentTimeMillis();
        // Pauses of any other activity change nothing.
        if (!isTargetActivity(activity)) {
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1708241049170L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Each pause of the target adds one for today, or restarts the count at 1 on a new day,
        // and is saved at once.
        updateDailyCount(true);
        persistCounters();
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1708241049170L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
