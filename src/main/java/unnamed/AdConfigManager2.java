/*
 * Holds the app's ad configuration in one shared instance. It fetches the global ad config over
 * the network, falls back to the cached copy when that fails, and copies its fields (upload rate,
 * allowed positions, prices, per-ad-type configs, retry limit) into its own fields through
 * applyConfig before posting the config on EventBus. Separately it keeps a product-id to
 * position-id mapping, seeded from the cache or a bundled asset and then filled from a server
 * list, with both maps guarded by a read-write lock. Two timestamps drive refreshes: shouldShowAd
 * re-fetches the global config after twelve hours and reloads the strategy catalog through
 * refreshIfExpired, while the loading flag keeps at most one strategy load in flight.
 */
package unnamed;

import android.os.SystemClock;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ResourceUtils;
import com.talratra.guang.adcore.ad.loader.config.AdProdID2PosAdIDBean;
import com.talratra.guang.adcore.ad.loader.config.AdSourceIDConfig;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import org.greenrobot.eventbus.EventBus;

public class AdConfigManager2 {

    /**
     * Twelve hours in milliseconds, compared against SystemClock.elapsedRealtime deltas, so
     * wall-clock changes do not shift the refresh.
     */
    private static final long REFRESH_INTERVAL_MS = 12 * 60 * 60 * 1000L;
    private static final long TIMEOUT_MS = 300000; // 5分钟

    /**
     * Static, so once a product id has triggered a load in requestProductIdLoad it is skipped for
     * the rest of the process; no code here removes entries.
     */
    private static final Set<String> blockedProductIds = new HashSet<>();
    /**
     * Readers of the two position maps take the read lock; the asset loader and the server
     * callback fill them under the write lock.
     */
    private final ReadWriteLock cacheLock = new ReentrantReadWriteLock();
    /**
     * Filled from the server; once it is non-empty, every lookup uses it instead of localPosMap.
     */
    private final Map<String, String> remotePosMap = new HashMap<>();
    /**
     * Fallback mapping from the cache or the bundled asset, cleared once a non-empty server list
     * arrives.
     */
    private final Map<String, String> localPosMap = new HashMap<>();
    private final Map<Integer, AdConfig.PositionAdTypeConfig> sourceConfigById = new HashMap<>();
    private List<String> allowedPositions;
    private BigDecimal ecpmThreshold;
    private boolean splashEnabled;
    private BigDecimal floorPrice;
    private String configTag;
    private boolean adDisabled;
    /**
     * -1 means never fetched and turns off the twelve-hour re-fetch in shouldShowAd; 0 is written
     * after a failed fetch.
     */
    private long lastFetchTime = -1L;
    /**
     * -1 means never requested and keeps refreshIfExpired idle; 0 marks a failed load and makes
     * the next refreshIfExpired retry at once.
     */
    private long lastRequestTime = -1L;
    public List<String> uploadMissPositions;
    /**
     * Percent of draws that shouldShowAd approves, taken from the config's uploadRate and reset to
     * 100 when there is no config.
     */
    public int percentThreshold = 100;
    /**
     * Taken from the config's bidCacheLimit; getMaxRetry maps any value below 1 to 3.
     */
    public int maxRetry = 3;
    /**
     * Set by startInit when the server mapping fetch is not scheduled right away; flushPendingInit
     * consumes and clears it.
     */
    private boolean pendingInit = false;
    /**
     * True while a strategy load is in flight; set by compareAndSet in loadAdConfig and cleared in
     * both of its callbacks.
     */
    private final AtomicBoolean loading = new AtomicBoolean(false);
    /**
     * Raised at the start of initConfig and lowered on both of its paths, so it is true only
     * during that call.
     */
    private final AtomicBoolean initRequested = new AtomicBoolean(false);
    /**
     * Null until loadBidType finds a source config; getBidTypeOrDefault then falls back to 1.
     */
    private Integer bidTypeCache;

    /**
     * Holder idiom: the JVM creates the instance once, the first time the holder class is
     * initialised, which makes creation thread-safe without locking.
     */
    public static class SingletonHolder {
        private static final AdConfigManager2 instance = new AdConfigManager2();

        private SingletonHolder() { }

        public static AdConfigManager2 getInstance() {
            return instance;
        }
    }

    public static AdConfigManager2 getInstance() {
        return SingletonHolder.getInstance();
    }

    AdConfigManager2() {
    }

    public boolean isAdDisabled() {
        // The local flag from markAdDisabled wins; otherwise the cached config's bidCacheStatus
        // decides, and no cached config means false.
        if (adDisabled) {
            AppLog.info(EventReporter4.label, 
                StringDecoder.decode(new byte[]{}, new byte[]{}));
            return true;
        }
        AdConfig adConfig = AdConfigCache.getAdSourceList();
        if (adConfig != null && adConfig.adReqFreqConfig != null) {
            return adConfig.adReqFreqConfig.bidCacheStatus;
        }
        return false;
    }

    public void markAdDisabled() { adDisabled = true; }

    public boolean isSplashEnabled() {
        return splashEnabled;
    }

    public boolean isMultiBidEnabled() {
        AdConfig config = AdConfigCache.getAdSourceList();
        if (config != null && config.adReqFreqConfig != null) {
            return config.adReqFreqConfig.mergeStatus;
        }
        return false;
    }

    public static boolean isEnabledByConfig() {
        AdConfig config = AdConfigCache.getAdSourceList();
        if (config != null && config.adReqFreqConfig != null) {
            return config.adReqFreqConfig.shareStatus;
        }
        return false;
    }

    /**
     * Returns null when no config or frequency config is cached, so callers must check before
     * unboxing.
     */
    public static Double getPriceFloor() {
        AdConfig config = AdConfigCache.getAdSourceList();
        if (config != null && config.adReqFreqConfig != null) {
            return config.adReqFreqConfig.shareEcpm;
        }
        return null;
    }

    public String getAdConfigTag() {
        AdConfig config = AdConfigCache.getAdSourceList();
        // Falls back to an empty string only when no config is cached; a cached config passes its
        // own field through unchanged.
        return config != null ? config.ksMediaId : "";
    }

    public String getAdSourceTag() {
        AdConfig config = AdConfigCache.getAdSourceList();
        return config != null ? config.ip : "";
    }

    public String getVersionTag() {
        return configTag;
    }

    public BigDecimal getFloorPrice() {
        // Defaults lazily to 1 until applyConfig parses wiPrice; for example, a wiPrice of "0.8"
        // makes this 0.8, while an unparseable one keeps the previous value.
        if (floorPrice == null) floorPrice = BigDecimal.valueOf(1L);
        return floorPrice;
    }

    public BigDecimal getSecondaryRatio() {
        // Same lazy default of 1, replaced when applyConfig parses faPrice.
        if (ecpmThreshold == null) ecpmThreshold = BigDecimal.valueOf(1L);
        return ecpmThreshold;
    }

    public String getPosIdOrDefault(String prodId) {
        try {
            cacheLock.readLock().lock();
            Map<String, String> targetMap = localPosMap;
            // The server map takes over only when it holds entries, so an empty server result
            // leaves lookups on the local map.
            if (remotePosMap != null && !remotePosMap.isEmpty()) targetMap = remotePosMap;
            if (targetMap != null && targetMap.containsKey(prodId)) {
                String posId = targetMap.get(prodId);
                // A mapping to an empty position id counts as missing: with {"p1" -> ""}, asking
                // for "p1" returns "p1" itself.
                if (!TextUtils.isEmpty(posId)) return posId;
            }
            return prodId;
        } finally {
            cacheLock.readLock().unlock();
        }
    }

    public int getBidTypeOrDefault() {
        // Tries loadBidType on each call while the cache is null; if it still finds nothing, 1 is
        // returned and the next call tries again.
        if (bidTypeCache == null) loadBidType();
        return bidTypeCache != null ? bidTypeCache : 1;
    }

    public int getMaxRetry() {
        // A bidCacheLimit of 0 or below, for example an absent field parsed as 0, yields 3.
        if (maxRetry < 1) return 3;
        return maxRetry;
    }

    public AdConfig.RiskShowEcpmConfig getSplashStrategy() {
        AdConfig config = AdConfigCache.getAdSourceList();
        return config != null ? config.riskShowEcpm : null;
    }

    public AdConfig.RiskShowEcpmConfig getRiskShowEcpmConfig() {
        return getSplashStrategy();
    }

    /** Whether bidding goes through the app's own bid request (the config's clientBid). */
    public boolean isCustomBiddingEnabled() {
        AdConfig config = AdConfigCache.getAdSourceList();
        return config != null && config.adReqFreqConfig != null && config.adReqFreqConfig.clientBid;
    }

    /** Loads are merged (the config's mergeStatus), so the CSJ slot carries the prime rit and load sequence. */
    public boolean isPrimeRitEnabled() {
        return isMultiBidEnabled();
    }

    public AdConfig.PositionAdTypeConfig getPositionAdTypeConfig(int adType) {
        // Entries come from applyConfig, which adds or replaces them by ad type but never removes
        // them, so types missing from a newer config keep their older settings; unknown types use
        // createDefault.
        if (sourceConfigById.containsKey(adType)) {
            return sourceConfigById.get(adType);
        }
        return ((AdConfig.PositionAdTypeConfig) null).createDefault();
    }

    /** The config of an ad type (expire time, time-out, count). */
    public AdConfig.PositionAdTypeConfig getSourceConfig(int adType) {
        return getPositionAdTypeConfig(adType);
    }

    /** Whether the global config sets its own expire time (timeoutMinutes) for loaded ads. */
    public boolean isCustomExpireEnabled() {
        AdConfig config = AdConfigCache.getAdSourceList();
        // Only a positive timeoutMinutes counts; 0 or a negative value means the config leaves
        // expiry to the defaults.
        return config != null && config.timeoutMinutes > 0;
    }

    /** The price the bid reports add to a bid's ecpm (the config's wiPrice). */
    public BigDecimal getEcpmOffset() {
        return getFloorPrice();
    }

    /** The product ids that map to the position (from the remote map if loaded, else the local one). */
    public List<String> getRecordTitles(String positionId) {
        List<String> titles = new ArrayList<>();
        try {
            cacheLock.readLock().lock();
            Map<String, String> targetMap = localPosMap;
            if (remotePosMap != null && !remotePosMap.isEmpty()) targetMap = remotePosMap;
            // Reverse lookup by a full scan, so several product ids can come back for one
            // position, and an empty list means nothing maps to it.
            for (Map.Entry<String, String> entry : targetMap.entrySet()) {
                if (TextUtils.equals(entry.getValue(), positionId)) titles.add(entry.getKey());
            }
        } finally {
            cacheLock.readLock().unlock();
        }
        return titles;
    }

    public boolean hasPosId(String prodId) {
        try {
            cacheLock.readLock().lock();
            Map<String, String> targetMap = localPosMap;
            if (remotePosMap != null && !remotePosMap.isEmpty()) targetMap = remotePosMap;
            if (targetMap == null) return false;
            // True even when the product id maps to an empty position id, a case that
            // getPosIdOrDefault treats as unmapped.
            return targetMap.containsKey(prodId);
        } finally {
            cacheLock.readLock().unlock();
        }
    }

    public boolean isAllowedPosition(String posId) {
        if (TextUtils.isEmpty(posId)) return false;
        // An absent or empty allowed list rejects every position rather than allowing all.
        if (allowedPositions != null && allowedPositions.size() > 0) {
            boolean result = allowedPositions.contains(posId);
            AppLog.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + posId + StringDecoder.decode(new byte[]{}, new byte[]{}) + result);
            return result;
        }
        return false;
    }

    public boolean shouldShowAd(String posId) {
        // The fetch is asynchronous, so this call still decides with the fields that are current
        // now.
        if (lastFetchTime >= 0 && SystemClock.elapsedRealtime() - lastFetchTime > 12 * 60 * 60 * 1000L) {
            fetchConfig();
        }
        refreshIfExpired();
        // Positions listed in uploadMissPositions always pass, whatever the random draw.
        if (uploadMissPositions != null && uploadMissPositions.contains(posId)) {
            AppLog.debugChunked(EventReporter4.label, posId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return true;
        }
        Random random = new Random();
        // nextInt(99) yields 0 to 98; with percentThreshold 100 every draw passes, while with 50
        // only draws 0 to 49 pass, which is 50 of the 99 possible values.
        int value = random.nextInt(99);
        System.out.println(value);
        AppLog.debugChunked(EventReporter4.label, posId + StringDecoder.decode(new byte[]{}, new byte[]{}) + percentThreshold);
        if (value < percentThreshold) {
            AppLog.debugChunked(EventReporter4.label, posId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return true;
        }
        AppLog.debugChunked(EventReporter4.label, posId + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return false;
    }

    /**
     * These static accessors hand out the live private fields, so callers that read or change the
     * maps should hold the lock from getCacheLock.
     */
    public static Map getRemotePosMap(AdConfigManager2 manager) {
        return manager.remotePosMap;
    }

    public static Map getLocalPosMap(AdConfigManager2 manager) {
        return manager.localPosMap;
    }

    public static ReadWriteLock getCacheLock(AdConfigManager2 manager) {
        return manager.cacheLock;
    }

    public static long setLastFetchTime(AdConfigManager2 manager, long value) {
        return manager.lastFetchTime = value;
    }

    public static void updateConfig(AdConfigManager2 manager, AdConfig config) {
        manager.applyConfig(config);
    }

    public static void triggerPosIdFetch(AdConfigManager2 manager) {
        manager.fetchPosIdsFromServer();
    }

    /**
     * 初始化广告配置，缓存未过期时直接使用缓存
     */
    public void initConfig() {
        initRequested.set(true);
        // The cache short-cut needs a cached config, isAgreed() false and a save under 30 minutes
        // old; a save 20 minutes ago is applied with no request, while one 40 minutes old goes to
        // fetchConfig.
        AdConfig cached = AdConfigCache.getAdSourceList();
        if (cached != null && !AppBootstrap.isAgreed()) {
            long lastSaveTime = AdConfigCache.getLastSaveTime();
            if (lastSaveTime > 0 && System.currentTimeMillis() - lastSaveTime < 30 * 60 * 1000L) {
                initRequested.set(false);
                applyConfig(cached);
                // Starts the twelve-hour clock that shouldShowAd checks, just as a network fetch
                // would.
                lastFetchTime = SystemClock.elapsedRealtime();
                AppLog.debugChunked(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
        }
        initRequested.set(false);
        fetchConfig();
    }

    /**
     * 启动广告初始化流程
     */
    public void startInit() {
        // Reloads the source config and seeds the local map first, so lookups have a fallback
        // before any server list arrives.
        AdSourceConfigManager.reload();
        loadPosIds();
        if (AppBootstrap.getAppSettings().isAdsEnabled()) {
            // While the app is initialising, and unless deferral is turned off, the server mapping
            // fetch runs on the main thread after 3 seconds; in every other case it waits for
            // flushPendingInit.
            if (AppBootstrap.isInitializing() && !AppBootstrap.getAppSettings().isDeferredInitDisabled()) {
                ThreadUtils2.postDelayedOnMain(() -> fetchPosIdsFromServer(), 3000L);
            } else {
                pendingInit = true;
            }
        }
    }

    /**
     * 执行被延后的广告位拉取
     */
    public void flushPendingInit() {
        // Clears the flag before posting, so a second call does not queue a second fetch.
        if (pendingInit) {
            pendingInit = false;
            ThreadUtils2.runOnMain(new Runnable() {
                @Override
                public void run() {
                    triggerPosIdFetch(AdConfigManager2.this);
                }
            });
        }
    }

    public void loadAdConfig() {
        // Concurrent callers start only one load; because only the callbacks clear the flag, a
        // load whose callbacks never run blocks every later load.
        if (loading.compareAndSet(false, true)) {
            AppLog.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            AdStrategyManager.getInstance().loadStrategy(
                catalog -> onConfigLoaded(catalog),
                error -> onFetchError(error)
            );
        }
    }

    private void onConfigLoaded(Catalog catalog) {
        if (AppLog.isEnabled()) {
            AppLog.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + AutoStrategyParser.serialize(catalog));
        }
        loading.set(false);
        // Saves the catalog before stamping lastRequestTime, which opens the twelve-hour window
        // used by refreshIfExpired.
        AdConfigCache.saveAdConfig(catalog);
        lastRequestTime = SystemClock.elapsedRealtime();
    }

    private void onFetchError(VolleyError error) {
        AppLog.warn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMessage());
        loading.set(false);
        // Writing 0 rather than -1 makes the next refreshIfExpired retry immediately.
        lastRequestTime = 0;
    }

    private void loadPosIds() {
        Map<String, String> cacheMap = AdConfigCache.getSourceCountMap();
        // A cached server map is used as is, and the asset is parsed only when that cache is
        // absent or empty, on a background thread.
        if (cacheMap != null && !cacheMap.isEmpty()) {
            localPosMap.putAll(cacheMap);
            return;
        }
        TaskExecutor.runInBackground(() -> loadPosIdsFromAssets());
    }

    private void loadPosIdsFromAssets() {
        String json = ResourceUtils.readAssets2String(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (json != null) {
            List<AdProdID2PosAdIDBean> list = null;
            try {
                // A parse failure leaves list null, so the map stays unchanged; when product ids
                // repeat, the later entry wins.
                list = JSON.parseArray(json, AdProdID2PosAdIDBean.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (list != null) {
                try {
                    cacheLock.writeLock().lock();
                    for (int i = 0; i < list.size(); i++) {
                        AdProdID2PosAdIDBean bean = list.get(i);
                        localPosMap.put(bean.productID, bean.positionId);
                    }
                } finally {
                    cacheLock.writeLock().unlock();
                }
            }
        }
    }

    private void fetchPosIdsFromServer() {
        AdPositionConfig report = new AdPositionConfig();
        // The report records the request start, then the finish time with depth 0 on success or -1
        // on error.
        report.setExpireTime(SystemClock.uptimeMillis());
        PositionConfigLoader.getInstance(AppBootstrap.getApplication()).loadProdMappings(new BidCallback<List<AdProdID2PosAdIDBean>>() {
            @Override
            public void onSuccess(List<AdProdID2PosAdIDBean> result) {
                // An empty result sends no report and leaves both maps untouched.
                if (result.isEmpty()) return;
                report.setUpdateTime(SystemClock.uptimeMillis());
                report.setDepth(0);
                EventReporter4.report(report);
                try {
                    cacheLock.writeLock().lock();
                    for (int i = 0; i < result.size(); i++) {
                        AdProdID2PosAdIDBean bean = result.get(i);
                        // Entries are added over the existing ones, so ids from earlier fetches
                        // that are missing now keep their old mapping.
                        remotePosMap.put(bean.productID, bean.positionId);
                    }
                    if (!remotePosMap.isEmpty()) {
                        // Once the server map has entries, the local fallback is dropped and the
                        // server map is persisted for the next loadPosIds.
                        localPosMap.clear();
                        AdConfigCache.saveSourceCountMap(remotePosMap);
                    }
                } finally {
                    cacheLock.writeLock().unlock();
                }
            }

            @Override
            public void onError(String message) {
                report.setDepth(-1);
                report.setUpdateTime(SystemClock.uptimeMillis());
                EventReporter4.report(report);
            }
        });
    }

    private void refreshIfExpired() {
        // For example, a successful load 13 hours ago or a failed one (0) triggers a reload, one 2
        // hours ago does not, and -1 never does.
        if (lastRequestTime == 0 || (lastRequestTime > 0 && SystemClock.elapsedRealtime() - lastRequestTime > REFRESH_INTERVAL_MS)) {
            AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            loadAdConfig();
        }
    }

    public void fetchConfig() {
        NetworkClient.getInstance(AppBootstrap.getApplication()).requestData(new BidCallback<AdConfig>() {
            @Override
            public void onSuccess(AdConfig data) {
                updateConfig(AdConfigManager2.this, data);
                // Applies the fresh config before caching it, then stamps the fetch time and
                // passes the frequency limits on when present.
                AdConfigCache.saveAdSourceList(data);
                lastFetchTime = SystemClock.elapsedRealtime();
                AdConfig.AdRequestFreqConfig freqConfig = data.adReqFreqConfig;
                if (freqConfig != null) {
                    TimedServiceCalls.refreshItems(freqConfig.freqTime, freqConfig.freqAdIdCeil, freqConfig.fillSkipRate, freqConfig.fillAudience);
                }
            }

            @Override
            public void onError(String message) {
                AdConfig cachedData = AdConfigCache.getAdSourceList();
                // Re-applies the cached config, which may be null; applyConfig then resets only
                // the upload fields and keeps the rest.
                updateConfig(AdConfigManager2.this, cachedData);
                lastFetchTime = 0;
            }
        });
    }

    public void tryLoadAdConfig() {
        // The skip rules apply only when a saved config exists and isAgreed() is false; otherwise
        // the load always runs.
        if (AdConfigCache.hasSavedAdConfig() && !AppBootstrap.isAgreed()) {
            Calendar calendar = Calendar.getInstance();
            int hour = calendar.get(Calendar.HOUR_OF_DAY);
            int minute = calendar.get(Calendar.MINUTE);
            // 零点后的前10分钟内不请求
            if (DeviceInfo3.isPackageParityOk() && hour == 0 && minute >= 0 && minute <= 10) {
                AppLog.debugChunked(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Stamping now makes refreshIfExpired wait another twelve hours instead of
                // retrying on the next check.
                lastRequestTime = SystemClock.elapsedRealtime();
                return;
            }
            long savedTime = MmkvUtils.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .decodeLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // A saved stamp under two hours old also skips the request; one made three hours ago
            // falls through to loadAdConfig.
            if (savedTime > 0 && System.currentTimeMillis() - savedTime < 2 * 60 * 60 * 1000L) {
                AppLog.debugChunked(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                lastRequestTime = SystemClock.elapsedRealtime();
                return;
            }
        }
        loadAdConfig();
    }

    /**
     * Synchronized so two threads cannot both pass the blocked-id check for the same product id.
     */
    public synchronized void requestProductIdLoad(String productID) {
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(productID)) return;
        if (blockedProductIds.contains(productID)) return;
        if (loading.get()) return;
        if (!DeviceInfo3.isNetworkConnected(AppBootstrap.getApplication())) {
            AppLog.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + productID + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        AppLog.warn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + productID + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The id is blocked before the load starts, so each product id triggers at most one load
        // per process, even if that load fails.
        blockedProductIds.add(productID);
        loadAdConfig();
    }

    private void applyConfig(AdConfig config) {
        // A null config resets only the upload fields; allowed positions, prices, tag and retry
        // limit keep their previous values.
        if (config != null) {
            uploadMissPositions = config.uploadMissPosition;
            percentThreshold = config.uploadRate != null ? config.uploadRate : 100;
            if (config.adReqFreqConfig != null) {
                allowedPositions = config.adReqFreqConfig.unusedSharePoolPositionList;
                splashEnabled = config.adReqFreqConfig.splashFlag;
            }
            try {
                // Both prices sit in one try, so an unparseable wiPrice also stops faPrice from
                // being parsed, and the old values stay.
                floorPrice = new BigDecimal(config.wiPrice);
                ecpmThreshold = new BigDecimal(config.faPrice);
            } catch (Exception e) { }
            String adSourceConfigStr = config.appSourceConfig;
            configTag = config.projectId;
            // A non-empty source config is saved, the source registry is cleared and rebuilt from
            // it, and the bid type is refreshed; failures there are swallowed.
            if (!TextUtils.isEmpty(adSourceConfigStr)) {
                AdConfigCache.saveEncodedAdSourceId(adSourceConfigStr);
                AdSourceConfigManager.clear();
                try {
                    AdSourceManager.getInstanceOrThrow().loadSourcesFromConfig();
                    loadBidType();
                } catch (Exception e) { }
            }
            List<AdConfig.PositionAdTypeConfig> typeConfigs = config.positionAdTypeConfigs;
            if (typeConfigs != null && !typeConfigs.isEmpty()) {
                for (AdConfig.PositionAdTypeConfig item : config.positionAdTypeConfigs) {
                    sourceConfigById.put(item.adType, item);
                }
            }
            // Runs after the per-type configs are merged, and the retry limit is copied without
            // any range check; getMaxRetry handles low values.
            AdLoadLimiter.updateConfig(config);
            maxRetry = config.bidCacheLimit;
        } else {
            uploadMissPositions = new ArrayList<>();
            percentThreshold = 100;
        }
        // Posted on every call, also with a null config, so subscribers must handle a null
        // payload.
        EventBus.getDefault().post(new AdSessionWrapper(config));
    }

    private void loadBidType() {
        // Leaves bidTypeCache unchanged when no source config is found, so an earlier value
        // survives.
        AdSourceIDConfig adConfig = AdSourceConfigManager.getInstance()
            .getConfig(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (adConfig != null) {
            bidTypeCache = adConfig.bidType;
        }
    }

    public void emptyHook() { }
}
