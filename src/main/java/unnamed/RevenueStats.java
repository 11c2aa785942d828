/*
 * Keeps a running per-day total of ad revenue and reports an ARPU value derived from it. When an
 * ad loader becomes ready, onLoaderReady passes its position id and ecpm to reportRevenue, which
 * wraps the ecpm in a BigDecimal through dispatchDecimal and hands it to recordRevenue. Under the
 * write lock, recordRevenue resets the counters when the stored day is not today, adds the ecpm
 * and recomputes ARPU. It may call the callback's onRevenue, then saves the state as JSON in an
 * MMKV store. The private constructor restores the counters from a JSON string in that same store,
 * and callers reach the single shared instance through getInstance.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.tencent.mmkv.MMKV;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * 收益统计
 */
public class RevenueStats implements AdStatsSource {

    private final static String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    private final static String DEBUG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    private final static String LAST_DAY_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    private final static String STATS_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * JSON shape of the persisted state: recordRevenue puts the running revenue total in
     * accumulativeEcpm, the latest ARPU in accumulativeArpu and the day string in cacheDayArpu,
     * and the constructor reads them back in the same way.
     */
    public static class CacheRecord {
        @JSONField(name = "currentAdShowCount")
        public int currentAdShowCount;

        @JSONField(name = "accumulativeEcpm")
        public String accumulativeEcpm;

        @JSONField(name = "accumulativeARPU")
        public String accumulativeArpu;

        @JSONField(name = "cacheDayARPU")
        public String cacheDayArpu;

        private CacheRecord() {
        }

        public static String serialize(int currentAdShowCount, 
                                       String accumulativeEcpm, 
                                       String accumulativeArpu, 
                                       String cacheDayArpu) {
            long startTime = System.currentTimeMillis();
            CacheRecord record = new CacheRecord();
            record.currentAdShowCount = currentAdShowCount;
            record.accumulativeEcpm = accumulativeEcpm;
            record.accumulativeArpu = accumulativeArpu;
            record.cacheDayArpu = cacheDayArpu;
            // Fastjson writes each field under its JSONField name, and the constructor's
            // parseObject depends on those names when it reads the cache back.
            String json = JSON.toJSONString(record);
            // Same timing check as in the other methods: it prints only when the elapsed
            // milliseconds exceed the constant, and it never changes the result.
            long elapsed = System.currentTimeMillis() - startTime;
            long elapsedLimit = 1708241049364L;
            if (elapsed > elapsedLimit) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return json;
        }
    }

    /**
     * Guards the counters, the day string and the shared dateFormat; recordRevenue takes the write
     * side for each update.
     */
    private final ReadWriteLock lock = new ReentrantReadWriteLock();
    /**
     * SimpleDateFormat is not thread-safe; every use in this class runs inside recordRevenue while
     * the write lock is held.
     */
    private final SimpleDateFormat dateFormat = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}), Locale.getDefault());

    /**
     * Number of revenue records since the last day change; recordRevenue resets it to zero when it
     * finds a new day.
     */
    private int showCount = 0;
    /**
     * Sum of the ecpm values recorded today; ARPU is derived from it.
     */
    private BigDecimal accumulativeRevenue;
    /**
     * ARPU from the previous record, compared against the new value to decide whether to notify
     * the callback.
     */
    private BigDecimal lastArpu;
    /**
     * Formatted day of the last record. It stays null until a record is made or restored, and
     * isSameDay treats null as a different day.
     */
    private String lastDay;
    
    private final MMKV store = MmkvStore2.openStore(StringDecoder.decode(new byte[]{}, new byte[]{}));

    private RevenueStats() {
        // A missing or empty cache leaves the fields at their defaults, and the null checks below
        // then set both BigDecimal totals to zero.
        String cache = store.getString(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
        if (!TextUtils.isEmpty(cache)) {
            CacheRecord record = JSON.parseObject(cache, CacheRecord.class);
            if (record != null) {
                this.showCount = record.currentAdShowCount;
                this.accumulativeRevenue = new BigDecimal(record.accumulativeEcpm);
                this.lastArpu = new BigDecimal(record.accumulativeArpu);
                this.lastDay = record.cacheDayArpu;
            }
        }
        if (this.accumulativeRevenue == null) {
            this.accumulativeRevenue = new BigDecimal(0);
        }
        if (this.lastArpu == null) {
            this.lastArpu = new BigDecimal(0);
        }
    }

    /**
     * Compares a stored day string with today formatted by dateFormat; a null or empty day counts
     * as not the same day.
     */
    private boolean isSameDay(String day) {
        long startTime = System.currentTimeMillis();
        if (TextUtils.isEmpty(day)) {
            long elapsed = System.currentTimeMillis() - startTime;
            long elapsedLimit = 1708241049365L;
            if (elapsed > elapsedLimit) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String today = dateFormat.format(System.currentTimeMillis());
        long elapsed = System.currentTimeMillis() - startTime;
        long elapsedLimit = 1708241049365L;
        if (elapsed > elapsedLimit) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return day.equals(today);
    }

    /**
     * 判断今天是否为首次记录的日期
     *
     * @return true 是, false 否
     */
    private boolean isFirstShowToday() {
        long startTime = System.currentTimeMillis();
        // 缓存的首次日期
        String lastDay = store.getString(LAST_DAY_KEY, null);
        // 为空表示第一次, 记录今天
        if (TextUtils.isEmpty(lastDay)) {
            // The day key is written only here and only while it is empty. After the first call,
            // every later call compares against that first stored day, not against the previous
            // record's day.
            store.putString(LAST_DAY_KEY, dateFormat.format(System.currentTimeMillis()));
            long elapsed = System.currentTimeMillis() - startTime;
            long elapsedLimit = 1708241049365L;
            if (elapsed > elapsedLimit) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        // 否则判断缓存的日期是否为当天
        String today = dateFormat.format(System.currentTimeMillis());
        long elapsed = System.currentTimeMillis() - startTime;
        long elapsedLimit = 1708241049365L;
        if (elapsed > elapsedLimit) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return lastDay.equals(today);
    }

    /**
     * 获取当日收益
     *
     * @return 当日收益
     */
    public BigDecimal getLastArpu() {
        long startTime = System.currentTimeMillis();
        // Returns the ARPU computed by the latest recordRevenue or restored at construction; it is
        // not recomputed for today.
        BigDecimal result = lastArpu;
        long elapsed = System.currentTimeMillis() - startTime;
        long elapsedLimit = 1708241049365L;
        if (elapsed > elapsedLimit) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void init(AdTaskCallback callback) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        long elapsedLimit = 1708241049365L;
        if (elapsed > elapsedLimit) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onLoaderReady(AdLoader loader, AdTaskCallback callback) {
        long startTime = System.currentTimeMillis();
        // A null loader is ignored, so nothing is counted or persisted.
        if (loader == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            long elapsedLimit = 1708241049365L;
            if (elapsed > elapsedLimit) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        reportRevenue(loader.getPositionId(), loader.getEcpm(), callback);
        long elapsed = System.currentTimeMillis() - startTime;
        long elapsedLimit = 1708241049365L;
        if (elapsed > elapsedLimit) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public int getPriority() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        long elapsedLimit = 1708241049365L;
        if (elapsed > elapsedLimit) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 10;
    }

    /**
     * 上报收益
     *
     * @param positionId 广告位标识
     * @param ecpm       本次展示的 ecpm
     * @param callback   收益回调
     */
    private void reportRevenue(String positionId, double ecpm, AdTaskCallback callback) {
        long startTime = System.currentTimeMillis();
        // The lambda captures positionId and callback so that recordRevenue receives them together
        // with the converted ecpm; the conversion runs synchronously on the calling thread.
        dispatchDecimal(ecpm, decimal -> recordRevenue(positionId, callback, decimal));
        long elapsed = System.currentTimeMillis() - startTime;
        long elapsedLimit = 1708241049365L;
        if (elapsed > elapsedLimit) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void dispatchDecimal(double value, DecimalCallback decimalCallback) {
        long startTime = System.currentTimeMillis();
        // BigDecimal.valueOf goes through Double.toString, so an ecpm of 0.1 becomes exactly 0.1
        // rather than the long binary expansion that new BigDecimal(0.1) would give.
        decimalCallback.onDecimal(BigDecimal.valueOf(value));
        long elapsed = System.currentTimeMillis() - startTime;
        long elapsedLimit = 1708241049365L;
        if (elapsed > elapsedLimit) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /** The same for a price given as text. */
    public void dispatchDecimal(String value, DecimalCallback decimalCallback) {
        // new BigDecimal(String) throws NumberFormatException for text that is not a number, so
        // the callback does not run.
        decimalCallback.onDecimal(new BigDecimal(value));
    }

    private void recordRevenue(String positionId, AdTaskCallback adTaskCallback, BigDecimal revenue) {
        long startTime = System.currentTimeMillis();
        lock.writeLock().lock();
        try {
            AppLog.debugChunked(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId);
            AppLog.debugChunked(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + revenue);
            // Day rollover: when the last record's day is not today, or no day is known, the
            // count, total and ARPU restart from zero before this ecpm is added.
            if (!isSameDay(lastDay)) {
                showCount = 0;
                accumulativeRevenue = new BigDecimal(0);
                lastArpu = new BigDecimal(0);
            }
            AppLog.debugChunked(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + showCount);
            AppLog.debugChunked(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + accumulativeRevenue.toString());
            AppLog.debugChunked(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + lastArpu.toString());

            showCount++;
            accumulativeRevenue = accumulativeRevenue.add(revenue);
            AppLog.debugChunked(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + showCount);
            AppLog.debugChunked(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + accumulativeRevenue.toString());

            // ARPU = total × 100 / 1000, kept to three decimals and rounded away from zero. For
            // example, a total of 12.5 gives 1250.0 / 1000 = 1.250, and a total of 0.0001 gives
            // 0.00001, which rounds up to 0.001.
            BigDecimal arpu = accumulativeRevenue.multiply(BigDecimal.valueOf(100L))
                    .divide(BigDecimal.valueOf(1000L), 3, RoundingMode.UP);
            AppLog.debugChunked(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + arpu.toString());

            // 跟上次ARPU做比较
            boolean isFirstShowToday = isFirstShowToday();
            if (isFirstShowToday) {
                AppLog.debugChunked(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (arpu.compareTo(lastArpu) != 0) { // 如果当前arpu和上次arpu不同, 上传回调
                    AppLog.debugChunked(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // With a null callback, the state is still updated and saved.
                    if (adTaskCallback != null) {
                        adTaskCallback.onRevenue(arpu.toString());
                    }
                }
            } else {
                AppLog.debugChunked(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            AppLog.debugChunked(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // These updates run whether or not the callback fired, so the next comparison always
            // uses this record's ARPU and day.
            lastArpu = arpu;
            lastDay = dateFormat.format(System.currentTimeMillis());

            // Saved on every record so that a new process restores today's count, total and ARPU;
            // the stored day lets the next recordRevenue detect a restore from an earlier day.
            String cache = CacheRecord.serialize(showCount, accumulativeRevenue.toString(), lastArpu.toString(), lastDay);
            store.putString(STATS_KEY, cache);
        } finally {
            // Unlocking in finally releases the write lock even when logging, JSON or the callback
            // throws.
            lock.writeLock().unlock();
            long elapsed = System.currentTimeMillis() - startTime;
            long elapsedLimit = 1708241049365L;
            if (elapsed > elapsedLimit) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Receives the BigDecimal built by dispatchDecimal.
     */
    public interface DecimalCallback {
        void onDecimal(BigDecimal decimal);
    }

    /**
     * Holder idiom: the JVM initialises INSTANCE, and so runs the constructor's store read, when
     * this class is first used. Class initialisation runs only once, even when several threads
     * race.
     */
    public static class SingletonHolder {
        private static final RevenueStats INSTANCE = new RevenueStats();

        private SingletonHolder() {
        }

        public static RevenueStats getInstance() {
            long startTime = System.currentTimeMillis();
            RevenueStats instance = INSTANCE;
            long elapsed = System.currentTimeMillis() - startTime;
            long elapsedLimit = 1708241049365L;
            if (elapsed > elapsedLimit) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return instance;
        }
    }

    /**
     * Delegates to the holder, so the first call is the one that loads the cached state from MMKV.
     */
    public static RevenueStats getInstance() {
        long startTime = System.currentTimeMillis();
        RevenueStats instance = SingletonHolder.getInstance();
        long elapsed = System.currentTimeMillis() - startTime;
        long elapsedLimit = 1708241049365L;
        if (elapsed > elapsedLimit) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }
}
