/*
 * Keeps a running total of ad eCPM values, the number of shows counted, and an ARPU figure derived
 * from that total, all saved to MMKV as JSON. queryEcpm passes the loader's position and eCPM to
 * requestEcpm. requestEcpm drops the event for users registered more than 24 hours ago; otherwise
 * it hands the value to RevenueStats, whose callback runs recordEcpm. recordEcpm updates the
 * counters under a write lock, calls the PriceCallback when ARPU changes, and saves the new state.
 * The constructor restores the saved state, or starts from zero.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.tencent.mmkv.MMKV;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class EcpmStatsStore implements EcpmListener {

    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String storeKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * The write lock makes the read-modify-write of showCount, totalEcpm and arpu, and the save
     * that follows, happen one thread at a time.
     */
    private final ReadWriteLock ecpmLock = new ReentrantReadWriteLock();
    private final MMKV mmkvStore = MmkvStore2.openStore(StringDecoder.decode(new byte[]{}, new byte[]{}));

    private int showCount = 0;
    private BigDecimal totalEcpm = null;
    private BigDecimal arpu;

    public EcpmStatsStore() {
        // Restores the saved record, if one exists. The BigDecimal constructor needs numeric
        // strings in both stored fields.
        String kv = mmkvStore.decodeString(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
        if (!TextUtils.isEmpty(kv)) {
            EcpmState goo = JSON.parseObject(kv, EcpmState.class);
            if (goo != null) {
                showCount = goo.currentShowCount;

                totalEcpm = new BigDecimal(goo.accumulativeEcpm);
                arpu = new BigDecimal(goo.accumulativeArpu);
            }
        }

        // 没有恢复到记录时从0开始
        if (totalEcpm == null) {
            // Without a saved record, the totals start at zero, so the first recordEcpm adds to 0.
            totalEcpm = new BigDecimal(0);
        }
        if (arpu == null) {
            arpu = new BigDecimal(0);
        }
    }

    private void recordEcpm(String posId, UserService userService, PriceCallback priceCallback, BigDecimal userEcpm) {
        long recordCostStartTime = System.currentTimeMillis();
        ecpmLock.writeLock().lock();
        try {
            AppLog.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + posId);

            AppLog.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + userEcpm);

            AppLog.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + showCount);

            AppLog.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + totalEcpm.toString());

            AppLog.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + arpu.toString());

            showCount ++;
            totalEcpm = totalEcpm.add(userEcpm);
            AppLog.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + showCount);
            AppLog.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + totalEcpm.toString());

            // ARPU is totalEcpm × 100 / 1000, kept to 3 decimals and rounded up. For example, a
            // total of 12.34 gives 1.234, and a total of 12.345 gives 1.2345, which becomes 1.235.
            BigDecimal newArpu = totalEcpm.multiply(BigDecimal.valueOf(100L)).divide(BigDecimal.valueOf(1000L), 3, RoundingMode.UP);
            AppLog.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + newArpu.toString());
            long registerTime = 0L;
            // If userService is null, no callback is made, but the new ARPU is still stored below.
            if (userService != null) {
                registerTime = userService.getRegisterTime();
                long duration = System.currentTimeMillis() - registerTime;
                // 安装时长 <= 24小时
                if (duration <= 24 * 3600 * 1000L) {
                    // 计算前后ARPU
                    if (newArpu.compareTo(arpu) != 0) {
                        // compareTo ignores scale, so 1.230 and 1.23 count as the same value and
                        // do not trigger the callback.
                        AppLog.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // 回调sdk
                        if (priceCallback != null) {
                            priceCallback.onPrice(newArpu.toString());
                        }
                    }
                } else {
                    AppLog.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            AppLog.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));

            // The stored ARPU is updated whether or not the callback ran, so the next comparison
            // is against this value.
            arpu = newArpu;

            // 存储
            String kvEcpm = EcpmState.toJson(showCount, totalEcpm.toString(), arpu.toString());
            // Saves the record after every counted show, under storeKey.
            mmkvStore.encode(storeKey, kvEcpm);
        } finally {
            // Unlocking in finally releases the lock even if logging, the callback or the save
            // throws.
            ecpmLock.writeLock().unlock();
            long cost = System.currentTimeMillis() - recordCostStartTime;
            if (cost> 1708241049367L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    private void requestEcpm(String posId, double gdtEcpm, PriceCallback priceCallback) {
        long start = System.currentTimeMillis();
        // A null userService skips the 24-hour check, and the value is recorded anyway.
        UserService userService = ModuleRegistry.get(UserService.class);
        if (userService != null) {
            long registerTime = userService.getRegisterTime();
            if (System.currentTimeMillis() - registerTime > 24 * 3600 * 1000L) {
                AppLog.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long cost = System.currentTimeMillis() - start;
                if (cost> 1708241049367L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }
        // recordEcpm gets the BigDecimal that RevenueStats passes to this callback, not gdtEcpm
        // directly.
        RevenueStats.getInstance().dispatchDecimal(gdtEcpm, userEcpm -> recordEcpm(posId, userService, priceCallback, userEcpm));
        long cost = System.currentTimeMillis() - start;
        if (cost> 1708241049367L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void prefetchEcpm(PriceCallback priceCallback) {
        // Does no work apart from timing itself.
        long start = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - start;
        if (cost> 1708241049367L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void queryEcpm(AdLoader adLoader, PriceCallback priceCallback) {
        long start = System.currentTimeMillis();
        // Uses the loader's position id and its eCPM as the input for this event.
        requestEcpm(adLoader.getPositionId(), adLoader.getEcpm(), priceCallback);
        long cost = System.currentTimeMillis() - start;
        if (cost> 1708241049367L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public int getRequestType() {
        long start = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - start;
        if (cost> 1708241049367L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Returns a fixed request-type constant.
        return 10029;
    }

    /**
     * JSON shape of the saved record. JSONField maps each field to its stored key, and the amounts
     * are kept as strings.
     */
    public static class EcpmState {

        @JSONField(name = "currentAdShowCount")
        public int currentShowCount;

        @JSONField(name = "accumulativeEcpm")
        public String accumulativeEcpm;

        @JSONField(name = "accumulativeARPU")
        public String accumulativeArpu;

        private EcpmState() {
        }

        /**
         * Builds a record from the three values and returns it as a fastjson string, which the
         * constructor later parses back.
         */
        public static String toJson(int adShowCount, String ecpm, String arpu) {
            long start = System.currentTimeMillis();
            EcpmState goo = new EcpmState();
            goo.currentShowCount = adShowCount;
            goo.accumulativeEcpm = ecpm;
            goo.accumulativeArpu = arpu;
            String json = JSON.toJSONString(goo);
            long cost = System.currentTimeMillis() - start;
            if (cost> 1708241049367L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return json;
        }
    }
}
