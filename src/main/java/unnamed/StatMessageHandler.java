/*
 * Queues statistics work onto one handler thread and runs each database step there in the order it
 * was posted. Public methods post messages that save a stat, delete reported ids, clear tables, or
 * send pending stats. handleMessage dispatches each message by its what code. A send reads and
 * deletes the pending rows inside one database transaction, through call() and collectPending(),
 * and then gives them to the reporter. A locked database leads to a delayed resend of a copied
 * message, with its payload wrapped in MessageWrapper. Before each message, a one-time hook wraps
 * a Runnable inside the database's InvalidationTracker.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabaseLockedException;
import android.database.sqlite.SQLiteDiskIOException;
import android.database.sqlite.SQLiteFullException;
import android.os.Handler;
import android.os.Message;

import androidx.room.InvalidationTracker;

import com.talratra.guang.statistics.cache.repository.Stat;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.json.JSONObject;

/**
 * Acts as both the handler's callback and the Callable that runInTransaction runs, so call()
 * always executes on the handler thread inside a transaction.
 */
public final class StatMessageHandler implements Handler.Callback, Callable {
    /**
     * The four message codes; dispatchMessage ignores any other what value.
     */
    private static final int MSG_FLUSH = 101;
    private static final int MSG_REPORT = 102;
    private static final int MSG_SEND = 103;
    private static final int MSG_SAVE = 104;

    /**
     * Receives each batch that collectPending returns, after the transaction has ended.
     */
    private final StatReporter writer;
    private final FlushScheduler flushScheduler;
    /**
     * Every database step runs here one message at a time, so saves, deletes and sends never
     * overlap.
     */
    private final Handler handler;
    /**
     * Volatile because installHook writes it from the handler thread; it turns true only after the
     * Runnable has been replaced.
     */
    private volatile boolean hookInstalled = false;

    public StatMessageHandler(Environment2 context, FlushScheduler flushScheduler) {
        this.writer = new StatReporter(context);
        this.flushScheduler = flushScheduler;
        // Passes this object as the callback, so each message posted to handler ends up in
        // handleMessage.
        handler = StatHelper.newHandlerThread(StringDecoder.decode(new byte[]{}, new byte[]{}), this);
    }

    /**
     * 按消息类型处理统计数据；重试时消息内容被 MessageWrapper 包装，此时取出其中的 payload。
     */
    private void dispatchMessage(Message msg) {
        long m_start2 = System.currentTimeMillis();
        //获取消息内容
        Object payload = msg.obj;
        // A retried message still has its original what, so the same case runs again with the
        // wrapped payload.
        switch (msg.what) {
            case MSG_FLUSH:
                //当消息为 MSG_FLUSH（101），清理过期数据并重置发送状态
                StatDatabaseHolder.getStatDao().clearAllEvents();
                StatDatabaseHolder.getStatDao().clearAll();
                StatHelper.logElapsed(StringDecoder.decode(new byte[]{}, new byte[]{}));
                break;
            case MSG_REPORT:
                //当消息为 MSG_REPORT（102），将返回结果中的记录标记为已发送
                JSONObject reportData = null;
                // A retried message carries a MessageWrapper instead of the raw payload, so the
                // JSON is taken from wrapper.payload.
                if (payload instanceof MessageWrapper) {
                    reportData = (JSONObject) ((MessageWrapper) payload).payload;
                } else {
                    reportData = (JSONObject) payload;
                }
                List<String> messageIds = StatHelper.parseStringList(reportData);
                // Skips the delete when no list was parsed or the list is empty.
                if (null != messageIds && !messageIds.isEmpty()) {
                    // Deletes the listed rows outright; nothing is flagged or kept.
                    StatDatabaseHolder.getStatDao().deleteByIds(messageIds);
                    StatHelper.logElapsed(StringDecoder.decode(new byte[]{}, new byte[]{}) + messageIds);
                }
                break;
            case MSG_SEND:
                //当消息为 MSG_SEND（103），待发送数量不小于给定值时，
                // 在事务中取出待发送数据并上报。
                StatHelper.logElapsed(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The threshold from requestSend; requestSendAll passes 0.
                int count = (payload instanceof MessageWrapper)
                        ? (int) ((MessageWrapper) payload).payload
                        : (int) payload;

                // Stays 0 when count() throws, so that message neither schedules a flush nor sends
                // anything.
                int pendingCount = 0;
                try {
                    pendingCount = StatDatabaseHolder.getStatDao().count();
                } catch (Exception e) {
                    Logger2.logThrowable(StringDecoder.decode(new byte[]{}, new byte[]{}), e);
                }

                // Asks for a flush whenever rows are pending, even when the threshold below stops
                // the send.
                if (flushScheduler != null && pendingCount != 0) {
                    flushScheduler.scheduleFlush(2);
                }

                // Sends only when at least count rows are pending. For example, requestSend(5)
                // with 3 rows pending schedules a flush and stops, while requestSendAll with 1 row
                // pending goes on.
                if (pendingCount != 0 && pendingCount >= count) {
                    boolean busy = ServiceLocator
                            .get(AppProvider.class)
                            .isNotInitialized();
                    // Leaves the rows in place when the provider reports it is not initialized, so
                    // a later send can pick them up.
                    if (busy) {
                        StatHelper.logElapsed( StringDecoder.decode(new byte[]{}, new byte[]{}));
                        break;
                    }
                    // Room commits the read and delete in collectPending together; if call()
                    // throws, the transaction is rolled back and the rows remain.
                    try {
                        List<Stat> elements = (List<Stat>) StatDatabaseHolder
                                .getDatabase()
                                .runInTransaction(this);
                        // Runs outside the transaction, after the rows have already been deleted.
                        writer.reportStats(elements);
                        StatHelper.logElapsed(StringDecoder.decode(new byte[]{}, new byte[]{}) + elements);
                    } catch (SQLiteFullException e) {
                        e.printStackTrace();
                    }
                }
                break;
            case MSG_SAVE:
                Stat stat;
                if (payload instanceof MessageWrapper) {
                    stat = (Stat) ((MessageWrapper) payload).payload;
                } else {
                    stat = (Stat) payload;
                }
                // A full disk is caught here, so the stat is not stored but the log line below
                // still runs.
                try {
                    StatDatabaseHolder.getStatDao().insert(stat);
                } catch (SQLiteFullException e) {
                    e.printStackTrace();
                }
                StatHelper.logElapsed(StringDecoder.decode(new byte[]{}, new byte[]{}) + stat);
                break;
            default:
                break;
        }
        // Measures this handler's run; the elapsed time is printed only above the fixed threshold,
        // and the same pattern repeats in every method below.
        long m_end2 = System.currentTimeMillis();
        long time = m_end2 - m_start2;
        if (time > 1708241049154L)
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 捕获到 SQLiteDatabaseLockedException 时重新投递消息：首次将内容包装进 MessageWrapper 并延迟 3 秒重发；
     * 已包装且重试次数为 1 时结束事务并延迟 5 秒重发；否则重新抛出异常。
     */
    private void retryLocked(Message msg, SQLiteDatabaseLockedException e) {
        long m_start2 = System.currentTimeMillis();
        Object payload = msg.obj;
        // A wrapped payload means this message has already been resent once.
        if (payload instanceof MessageWrapper) {
            MessageWrapper wrapper = (MessageWrapper) payload;
            if (wrapper.retries == 1) {
                // Ends the transaction that the failed runInTransaction may have left open before
                // resending after 5 seconds.
                StatDatabaseHolder.getDatabase().endTransaction();
                Logger2.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                handler.sendMessageDelayed(msg, 5 * 1000);
            } else {
                long m_end2 = System.currentTimeMillis();
                long time = m_end2 - m_start2;
                if (time > 1708241049154L)
                    System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Rethrows out of handleMessage, since that method catches only the original
                // dispatch.
                throw e;
            }
        } else {
            // First lock failure: wraps the payload with retries set to 1 and resends after 3
            // seconds.
            MessageWrapper wrapper = new MessageWrapper();
            wrapper.retries = 1;
            wrapper.payload = payload;
            // Goes on the copy made by Message.obtain, because the Looper recycles the original
            // message once handleMessage returns.
            msg.obj = wrapper;
            Logger2.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            handler.sendMessageDelayed(msg, 3 * 1000);
        }

        long m_end2 = System.currentTimeMillis();
        long time = m_end2 - m_start2;
        if (time > 1708241049154L)
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 通过反射取出 InvalidationTracker 内部的 Runnable，并替换为捕获并记录其异常的包装对象。
     */
    private void installHook() {
        long m_start2 = System.currentTimeMillis();
        // The replacement happens at most once per instance, because later messages return here.
        if (hookInstalled) {
            long m_end2 = System.currentTimeMillis();
            long time = m_end2 - m_start2;
            if (time > 1708241049154L)
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        try {
            InvalidationTracker tracker = StatDatabaseHolder.getDatabase().getInvalidationTracker();
            Class<? extends InvalidationTracker> clazz = tracker.getClass();
            // The field name is resolved at runtime; if the field is missing, the catch below logs
            // the error and the flag stays false, so the next message tries again.
            Field field = clazz.getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
            field.setAccessible(true);
            Runnable original = (Runnable) field.get(tracker);
            // With no Runnable set yet, the flag stays false and the hook is attempted again on
            // the next message.
            if (original == null) {
                long m_end2 = System.currentTimeMillis();
                long time = m_end2 - m_start2;
                if (time > 1708241049154L)
                    System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            /**
             * 包装原有 Runnable，运行时捕获异常并记录。
             */
            Runnable wrap = new Runnable() {
                @Override
                public void run() {
                    long m_start2 = System.currentTimeMillis();
                    try {
                        // Exceptions thrown by the tracker's own work are logged and go no further
                        // than this wrapper.
                        original.run();
                    } catch (Exception e) {
                        Logger2.logThrowable(StringDecoder.decode(new byte[]{}, new byte[]{}), e);
                    }
                    long m_end2 = System.currentTimeMillis();
                    long time = m_end2 - m_start2;
                    if (time > 1708241049154L)
                        System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            };
            // Puts the wrapper in place of the original Runnable, which the wrapper still calls.
            field.set(tracker, wrap);
            hookInstalled = true;
        } catch (Exception e) {
            Logger2.logThrowable(StringDecoder.decode(new byte[]{}, new byte[]{}), e);
        }

        long m_end2 = System.currentTimeMillis();
        long time = m_end2 - m_start2;
        if (time > 1708241049154L)
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return;
    }

    /**
     * 在数据库事务中执行，收集待发送的数据（见 collectPending()）。
     */
    @Override
    public Object call() throws Exception {
        long m_start2 = System.currentTimeMillis();
        // Returns the rows to runInTransaction, which hands them back to the MSG_SEND case as the
        // batch to report.
        List<Stat> result = collectPending();
        long m_end2 = System.currentTimeMillis();
        long time = m_end2 - m_start2;
        if (time > 1708241049154L)
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * 忽略空消息；先安装 Hook，再处理消息，数据库被锁时交给 retryLocked() 重试。
     */
    @Override
    public boolean handleMessage(Message msg) {
        long m_start2 = System.currentTimeMillis();
        // Never set to true, so every message is reported as not handled.
        boolean success = false;
        if (msg == null) {
            long m_end2 = System.currentTimeMillis();
            long time = m_end2 - m_start2;
            if (time > 1708241049154L)
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return success;
        }
        // Runs before dispatching, so the tracker is wrapped before the first database call.
        installHook();
        try {
            dispatchMessage(msg);
        } catch (SQLiteDatabaseLockedException e) {
            // Only lock failures are retried; full-disk and disk I/O errors are printed and the
            // message is dropped.
            retryLocked(Message.obtain(msg), e);
        } catch (SQLiteFullException e) {
            e.printStackTrace();
        } catch (SQLiteDiskIOException e) {
            e.printStackTrace();
        }

        long m_end2 = System.currentTimeMillis();
        long time = m_end2 - m_start2;
        if (time > 1708241049154L)
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return success;
    }

    /**
     * 向 handler 线程投递清理消息
     */
    public void requestFlush() {
        long m_start2 = System.currentTimeMillis();
        // Carries no payload; the flush case clears tables without reading msg.obj.
        Message message = handler.obtainMessage(MSG_FLUSH);
        handler.sendMessage(message);
        long m_end2 = System.currentTimeMillis();
        long time = m_end2 - m_start2;
        if (time > 1708241049154L)
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 向 handler 线程投递上报结果，用于标记已发送的记录
     */
    public void enqueueReport(JSONObject ids) {
        long m_start2 = System.currentTimeMillis();
        // Posts the wrapped JSON, which the report case parses into the ids to delete.
        JSONObject result = DeviceInfoUtils.wrapJsonObject(ids);
        Message message = handler.obtainMessage(MSG_REPORT, result);
        handler.sendMessage(message);
        long m_end2 = System.currentTimeMillis();
        long time = m_end2 - m_start2;
        if (time > 1708241049154L)
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 向 handler 线程投递保存消息
     */
    public void saveStat(String category, JSONObject value) {
        long m_start2 = System.currentTimeMillis();
        // Builds the entity on the caller's thread; only the insert waits for the handler.
        Stat entity = StatHelper.createStat(category, value);
        Message message = handler.obtainMessage(MSG_SAVE, entity);
        handler.sendMessage(message);
        long m_end2 = System.currentTimeMillis();
        long time = m_end2 - m_start2;
        if (time > 1708241049154L)
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 向 handler 线程投递发送消息，待发送数量不小于 eventId 时才发送
     */
    public void requestSend(int eventId) {
        long m_start2 = System.currentTimeMillis();
        // The int is boxed into msg.obj, and the send case unboxes it as the threshold.
        Message message = handler.obtainMessage(MSG_SEND, eventId);
        handler.sendMessage(message);
        long m_end2 = System.currentTimeMillis();
        long time = m_end2 - m_start2;
        if (time > 1708241049154L)
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 向 handler 线程投递发送消息，不限制待发送数量
     */
    public void requestSendAll() {
        long m_start2 = System.currentTimeMillis();
        // A threshold of 0 lets any non-zero pending count go on to the send.
        requestSend(0);
        long m_end2 = System.currentTimeMillis();
        long time = m_end2 - m_start2;
        if (time > 1708241049154L)
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Must run inside a transaction, as call() does, so that no row is deleted without also being
     * returned.
     */
    public List<Stat> collectPending() throws Exception {
        long m_start2 = System.currentTimeMillis();
        // Clears that table before reading, within the same transaction.
        StatDatabaseHolder.getStatDao().clearAll();
        List<Stat> pending = null;
        try {
            pending = StatDatabaseHolder.getStatDao().getAll();
        } catch (Exception e) {
            // A failed read is treated as no pending rows, so nothing is deleted and an empty list
            // is returned.
            pending = new ArrayList<>();
            Logger2.logThrowable(StringDecoder.decode(new byte[]{}, new byte[]{}), e);
        }
        List<String> batch = new ArrayList<>();
        if (pending.isEmpty()) {
            long m_end2 = System.currentTimeMillis();
            long time = m_end2 - m_start2;
            if (time > 1708241049154L)
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return pending;
        }
        // Collects each row's sessionId as the key for deleteByNames, so rows that share one
        // sessionId are deleted together.
        for (Stat entity : pending) {
            batch.add(entity.sessionId);
        }
        // Removes the rows just read, so a later send does not return them again.
        StatDatabaseHolder.getStatDao().deleteByNames(batch);
        long m_end2 = System.currentTimeMillis();
        long time = m_end2 - m_start2;
        if (time > 1708241049154L)
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return pending;
    }

    /**
     * Marks a resent message: retries counts the earlier attempts and payload holds the original
     * msg.obj.
     */
    public static class MessageWrapper {
        public int retries;

        public Object payload;

        /**
         * Private, so only this class creates wrappers, and only in retryLocked.
         */
        private MessageWrapper() {}
    }
}
