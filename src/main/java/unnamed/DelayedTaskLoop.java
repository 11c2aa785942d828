/*
 * Runs a Runnable on a Handler loop. The very first run waits the start delay, and the task then
 * repeats every interval because each run message reposts itself. Whether that first delayed run
 * has happened is kept in a PrefsStore, so later instances skip the start delay and wait one
 * interval instead. schedule sets the task and times and starts the loop, and scheduleNext starts
 * it only when allowed. cancelPending drops pending runs and allows rescheduling, and runNow
 * cancels, then runs the task at once on the caller's thread.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

/**
 * 延时后执行，并且可以不断循环的任务
 */
public class DelayedTaskLoop {

    /**
     * Created with the no-argument Handler constructor, so it is bound to the Looper of the thread
     * that builds this object, and the task runs on that thread.
     */
    private Handler handler;
    private PrefsStore store;
    /**
     * Loaded from the store at construction and set by doRunTask. It selects START (first delay)
     * or RESUME (interval only) in scheduleNext.
     */
    private boolean hasExecuted;
    /**
     * Gate for scheduleNext: true at first and after cancelPending, false once a loop is started,
     * so repeated scheduleNext calls don't stack extra run messages.
     */
    private boolean shouldSchedule;
    private Runnable runnable;
    private long delay;
    private long interval;

    private static final int MSG_STOP = 0;
    private static final int MSG_START = 1;
    private static final int MSG_RESUME = 2;
    private static final int MSG_RUN = 3;

    public DelayedTaskLoop(){
        handler = new TaskHandler();
        store = new PrefsStore(AppBootstrap.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        hasExecuted = store.getBooleanWithDefault(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        shouldSchedule = true;

    }

    /**
     * Static accessors used by the inner handler. Each reads the field between two
     * currentTimeMillis calls and prints the elapsed time with a decoded suffix only when it
     * exceeds a fixed constant; every method here repeats this pattern.
     */
    public static Runnable getTask(DelayedTaskLoop loop) {
        long methodStartTime = System.currentTimeMillis();
        Runnable methodResult = loop.runnable;
        long methodEndTime = System.currentTimeMillis();
        long executionTime = methodEndTime - methodStartTime;
        if (executionTime > 1708241049171L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return methodResult;
    }

    public static long getDelay(DelayedTaskLoop loop) {
        long methodStartTime = System.currentTimeMillis();
        long methodResult = loop.delay;
        long methodEndTime = System.currentTimeMillis();
        long executionTime = methodEndTime - methodStartTime;
        if (executionTime > 1708241049171L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return methodResult;
    }

    public static long getPeriod(DelayedTaskLoop loop) {
        long methodStartTime = System.currentTimeMillis();
        long methodResult = loop.interval;
        long methodEndTime = System.currentTimeMillis();
        long executionTime = methodEndTime - methodStartTime;
        if (executionTime > 1708241049171L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return methodResult;
    }

    public static void runTask(DelayedTaskLoop loop) {
        long methodStartTime = System.currentTimeMillis();
        loop.doRunTask();
        long methodEndTime = System.currentTimeMillis();
        long executionTime = methodEndTime - methodStartTime;
        if (executionTime > 1708241049171L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Marks the first delayed run as done both in memory and in the store, so the next instance
     * starts with RESUME.
     */
    private void doRunTask() {
        long methodStartTime = System.currentTimeMillis();
        hasExecuted = true;
        store.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long methodEndTime = System.currentTimeMillis();
        long executionTime = methodEndTime - methodStartTime;
        if (executionTime > 1708241049171L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 取消等待中的循环，立即执行一次任务
     */
    public void runNow() {
        long methodStartTime = System.currentTimeMillis();
        // Pending runs are removed first so the periodic loop doesn't fire right after this direct
        // call. The loop stays stopped until scheduleNext is called again, and runnable must
        // already be set by schedule.
        cancelPending();
        runnable.run();
        if (!hasExecuted) {
            doRunTask();
        }
        long methodEndTime = System.currentTimeMillis();
        long executionTime = methodEndTime - methodStartTime;
        if (executionTime > 1708241049171L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public class TaskHandler extends Handler {

        private TaskHandler(){
        }

        @Override
        public void handleMessage(Message msg) {
            long methodStartTime = System.currentTimeMillis();
            switch (msg.what) {
                case MSG_STOP:
                    // Drops any queued run and restarts the period from now.
                    removeMessages(MSG_RUN);
                    sendEmptyMessageDelayed(MSG_RUN, getPeriod(DelayedTaskLoop.this));
                    break;
                case MSG_START:
                    Message message = Message.obtain();
                    message.what = MSG_RUN;
                    // arg1 marks this as the first delayed run. The delay is cast to int, so for
                    // delays above Integer.MAX_VALUE ms the marker no longer equals delay and the
                    // run is not recorded.
                    message.arg1 = (int) getDelay(DelayedTaskLoop.this);
                    sendMessageDelayed(message, getDelay(DelayedTaskLoop.this));
                    break;
                case MSG_RESUME:
                    // Used when the first run has already happened, so the loop waits one interval
                    // and skips the start delay.
                    sendEmptyMessageDelayed(MSG_RUN, getPeriod(DelayedTaskLoop.this));
                    break;
                case MSG_RUN:
                    getTask(DelayedTaskLoop.this).run();
                    // 首次延时执行的消息在arg1中带有延时
                    if(msg.arg1 == getDelay(DelayedTaskLoop.this)) {
                        // Periodic messages come from sendEmptyMessageDelayed and carry arg1 0, so
                        // only the START message matches. If delay is 0, every run matches and
                        // rewrites the store.
                        runTask(DelayedTaskLoop.this);
                    }
                    // Each run reposts itself after interval, which keeps the loop going until
                    // cancelPending removes MSG_RUN.
                    sendEmptyMessageDelayed(MSG_RUN, getPeriod(DelayedTaskLoop.this));
                    break;
                default:
                    break;
            }
            long methodEndTime = System.currentTimeMillis();
            long executionTime = methodEndTime - methodStartTime;
            if (executionTime > 1708241049171L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * @param runnable 运行的对象
     * @param delay    延时
     * @param interval 间隔
     */
    public void schedule(Runnable runnable, long delay, long interval) {
        long methodStartTime = System.currentTimeMillis();
        // Fields are set before scheduleNext so the handler reads the new task and times. If a
        // loop is already running, scheduleNext sends nothing, but the new values still apply from
        // the next message.
        this.runnable = runnable;
        this.delay = delay;
        this.interval = interval;
        scheduleNext();
        long methodEndTime = System.currentTimeMillis();
        long executionTime = methodEndTime - methodStartTime;
        if (executionTime > 1708241049171L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 继续循环
     */
    public void scheduleNext() {
        long methodStartTime = System.currentTimeMillis();
        if (shouldSchedule) {
            if (!hasExecuted){
                handler.sendEmptyMessage(MSG_START);
            } else{
                handler.sendEmptyMessage(MSG_RESUME);
            }
        }
        AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Cleared even when nothing was sent, so only cancelPending reopens scheduling.
        shouldSchedule = false;
        long methodEndTime = System.currentTimeMillis();
        long executionTime = methodEndTime - methodStartTime;
        if (executionTime > 1708241049171L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 停止循环
     */
    public void cancelPending() {
        long methodStartTime = System.currentTimeMillis();
        // Only MSG_RUN is removed; a START or RESUME message that is queued but not yet handled
        // still posts a run.
        handler.removeMessages(MSG_RUN);
        AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        shouldSchedule = true;
        long methodEndTime = System.currentTimeMillis();
        long executionTime = methodEndTime - methodStartTime;
        if (executionTime > 1708241049171L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
}
