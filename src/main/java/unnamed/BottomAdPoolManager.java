/*
 * Keeps a process-wide fallback ad pool topped up to a minimum number of cached ads per position
 * type. Configuration arrives through setConfig or updateConfig, and updateConfig also raises the
 * retry ceiling. refresh merges the success and error items into one list, and loadItems with
 * loadFirstItem walks that list one item at a time; each ad-load callback re-enters loadItems with
 * the shortened list. When the list runs out, refillIfNeeded checks every recorded position type,
 * and if any is still short, scheduleRetry posts resumeAfterDelay on the main thread, which checks
 * the high-eCPM config again and calls refresh. Shared state is the config, the recorded types,
 * the lock-guarded in-flight load counts, the walk-in-progress flag and the retry flag and
 * counter.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.BottomAdPoolConfig;
import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * 兜底广告池管理器
 * 负责：全局单例、配置下发、延时重试、配置合并、广告池补充
 */
public class BottomAdPoolManager {
    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    // ==================== 1. 基础配置 ====================
    private static final int retryDelayMillis = 30 * 1000;
    /**
     * Used twice: as the starting value of the retry ceiling, and as the margin updateConfig adds
     * to each type's minimum cache count.
     */
    private static final int defaultRetryLimit = 2;
    public static final int DEFAULT_MAX_RETRY_COUNT = 2;
    /**
     * Created eagerly when the class initialises, so getInstance needs no lazy-creation check.
     */
    private final static BottomAdPoolManager instance = new BottomAdPoolManager();
    /**
     * Null until setConfig or updateConfig receives a non-null argument; each call replaces it
     * whole, and refresh does nothing while it is null.
     */
    private BottomAdPoolConfig config;

    // ==================== 2. 重试控制 ====================
    private boolean retryScheduled = false;
    /**
     * Consecutive retry attempts; scheduleRetry resets it to 0 when the ceiling is reached, and
     * refillIfNeeded resets it once no type is short.
     */
    private final AtomicInteger retryCount = new AtomicInteger(0);

    //线程安全锁
    private final ReadWriteLock lock = new ReentrantReadWriteLock();
    /**
     * Position types from the success items of the current config only; refillIfNeeded iterates it
     * and updateConfig derives the retry ceiling from it.
     */
    private final Set<Integer> positionTypes = new HashSet<>();
    /**
     * Despite its name, this is the retry ceiling compared in scheduleRetry; it starts at 2 and
     * updateConfig only ever raises it through Math.max, while setConfig leaves it unchanged.
     */
    private int maxMinCacheCount = defaultRetryLimit;
    /**
     * In-flight load count per position key (the type as a string); a plain HashMap, so every
     * access goes through the read-write lock below.
     */
    private final Map<String, Integer> loadingCounts = new HashMap<>();

    // ==================== 3. 广告池状态 ====================
    private final AtomicBoolean configReady = new AtomicBoolean(false);

    // 私有构造：单例模式
    private BottomAdPoolManager() {}

    // ==================== 核心功能实现 ====================
    /**
     * 延时结束：清除重试标记并重新获取配置、补充广告池
     */
    private void resumeAfterDelay() {
        long l = System.currentTimeMillis();
        // The flag has to be cleared before loadHighEcpmConfig runs, because refresh returns early
        // while a retry is marked as scheduled, and the resumed pass would then be dropped.
        retryScheduled = false;
        Logger2.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        loadHighEcpmConfig();
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1708241049312L) {
            System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 重试逻辑：达到最大次数则终止，否则延时重试
     */
    private void scheduleRetry() {
        long l = System.currentTimeMillis();
        // Counts this attempt before comparing. With a ceiling of 2, the first call gets 1 and
        // schedules a delayed resume; the next call gets 2, stops retrying and resets the counter,
        // so one exhausted cycle yields ceiling minus one delayed retries.
        int newRetryCount = retryCount.incrementAndGet();
        if (newRetryCount >= maxMinCacheCount) {
            Logger2.warn(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + maxMinCacheCount + StringDecoder.decode(new byte[]{}, new byte[]{}));
            retryCount.set(0);
        } else {
            scheduleResume(retryDelayMillis);
            Logger2.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + newRetryCount + StringDecoder.decode(new byte[]{}, new byte[]{}) + maxMinCacheCount);
        }
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1708241049312L) {
            System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 加载首个广告，触发池补充
     */
    private void loadFirstItem(List<BottomAdPoolConfig.BottomAdPoolConfigItem> items) {
        long l = System.currentTimeMillis();
        // Requires a non-empty list, which loadItems checks before calling here; the list is the
        // mutable LinkedList built by collectItems and is shrunk in place.
        final BottomAdPoolConfig.BottomAdPoolConfigItem firstItem = items.get(0);
        final int positionType = firstItem.getAdPositionType();
        final String adPoolId = firstItem.getAdPoolId();

        String tag = logTag;
        Logger2.debugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adPoolId + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType);

        // The string form of the type is the key shared by loadingCounts and the session pool
        // lookup.
        final String positionKey = String.valueOf(positionType);
        // 检查是否需要补充池
        boolean needsCache = needsCache(positionType);
        // 检查缓存和池状态
        if (needsCache && !isPoolFull(positionKey, positionType)) {
            // Counted before the load starts, so a later isPoolFull check for the same type sees
            // this request as in flight.
            incrementLoading(positionKey); // 标记加载中

            // 创建广告加载器并注册回调
            AdParams params =  new AdParams(adPoolId);
            // Both outcomes release the in-flight mark and then resume the walk with the same
            // list, so one failed load does not stop the rest of the items.
            AdLoadController3 adLoader = new AdLoadController3(ConfigManager2.getApplication(), params, new AdViewState(), new AdCallbackAdapter(){
                @Override
                public void onAdFailed(String msg) {
                    long l = System.currentTimeMillis();
                    super.onAdFailed(msg);
                    releaseLoading(BottomAdPoolManager.this, positionKey); // 加载结束释放标记
                    Logger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adPoolId + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType);
                    dispatchItems(BottomAdPoolManager.this, items); // 继续处理剩余项
                    long l1 = System.currentTimeMillis() - l;
                    if (l1 > 1708241049312L) {
                        System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onAdLoaded() {
                    long l = System.currentTimeMillis();
                    super.onAdLoaded();
                    releaseLoading(BottomAdPoolManager.this, positionKey); // 加载结束释放标记
                    Logger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}),  StringDecoder.decode(new byte[]{}, new byte[]{}) + adPoolId + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType);
                    dispatchItems(BottomAdPoolManager.this, items); // 继续处理剩余项
                    long l1 = System.currentTimeMillis() - l;
                    if (l1 > 1708241049312L) {
                        System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
            adLoader.loadAd(new AdConfig4(firstItem));
            // Removing the handled item is what shortens the list; without it the walk would keep
            // returning to the same first item.
            items.remove(firstItem); // 移除已加载项
            Logger2.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adPoolId + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType);
        } else {
            String reason = (!needsCache) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{});
            Logger2.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + reason + StringDecoder.decode(new byte[]{}, new byte[]{}) + adPoolId + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType);
            // The skip path continues the walk synchronously, so a run of skipped items recurses
            // once per item before returning.
            items.remove(firstItem); // 移除已处理项（无需加载）
            loadItems(items);
        }
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1708241049312L) {
            System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 核心广告加载方法：逐项补充广告池，列表处理完后检查是否需要重试
     */
    private void loadItems(List<BottomAdPoolConfig.BottomAdPoolConfigItem> items) {
        long l = System.currentTimeMillis();
        // An empty or null list ends the walk: the in-progress flag is cleared first so that a
        // later refresh is allowed, then the remaining shortfall decides whether to retry.
        if (items == null || items.isEmpty()) {
            configReady.set(false);
            Logger2.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            refillIfNeeded();
            long l1 = System.currentTimeMillis() - l;
            if (l1 > 1708241049312L) {
                System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Marks a walk as in progress; refresh checks this flag to avoid starting a second walk
        // over the same pool.
        configReady.set(true);
        loadFirstItem(items); // 加载首个广告（核心逻辑）
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1708241049312L) {
            System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 配置合并：合并成功/失败广告配置为统一列表
     */
    private List<BottomAdPoolConfig.BottomAdPoolConfigItem> collectItems(BottomAdPoolConfig config) {
        long l = System.currentTimeMillis();
        // A fresh LinkedList each time, so the removals done during the walk touch only this list
        // and not the lists held by the config.
        List<BottomAdPoolConfig.BottomAdPoolConfigItem> items = new LinkedList<>();
        List<BottomAdPoolConfig.SuccessPositionConfigItem> poolConfigs = config.poolConfigs;
        if (poolConfigs != null && !poolConfigs.isEmpty()) {
            // Success items come first and error items after, each keeping its config order; null
            // or empty lists are skipped.
            items.addAll(poolConfigs);
        }
        List<BottomAdPoolConfig.ErrorPositionConfigItem> errorPoolConfigs = config.errorPoolConfigs;
        if (errorPoolConfigs != null && !errorPoolConfigs.isEmpty()) {
            items.addAll(errorPoolConfigs);
        }
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1708241049312L) {
            System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return items;
    }

    /**
     * 延迟恢复广告加载（重试核心）
     */
    private void scheduleResume(long delayMillis) {
        long l = System.currentTimeMillis();
        // Set before posting, so a refresh arriving during the delay is turned away until
        // resumeAfterDelay clears it.
        retryScheduled = true;
        TaskRunner2.postDelayedOnMain(this::resumeAfterDelay, delayMillis);
        // The delay is logged in whole seconds, so 30000 ms shows as 30.
        Logger2.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + delayMillis / 1000 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1708241049312L) {
            System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // ==================== 4. 广告池状态核心方法 ====================
    /**
     * 供回调调用：继续加载剩余广告项
     */
    public static void dispatchItems(BottomAdPoolManager bm, List items) {
        long l = System.currentTimeMillis();
        // Static bridge used by the anonymous callbacks to continue the walk on this instance; the
        // list is the same one loadFirstItem is shrinking.
        bm.loadItems(items);
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1708241049312L) {
            System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 查询该广告位类型当前已缓存的广告数
     */
    private int getCacheCount(int positionType) {
        long l = System.currentTimeMillis();
        String positionKey = String.valueOf(positionType);
        // Asks the shared session pool how many ads are already cached under this type's key.
        int count = AdLoaderRegistry.getSessionPool().getCachedAdCount(positionKey, false);
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1708241049312L) {
            System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return count;
    }

    /**
     * 加载中的数量是否已达到该类型的最小缓存数
     */
    private boolean isPoolFull(String positionKey, int positionType) {
        long l = System.currentTimeMillis();
        try {
            lock.readLock().lock();
            // A key never loaded before counts as 0 in flight. A minimum of 0 makes any type full,
            // including unknown and error types.
            Integer loadingCount = loadingCounts.get(positionKey);
            int count = loadingCount != null ? loadingCount : 0;
            int minCacheCount = getMinCacheCount(positionType);
            boolean isFull = count >= minCacheCount;
            return isFull;
        } finally {
            lock.readLock().unlock();
            long l1 = System.currentTimeMillis() - l;
            if (l1 > 1708241049312L) {
                System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 加载中计数减一（不小于0）
     */
    private void decrementLoading(String positionKey) {
        long l = System.currentTimeMillis();
        lock.writeLock().lock();
        try {
            Integer loadingCount = loadingCounts.get(positionKey);
            // Clamped at zero, so a release arriving after the count is already 0 leaves it at 0
            // instead of going negative; 1 becomes 0 and 0 stays 0.
            int newCount = Math.max(0, loadingCount - 1);
            loadingCounts.put(positionKey, newCount);
        } finally {
            lock.writeLock().unlock();
            long l1 = System.currentTimeMillis() - l;
            if (l1 > 1708241049312L) {
                System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 高价广告位配置是否需要重新获取
     */
    private boolean isHighEcpmConfigured() {
        long l = System.currentTimeMillis();
        // Returns whatever PreLoadScheduler reports as staleness for the current high-eCPM config;
        // loadHighEcpmConfig treats true as needing a fetch first.
        HighEcpmPositionConfigBean highEcpmConfig = ConfigManager4.getHighEcpmConfig();
        boolean stale = PreLoadScheduler.getInstance().isStale(highEcpmConfig);
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1708241049312L) {
            System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return stale;
    }

    /**
     * 记录成功配置中的广告位类型
     */
    private void recordPositionTypes(BottomAdPoolConfig config) {
        long l = System.currentTimeMillis();
        List<BottomAdPoolConfig.SuccessPositionConfigItem> poolConfigs = config.poolConfigs;
        // Cleared first so that types from a previous config do not linger; the set collapses
        // duplicate types and ignores error items.
        positionTypes.clear();
        if (poolConfigs != null) {
            for (PositionConfigBean poolConfig : poolConfigs) {
                int positionType = poolConfig.getAdPositionType();
                positionTypes.add(positionType);
                Logger2.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType);
            }
        }
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1708241049312L) {
            System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 是否已安排延时重试
     */
    private boolean isRetryScheduled() {
        long l = System.currentTimeMillis();
        // Read by refresh to refuse starting a walk while a delayed resume is pending.
        boolean flag = retryScheduled;
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1708241049312L) {
            System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return flag;
    }

    private boolean needsCache(int positionType) {
        long l = System.currentTimeMillis();
        int cacheCount = getCacheCount(positionType);
        int minCacheCount = getMinCacheCount(positionType);
        // Strictly below the minimum: with a minimum of 2, 1 cached needs loading and 2 does not.
        boolean needsCache = cacheCount < minCacheCount;
        Logger2.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType + StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheCount + StringDecoder.decode(new byte[]{}, new byte[]{}) + minCacheCount + StringDecoder.decode(new byte[]{}, new byte[]{}) + needsCache);
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1708241049312L) {
            System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return needsCache;
    }

    /**
     * 加载中计数加一
     */
    private void incrementLoading(String positionKey) {
        long l = System.currentTimeMillis();
        lock.writeLock().lock();
        try {
            Integer loadingCount = loadingCounts.get(positionKey);
            // A missing entry starts at 1, and later increments add to the stored value.
            int newCount = loadingCount != null ? loadingCount + 1 : 1;
            loadingCounts.put(positionKey, newCount);
        } finally {
            lock.writeLock().unlock();
            long l1 = System.currentTimeMillis() - l;
            if (l1 > 1708241049312L) {
                System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 获取广告位类型的最小缓存数；属于错误配置或未配置时返回0
     */
    private int getMinCacheCount(int positionType) {
        long l = System.currentTimeMillis();
        // The config is copied to a local so the lookup works on one snapshot even if setConfig or
        // updateConfig replaces the field meanwhile.
        BottomAdPoolConfig config = this.config;
        if (config != null) {
            List<BottomAdPoolConfig.SuccessPositionConfigItem> poolConfigs = config.poolConfigs;
            if (poolConfigs != null) {
                for (BottomAdPoolConfig.SuccessPositionConfigItem poolConfig : poolConfigs) {
                    int poolPositionType = poolConfig.getAdPositionType();
                    // The first success item with a matching type decides, so a duplicated type
                    // uses the earliest item's minimum.
                    if (positionType == poolPositionType) {
                        int minCacheCount = poolConfig.minCacheAdCount;
                        Logger2.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType + StringDecoder.decode(new byte[]{}, new byte[]{}) + minCacheCount);
                        long l1 = System.currentTimeMillis() - l;
                        if (l1 > 1708241049312L) {
                            System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return minCacheCount;
                    }
                }
            }
        }
        BottomAdPoolConfig config1 = this.config;
        if (config1 != null) {
            List<BottomAdPoolConfig.ErrorPositionConfigItem> errorPoolConfigs = config1.errorPoolConfigs;
            if (errorPoolConfigs != null) {
                for (BottomAdPoolConfig.ErrorPositionConfigItem errorPoolConfig : errorPoolConfigs) {
                    int errorPositionType = errorPoolConfig.getAdPositionType();
                    // A type listed only among error items gets minimum 0, which turns off both
                    // loading and retrying for it.
                    if (positionType == errorPositionType) {
                        Logger2.warn(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + errorPoolConfig.getAdPoolId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + errorPoolConfig.errorMsg + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long l1 = System.currentTimeMillis() - l;
                        if (l1 > 1708241049312L) {
                            System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return 0;
                    }
                }
            }
        }
        Logger2.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1708241049312L) {
            System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // A type in neither list also gets 0, so it is treated as needing nothing.
        return 0;
    }

    /**
     * 供回调调用：释放加载中标记
     */
    public static void releaseLoading(BottomAdPoolManager bm, String positionKey) {
        long l = System.currentTimeMillis();
        // Static bridge so the anonymous ad callbacks can release the in-flight mark on this
        // instance.
        bm.decrementLoading(positionKey);
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1708241049312L) {
            System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取单例
     */
    public static BottomAdPoolManager getInstance() {
        long l = System.currentTimeMillis();
        BottomAdPoolManager bottomAdPoolManager = instance;
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1708241049312L) {
            System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bottomAdPoolManager;
    }

    /**
     * 仍有广告位缓存不足时安排重试，否则重置重试次数
     */
    private void refillIfNeeded() {
        long l = System.currentTimeMillis();
        Logger2.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        boolean shouldRetry = false;
        for (Integer positionType : positionTypes) {
            // The loop does not break early, so needsCache runs, and logs, for every recorded type
            // even after one is found short.
            if (needsCache(positionType)) {
                shouldRetry = true;
            }
        }
        if (shouldRetry) {
            // A single short type is enough to start the retry path; if none is short, the retry
            // counter starts fresh for the next cycle.
            scheduleRetry();
        } else {
            Logger2.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            retryCount.set(0);
        }
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1708241049312L) {
            System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 需要时先获取高价广告位配置，再刷新广告池
     */
    public void loadHighEcpmConfig() {
        long l = System.currentTimeMillis();
        boolean hasHighEcpmConfig = isHighEcpmConfigured();
        // When the config is reported stale, the fetch runs asynchronously and refresh waits for
        // its callback; otherwise refresh runs at once.
        if (hasHighEcpmConfig) {
            Logger2.warn(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            PreLoadScheduler.getInstance().fetchConfigAsync(new BidCallback<List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem>>() {
                @Override
                public void onSuccess(List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> highEcpmPositionConfigItems) {
                    long l = System.currentTimeMillis();
                    refresh();
                    long l1 = System.currentTimeMillis() - l;
                    if (l1 > 1708241049312L) {
                        System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
                @Override
                public void onFailure(String errorMsg) {
                    long l = System.currentTimeMillis();
                    refresh();
                    long l1 = System.currentTimeMillis() - l;
                    if (l1 > 1708241049312L) {
                        System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        } else {
            refresh();
        }
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1708241049312L) {
            System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 由高价广告位配置生成兜底池配置，并更新最大重试次数
     */
    public void updateConfig(HighEcpmPositionConfigBean config) {
        long l = System.currentTimeMillis();
        // A null bean is ignored, which keeps the previous config, types and ceiling.
        if (config == null) {
            long l1 = System.currentTimeMillis() - l;
            if (l1 > 1708241049312L) {
                System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Builds the pool config from the bean's bottom-pool and error-bottom-pool lists; the
        // recorded types are then rebuilt from its success items.
        this.config = new BottomAdPoolConfig(config.bottomAdPoolConfigs, config.errorBottomAdPoolConfigs);
        Logger2.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        recordPositionTypes(this.config);

        // Ceiling = max(previous ceiling, type minimum + 2) over all types. With minimums 1 and 4
        // and a previous ceiling of 2, this gives 3 and 6, so the ceiling becomes 6; it is never
        // lowered.
        for (Integer positionType : positionTypes) {
            int currentMinCacheCount = getMinCacheCount(positionType);
            int relatedMaxCount = currentMinCacheCount + defaultRetryLimit;
            maxMinCacheCount = Math.max(maxMinCacheCount, relatedMaxCount);
        }
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1708241049312L) {
            System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 判断广告位能否展示：广告位ID在同类型基础池列表中时返回false，其余情况返回true
     */
    public boolean canShowAd(String positionKey, PositionConfigBean positionConfig) {
        long l = System.currentTimeMillis();
        AdConfig adConfig = ConfigManager4.getAdSourceList();
        // Missing input or an empty base-pool list lets the ad show instead of blocking it.
        if (positionConfig == null || adConfig == null || adConfig.basePoolConfigList == null || adConfig.basePoolConfigList.size() == 0) {
            Logger2.warn(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long l1 = System.currentTimeMillis() - l;
            if (l1 > 1708241049312L) {
                System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }

        // The diagnostic dump of every base pool is built only when ConfigManager2.isAgreed()
        // returns true, and it does not affect the result.
        if (ConfigManager2.isAgreed()) {
            StringBuilder logBuilder = new StringBuilder();
            logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            for (AdConfig.PoolConfig poolConfig : adConfig.basePoolConfigList) {
                logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(poolConfig.adType).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                List<String> poolIds = poolConfig.positionId;
                if (poolIds != null) {
                    for (String poolId2 : poolIds) {
                        logBuilder.append(poolId2).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
                logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            Logger2.debugChunked(logTag, logBuilder.toString());
        }

        int positionType = positionConfig.getAdPositionType();
        // The first base pool whose adType equals the position type decides; later pools with the
        // same type are never consulted.
        for (AdConfig.PoolConfig poolConfig : adConfig.basePoolConfigList) {
            if (positionType == poolConfig.adType) {
                // A matching pool with no ID list blocks nothing.
                if (poolConfig.positionId == null || poolConfig.positionId.isEmpty()) {
                    Logger2.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long l1 = System.currentTimeMillis() - l;
                    if (l1 > 1708241049312L) {
                        System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return true;
                }
                // The position key is checked against that pool's IDs. For type 5 with IDs a and
                // b, key a gives false and key c gives true.
                boolean canShow = !poolConfig.positionId.contains(positionKey);
                Logger2.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType + StringDecoder.decode(new byte[]{}, new byte[]{}) + canShow);
                long l1 = System.currentTimeMillis() - l;
                if (l1 > 1708241049312L) {
                    System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return canShow;
            }
        }
        Logger2.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1708241049312L) {
            System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // No base pool for this type, so showing is allowed.
        return true;
    }

    /**
     * 开始补充广告池（无配置、正在补充或已安排重试时跳过）
     */
    public void refresh() {
        long l = System.currentTimeMillis();
        // The three guards run in order: no config, a walk already in progress, then a pending
        // delayed resume.
        if (config == null) {
            Logger2.warn(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long l1 = System.currentTimeMillis() - l;
            if (l1 > 1708241049312L) {
                System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        if (isReady()) {
            Logger2.warn(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long l1 = System.currentTimeMillis() - l;
            if (l1 > 1708241049312L) {
                System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        if (isRetryScheduled()) {
            Logger2.warn(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long l1 = System.currentTimeMillis() - l;
            if (l1 > 1708241049312L) {
                System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // An empty merged list only logs and never reaches loadItems, so the in-progress flag and
        // the retry state stay as they were.
        List<BottomAdPoolConfig.BottomAdPoolConfigItem> initialItems = collectItems(config);
        if (!initialItems.isEmpty()) {
            loadItems(initialItems);
        } else {
            Logger2.warn(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1708241049312L) {
            System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 设置兜底广告池配置
     */
    public void setConfig(BottomAdPoolConfig config) {
        long l = System.currentTimeMillis();
        // Null is ignored; unlike updateConfig this does not touch the retry ceiling, and neither
        // method starts a refresh.
        if (config == null) {
            long l1 = System.currentTimeMillis() - l;
            if (l1 > 1708241049312L) {
                System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        this.config = config;
        Logger2.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        recordPositionTypes(config);
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1708241049312L) {
            System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 是否正在补充广告池
     */
    private boolean isReady() {
        long l = System.currentTimeMillis();
        // True while a walk over the item list is in progress; set by loadItems on a non-empty
        // list and cleared when the list empties.
        boolean flag = configReady.get();
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1708241049312L) {
            System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return flag;
    }

}
