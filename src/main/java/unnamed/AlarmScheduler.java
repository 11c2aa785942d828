/*
 * Schedules one-shot and repeating broadcast alarms keyed by an integer request code, and calls a
 * listener when each one fires. The constructor registers an inner receiver for the scheduler's
 * action. Each schedule call builds a PendingIntent that carries the request code as an extra,
 * arms AlarmManager with it and records an AlarmTask in the tasks map. When the broadcast arrives,
 * the receiver looks the code up in that map, drops a one-shot task or re-arms a repeating one on
 * API 23 and later, then calls the listener. isScheduled, cancel and the receiver all read this
 * map.
 */
package unnamed;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.util.SparseArray;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

public class AlarmScheduler {

    /**
     * Equals the -1 fallback the receiver uses when a broadcast lacks the request-code extra, so a
     * task stored under this code would match such broadcasts.
     */
    public static final int INVALID_ID = -1;
    /**
     * Extra key under which each PendingIntent carries its request code; the receiver reads the
     * same key, so both sides must keep using this constant.
     */
    private static final String EXTRA_REQUEST_CODE = StringDecoder.decode(new byte[]{}, new byte[]{});
    private Context context;
    private String action;
    private AlarmManager alarmManager = null;
    private AlarmReceiver receiver = null;
    /**
     * Live tasks by request code; scheduling again with a code replaces its entry, and one-shot
     * entries are removed when they fire.
     */
    private SparseArray<AlarmTask> tasks = new SparseArray<>();

    public AlarmScheduler(Context context, String action) {
        this.context = context;
        // The service is cast to AlarmManager; every scheduling and cancel call goes through this
        // instance.
        this.alarmManager = (AlarmManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.receiver = new AlarmReceiver();
        this.action = action;
        // Registering in the constructor means alarms can be delivered as soon as the first
        // schedule call returns.
        registerReceiver();
    }

    private void registerReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(action);
        // From API 33 a dynamically registered receiver must state whether it is exported; not
        // exporting it keeps broadcasts from other apps out.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(receiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(receiver, intentFilter);
        }
    }

    /**
     * Arms an alarm whose first firing is intervalMills from now; on API 23 and later, later
     * firings come from the receiver re-arming it with repeatIntervalMills. A null listener is
     * rejected before anything is scheduled; any other failure is printed and leaves no task
     * recorded.
     */
    public void scheduleRepeating(int requestCode, long intervalMills, long repeatIntervalMills, boolean useRtcWakeup, AlarmListener listener) {
        if (listener == null) {
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        try {
            Intent intent = new Intent(action);
            // The request code travels in the intent so the receiver can find the matching task.
            intent.putExtra(EXTRA_REQUEST_CODE, requestCode);

            Context appContext = context;
            int requestCode$ = requestCode;
            int flags = PendingIntent.FLAG_UPDATE_CURRENT;
            // The tracking hooks get the same context, code, intent and flags as getBroadcast; the
            // copied locals hold identical values.
            PushAutoTrackHelper.hookIntentGetBroadcast(appContext, requestCode$, intent, flags);
            // With FLAG_UPDATE_CURRENT, a matching PendingIntent for the same code and action is
            // reused with its extras updated, so scheduling a code again replaces the earlier
            // alarm rather than adding one.
            PendingIntent pendingIntent = PendingIntent.getBroadcast(appContext, requestCode$, intent, flags);

            Context appContext$ = appContext;
            int requestCode$$ = requestCode;
            Intent intent$ = intent;
            int flags$ = flags;
            PushAutoTrackHelper.hookPendingIntentGetBroadcast(pendingIntent, appContext$, requestCode$$, intent$, flags$);
            // Wall-clock trigger time: for example, intervalMills of 60000 fires about one minute
            // after this call.
            long startTime = System.currentTimeMillis() + intervalMills;

            // The wake type is only recorded in the task here; the three arming calls below each
            // pass RTC_WAKEUP.
            int wakeType = useRtcWakeup
                    ? AlarmManager.RTC_WAKEUP
                    : AlarmManager.RTC;

            // API 23 and later arm one exact alarm that may fire while idle; API 19 to 22 arm a
            // single alarm within a window of repeatIntervalMills after startTime; older versions
            // set a repeating alarm.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, startTime, pendingIntent);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                alarmManager.setWindow(AlarmManager.RTC_WAKEUP, startTime, repeatIntervalMills, pendingIntent);
            } else {
                alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, startTime, repeatIntervalMills, pendingIntent);
            }
            // Recorded only after arming succeeded; the interval is what the receiver re-arms
            // with.
            tasks.put(requestCode, new AlarmTask(pendingIntent, listener, true, wakeType, repeatIntervalMills));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Cancels the system alarm and forgets the task; an unknown code does nothing.
     */
    public void cancel(int requestCode) {
        AlarmTask task = tasks.get(requestCode);
        if (task != null) {
            alarmManager.cancel(task.pendingIntent);
            tasks.remove(requestCode);
        }
    }

    /**
     * Arms a single alarm intervalMills from now with the requested wake type; the null check,
     * intent building and error handling match scheduleRepeating.
     */
    public void scheduleOnce(int requestCode, long intervalMills, boolean useRtcWakeup, AlarmListener listener) {
        if (listener == null) {
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        try {
            Intent intent = new Intent(action);
            intent.putExtra(EXTRA_REQUEST_CODE, requestCode);

            Context appContext = context;
            int requestCode$ = requestCode;
            int flags = PendingIntent.FLAG_UPDATE_CURRENT;
            PushAutoTrackHelper.hookIntentGetBroadcast(appContext, requestCode$, intent, flags);
            PendingIntent pendingIntent = PendingIntent.getBroadcast(appContext, requestCode$, intent, flags);

            Context appContext$ = appContext;
            int requestCode$$ = requestCode;
            Intent intent$ = intent;
            int flags$ = flags;
            PushAutoTrackHelper.hookPendingIntentGetBroadcast(pendingIntent, appContext$, requestCode$$, intent$, flags$);
            long startTime = System.currentTimeMillis() + intervalMills;

            int wakeType = useRtcWakeup
                    ? AlarmManager.RTC_WAKEUP
                    : AlarmManager.RTC;

            alarmManager.set(wakeType, startTime, pendingIntent);
            // The interval is only read for repeating tasks, so zero is stored.
            tasks.put(requestCode, new AlarmTask(pendingIntent, listener, false, 0, 0));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * True from a successful schedule call until cancel for that code, or a one-shot firing,
     * removes the entry.
     */
    public boolean isScheduled(int requestCode) {
        return tasks.get(requestCode) != null;
    }

    /**
     * Cancels the system alarm of each task held in the map; the map itself is not changed here.
     */
    public void cancelAll() {
        for (int i = 0; i < tasks.size(); i++) {
            AlarmTask task = tasks.valueAt(i);
            alarmManager.cancel(task.pendingIntent);
        }
    }

    /**
     * Called on each firing with the request code the alarm was scheduled under.
     */
    public interface AlarmListener {

        void onAlarm(int requestCode);

    }

    /**
     * Inner, non-static receiver, so it reads the scheduler's action, tasks and alarmManager; the
     * private constructor leaves creation to AlarmScheduler.
     */
    public class AlarmReceiver extends BroadcastReceiver {

        private AlarmReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
            @SuppressWarnings("hiding") String action = intent.getAction();
            // Broadcasts for other actions are ignored; a null intent action compares false.
            if (AlarmScheduler.this.action.equals(action)) {
                // A missing extra yields -1, which matches no task unless one was stored under
                // that code.
                int requestCode = intent.getIntExtra(EXTRA_REQUEST_CODE, -1);
                AlarmScheduler.AlarmTask task = tasks.get(requestCode);
                if (task != null) {
                    // One-shot tasks are removed before the listener runs, so the listener can
                    // schedule the same code again without its new entry being dropped.
                    if (!task.repeating) {
                        tasks.remove(requestCode);
                    } else {
                        // Exact alarms fire only once, so repeating tasks are re-armed here
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            try {
                                // The next firing is interval milliseconds from now, reusing the
                                // same PendingIntent; failures are swallowed so the listener still
                                // runs.
                                alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + task.interval, task.pendingIntent);
                            } catch (Throwable ignored) { }
                        }
                    }
                    // Runs on the main thread, where a receiver registered without a handler gets
                    // its broadcasts.
                    task.callback.onAlarm(requestCode);
                }
            }
        }

    }

    /**
     * Per-code record of the alarm's PendingIntent, listener, repeat flag, wake type and re-arm
     * interval.
     */
    public class AlarmTask {

        public PendingIntent pendingIntent;

        public AlarmListener callback;

        public boolean repeating;

        public int wakeType;

        /**
         * Milliseconds between firings; the receiver adds it to the current time when re-arming.
         */
        public long interval;

        public AlarmTask(PendingIntent pendingIntent, AlarmListener callback, boolean repeating, int wakeType, long interval) {
            this.pendingIntent = pendingIntent;
            this.callback = callback;
            this.repeating = repeating;
            this.wakeType = wakeType;
            this.interval = interval;
        }

    }

}
