/*
 * Runs one round of fetching a dynamic position config for an ad placement, sending the bids
 * gathered so far. startLoading runs at most once per instance. It walks the loader chain from
 * context.head to collect a best price per source type, reports the overall best, arms a 5-second
 * timeout on context.messageHandler, and sends a ScoreRecord to PositionConfigLoader with itself
 * as listener. The answer comes back through onConfigLoaded, or fails through onLoadFailed or
 * markTimedOut, and each of these cancels the pending timeout. finishLoad then either hands
 * control to nextChain.onTimeout or sets the fallback flags on the shared context and starts
 * loading again.
 */
package unnamed;

import android.os.SystemClock;

import com.alibaba.fastjson.JSON;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Acts both as a step in the request chain and as the listener for the config request, since
 * dispatchResult passes this object as the callback.
 */
public class AdLoadController implements AdRequestChain, AdListener4 {
    /**
     * Flips to true on the first startLoading call and is never reset in this class, so any later
     * call on the same instance does nothing.
     */
    private final AtomicBoolean loading;
    private final String tag;
    private final AdLoadController2 context;
    private final AdLoadController3 reporter;
    /**
     * Uptime taken just before the config request; it is used for the elapsed time given to the
     * next loader and as the expire time in failure stats.
     */
    private long requestStartTime;
    // 动态配置是否已交给后续加载器
    private volatile boolean adLoaded;
    // 请求超时
    private volatile boolean timedOut;
    // 超时时长
    public static final int TIMEOUT_MS = 5000;
    /**
     * Built once so that the instance posted in startLoading is the same one that removeCallbacks
     * later finds and cancels.
     */
    private final Runnable timeoutTask;
    /**
     * Null until checkValidity copies context.logPrefix, so log lines written before that show
     * null as the prefix.
     */
    private String slotId;

    public AdLoadController(AdLoadController2 context) {
        this.context = context;
        this.tag = context.logTag;
        this.reporter = context.adManager;
        this.loading = new AtomicBoolean(false);
        this.timedOut = false;
        this.timeoutTask = () -> this.markTimedOut();
    }

    private boolean isAdLoaded() {
        long startMs = System.currentTimeMillis();
        boolean loaded = adLoaded;
        long costMs = System.currentTimeMillis() - startMs;
        if (costMs > 1708241049310L) {
            System.out.println(costMs + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return loaded;
    }

    private void runLoad() {
        long startMs = System.currentTimeMillis();
        // Sets the shared preload flag before loading, so it is set even when startLoading returns
        // early because a load already began.
        context.preloadEnabled = true;
        AppLog.info(tag, slotId + StringCipher.decode(new byte[]{}, new byte[]{}));
        startLoading();
        long costMs = System.currentTimeMillis() - startMs;
        if (costMs > 1708241049310L) {
            System.out.println(costMs + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 启用全量广告加载和动态加载
    private void enableFallbackAndRefresh() {
        long startMs = System.currentTimeMillis();
        // Sets both shared flags without clearing them, so once fallback is enabled it stays on
        // for the context.
        context.allowFallback = true;
        context.autoRefresh2 = true;
        long costMs = System.currentTimeMillis() - startMs;
        if (costMs > 1708241049310L) {
            System.out.println(costMs + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }
    // 真正超时时上报一次请求失败
    private void markTimedOut() {
        long startMs = System.currentTimeMillis();
        // onLoadFailed runs before timedOut is set, so its not-timed-out check still passes and
        // the failure is reported once. After this, timedOut makes any late onConfigLoaded or
        // onLoadFailed do nothing.
        onLoadFailed(500, StringCipher.decode(new byte[]{}, new byte[]{}));
        timedOut = true;
        long costMs = System.currentTimeMillis() - startMs;
        if (costMs > 1708241049310L) {
            System.out.println(costMs + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Loaders that are neither loaded nor finished are skipped. A loader's price is its eCPM when
     * it has a price or priceReady is set, and -1.0 otherwise. Each source type keeps its highest
     * price. For example, two type-A loaders at 1.5 and 2.0 plus an unpriced type-B loader give
     * {A=2.0, B=-1.0}, with A at 2.0 reported as best.
     */
    private Map<String, Double> collectPrices() {
        long startMs = System.currentTimeMillis();
        Map<String, Double> prices = new HashMap<>();
        AdLoader cursor = context.head;
        // Because the best price starts at 0.0, only a strictly positive price can replace it. If
        // no price is positive, 0.0 is reported with the initial type string.
        double maxPrice = 0.0;
        String maxType = StringCipher.decode(new byte[]{}, new byte[]{});
        while (cursor != null) {
            if (!cursor.isLoaded() && !cursor.isLoadFinished()) {
                cursor = cursor.getNextLoader();
                continue;
            }
            String type = cursor.getSource().getSourceType();
            boolean hasScore = cursor.hasPrice();
            double price = (hasScore || cursor.priceReady) ? cursor.getEcpm() : -1.0;
            if (!prices.containsKey(type)) {
                prices.put(type, price);
            } else {
                Double stored = prices.get(type);
                // A null stored value is treated as -1.0, so any real price replaces it.
                double existing = stored != null ? stored : -1.0;
                if (price > existing) {
                    prices.put(type, price);
                }
            }
            if (price > maxPrice) {
                maxPrice = price;
                maxType = type;
            }
            cursor = cursor.getNextLoader();
        }
        reportBestPrice(maxPrice, maxType, context.placementId);
        long costMs = System.currentTimeMillis() - startMs;
        if (costMs > 1708241049310L) {
            System.out.println(costMs + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return prices;
    }

    // 将价格封装Json字符串
    private String toJson(Map<?, ?> data) {
        long startMs = System.currentTimeMillis();
        // The map is serialized only when logging is on, because the result is used only in log
        // text. In every other case an empty string comes back.
        if (data != null && AppLog.isEnabled()) {
            String json = JSON.toJSONString(data);
            long costMs = System.currentTimeMillis() - startMs;
            if (costMs > 1708241049310L) {
                System.out.println(costMs + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return json;
        }
        long costMs = System.currentTimeMillis() - startMs;
        if (costMs > 1708241049310L) {
            System.out.println(costMs + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return "";
    }
    // 上报最优报价
    private void reportBestPrice(double price, String type, String placementId) {
        long startMs = System.currentTimeMillis();
        new AdLoadController3.AdControl(reporter).updatePrice(price, type, placementId);
        long costMs = System.currentTimeMillis() - startMs;
        if (costMs > 1708241049310L) {
            System.out.println(costMs + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }
    // 携带报价发起动态配置请求
    public void dispatchResult(Map<String, Double> priceMap, AdListener4 listener) {
        long startMs = System.currentTimeMillis();
        // The price map is written to the log only after AppBootstrap.isAgreed() returns true.
        if (AppBootstrap.isAgreed()) {
            AppLog.debugChunked(tag, slotId + StringCipher.decode(new byte[]{}, new byte[]{}) + this.toJson(priceMap));
        }
        ScoreRecord record = ScoreRecord.builder()
                .setTag(context.adType)
                .setLevel(context.groupType)
                .setTitle(context.placementId)
                .setScore(context.adManager.getPrice())
                .setLabel(context.adManager.getReferenceLabel())
                .setCount(1)
                .setScores(priceMap).setSummary(listener).build();
        // The uptime is taken right before the request, so the elapsed value in onConfigLoaded
        // covers only the config round trip.
        requestStartTime = SystemClock.uptimeMillis();
        PositionConfigLoader.getInstance(context.context).requestConfig(record);
        long costMs = System.currentTimeMillis() - startMs;
        if (costMs > 1708241049310L) {
            System.out.println(costMs + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 校验当前链路，无广告时直接结束本轮加载
    @Override
    public boolean checkValidity() {
        long startMs = System.currentTimeMillis();
        slotId = context.logPrefix;
        // With no next chain there is nothing to receive a config, so the fallback flags are set
        // up front. Loading still goes on if the head is not empty.
        if (context.nextChain == null) {
            enableFallbackAndRefresh();
        }
        AppLog.debugChunked(tag, slotId + StringCipher.decode(new byte[]{}, new byte[]{}));
        // With an empty head the round ends at once. Because adLoaded is still false, finishLoad
        // takes its fallback branch and starts loading again.
        if (context.isHeadEmpty()) {
            AppLog.info(tag, slotId + StringCipher.decode(new byte[]{}, new byte[]{}));
            enableFallbackAndRefresh();
            finishLoad();
            long costMs = System.currentTimeMillis() - startMs;
            if (costMs > 1708241049310L) {
                System.out.println(costMs + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        long costMs = System.currentTimeMillis() - startMs;
        if (costMs > 1708241049310L) {
            System.out.println(costMs + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }
    // 仅首次调用时触发加载
    @Override
    public void cancel() {
        long startMs = System.currentTimeMillis();
        // The context.failed check lets only the first call start loading. startLoading also has
        // its own once-only guard.
        if (!context.failed) {
            context.failed = true;
            AppLog.debugChunked(tag, slotId + StringCipher.decode(new byte[]{}, new byte[]{}));
            startLoading();
        }
        long costMs = System.currentTimeMillis() - startMs;
        if (costMs > 1708241049310L) {
            System.out.println(costMs + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }
    // 返回执行加载的任务
    @Override
    public Runnable getLoadTask() {
        long startMs = System.currentTimeMillis();
        // Each call returns a new method reference that runs runLoad on this instance.
        Runnable task = this::runLoad;
        long costMs = System.currentTimeMillis() - startMs;
        if (costMs > 1708241049310L) {
            System.out.println(costMs + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return task;
    }
    // 初始化下一次广告加载
    @Override
    public void onLoaderReady() {
        long startMs = System.currentTimeMillis();
        AdLoader bestLoader = context.findBestLoader();
        // finished is true only when a best loader exists. Otherwise the head is cleared before
        // the next load is scheduled.
        context.finished = (bestLoader != null);
        if (!context.finished) {
            context.clearHead(true);
        }
        context.scheduleLoad();
        long costMs = System.currentTimeMillis() - startMs;
        if (costMs > 1708241049310L) {
            System.out.println(costMs + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 动态配置拉取结果回调
    @Override
    public void onConfigLoaded(PositionConfigBean bean) {
        long startMs = System.currentTimeMillis();
        AppLog.debugChunked(tag, this.slotId + StringCipher.decode(new byte[]{}, new byte[]{}));
        // The timeout is removed first, so it cannot fire after a result has arrived.
        context.messageHandler.removeCallbacks(timeoutTask);
        // If the timeout already fired, the failure was already reported, so a late config is
        // dropped.
        if (timedOut) {
            AppLog.debugChunked(tag, this.slotId + StringCipher.decode(new byte[]{}, new byte[]{}));
            long costMs = System.currentTimeMillis() - startMs;
            if (costMs > 1708241049310L) {
                System.out.println(costMs + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // An empty config, or a next chain that is not an AdPositionLoader, is turned into a
        // failure with code -500.
        if (bean == null || bean.getAdConfig() == null || bean.getAdConfig().size() == 0) {
            AppLog.debugChunked(tag, this.slotId + StringCipher.decode(new byte[]{}, new byte[]{}));
            onLoadFailed(-500, StringCipher.decode(new byte[]{}, new byte[]{}));
        } else if (!(context.nextChain instanceof AdPositionLoader)) {
            AppLog.debugChunked(tag, this.slotId + StringCipher.decode(new byte[]{}, new byte[]{}));
            onLoadFailed(-500, StringCipher.decode(new byte[]{}, new byte[]{}));
        } else {
            AppLog.debugChunked(tag, this.slotId + StringCipher.decode(new byte[]{}, new byte[]{}));
            // adLoaded must be set before finishLoad so that finishLoad takes the hand-off branch.
            adLoaded = true;
            // For example, a request sent at uptime 10000 and answered at 10800 gives the loader
            // 800.
            long elapsed = SystemClock.uptimeMillis() - this.requestStartTime;
            AdPositionLoader loader = (AdPositionLoader) context.nextChain;
            loader.setTimeout(elapsed);
            loader.setPositionConfig(bean);
            finishLoad();
        }
        long costMs = System.currentTimeMillis() - startMs;
        if (costMs > 1708241049310L) {
            System.out.println(costMs + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void finishLoad() {
        long startMs = System.currentTimeMillis();
        // The hand-off happens only when a next chain exists and a config was handed over. Inside
        // this branch, a true adLoaded means nextChain is null, which is why the two cases log
        // differently.
        if (context.nextChain == null || !isAdLoaded()) {
            if (!isAdLoaded()) {
                AppLog.info(tag, slotId + StringCipher.decode(new byte[]{}, new byte[]{}));
            } else {
                AppLog.info(tag, slotId + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            context.finished = false;
            enableFallbackAndRefresh();
            // With debugEnabled the load is scheduled, while otherwise the load task runs
            // directly.
            if (context.debugEnabled) {
                context.scheduleLoad();
            } else {
                context.runLoadTask();
            }
        } else {
            AppLog.debugChunked(tag, slotId + StringCipher.decode(new byte[]{}, new byte[]{}));
            context.nextChain.onTimeout();
        }
        long costMs = System.currentTimeMillis() - startMs;
        if (costMs > 1708241049310L) {
            System.out.println(costMs + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }
    // 当任务加载失败
    public void onLoadFailed(int code, String message) {
        long startMs = System.currentTimeMillis();
        AppLog.debugChunked(tag, this.slotId + StringCipher.decode(new byte[]{}, new byte[]{}) + code
                + StringCipher.decode(new byte[]{}, new byte[]{}) + message);
        context.messageHandler.removeCallbacks(timeoutTask);
        // Stats are reported and finishLoad is called only when the timeout has not fired and the
        // reporter exists and is not closed. In every other case this method only logs and cancels
        // the timeout.
        if (!timedOut) {
            AdLoadController3 _reporter = this.reporter;
            if (_reporter != null && !_reporter.isClosed()) {
                long updateTime = SystemClock.uptimeMillis();
                AdPositionConfig stats = new AdPositionConfig();
                // The stats take the reporter's hash code as threshold, the failure code as depth,
                // the message as path2, and the request uptime as expire time.
                stats.setThreshold(this.reporter.hashCode());
                stats.setModuleId(context.placementId);
                stats.setSlotId(this.reporter.getSlotId());
                stats.setExpireTime(this.requestStartTime);
                stats.setUpdateTime(updateTime);
                stats.setHint(StringCipher.decode(new byte[]{}, new byte[]{}));
                stats.setDepth(code);
                stats.setPath2(message);
                stats.setSourceUrl(StringCipher.decode(new byte[]{}, new byte[]{}));
                stats.setStgId(this.reporter.getStgId());
                stats.setSize(4);
                EventReporter4.reportFull(stats);
                finishLoad();
                long costMs = System.currentTimeMillis() - startMs;
                if (costMs > 1708241049310L) {
                    System.out.println(costMs + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }
        long costMs = System.currentTimeMillis() - startMs;
        if (costMs > 1708241049310L) {
            System.out.println(costMs + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }
    @Override
    public void startLoading() {
        long startMs = System.currentTimeMillis();
        // compareAndSet lets exactly one caller through, even when several threads race on this
        // method.
        if (!loading.compareAndSet(false, true)) {
            long costMs = System.currentTimeMillis() - startMs;
            if (costMs > 1708241049310L) {
                System.out.println(costMs + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        Map<String, Double> prices = this.collectPrices();
        AdLoadController3.AdControl callback = new AdLoadController3.AdControl(context.adManager);
        // reporter and this callback wrap the same context.adManager set in the constructor.
        callback.markStart();
        // The timeout is posted before the request is sent, so a callback that comes back at once
        // can still find it and remove it.
        context.messageHandler.postDelayed(timeoutTask, TIMEOUT_MS);
        this.dispatchResult(prices, this);
        long costMs = System.currentTimeMillis() - startMs;
        if (costMs > 1708241049310L) {
            System.out.println(costMs + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }
}
