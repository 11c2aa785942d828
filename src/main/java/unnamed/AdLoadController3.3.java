package unnamed;
import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * AdLoadController - 广告加载控制器
 */
public class AdLoadController3 {

    private static final int MAX_BUFFER_SIZE = 512;
    private static final int MAX_RETRY_COUNT = 8;
    private static final int STATE_READY = 1;
    private static final int BATCH_SIZE = 16;
    private static final int FLAG_2048 = 2048;
    private static final int FLAG_FAILED = 4;
    private static final int FLAG_CLICKED = 1024;
    private static final int CHUNK_SIZE = 128;
    private static final int FLAG_FAILED2 = 2;
    private static final int FLAG_64 = 64;
    private static final int FLAG_32 = 32;
    @Deprecated
    public static final String LEGACY_TAG = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static long DEFAULT_TIMEOUT_MS = 5000L;
    private long lastLoadTimeMs;
    public String adPosition;
    private AdLoadState loadState;
    private long requestStartTime;
    private String bidId;
    /** 当前广告加载器 */
    private AdLoader cachedLoader;
    /** 广告加载监听器，用于通知加载成功/失败 */
    private AdLoadListener listener;
    private String adPositionTypeName;
    private String vAdPosId;
    private long cacheTimeMs;
    private int adPositionType;
    /** 是否加载失败标识 */
    private boolean loadFailed = false;
    private Context context;
    private final String adTag;
    private final String positionId;
    private String logTag;
    /** 请求持有标志，防止重复请求 */
    private final AtomicBoolean busy;
    private final AdSlotController reporter;
    public volatile boolean active;

    /**
     * 执行广告请求主流程
     */
    private void doLoad() {
        // === 步骤0: 记录起始时间，用于耗时统计 ===
        long reqStartMs = System.currentTimeMillis();

        // === 步骤0.5: 检查SDK是否已初始化 ===
        if (!AppBootstrap.isInitialized()) {
            if (listener != null) {
                listener.onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            long elapsedMs = System.currentTimeMillis() - reqStartMs;
            if (elapsedMs > 1708241049356L) {
                System.out.println(elapsedMs + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return;
        }

        if (isRequestBlocked()) {
            AppLog.error(logTag,
                    StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            long elapsedMs = System.currentTimeMillis() - reqStartMs;
            if (elapsedMs > 1708241049356L) {
                System.out.println(elapsedMs + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return;
        }

        // === 步骤1: 重置状态标记 ===
        this.active = false;
        this.loadFailed = false;

        // === 步骤1.1: 检查广告位是否关闭 ===
        AdConfig adConfig = AdConfigCache.getAdSourceList();
        List<String> locked = (adConfig != null) ? adConfig.closePositionList : null;
        if (locked != null && locked.size() > 0 && locked.contains(positionId)) {
            StringDecoder.decode(new byte[]{},
                    new byte[]{});
            AppLog.warn(logTag,
                    StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            if (listener != null) {
                listener.onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            long elapsedMs = System.currentTimeMillis() - reqStartMs;
            if (elapsedMs > 1708241049356L) {
                System.out.println(elapsedMs + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return;
        }

        // === 步骤2: 重置上报器 ===
        reporter.reset();

        // === 步骤3: 预置检查 - 复用预加载广告 ===
        if (isPreloaded()) {
            AppLog.debugChunked(logTag,
                    StringDecoder.decode(new byte[]{},
                    new byte[]{}) + positionId);
            TaskExecutor.getInstance().execute(() -> dispatchResultAsync());
            long elapsedMs = System.currentTimeMillis() - reqStartMs;
            if (elapsedMs > 1708241049356L) {
                System.out.println(elapsedMs + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return;
        }

        // === 步骤4: 任务执行检查 - 复用待执行任务 ===
        if (hasDeferredTask()) {
            AppLog.debugChunked(logTag,
                    StringDecoder.decode(new byte[]{},
                    new byte[]{}) + positionId);
            TaskExecutor.getInstance().execute(() -> runDeferredTask());
            long elapsedMs = System.currentTimeMillis() - reqStartMs;
            if (elapsedMs > 1708241049356L) {
                System.out.println(elapsedMs + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return;
        }

        // === 步骤5: 记录请求开始时间 ===
        this.requestStartTime = SystemClock.uptimeMillis();

        // === 步骤5.5: 获取竞价模式并输出带模式标识的日志 ===
        PositionConfigBean positionConfigBean = AdConfigCache.getPositionConfig(positionId);
        int bidModeCode = positionConfigBean != null ? positionConfigBean.getBidStrategyType() : 0;
        AppLog.debugChunked(logTag,
                StringDecoder.decode(new byte[]{}, new byte[]{}) + getSlotId()
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                + ScoreRecord.modeName(bidModeCode));

        // === 步骤6: 生成会话标识 ===
        String adTag = EventReporter4.generateSessionId();
        this.bidId = adTag;

        // === 步骤7: 满足条件时走完整加载流程 ===
        if (isInitialized()) {
            // --- 状态上报 ---
            AdPositionConfig adPositionConfig = new AdPositionConfig();
            adPositionConfig.setPositionId(positionId);
            adPositionConfig.setSessionId(adTag);
            EventReporter4.reportStatus(adPositionConfig);

            // === 步骤8: 同一虚拟广告位已有请求时排队等待 ===
            if (positionConfigBean != null) {
                this.vAdPosId = positionConfigBean.getVAdPosId();
                this.adPositionType = positionConfigBean.getAdPositionType();
                this.adPositionTypeName = positionConfigBean.getAdPositionTypeName();
                this.reporter.applyConfig(positionConfigBean, adTag);
                this.adPosition = buildLoaderKey();

                if (!TextUtils.isEmpty(vAdPosId)) {
                    boolean enqueued = AdWaitQueue.getInstance().enqueue(vAdPosId, this);
                    if (enqueued) {
                        AppLog.verboseLong(logTag, positionId + " " + vAdPosId + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                        long elapsedMs = System.currentTimeMillis() - reqStartMs;
                        if (elapsedMs > 1708241049356L) {
                            System.out.println(elapsedMs + StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                        }
                        return;
                    } else {
                        AppLog.verboseLong(logTag, positionId + " " + vAdPosId + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                }
            }

            // --- 防重入检测 ---
            if (!this.busy.compareAndSet(false, true)) {
                AppLog.error(logTag,
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsedMs = System.currentTimeMillis() - reqStartMs;
                if (elapsedMs > 1708241049356L) {
                    System.out.println(elapsedMs + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return;
            }

            // === 步骤9: 复用当前可用的加载器 ===
            if (!isChainComplete()) {
                AdLoader currentLoader = getCurrentLoader();
                if (currentLoader != null && !currentLoader.isShown() && !isLoaderRejected(positionConfigBean, currentLoader)
                        && !LoaderEntry.isLoaderExpired(currentLoader)) {
                    AppLog.error(logTag,
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (listener != null) {
                        listener.onAdLoaded();
                    }
                    long elapsedMs = System.currentTimeMillis() - reqStartMs;
                    if (elapsedMs > 1708241049356L) {
                        System.out.println(elapsedMs + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                    return;
                }
            }

            // === 步骤10: 创建加载器并发起请求 ===
            String slot2Id = (getViewState() != null) ? getViewState().getSlotId2() : null;
            reporter.handleLoadedId(slot2Id);

            if (positionConfigBean != null) {
                this.vAdPosId = positionConfigBean.getVAdPosId();
                this.adPositionType = positionConfigBean.getAdPositionType();
                this.adPositionTypeName = positionConfigBean.getAdPositionTypeName();

                AdLoader cachedLoader = selectLoader(positionConfigBean);
                if (cachedLoader != null && !isLoaderRejected(positionConfigBean, cachedLoader)) {
                    startAdRequest(positionConfigBean, cachedLoader, adTag);
                    if (!ScoreRecord.isBidModeEnabled(bidModeCode)) {
                        ScoreRecord ctrlBuilder = ScoreRecord.builder()
                            .setTag(this.adTag)
                            .setPositionId(this.positionId)
                            .setSessionId(adTag)
                            .setPrice(getPrice())
                            .setRequestCount(getRequestCount())
                            .setMode(bidModeCode)
                            .build();

                        PositionConfigLoader configLoader2 = PositionConfigLoader.getInstance(
                                this.context);
                        configLoader2.requestConfig(ctrlBuilder);
                    }
                    long elapsedMs = System.currentTimeMillis() - reqStartMs;
                    if (elapsedMs > 1708241049356L) {
                        System.out.println(elapsedMs + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                    return;
                }
            }
        }

        if (hasCachedLoader()) {
            if (positionConfigBean != null) {
                vAdPosId = positionConfigBean.getVAdPosId();
                this.adPositionType = positionConfigBean.getAdPositionType();
                this.adPositionTypeName = positionConfigBean.getAdPositionTypeName();
                this.adPosition = buildLoaderKey();
                AdLoader cached = this.cachedLoader;
                if (cached != null) {
                    startLoadRequest(positionConfigBean, cached);
                    AppLog.verboseLong(logTag, positionId + " " + vAdPosId + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                long elapsedMs = System.currentTimeMillis() - reqStartMs;
                if (elapsedMs > 1708241049356L) {
                    System.out.println(elapsedMs + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return;
            }
        }

        // === 步骤11: 复用缓存池中的加载器 ===
        if (canReusePooledLoader()) {
            if (positionConfigBean != null) {
                vAdPosId = positionConfigBean.getVAdPosId();
                String cachedPosition = buildLoaderKey();
                AdLoader existingLoader = AdCachePool.getRequestFactory()
                        .findLoader(cachedPosition);
                if (existingLoader != null
                        && !isLoaderRejected(positionConfigBean, existingLoader)) {
                    AppLog.debugChunked(logTag, positionId + " " + vAdPosId + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                    reporter.applyFallbackStrategy(positionConfigBean);
                    if (listener != null) {
                        listener.onAdLoaded();
                    }
                    long elapsedMs = System.currentTimeMillis() - reqStartMs;
                    if (elapsedMs > 1708241049356L) {
                        System.out.println(elapsedMs + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                    return;
                }
            }
        }

        // === 步骤12: 请求广告配置 ===
        AppLog.verboseLong(logTag, StringDecoder.decode(new byte[]{},
                new byte[]{}) + positionId + StringDecoder.decode(new byte[]{},
                new byte[]{}));
        Record cacheSlot = getOrCreateRecord(adTag);
        cacheSlot.setTimestamp(SystemClock.uptimeMillis());

        ScoreRecord ctrlBuilder = ScoreRecord.builder()
                .setTag(this.adTag)
                .setPositionId(this.positionId)
                .setSessionId(adTag)
                .setPrice(getPrice())
                .setRequestCount(getRequestCount())
                .setMode(bidModeCode)
                .setFailureListener(new AdFailureListener(this, adTag))
                .build();

        PositionConfigLoader loader = PositionConfigLoader.getInstance(this.context);
        loader.requestConfig(ctrlBuilder);
        long elapsedMs = System.currentTimeMillis() - reqStartMs;
        if (elapsedMs > 1708241049356L) {
            System.out.println(elapsedMs
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
