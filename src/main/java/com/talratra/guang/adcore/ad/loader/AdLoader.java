/*
 * One source's load of one code slot. The constructor copies ids from the config item; prepareLoad
 * starts a load, and the source ends it through onAdLoaded or a failure path. A failure path that
 * calls loadNext walks the chain to the next unstarted loader and starts it; when none is left,
 * finishLoading reports failure to the listener, once per loader. Price, status bits, cache time
 * and expiry decide isReady, which showing and cache checks use; most other methods are extra
 * names leading into one of these paths, so a subclass can override any link.
 */
package com.talratra.guang.adcore.ad.loader;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

import unnamed.AbstractAdController;
import unnamed.AccountInfoProvider;
import unnamed.AdContainer;
import unnamed.AdInfo;
import unnamed.AdPresenter;
import unnamed.AdInteractionController;
import unnamed.AdListener2;
import unnamed.AdLoadController3;
import unnamed.AdLoader2;
import unnamed.AdLoaderBase;
import unnamed.AdPositionConfig;
import unnamed.AdViewState;
import unnamed.BannerController;
import unnamed.LoaderChain;
import unnamed.StringHolder;

/**
 * 一个广告源的一次加载：向广告源请求一个代码位的广告，记录它的状态（加载中 / 成功 / 失败 / 展示 / 过期）与 eCPM，
 * 在加载链（{@link LoaderChain}）里按优先级排好，失败时由链上的下一个接着加载，成功后交回给广告位的监听。
 * 各广告源的加载器继承它，覆盖 {@link #loadAd()} 与 {@link #showAd(Activity)}。
 */
public abstract class AdLoader {

    /** 状态：未开始 / 加载中 / 成功 / 失败 */
    public static final int STATE_IDLE = 0;
    public static final int STATE_LOADING = 1;
    public static final int STATE_SUCCESS = 5;
    public static final int STATE_FAILED = 6;

    /** 竞价状态位 */
    public static final int STATUS_WIN = 4;
    /**
     * These are bits, not a sequence: addStatus ORs them in, so a loader can hold both, and 4 | 8
     * gives 12.
     */
    public static final int STATUS_LOSS = 8;

    /** 加载成功的广告默认有效时长（分钟），超过即过期，不再展示 */
    public static final int DEFAULT_EXPIRE_MINUTES = 30;

    public final Context context;
    public final AdLoaderBase source;
    public final PositionConfigBean.PositionConfigItem configItem;
    public final AdListener2 listener;
    /**
     * adListener is the same object as listener.
     */
    public final AdListener2 adListener;
    public final AdViewState viewState;
    public final String tag;
    public final String logTag;

    /** 广告位（应用内） */
    public String positionId;
    /**
     * Starts equal to positionId, but it is a separate public field; changing one does not change
     * the other.
     */
    public String adPositionId;
    /** 广告源代码位 */
    public final String codeId;
    /**
     * posId, placementId, appId, adCode and sceneId are all set to codeId by the constructor.
     */
    public final String posId;
    public final String placementId;
    public final String appId;
    public final String adCode;
    public String adSlot;
    public final int adType;

    /**
     * prepareLoad and markLoading set LOADING, onAdLoaded sets SUCCESS, and onLoadFailed sets
     * FAILED.
     */
    public int state = STATE_IDLE;
    public int status;
    public int adStatus;
    /**
     * Set by loadNext before it starts a loader, or by markLoading; prepareLoad does not set it.
     */
    public boolean started;
    public boolean loadFinished;
    /**
     * loadSucceeded is the flag the status checks read; loadSuccess and loaded are set alongside
     * it on success.
     */
    public boolean loadSucceeded;
    public boolean loadSuccess;
    public boolean loaded;
    public boolean consumed;
    public boolean cancelled;
    public boolean bidReceived;
    public boolean priceReady;
    public boolean skipRequest;
    public int rank;
    public int bidIndex;
    public int soundMode;
    public AdPresenter<?> adObject;
    public AdPresenter<?> presenter;
    public AdPresenter<?> adDelegate;
    public Object adReporter;
    public Object biddingOptions;
    public String bidAppId;
    public String customBidParam;
    public String primeRit;
    public int adloadSeq;
    public String sceneId;
    public int bidType;
    public String loadState;
    public String stateName;

    public AdPositionConfig statistics;
    protected PositionConfigBean positionConfig;
    protected AdInfo adInfo;

    /**
     * Null means no price yet; getEcpm turns that into 0.
     */
    private Double ecpm;
    private String failReason;
    private int errorCode;
    /**
     * Guards finishLoading so the listener hears from this loader once.
     */
    private boolean notified;
    private boolean shown;
    private boolean used;
    private boolean shared;
    private int shareCount;
    private boolean cached;
    private boolean preloaded;
    private boolean expiredMark;
    private boolean enabled = true;
    private boolean cachingEnabled = true;
    private boolean riskRefresh;
    private boolean timeout;
    private boolean fromCache;
    private boolean fromPool;
    private boolean selected;
    private int priority;
    private int index;
    private int position;
    /**
     * Raised by attachController; any value above 0 makes isReleasable false.
     */
    private int holdCount;
    private long requestTime;
    private long loadTime;
    /**
     * Wall-clock ms; 0 means never loaded or cached, which isExpired treats as fresh.
     */
    private long cacheTime;
    private String cacheKey;
    private String requestKey;
    private StringHolder callback;

    /**
     * Chain links: setNextLoader fills both sides, while setNext fills only this side.
     */
    private AdLoader next;
    private AdLoader prev;
    private AdLoader pairedLoader;
    private LoaderChain chain;
    private AdLoadController3 controller;
    private AdLoadController3 secondaryController;
    private AbstractAdController adController;
    private Object splashController;
    private Object owner;

    /**
     * A null configItem leaves the ids null and the numbers 0.
     */
    public AdLoader(Context context, AdLoaderBase source, PositionConfigBean.PositionConfigItem configItem,
                    AdListener2 listener, AdViewState viewState, String tag) {
        this.context = context;
        this.source = source;
        this.configItem = configItem;
        this.listener = listener;
        this.adListener = listener;
        this.viewState = viewState;
        this.tag = tag;
        this.logTag = tag;
        // positionId and adPositionId start out the same value.
        this.positionId = configItem != null ? configItem.getAdPositionID() : null;
        this.adPositionId = positionId;
        this.codeId = configItem != null ? configItem.getAdId() : null;
        this.posId = codeId;
        this.placementId = codeId;
        this.appId = codeId;
        this.adCode = codeId;
        this.sceneId = codeId;
        this.adType = configItem != null ? configItem.getAdType() : 0;
        this.priority = configItem != null ? configItem.getPriorityS() : 0;
        // ecpm stays null unless the config gives a third-party price.
        if (configItem != null && configItem.getThirdEcpm() != null) {
            this.ecpm = configItem.getThirdEcpm();
        }
        // An empty stats object, replaced by setPositionConfig when a bean is given.
        this.statistics = new AdPositionConfig();
    }

    // ---------------------------------------------------------------- 加载

    /** 广告源加载广告：成功调 {@link #onAdLoaded()}，失败调 {@link #onLoadFailed(String)} 再 {@link #loadNext()} */
    public void loadAd() {
        // The default path is requestBidding, then runBidding, then requestBid, which marks this
        // loader failed with the source name as reason and does not advance the chain; a subclass
        // overrides one link to really load.
        requestBidding();
    }

    /** 开始加载（链调用，一个加载器只加载一次） */
    public void prepareLoad() {
        // started is not touched here; loadNext sets it before calling.
        state = STATE_LOADING;
        // requestTime and loadTime use uptime, while cacheTime uses the wall clock.
        requestTime = SystemClock.uptimeMillis();
        loadAd();
    }

    /** 出价失败：同 {@link #onBidFailed()}，由链上的下一个加载器接着加载 */
    public void preLoad() {
        // Fails with the reason already stored, not a new one.
        onBidFailed();
    }

    /** 竞价广告源：请求出价（各源覆盖其一） */
    public void requestBidding() {
        runBidding();
    }

    public void runBidding() {
        requestBid();
    }

    public void requestBid() {
        onLoadFailed(getSourceName());
    }

    public boolean isBiddingMode() {
        return isBidding();
    }

    public boolean isBidding() {
        // A bidding loader is one whose config has a positive bidStrategyType; with no config it
        // counts as waterfall.
        return configItem != null && configItem.getBidStrategyType() > 0;
    }

    public boolean isServerBidding() {
        // isBiddingSupported is false here, so by default every bidding loader counts as server
        // bidding and none as client bidding until a subclass returns true.
        return isBidding() && !isBiddingSupported();
    }

    public boolean isClientBidding() {
        return isBidding() && isBiddingSupported();
    }

    public boolean isBiddingSupported() {
        return false;
    }

    /**
     * Mirrors isBiddingSupported.
     */
    public boolean isBiddingEnabled() {
        return isBiddingSupported();
    }

    /**
     * Rtb is the server-bidding case and base the client-bidding case.
     */
    public boolean isRtbBid() {
        return isServerBidding();
    }

    public boolean isBaseBid() {
        return isClientBidding();
    }

    /** 加载成功 */
    public void onAdLoaded() {
        // applyAdInfo runs first, so a subclass records its ad before the state changes.
        applyAdInfo();
        state = STATE_SUCCESS;
        loaded = true;
        loadSuccess = true;
        loadSucceeded = true;
        loadFinished = true;
        loadTime = SystemClock.uptimeMillis();
        // Kept from the first load or markCached, and expiry counts from then: with the 30-minute
        // default, isExpired turns true once more than 1,800,000 ms have passed since this time.
        if (cacheTime == 0) {
            cacheTime = System.currentTimeMillis();
        }
        // A price set before the load finished marks priceReady now.
        if (ecpm != null) {
            priceReady = true;
        }
        finishLoading();
    }

    /** 加载结束：把结果交给广告位的监听（只一次） */
    public void finishLoading() {
        loadFinished = true;
        // A later success after a reported failure, or the reverse, goes unheard by the listener.
        if (notified) {
            return;
        }
        notified = true;
        onLoadFinished();
        if (listener != null) {
            // Decided by loadSucceeded at call time: when loadNext finds no successor it calls
            // this on the failed loader, which reports its own failReason.
            if (loadSucceeded) {
                listener.onAdLoaded();
            } else {
                listener.onAdFailed(failReason);
            }
        }
    }

    public void completeLoad() {
        // An already successful loader only notifies; any other state is first turned into
        // success, a failed one included.
        if (state == STATE_SUCCESS) {
            finishLoading();
        } else {
            onAdLoaded();
        }
    }

    /**
     * A hook run inside finishLoading before the listener is told, on the first call only.
     */
    public void onLoadFinished() {
    }

    /** 成功时记下广告信息（各源覆盖） */
    public void applyAdInfo() {
    }

    public void onComplete() {
        completeLoad();
    }

    /** 加载失败（不通知监听：链接着由下一个加载器加载，见 {@link #loadNext()}） */
    public void onLoadFailed(String reason) {
        // The reason is stored even when null, replacing any earlier one, and reportErrorInfo runs
        // after the state change.
        state = STATE_FAILED;
        loadFinished = true;
        loadSucceeded = false;
        loadSuccess = false;
        failReason = reason;
        reportErrorInfo();
    }

    /** 失败时上报（各源覆盖） */
    public void reportErrorInfo() {
    }

    public void reportLoadFailure(int code, String reason) {
        // errorCode is set only on this path; the other failure paths leave it as it was.
        errorCode = code;
        onLoadFailed(reason);
    }

    public void handleLoadFailure(int code, String reason) {
        reportLoadFailure(code, reason);
    }

    /**
     * Skips errorCode, unlike handleLoadFailure.
     */
    public void handleLoadError(String reason) {
        onLoadFailed(reason);
    }

    public void reportError(String reason) {
        // Unlike onLoadFailed, this changes neither state nor the chain: it stores the reason and
        // passes it to logReport.
        failReason = reason;
        logReport(reason);
    }

    public void logReport(String message) {
    }

    public void setFailReason(String reason) {
        failReason = reason;
    }

    public void setLoadFailMessage(String reason) {
        failReason = reason;
    }

    public void recordFailReason(String reason) {
        failReason = reason;
    }

    public void setError(String reason) {
        failReason = reason;
    }

    public void setErrorMessage(String reason) {
        failReason = reason;
    }

    public void markLoadFailed() {
        // Fails with the reason stored earlier, for example by setFailReason.
        onLoadFailed(failReason);
    }

    public void handleFailure() {
        // Order matters: this loader is marked failed before the next one starts, so the chain
        // never has two loaders running for one failure.
        onLoadFailed(failReason);
        loadNext();
    }

    public void fireFailure() {
        handleFailure();
    }

    public void notifyLoadFailed() {
        handleFailure();
    }

    public void notifyNotReady() {
        // The same steps as handleFailure.
        onLoadFailed(failReason);
        loadNext();
    }

    public void onBidFailed() {
        notifyNotReady();
    }

    public void onLoadTimeout() {
        // The timeout flag is set even when the load has already ended; only an unfinished load is
        // failed and passed on.
        timeout = true;
        if (!loadFinished) {
            onLoadFailed(failReason);
            loadNext();
        }
    }

    /** 失败后换链上的下一个加载器；没有下一个时告诉监听失败 */
    public void loadNext() {
        AdLoader nextLoader = next;
        // Skips loaders already started. Example: in chain A, B, C with B started, A.loadNext
        // starts C; if C was started too, A reports failure to its listener.
        while (nextLoader != null && nextLoader.started) {
            nextLoader = nextLoader.next;
        }
        if (nextLoader != null) {
            // Marked before prepareLoad, so a walk from any earlier loader skips it even while its
            // load is still running.
            nextLoader.started = true;
            nextLoader.prepareLoad();
        } else {
            finishLoading();
        }
    }

    public void loadNextAd() {
        loadNext();
    }

    public void cancel() {
        // Only sets the flag; isValid, shouldRemove and isDestroyed read it.
        cancelled = true;
    }

    /** 竞价的加载器先请求出价；不竞价的直接向广告源加载 */
    public boolean canRequest() {
        return isBidding();
    }

    /** 出价失败或广告源未初始化：同 {@link #onBidFailed()} */
    public void ensureInitialized() {
        onBidFailed();
    }

    public void logInfo(String message) {
    }

    public void sendMessage(String message) {
    }

    public void sendBidToken(String token) {
    }

    public void logReflectedFields() {
    }

    public void registerLifecycle() {
    }

    public void onActivityReady(Activity activity) {
        // Passes the activity to the source; without a source nothing happens.
        if (source != null) {
            source.onActivityReady(activity);
        }
    }

    public void renderAd() {
        startRendering();
    }

    public void startRendering() {
    }

    public void displayAd() {
        renderAd();
    }

    // ---------------------------------------------------------------- 竞价结果

    public void onWin(AdLoader winner) {
        // Sets the win bit only; a loss bit set earlier stays.
        addStatus(STATUS_WIN);
    }

    public void onLose(AdLoader winner) {
        // Loss sets its bit, then runs notifyBiddingFail through reportBiddingFailure,
        // reportBiddingFail, reportBidLoss and onBiddingFail to handleBiddingFail, then reportLoss
        // to sendLossNotice; the last link of each is empty here, so a subclass overrides one.
        addStatus(STATUS_LOSS);
        notifyBiddingFail(winner);
        reportLoss();
    }

    /** 竞败：告诉广告源 */
    public void reportLoss() {
        sendLossNotice();
    }

    public void sendLossNotice() {
    }

    /** 服务端竞价应答到了：各源解析出价 */
    public void parseBidResponse() {
    }

    public void notifyBiddingFail(AdLoader winner) {
        reportBiddingFailure(winner);
    }

    public void reportBiddingFailure(AdLoader winner) {
        reportBiddingFail(winner);
    }

    public void reportBiddingFail(AdLoader winner) {
        reportBidLoss(winner);
    }

    public void reportBidLoss(AdLoader winner) {
        onBiddingFail(winner);
    }

    public void onBiddingFail(AdLoader winner) {
        handleBiddingFail(winner);
    }

    public void handleBiddingFail(AdLoader winner) {
    }

    public void beforeFinishLoss() {
    }

    public void addStatus(int flag) {
        // Example: status 4 after a win, addStatus(8) gives 12, and removeStatus(4) then leaves 8.
        status |= flag;
    }

    public void removeStatus(int flag) {
        status &= ~flag;
    }

    // ---------------------------------------------------------------- 展示

    /** 展示广告 */
    public void show(Activity activity, int timeout) {
        // Marked shown before the source displays, so isReady is false from this point.
        markShown();
        showAd(activity);
    }

    public void showAd(Activity activity) {
        // The default show path is showAd, show(Activity), doShow, onShow, then performShow, which
        // is empty; a subclass overrides one link.
        show(activity);
    }

    public void show(Activity activity) {
        doShow(activity);
    }

    public void doShow(Activity activity) {
        onShow(activity);
    }

    public void onShow(Activity activity) {
        performShow();
    }

    public void performShow() {
    }

    public void markShown() {
        // consumed is also set by markUsed, so it records either kind of use.
        shown = true;
        consumed = true;
    }

    public boolean isShown() {
        return shown;
    }

    public void setShown(boolean shown) {
        // Can clear shown without clearing consumed.
        this.shown = shown;
    }

    public boolean isShowed() {
        return shown;
    }

    public void markUsed() {
        used = true;
        consumed = true;
    }

    public void markSelected() {
        // A selected loader is kept out of isTrimmable.
        selected = true;
    }

    public void markShared() {
        shared = true;
    }

    public void increaseShareCount() {
        shareCount++;
    }

    public void destroy() {
        release();
    }

    public void release() {
        // Clears only this loader's own links; neighbours still pointing here are left as they
        // are. Afterwards isDestroyed is true.
        cancelled = true;
        next = null;
        prev = null;
        chain = null;
    }

    public void recycle() {
        release();
    }

    public void clearCache() {
        // Resetting cacheTime to 0 makes isExpired treat a loaded ad as fresh again, unless
        // markExpired was called.
        cached = false;
        cacheTime = 0;
    }

    // ---------------------------------------------------------------- 状态

    public boolean isReady() {
        // Ready means loaded, not shown and not expired, so a loaded ad older than
        // getExpireMinutes drops out by itself.
        return loadSucceeded && !shown && !isExpired();
    }

    public boolean isAvailable() {
        return isReady();
    }

    public boolean isValid() {
        // Validity needs no load: an idle loader that is not cancelled is valid.
        return !cancelled && !isExpired();
    }

    public boolean isInvalid() {
        return !isValid();
    }

    public boolean isSupported() {
        return true;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isDisabled() {
        return !enabled;
    }

    public boolean isLoaded() {
        return loadSucceeded;
    }

    public boolean isLoadSucceeded() {
        return loadSucceeded;
    }

    public boolean isLoadFinished() {
        return loadFinished;
    }

    public boolean isFinished() {
        return loadFinished;
    }

    public boolean isFailed() {
        // Failed means finished without success; an idle loader is not failed.
        return loadFinished && !loadSucceeded;
    }

    public boolean isLoadFailed() {
        return isFailed();
    }

    public boolean hasError() {
        return isFailed();
    }

    public boolean isLoading() {
        // Loading means started and not finished, so a loader run through prepareLoad alone,
        // without loadNext or markLoading, never reads as loading.
        return started && !loadFinished;
    }

    public boolean isPendingLoad() {
        // The opposite of started.
        return !started;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public boolean isTimeout() {
        return timeout;
    }

    public int getStatus() {
        return status;
    }

    public String getError() {
        return failReason;
    }

    public int getErrorCode() {
        return errorCode;
    }

    /** 成功后超过有效时长即过期 */
    public boolean isExpired() {
        // A markExpired call wins over the timing below.
        if (expiredMark) {
            return true;
        }
        if (!loadSucceeded || cacheTime == 0) {
            return false;
        }
        // Example: with 30 minutes the window is 1,800,000 ms; checked 31 minutes after cacheTime,
        // the difference is 1,860,000, so the loader is expired.
        return System.currentTimeMillis() - cacheTime > getExpireMinutes() * 60_000L;
    }

    public void markExpired() {
        expiredMark = true;
    }

    public int getExpireMinutes() {
        // A subclass can override this to change the window.
        return DEFAULT_EXPIRE_MINUTES;
    }

    public long getCacheTime() {
        return cacheTime;
    }

    public void setCacheTime(long cacheTime) {
        this.cacheTime = cacheTime;
    }

    public long getTimestamp() {
        return loadTime;
    }

    public void setRequestTime(long requestTime) {
        this.requestTime = requestTime;
    }

    public boolean isCached() {
        return cached;
    }

    public void markCached() {
        cached = true;
        // Keeps an earlier time, so caching again does not restart expiry.
        if (cacheTime == 0) {
            cacheTime = System.currentTimeMillis();
        }
    }

    public void onCached() {
        markCached();
    }

    public void onPooled() {
        // Pool entries count as cached too; getFallback reads fromPool.
        fromPool = true;
        markCached();
    }

    public boolean isFromCache() {
        return fromCache;
    }

    public boolean isCacheLoader() {
        return fromCache;
    }

    public boolean isFromPool() {
        return fromPool;
    }

    public boolean isCacheable() {
        return cachingEnabled;
    }

    public void setCachingEnabled(boolean cachingEnabled) {
        this.cachingEnabled = cachingEnabled;
    }

    public boolean isPreloaded() {
        return preloaded;
    }

    public void markPreloaded() {
        preloaded = true;
    }

    public void markLoading() {
        state = STATE_LOADING;
        // Unlike prepareLoad, this sets started too, but it does not call loadAd.
        started = true;
    }

    public boolean isPreload() {
        return preloaded;
    }

    public boolean isBatch() {
        // isBatch and isGrouped both mean attached to a chain.
        return chain != null;
    }

    /** 没展示、没被占用、可回收 */
    public boolean isReleasable() {
        // holdCount only rises, through attachController, so once attached a loader stays
        // non-releasable.
        return !shown && holdCount == 0;
    }

    public boolean isTrimmable() {
        // Also keeps selected loaders.
        return isReleasable() && !selected;
    }

    public boolean shouldRemove() {
        // Any one of shown, expired or cancelled is enough.
        return shown || isExpired() || cancelled;
    }

    public boolean isRefreshable() {
        // Expired or failed.
        return isExpired() || isFailed();
    }

    public boolean isImprOverLeft() {
        return shown;
    }

    public boolean isGrouped() {
        return chain != null;
    }

    public boolean canChain() {
        // Only a loader with no successor that has not finished can take one.
        return next == null && !loadFinished;
    }

    public boolean isReportEnabled() {
        return statistics != null;
    }

    public void setRiskRefresh(boolean riskRefresh) {
        this.riskRefresh = riskRefresh;
    }

    /** 交给广告源前包一层回调（各源覆盖） */
    public BannerController wrapAdCallback(BannerController controller) {
        return controller;
    }

    public AdInteractionController wrapInteractionCallback(AdInteractionController controller) {
        return controller;
    }

    public boolean hasActivity() {
        // True only when constructed with an Activity, not with any other Context.
        return context instanceof Activity;
    }

    // ---------------------------------------------------------------- 价格

    public double getEcpm() {
        return ecpm != null ? ecpm : 0d;
    }

    public void setEcpm(Double ecpm) {
        this.ecpm = ecpm;
        // Null clears both flags, so hasPrice and hasBid turn false together.
        this.priceReady = ecpm != null;
        this.bidReceived = ecpm != null;
    }

    public void applyEcpm(Double ecpm) {
        setEcpm(ecpm);
    }

    public void setBidEcpm(Double ecpm) {
        setEcpm(ecpm);
    }

    public void setPrice(Double price) {
        setEcpm(price);
    }

    public void setPrice(double price) {
        // The double is boxed, so this overload never clears the price.
        setEcpm(price);
    }

    public double getPrice() {
        return getEcpm();
    }

    public double getBidPrice() {
        return getEcpm();
    }

    public double getEcpmPrice() {
        return getEcpm();
    }

    public double getRankValue() {
        return getEcpm();
    }

    public double getRatio() {
        // Example: an ecpm of 250 gives 2.5.
        return getEcpm() / 100d;
    }

    public boolean hasPrice() {
        return ecpm != null;
    }

    public boolean hasBid() {
        return bidReceived;
    }

    /** 优先级（配置的外部排序） */
    public int getPriority() {
        // Copied from priorityS at construction; setPriority changes it without touching the
        // config.
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    /** 同优先级内的次序（配置的内部排序） */
    public int getSubPriority() {
        // With no config the value is 0.
        return configItem != null ? configItem.getWeightL() : 0;
    }

    public int getWeight() {
        return getSubPriority();
    }

    /** 同优先级、同次序时按价格排 */
    public int getSortValue() {
        // Scaled by 100 and rounded so that two decimals survive in an int: ecpm 3.5 gives 350,
        // and 3.456 gives 346.
        return (int) Math.round(getEcpm() * 100);
    }

    public int getSortIndex() {
        return index;
    }

    // ---------------------------------------------------------------- 链

    public AdLoader getNext() {
        return next;
    }

    public void setNext(AdLoader next) {
        this.next = next;
    }

    public AdLoader getNextLoader() {
        return next;
    }

    public void setNextLoader(AdLoader next) {
        this.next = next;
        // Also sets the back link on the new successor, which setNext leaves unset.
        if (next != null) {
            next.prev = this;
        }
    }

    public AdLoader getPrev() {
        return prev;
    }

    public void setPrev(AdLoader prev) {
        this.prev = prev;
    }

    public AdLoader getParent() {
        return prev;
    }

    public void setPairedLoader(AdLoader pairedLoader) {
        this.pairedLoader = pairedLoader;
    }

    /** 链上从自己起第一个可展示的 */
    public AdLoader findReadyLoader() {
        AdLoader cursor = this;
        // Returns null when no loader is ready, this one included.
        while (cursor != null && !cursor.isReady()) {
            cursor = cursor.next;
        }
        return cursor;
    }

    public AdLoader getLoadedLoader() {
        return findReadyLoader();
    }

    public LoaderChain getChain() {
        return chain;
    }

    public void setChain(LoaderChain chain) {
        this.chain = chain;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public AdLoadController3 getController() {
        return controller;
    }

    public AdLoadController3 getLoadController() {
        return controller;
    }

    public AdLoadController3 getSecondaryController() {
        return secondaryController;
    }

    public void bindContext(AdLoadController3 controller, String requestKey) {
        // The first controller is kept; a different one goes to secondaryController, replacing any
        // earlier secondary. requestKey is overwritten on every call.
        if (this.controller != null && this.controller != controller) {
            this.secondaryController = controller;
        } else {
            this.controller = controller;
        }
        this.requestKey = requestKey;
    }

    public void setController(Object splashController) {
        // Stores a separate object, splashController, not the one getController returns.
        this.splashController = splashController;
    }

    public void attachController(AbstractAdController adController) {
        this.adController = adController;
        // Each attach adds one hold.
        holdCount++;
    }

    public int getHoldCount() {
        return holdCount;
    }

    public Object getOwner() {
        return owner;
    }

    public void setOwner(Object owner) {
        this.owner = owner;
    }

    public void setCallback(StringHolder callback) {
        this.callback = callback;
    }

    public StringHolder getPlacementHolder() {
        return callback;
    }

    public void setAdSlot(String adSlot) {
        this.adSlot = adSlot;
    }

    /** 按出价区间调价：区间与命中的档位 */
    private Object priceZone;
    private Object priceMeasure;

    public void applyZone(Object zone, Object measure) {
        // The same as setPriceZone.
        setPriceZone(zone, measure);
    }

    public void setPriceZone(Object zone, Object measure) {
        this.priceZone = zone;
        this.priceMeasure = measure;
    }

    // ---------------------------------------------------------------- 身份

    public AdLoaderBase getSource() {
        return source;
    }

    public AdLoaderBase getAdSource() {
        return source;
    }

    public AdLoaderBase getLoaderBase() {
        return source;
    }

    public AdLoaderBase getSourceConfig() {
        return source;
    }

    public AdLoaderBase getProvider() {
        return source;
    }

    public AdLoaderBase getRequestInfo() {
        return source;
    }

    public AdLoaderBase getSourceInfo() {
        return source;
    }

    public AdLoaderBase getLoader() {
        return source;
    }

    public String getSourceName() {
        // Null without a source.
        return source != null ? source.getSourceName() : null;
    }

    public String getAdSourceName() {
        return getSourceName();
    }

    public String getPlatform() {
        // Prefers the configured platform name; without a config it falls back to the source's
        // name.
        return configItem != null ? configItem.getAdPlatform() : getSourceName();
    }

    /** 广告形式（信息流、插屏、开屏、激励视频……），各源覆盖 */
    public AdSourceType getSourceType() {
        return getAdSourceType();
    }

    public AdSourceType getAdSourceType() {
        return AdSourceType.OTHER;
    }

    public int getSourceAdType() {
        return adType;
    }

    public int getAdType() {
        return adType;
    }

    public int getAdStyle() {
        return configItem != null ? configItem.getAdStyle() : 0;
    }

    public int getPositionType() {
        return configItem != null ? configItem.getAdPositionType() : 0;
    }

    public int getAdPositionType() {
        return getPositionType();
    }

    public int getAdPosType() {
        return getPositionType();
    }

    public int getGroupType() {
        return getPositionType();
    }

    public boolean isTypeFirst() {
        return adType == 1;
    }

    public boolean isTypeSecond() {
        return adType == 2;
    }

    public boolean isTypeThird() {
        return adType == 3;
    }

    public boolean isPrimaryKind() {
        return isTypeFirst();
    }

    public boolean isSecondaryKind() {
        return isTypeSecond();
    }

    public String getPositionId() {
        return positionId;
    }

    public String getAdPosition() {
        return positionId;
    }

    public String getCustomPositionId() {
        return configItem != null ? configItem.getCpAdPosId() : null;
    }

    public String getSourceId() {
        return codeId;
    }

    public String getCodeId() {
        return codeId;
    }

    public String getAdId() {
        return codeId;
    }

    public String getAdCode() {
        return codeId;
    }

    public String getPlacementId() {
        return codeId;
    }

    public String getLoaderId() {
        return codeId;
    }

    public String getName() {
        return configItem != null ? configItem.getAdName() : null;
    }

    public String getLoaderName() {
        return getName();
    }

    public String getLabel() {
        return getSourceName();
    }

    public String getPlacementName() {
        return configItem != null ? configItem.getAdPosName() : null;
    }

    public String getDescription() {
        // Source name and code id joined with no separator, so "sourceA" and "123" give
        // "sourceA123"; a null part appears as "null".
        return getSourceName() + codeId;
    }

    public String getSummary() {
        return getDescription();
    }

    public String toDebugString() {
        return getDescription();
    }

    public String getListScene() {
        return configItem != null ? configItem.getAdProductID() : null;
    }

    /** 缓存 / 频控的键：广告位 + 代码位 */
    public String getCacheKey() {
        if (cacheKey == null) {
            // Computed once, so later changes to positionId do not change it. Example: "p1" and
            // "c2" give "p1c2".
            cacheKey = positionId + codeId;
        }
        return cacheKey;
    }

    public String getLoadKey() {
        return getCacheKey();
    }

    public String getPlacementKey() {
        return getCacheKey();
    }

    public int getCacheId() {
        // The same key always gives the same id, but different keys may share a hashCode.
        return getCacheKey().hashCode();
    }

    public int getSerial() {
        return index;
    }

    public int getLoadState() {
        return state;
    }

    public int getReadyState() {
        return isReady() ? 1 : 0;
    }

    public AdListener2 getListener() {
        return listener;
    }

    public AdInfo getAdInfo() {
        return adInfo;
    }

    public void setPositionConfig(PositionConfigBean positionConfig) {
        this.positionConfig = positionConfig;
        // A null bean leaves the current statistics object in place.
        if (positionConfig != null) {
            this.statistics = AdPositionConfig.fromBean(positionConfig);
        }
    }

    public AdPositionConfig getConfig() {
        return statistics;
    }

    public AdPositionConfig getStatistics() {
        return statistics;
    }

    public AdPositionConfig getStatInfo() {
        return statistics;
    }

    public AdPositionConfig getReportInfo() {
        return statistics;
    }

    public AdPositionConfig getRecord() {
        return statistics;
    }

    public AdPositionConfig getErrorRecord() {
        return statistics;
    }

    public AdPositionConfig getBidInfo() {
        return statistics;
    }

    public AdLoader2 getHandler() {
        return null;
    }

    public AdLoader2 getOverrideHandler() {
        return null;
    }

    // ---------------------------------------------------------------- 广告源请求参数

    public String getUserId() {
        return AccountInfoProvider.getUserId();
    }

    public String getMediaExtra() {
        return buildExtraInfo(false);
    }

    public String getCustomData() {
        return buildExtraInfo(false);
    }

    public String getSceneExtra() {
        return buildExtraInfo(false);
    }

    /** 加载到的广告的信息（各源从广告对象里取出） */
    public Object getInnerBuyFunction() throws Throwable {
        // The default returns adObject through getRawAdObject.
        return getRawAdObject();
    }

    public Object getBidPayload() {
        // A fresh empty JSON object on each call.
        return new JSONObject();
    }

    public Object getReportPayload() {
        return new JSONObject();
    }

    /** 激励回调透传给广告源的信息：广告位与代码位，withUser 时加上用户 id */
    public String buildExtraInfo(boolean withUser) {
        // HashMap order is not fixed, so key order in the JSON can vary, for example
        // {"positionId":"p1","codeId":"c2"}; readers go by key.
        Map<String, String> extra = new HashMap<>();
        extra.put("positionId", positionId);
        extra.put("codeId", codeId);
        if (withUser) {
            // getMediaExtra, getCustomData and getSceneExtra all pass false, so their JSON never
            // has userId.
            extra.put("userId", getUserId());
        }
        return new JSONObject(extra).toString();
    }

    public Object getRawAdObject() throws Throwable {
        return adObject;
    }

    // ---------------------------------------------------------------- 复制到另一个广告位控制器

    /** 同一广告源配置的新加载器（同一类），交给另一个控制器 */
    public AdLoader createLoader(Context context, AdLoadController3 controller, AdViewState viewState, String tag, AdListener2 listener) {
        // Looks for a public six-argument constructor of the runtime class whose first three
        // parameter types accept this loader's context, source and config item; listener and view
        // state are checked only when non-null, and the tag's type not at all. The first match is
        // used.
        for (java.lang.reflect.Constructor<?> constructor : getClass().getConstructors()) {
            Class<?>[] types = constructor.getParameterTypes();
            if (types.length == 6 && types[0].isInstance(context) && types[1].isInstance(source)
                    && types[2].isInstance(configItem) && (listener == null || types[3].isInstance(listener))
                    && (viewState == null || types[4].isInstance(viewState))) {
                try {
                    AdLoader loader = (AdLoader) constructor.newInstance(context, source, configItem, listener, viewState, tag);
                    // The new loader shares this loader's bean and statistics object, not copies,
                    // and is bound to the given controller with this loader's requestKey.
                    loader.positionConfig = positionConfig;
                    loader.statistics = statistics;
                    loader.bindContext(controller, requestKey);
                    return loader;
                } catch (ReflectiveOperationException e) {
                    // A throwing constructor gives null, as does having no matching one.
                    return null;
                }
            }
        }
        return null;
    }

    public AdLoader createChildLoader(Context context, AdLoadController3 controller, AdViewState viewState, String tag, AdListener2 listener) {
        AdLoader child = createLoader(context, controller, viewState, tag, listener);
        if (child != null) {
            // Only the back link is set; this loader's next is unchanged.
            child.prev = this;
        }
        return child;
    }

    public AdLoadController3 getAdLoadController() {
        return controller;
    }

    public AdPositionConfig getStatBean() {
        return statistics;
    }

    public Object getAdData() {
        return adObject;
    }

    /** 0 瀑布流，1 竞价 */
    public int getLoadMode() {
        // Follows isBidding: 1 for a bidding config.
        return isBidding() ? 1 : 0;
    }

    public int getCacheMode() {
        // 1 while caching is enabled, which is the default.
        return cachingEnabled ? 1 : 0;
    }

    public String getTag() {
        return tag;
    }

    public int getRank() {
        return rank;
    }

    public boolean isUsed() {
        return used;
    }

    public boolean isDestroyed() {
        // True after release(), which sets cancelled and clears chain; cancel() alone leaves chain
        // set.
        return cancelled && chain == null;
    }

    public boolean isShared() {
        return shared;
    }

    public String getAdPositionId() {
        return adPositionId;
    }

    public String getSessionId() {
        return requestKey;
    }

    public long getLoadedTime() {
        return loadTime;
    }

    public String getAdCodeId() {
        return codeId;
    }

    // ---------------------------------------------------------------- 各源对失败 / 原因 / 复位的叫法

    /** 失败：不再等这个广告源，换链上的下一个（见 {@link #handleFailure()}） */
    public void notifyNativeFail() {
        // This and every no-argument failure, reset, close and cleanup name below run
        // handleFailure, so each one sets the state to failed and starts the next unstarted
        // loader, or reports failure when none is left.
        handleFailure();
    }

    public void reportNativeFail() {
        handleFailure();
    }

    public void finishLoad() {
        handleFailure();
    }

    public void reloadAfterError() {
        handleFailure();
    }

    public void destroyAdOnLoadFailure() {
        handleFailure();
    }

    public void notifyFailure() {
        handleFailure();
    }

    public void markFailed() {
        handleFailure();
    }

    public void notifyFailed() {
        handleFailure();
    }

    public void handleNoAd() {
        handleFailure();
    }

    public void markDone() {
        handleFailure();
    }

    public void resetState() {
        handleFailure();
    }

    public void resetLoadState() {
        handleFailure();
    }

    public void resetAdState() {
        handleFailure();
    }

    public void onResetLoad() {
        handleFailure();
    }

    public void releaseAd() {
        handleFailure();
    }

    public void closeAd() {
        handleFailure();
    }

    public void cleanup() {
        handleFailure();
    }

    public void invokeCloseAd() {
        handleFailure();
    }

    public void cancelLoad() {
        handleFailure();
    }

    public void reportLoadFailed() {
        handleFailure();
    }

    /** 记下失败原因（见 {@link #reportError(String)}） */
    public void setNativeFailReason(String reason) {
        // Each of these names only records the reason and logs it; none changes state or the
        // chain.
        reportError(reason);
    }

    public void setLoadError(String reason) {
        reportError(reason);
    }

    public void recordError(String reason) {
        reportError(reason);
    }

    public void recordLoadError(String reason) {
        reportError(reason);
    }

    public void logError(String reason) {
        reportError(reason);
    }

    public void onLoadError(String reason) {
        reportError(reason);
    }

    public void onLoadFailure(String reason) {
        reportError(reason);
    }

    public void fail(String reason) {
        reportError(reason);
    }

    public void reportFailure(String reason) {
        reportError(reason);
    }

    public void reportMessage(String reason) {
        reportError(reason);
    }

    public void applyErrorMessage(String reason) {
        reportError(reason);
    }

    public void recordErrorInfo(String reason) {
        reportError(reason);
    }

    public void setShowError(String reason) {
        reportError(reason);
    }

    public void handleError(String reason) {
        reportError(reason);
    }

    public void onError(String reason) {
        reportError(reason);
    }

    public void reportLoadError(String reason) {
        reportError(reason);
    }

    public void setEcpmPrice(Double ecpm) {
        // The same as setEcpm.
        setEcpm(ecpm);
    }

    /** 页面回到前台（各源覆盖） */
    public void resume() {
    }

    /** 广告视图的容器，各源可换成自己的包装视图（如加上反馈入口） */
    public AdContainer wrapAdView(AdContainer container) {
        return container;
    }

    public boolean getLoaded() {
        return isLoaded();
    }

    public boolean getReady() {
        return isReady();
    }

    /** 展示的不是本广告位自己加载的，而是从缓存或广告池里补上的（兜底） */
    public boolean getFallback() {
        return isFromCache() || isFromPool();
    }

    @Override
    public String toString() {
        // The same text as getDescription.
        return getDescription();
    }
}
