package unnamed;
import android.os.SystemClock;
import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdLoadController3 {

    /**
     * 高ecpm配置项
     */
    private HighEcpmPositionConfigBean.HighEcpmPositionConfigItem highEcpmItem;

    private Item2 adCallback;

    private LoaderChain adConfig2;

    private long lastLoadTimeMs;

    private final AdSlotController reporter;

    private long lastUpdateTime;

    private final String positionId;

    private boolean initialized;

    private AdLoader cachedLoader;

    private AdLoader pendingLoader = null;

    private static final int MAX_RETRY_COUNT = 8;

    private BottomAdPoolEntry adStrategy;

    public String adPosition;

    public Double getBidLimitEcpm() {
        long currentTimeMillis = System.currentTimeMillis();
        if (highEcpmItem == null) {
            long currentTimeMillis2 = System.currentTimeMillis();
            long timestamp2 = currentTimeMillis2 - currentTimeMillis;
            if (timestamp2 > 1708241049355L) {
                System.out.println(timestamp2 + TextCodecUtil.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        Double d = highEcpmItem.bidLimitEcpm;
        long currentTimeMillis4 = System.currentTimeMillis();
        long timestamp4 = currentTimeMillis4 - currentTimeMillis;
        if (timestamp4 > 1708241049355L) {
            System.out.println(timestamp4 + TextCodecUtil.decode(new byte[]{}, new byte[]{}));
        }
        return d;
    }

    public void setRequest(BottomAdPoolEntry adStrategy) {
        long currentTimeMillis = System.currentTimeMillis();
        resetState();
        this.adStrategy = adStrategy;
        addStateFlag(1024);
        doLoad();
        long currentTimeMillis2 = System.currentTimeMillis();
        long timestamp2 = currentTimeMillis2 - currentTimeMillis;
        if (timestamp2 > 1708241049356L) {
            System.out.println(timestamp2 + TextCodecUtil.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void bindConfig(HighEcpmPositionConfigBean.HighEcpmPositionConfigItem highEcpmItem, long lastLoadTimeMs, long lastUpdateTime) {
        long currentTimeMillis = System.currentTimeMillis();
        resetState();
        addStateFlag(64);
        this.highEcpmItem = highEcpmItem;
        this.lastLoadTimeMs = lastLoadTimeMs;
        this.lastUpdateTime = lastUpdateTime;
        doLoad();
        long currentTimeMillis2 = System.currentTimeMillis();
        long timestamp2 = currentTimeMillis2 - currentTimeMillis;
        if (timestamp2 > 1708241049356L) {
            System.out.println(timestamp2 + TextCodecUtil.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void refreshState() {
        long currentTimeMillis = System.currentTimeMillis();
        resetState();
        addStateFlag(256);
        addStateFlag(32);
        doLoad();
        long currentTimeMillis2 = System.currentTimeMillis();
        long timestamp2 = currentTimeMillis2 - currentTimeMillis;
        if (timestamp2 > 1708241049356L) {
            System.out.println(timestamp2 + TextCodecUtil.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 按广告类型放入对应的缓存池
     */
    public void reportEvent(String placementId) {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoaderBase2 adCache = getAdCache();
        if (isPreloaded()) {
            AdCachePool.getPreloadPool().put(placementId, adCache);
        } else if (isStreamAd()) {
            AdCachePool.getStreamPool().put(placementId, adCache);
        } else {
            AdCachePool.getDefaultPool().put(placementId, adCache);
        }
        long currentTimeMillis2 = System.currentTimeMillis();
        long timestamp2 = currentTimeMillis2 - currentTimeMillis;
        if (timestamp2 > 1708241049356L) {
            System.out.println(timestamp2 + TextCodecUtil.decode(new byte[]{}, new byte[]{}));
        }
    }

    public synchronized void loadAd(String currentAdPosition) {
        long phase1 = System.currentTimeMillis();
        Record record = findRecord(currentAdPosition);
        boolean isRunning = record.isRunning();
        int capacity = record.getCapacity();
        int level = record.getLevel();
        int count = record.getCount();
        String title = record.getTitle();
        AdStatBean handle = record.getHandle();
        int requestType = handle.getRequestType();
        boolean autoRequest = handle.isAutoRequest();
        String requestTag = handle.getRequestTag();
        handle.setSlotState(reporter.getSlotState());
        boolean z;
        if (!isRunning) {
            AdLoader loader = getCurrentLoader();
            long startTime = handle.getStartTime();
            long timeUptime = SystemClock.uptimeMillis();
            AdLoader pendingLoader = this.pendingLoader;
            // 同一广告位的待用加载器ecpm更高时优先使用
            if (pendingLoader != null && pendingLoader.getPositionId().equals(currentAdPosition)
                    && (loader == null || loader.getEcpm() < this.pendingLoader.getEcpm())) {
                loader = this.pendingLoader;
                LogUtil.logInfo(TextCodecUtil.decode(new byte[]{}, new byte[]{}) + positionId,
                        TextCodecUtil.decode(new byte[]{}, new byte[]{}) + loader.getSourceId());
            }
            if (loader != null) {
                AdStatBean stat;
                // 共享加载器且广告位不一致时，沿用本次记录的统计数据
                if (loader.isShared() && !loader.getPositionId().equals(currentAdPosition)) {
                    TextCodecUtil.decode(new byte[]{},
                            new byte[]{});
                    LogUtil.logWarn(TextCodecUtil.decode(new byte[]{}, new byte[]{}) + positionId,
                            TextCodecUtil.decode(new byte[]{},
                            new byte[]{}));
                    if (isBiddingMode()) {
                        handle.setBestSourceId(handle.getSourceId());
                        handle.setBestSourceType(handle.getSourceType());
                        handle.setBestEcpm(handle.getEcpm());
                        handle.setBestWeight(handle.getWeight());
                        handle.setBestElapsed(SystemClock.elapsedRealtime() - adCallback.getStartElapsed());
                    }
                    stat = handle;
                } else {
                    stat = loader.getStatBean();
                    stat.setSourceId(loader.getSourceId());
                    if (isBiddingMode()) {
                        stat.setBestSourceId(loader.getSourceId());
                        stat.setBestSourceType(loader.getSource().getType());
                        stat.setBestEcpm(loader.getEcpm());
                        stat.setBestWeight(loader.getStatBean().getWeight());
                        stat.setBestElapsed(loader.getLoadedTime() - adCallback.getStartElapsed());
                    }
                }
                LogUtil.logInfo(TextCodecUtil.decode(new byte[]{}, new byte[]{}) + positionId,
                        TextCodecUtil.decode(new byte[]{}, new byte[]{}) + stat.getSourceId()
                        + TextCodecUtil.decode(new byte[]{}, new byte[]{})
                        + stat.getPositionId() + TextCodecUtil.decode(new byte[]{},
                        new byte[]{}) + stat.getEcpm());
                fillReportType(stat, fetchStatsSnapshot());
                if (isBiddingMode()) {
                    stat.setLoadMode(TextCodecUtil.decode(new byte[]{}, new byte[]{}));
                    stat.setSessionId(adCallback.getSessionId());
                    stat.setRound(adCallback.getRound());
                    stat.setFilledCount(adCallback.getFilledCount());
                    stat.setRequestedCount(adCallback.getRequestedCount());
                } else if (isPreloaded()) {
                    stat.setLoadMode(TextCodecUtil.decode(new byte[]{}, new byte[]{}));
                } else if (isStreamAd()) {
                    stat.setLoadMode(TextCodecUtil.decode(new byte[]{}, new byte[]{}));
                } else if (hasFlag4()) {
                    stat.setLoadMode(TextCodecUtil.decode(new byte[]{}, new byte[]{}));
                } else if (hasFlag512()) {
                    stat.setLoadMode(TextCodecUtil.decode(new byte[]{}, new byte[]{}));
                } else if (hasFlag2048()) {
                    stat.setLoadMode(TextCodecUtil.decode(new byte[]{}, new byte[]{}));
                }
                if (loader.getAdData() != null) {
                    stat.setLoaderHash(loader.getAdData().hashCode());
                }
                stat.setOriginTag(handle.getOriginTag());
                stat.setCapacity(capacity);
                stat.setLevel(level);
                stat.setCount(count);
                stat.setTitle(title);
                stat.setRequestType(requestType);
                stat.setAutoRequest(autoRequest);
                stat.setRequestTag(requestTag);
                long startUptime = record.getStartUptime();
                long timeUptime2 = timeUptime - startUptime;
                if (timeUptime2 <= 0L) {
                    timeUptime2 = SystemClock.uptimeMillis() - startUptime;
                }
                this.reporter.recordFillTime(timeUptime2);
                LogUtil.logInfo(TextCodecUtil.decode(new byte[]{},
                        new byte[]{}),
                        TextCodecUtil.decode(new byte[]{}, new byte[]{}));
                LogUtil.logInfo(TextCodecUtil.decode(new byte[]{},
                        new byte[]{}),
                        TextCodecUtil.decode(new byte[]{}, new byte[]{}) + stat.getSourceId()
                        + TextCodecUtil.decode(new byte[]{},
                        new byte[]{}) + timeUptime2);
                LogUtil.logInfo(TextCodecUtil.decode(new byte[]{},
                        new byte[]{}),
                        TextCodecUtil.decode(new byte[]{}, new byte[]{}));
                EventReporter4.reportFill(stat, startUptime, timeUptime, timeUptime2);
                record.setHandled(true);
                if (record.isNotifyPending()) {
                    record.setNotifyPending(false);
                    this.reporter.dispatch(this.adConfig2);
                }
                AdStatBean loaderStat = loader.getStatBean();
                BidRecordCache.getInstance()
                        .record(true, loaderStat.getRequestId(), loader.getPlatform(), loaderStat.getPositionId(), loader.getSourceId(), loader.getAdCodeId(),
                        loaderStat.getBidPrice(), loaderStat.getSourceType(), false, System.currentTimeMillis());
            } else {
                fillReportType(handle, fetchStatsSnapshot());
                if (isBiddingMode()) {
                    handle.setLoadMode(TextCodecUtil.decode(new byte[]{}, new byte[]{}));
                } else if (isPreloaded()) {
                    handle.setLoadMode(TextCodecUtil.decode(new byte[]{}, new byte[]{}));
                } else if (isStreamAd()) {
                    handle.setLoadMode(TextCodecUtil.decode(new byte[]{}, new byte[]{}));
                } else if (hasFlag4()) {
                    handle.setLoadMode(TextCodecUtil.decode(new byte[]{}, new byte[]{}));
                } else if (hasFlag512()) {
                    handle.setLoadMode(TextCodecUtil.decode(new byte[]{}, new byte[]{}));
                } else if (hasFlag2048()) {
                    handle.setLoadMode(TextCodecUtil.decode(new byte[]{}, new byte[]{}));
                }
                handle.setLoaderHash(hashCode());
                handle.setCapacity(capacity);
                handle.setLevel(level);
                handle.setCount(count);
                handle.setTitle(title);
                handle.setEndUptime(SystemClock.uptimeMillis());
                EventReporter4.reportFill(handle, startTime, timeUptime, handle.getCostTime());
                LogUtil.logInfo(TextCodecUtil.decode(new byte[]{},
                        new byte[]{}),
                        TextCodecUtil.decode(new byte[]{}, new byte[]{}));
                LogUtil.logInfo(TextCodecUtil.decode(new byte[]{},
                        new byte[]{}),
                        TextCodecUtil.decode(new byte[]{}, new byte[]{}) + positionId
                        + TextCodecUtil.decode(new byte[]{},
                        new byte[]{}) + handle.getCostTime());
                LogUtil.logInfo(TextCodecUtil.decode(new byte[]{},
                        new byte[]{}),
                        TextCodecUtil.decode(new byte[]{}, new byte[]{}));
                this.reporter.recordFillTime(handle.getCostTime());
                record.setHandled(true);
                if (record.isNotifyPending()) {
                    record.setNotifyPending(false);
                    this.reporter.dispatch(this.adConfig2);
                }
            }
            z = true;
        } else {
            LogUtil.logInfo(TextCodecUtil.decode(new byte[]{},
                    new byte[]{}) + positionId,
                    TextCodecUtil.decode(new byte[]{}, new byte[]{}));
            z = false;
        }
        reportEvent(this.adPosition);
        if (z) {
            prepareLoader(null);
        }
        long phase2 = System.currentTimeMillis();
        long j = phase2 - phase1;
        if (j > 1708241049356L) {
            System.out.println(j + TextCodecUtil.decode(new byte[]{}, new byte[]{}));
        }
    }
}
