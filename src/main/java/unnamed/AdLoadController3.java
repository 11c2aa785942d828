/*
 * Runs ad load and show requests for one ad position. Each entry method clears the stateFlags bit
 * set with resetState, sets one or two mode bits and calls doLoad(). doLoad() tries a series of
 * shortcuts: a stored preloaded item, a stored bottom-pool entry, the AdWaitQueue, the current
 * chain's loader, selectLoader's pooled loaders, a supplied loader and the request-factory cache.
 * Only when none of these applies does it ask PositionConfigLoader for the position config.
 * LogListener.onLoad turns a loaded config into a loader chain through requestAd, starts it and
 * posts a timeout on mainHandler. The AdListenerGroup built in attachListener clears busy and that
 * timeout, stores loaded loaders in the cache pools and forwards results to AdSlotController. Show
 * requests go through showAd and doLoad(Activity,...), which pick the highest-eCPM loader that
 * passes the bid eCPM limit, while per-key Record objects in loaderCache collect the timing that
 * loadAd(String) reports.
 */
package unnamed;
import android.content.Context;
import android.os.Handler;
import android.os.SystemClock;

import androidx.annotation.NonNull;
import com.talratra.guang.adcore.ad.data.BottomAdPoolConfig;
import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import android.app.Activity;
import android.text.TextUtils;
import com.blankj.utilcode.util.ToastUtils;
import android.widget.Toast;
import java.util.ArrayList;
import java.util.Collections;
import android.os.Looper;

/**
 * 广告请求主入口控制器。
 */
public class AdLoadController3 {

    private static final int MAX_BUFFER_SIZE = 0x200;
    private static final int BATCH_SIZE = 16;


    private static final int STATE_READY = 1;
    private static final int MAX_TEXT_LENGTH = 256;
    private static final int FLAG_FAILED = 0x4;

    private static final int CHUNK_SIZE = 128;
    @Deprecated
    public static final String DECRYPTED_LABEL;


    public static long DEFAULT_TIMEOUT_MS = 5000L;
    /**
     * Upper bound checked by canRetry: once retryCount has reached 8, canRetry answers false
     * without counting, and scheduleRetry and retryOrFail stop calling load().
     */
    private static final int MAX_RETRY_COUNT = 8;
    private static final int CLOSE_FLAG = 2048;
    /**
     * Virtual position id, copied from the position config by doLoad(), doLoad(Activity,...) and
     * LogListener.onLoad. When it is non-empty it is the AdWaitQueue key, and through
     * resolveAdPosId it becomes the pool key stored in adPosition. getPositionName, getPositionKey
     * and the static getAdPosition all return this field.
     */
    private String vAdPosId;
    /**
     * View state given to a constructor, showAdWithCallback or requestAdOnThread (only a non-null
     * value replaces it). A finished view state makes selectLoader skip the policy pool; release()
     * sets it to null, and copyManager hands the same object to the new controller.
     */
    private AdViewState adConfig;

    /**
     * Set to true by cancelPending (from the group's onAdFailed and onAdLoaded) and by setCached.
     * LogListener.onLoad sets it to false just before it starts a chain. While it is false, the
     * delayed clearState makes registerIfNeeded fail the AdWaitQueue waiters. While it is true,
     * doLoad(Activity,...) shows the held loader directly, and showAd fails at once when no config
     * is cached.
     */
    private boolean cached;
    private static final int FLAG_BANNER = 0x20;
    private static final int FLAG_FAILED2 = 0x2;

    private static final int FLAG_CLICKED = 0x400;
    /**
     * Position type from the config. Its decimal string is the key returned by getStatusText,
     * getSequence and getLoadState. LogListener.onLoad also uses that string as adPosition for
     * preloaded and bottom-pool loads. The static setRetryCount and setAdPositionType both write
     * this field.
     */
    private int adPositionType;
    /**
     * Cleared at the start of every doLoad() pass and set only by the group's onAdFailed for one
     * fixed message. showAd does nothing while it is true. The group's onAdLoaded puts a loader
     * into a cache pool only while it is true, and isStarted, isLoadingActive and
     * AdFailureListener's hint all read it.
     */
    public volatile boolean active;
    private static final int FLAG_AUTO = 0x40;
    /**
     * Head of the current loader chain. startAdRequest and startLoadRequest build it with
     * CascadeAd.create, and requestAd builds it with AdRequestFactory.buildAds after destroying
     * the previous one. showAd2, prepareLoader, reportChainStatus and isChainComplete all read it,
     * and it is null until the first chain exists.
     */
    private LoaderChain adConfig2;
    private final String positionId;
    private StringBuilder logBuilder;
    /**
     * Preloaded high-eCPM result stored by bindConfig. handleResult reports it as success or
     * failure instead of loading, and getBidLimitEcpm reads its bidLimitEcpm.
     */
    private HighEcpmPositionConfigBean.HighEcpmPositionConfigItem highEcpmItem;
    /**
     * Session id taken from EventReporter4 on each doLoad() pass that gets past the shortcuts. It
     * keys the final config request, is passed to findLoaderFor, createLoader and beginRequest,
     * and is written into reportRequest's report; getConfigKey and getReferenceLabel return it.
     */
    private String bidId;
    /**
     * Pool key for loaders of this position. doLoad() sets it from buildLoaderKey, selectLoader
     * moves it to the pool its chosen loader came from, and LogListener.onLoad sets it per mode.
     * The group's onAdLoaded stores loaders under it, and getAdCache keys its cache by the value
     * present at its first call.
     */
    public String adPosition;

    private long startTime;
    private StringHolder adContext;
    /**
     * Config callback created by showAd when no config is cached. LogListener.onLoad and
     * AdFailureListener.onError forward config results to it through getCallback before doing
     * their own work.
     */
    private AdListener4 adListener;
    private String adPositionTypeName;
    /**
     * Loader handed in by setLoader. doLoad() starts a chain from it under mode 8,
     * LogListener.onLoad can start one from it in bidding mode, and onLoaderRemoved drops it.
     */
    private AdLoader cachedLoader;
    /**
     * Written by setPaused: the group's onAdClosed and pauseLoading set it, and resumeLoading
     * clears it. While it is false, requestAd warns (logs and a toast) when it replaces a chain
     * whose loader is still usable. requestAd also clears it after destroying the old chain.
     */
    private boolean loadFailed2;



    /**
     * Re-entry guard for doLoad(). compareAndSet(false, true) claims it after the AdWaitQueue
     * step; cancelPending and registerIfNeeded release it. While it is set, isRequestBlocked makes
     * doLoad() return at once, and onLoaderSelected posts a result entry with code 500.
     */
    private final AtomicBoolean busy;
    private Context context;
    private String logTag;
    private long lastUpdateTime;
    /**
     * Uptime at which doLoad() last got past its shortcuts. requestAd passes the time since then
     * as requestTime, and getRequestTime and getLoadCost return the same difference. It stays 0
     * until the first such pass.
     */
    private long requestStartTime;
    /**
     * Group built by attachListener around the caller's listener and the listeners list. Failures
     * and successes raised inside this class go through it, so its overrides see every result
     * first.
     */
    private AdListenerGroup listener;
    private final String cacheKey;
    private boolean initialized = false;
    /**
     * Bidding data stored by setAdCallback in the same call that sets bit 4, so the code paths
     * that test isBiddingMode can read its start time, session id, round and counts. getPrice
     * reads its price and returns null without it.
     */
    private Item2 adCallback;
    /**
     * Set to true when doLoad(Activity,...) hands a loader over for showing, and cleared by each
     * doLoad() pass. While it is true, getCurrentLoader replaces a missing or invalid chain loader
     * with findBestLoader's choice.
     */
    private boolean loadFailed;
    /**
     * Bottom-pool entry stored by setRequest. dispatchResponse() reports its item instead of
     * loading.
     */
    private BottomAdPoolEntry adStrategy;
    private long lastLoadTimeMs;


    /**
     * Set by release() and never cleared. isLoading, isDestroyed, isClosed and isLoadBlocked all
     * read it. As a result, AdFailureListener, LogListener and doLoad(Activity,...) do nothing for
     * a released controller.
     */
    private final AtomicBoolean loading = new AtomicBoolean();
    private AdLoaderBase2 adLoader;

    /**
     * Bound to the main looper. LogListener.onLoad posts the chain timeout on it, and
     * cancelPending and LogListener.onLoad remove every pending message from it.
     */
    private final Handler mainHandler;


    /**
     * Mode bits for the current request: 1 isInitialized/isReady, 2 isForceRefresh, 4
     * isBiddingMode, 8 hasCachedLoader, 16 hasFlag16, 32 isExpired, 64 isPreloaded, 128
     * canReusePooledLoader, 256 isShowing, 512 hasFlag512, 1024 hasDeferredTask, 2048 hasFlag2048.
     * Every entry method except reloadWithMode16 clears the set before adding its bits, so one
     * request's mode never leaks into the next.
     */
    private int stateFlags = 0;
    private final AdSlotController reporter;
    /**
     * Records keyed by session ids and placement ids. They hold timestamps, running state,
     * counters, the report handle and stat info. getRecord creates missing entries; findRecord
     * does not.
     */
    private final Map<String,Record> loaderCache = new ConcurrentHashMap<>();

    /**
     * Extra listeners given to the AdListenerGroup in attachListener; addListener appends to this
     * same list object.
     */
    private List<AdListener2> listeners = new CopyOnWriteArrayList<AdListener2>();

    /**
     * Loader chosen for showing by doLoad(Activity,...). loadAd(String) prefers it to the current
     * loader when it belongs to the same position and has a higher eCPM. prepareLoader ties it to
     * the current chain, findLoader falls back to it, and onLoaderRemoved clears it.
     */
    private AdLoader pendingLoader = null;

    /**
     * Shortest constructor: no view state and no caller listener. The group from attachListener
     * then wraps only the listeners list.
     */
    public AdLoadController3(Context context,@NonNull StringHolder adContext){
        this(context,adContext,null,null);

    }

    /**
     * Answers a bottom-pool request (bit 1024) without loading. doLoad() reaches it through
     * runDeferredTask and performDeferredTask. The entry's item decides between
     * AdFailureListener.onPositionLoaded and onFailedWithCode(-1, errorMsg). Without an entry or
     * an item, the listener group gets a failure instead.
     */
    private void dispatchResponse() {
        long __startTime = System.currentTimeMillis();
        AppLog.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        BottomAdPoolEntry adStrategy = this.adStrategy;
        if(adStrategy != null && adStrategy.getItem() != null){
            String adKey = EventReporter4.getSessionId();
            // The record for a fresh session id gets the current uptime before the callback runs,
            // so AdFailureListener.onError can measure the elapsed time from it.
            Record record = getOrCreateRecord(adKey);
            record.setTimestamp(SystemClock.uptimeMillis());
            if (this.adStrategy.getItem().isSuccess()){
                AdFailureListener listener = new AdFailureListener(this, adKey);
                listener.onPositionLoaded(this.adStrategy.getItem());
            } else{
                AdFailureListener listener = new AdFailureListener(this, adKey);
                listener.onFailedWithCode(-1,this.adStrategy.getItem().errorMsg);
            }
            
        } else{
            AdListenerGroup listener = this.listener;
            if(listener != null){
                listener.onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        
        // 耗时统计，阈值极大，实际不会输出
        long __endTime = System.currentTimeMillis();
        // The timing block only reads the clock and may print. It changes no state and no return
        // value, and the same holds for the identical blocks in the other methods.
        long __duration = __endTime - __startTime;
        if (__duration > 1708241049356L) {
            System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static entry to reportChainStatus. LogListener.onLoad calls it with its tag once requestAd
     * has produced a chain, so the tag's record is labelled before the chain starts.
     */
    public static void runLoad(AdLoadController3 self,String adPositionName) {
        long __startTime = System.currentTimeMillis();
        self.reportChainStatus(adPositionName);
        long __endTime = System.currentTimeMillis();
        long __duration = __endTime - __startTime;
        if (__duration > 1708241049356L) {
            System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Chooses a ready loader from three sources. The first is the policy pool keyed by the type
     * string. The second is the session registry, keyed by the same string plus slot id and
     * vAdPosId. The third, only when the config enables cache, is the request-factory cache keyed
     * by vAdPosId. getStatusText and getSequence both return the type as a decimal string, so the
     * first two keys are equal. The winner is marked selected, and adPosition is set to its pool
     * key. The method returns null when nothing qualifies, and doLoad() then tries its later
     * paths.
     */
    private AdLoader selectLoader(PositionConfigBean positionName) {
        long __startTime = System.currentTimeMillis();
        // 仓库1
        String adPositionName = getPositionKey();
        // 仓库2
        String centralPool = getStatusText();
        // 仓库3
        String sessionPool = getSequence();
        // 判断当前位置是否使用过 如果使用过则不从策略池获取广告
        boolean isNeedRequestAd = getViewState() != null && getViewState().isFinished();

        AdLoader status;
        // A finished view state skips the policy pool even when the scheduler allows ads. On a
        // miss, the scheduler is asked to load that pool key, so a later call may find a loader
        // there.
        if (!isNeedRequestAd && PreLoadScheduler.getInstance().isAdAllowed(positionId, positionName)) {
            AppLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            status = AdCachePool.getAdPolicy().get(centralPool, false);
            if (status != null) {
                AppLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + status.getLoaderName());
                AppLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + status.getWeight());
            } else {
                AppLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                PreLoadScheduler.getInstance().loadPosition(centralPool);
            }
        } else {
            if (isNeedRequestAd) {
                AppLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                AppLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            status = null;
        }
        // The registry is always searched. hasRegistered decides below whether a registry loader
        // may win when it is the only one found.
        AdLoader intermediate = AdCachePool.getSessionRegistry().findRegisteredLoader(sessionPool, getSlotId(), getPositionName(), false);
        boolean hasRegistered = AdCachePool.getSessionRegistry().isPlacementRegistered(adPositionName, sessionPool);
        if (intermediate != null) {
            AppLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + intermediate.getLoaderName());
            AppLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + intermediate.getWeight());
        } else {
            AppLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        AdLoader cached;
        // With cache disabled in the config, the request-factory cache is not searched at all, and
        // cached stays null.
        if (positionName.isEnableCache()) {
            AppLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            cached = AdCachePool.getRequestFactory().findCachedLoader(adPositionName);
            if (cached != null) {
                AppLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + cached.getLoaderName());
                AppLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + cached.getWeight());
            } else {
                AppLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            AppLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            cached = null;
        }
        // pickBetter keeps its first argument on equal eCPM. A tie between policy and registry
        // goes to the policy loader, and a tie with the cached loader goes to the cached one.
        // Example: policy 10, registry 12 and cached 12 give registry over policy (12 > 10), then
        // cached over registry (12 >= 12).
        AdLoader selectAd = pickBetter(cached, pickBetter(status, intermediate));
        // A registry loader alone is accepted only when the placement is registered. With no
        // policy loader, no cached loader and no registration, the result is null even though a
        // registry loader was found.
        if (status == null && cached == null && !hasRegistered) {
            AppLog.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            selectAd = null;
        }
        if (selectAd != null) {
            // A policy loader that lost records its own weight and the winner's weight in its bid
            // info. In the example above it stores its weight and the cached loader's weight; a
            // winning policy loader is left unchanged.
            if (status != null) {
                if (selectAd != status) {
                    status.getBidInfo().setOwnWeight(status.getWeight());
                    double randomNumber = selectAd.getWeight();
                    status.getBidInfo().setWinnerWeight(randomNumber);
                }
            }
            AppLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + selectAd.getLoaderName());
            selectAd.markSelected();
            // adPosition follows the winner's origin: a cached loader maps to the type key, a
            // pooled one to the session key, and any other to vAdPosId. Later pool puts in the
            // group's onAdLoaded use this key.
            if (selectAd.isFromCache()) {
                adPosition = centralPool;
            } else if (selectAd.isFromPool()) {
                adPosition = sessionPool;
            } else {
                adPosition = adPositionName;
            }

            long __endTime = System.currentTimeMillis();
            long __duration = __endTime - __startTime;
            if (__duration > 1708241049356L) {
                System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return selectAd;
        } else {

            long __endTime = System.currentTimeMillis();
            long __duration = __endTime - __startTime;
            if (__duration > 1708241049356L) {
                System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
    }

    /**
     * Tear-down that postRelease schedules with ThreadUtils2.postOnMain; destroy() leads here.
     */
    private void release() {
        long __startTime = System.currentTimeMillis();
        AppLog.debugChunked(logTag, this + StringDecoder.decode(new byte[]{}, new byte[]{}));
            // loading is set before anything else, so isDestroyed is already true for callbacks
            // that arrive while the rest of release() runs.
            loading.set(true);
            AdListenerGroup listener = this.listener;
            if(listener != null){
                listener.setCurrentListener(null);
            }
            AdLoader selected = getCurrentLoader();
            if(selected != null){
                // The current loader is released only when AdWaitQueue lets this controller
                // request and the loader reports it is releasable. When AdWaitQueue refuses, the
                // loader is kept and only logged.
                boolean canRequest = AdWaitQueue.getInstance().canRequest(this);
                if(!canRequest){
                    AppLog.debugChunked(logTag, this + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }else if(selected.isReleasable()){
                    AppLog.debugChunked(logTag, this + StringDecoder.decode(new byte[]{}, new byte[]{}) + selected);
                    releaseLoader(selected);
                }
            }

            // From here on, getContext and getViewState return null; copyManager falls back to the
            // application context in that case.
            this.context = null;
            this.adConfig = null;
        
        long __endTime = System.currentTimeMillis();
        long __duration = __endTime - __startTime;
        if (__duration > 1708241049356L) {
            System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores key as adPositionTypeName and returns it. LogListener.onLoad calls it with the
     * config's type name.
     */
    public static String setAdUnitKey(AdLoadController3 self,String key) {
        long __startTime = System.currentTimeMillis();
        self.adPositionTypeName = key;

        long __endTime = System.currentTimeMillis();
        long __duration = __endTime - __startTime;
        if (__duration > 1708241049356L) {
            System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return key;
    }

    public static String getCacheKey(AdLoadController3 self) {
        long __startTime = System.currentTimeMillis();
        String result = self.cacheKey;

        long __endTime = System.currentTimeMillis();
        long __duration = __endTime - __startTime;
        if (__duration > 1708241049356L) {
            System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Stores type in adPositionType (retryCount is not touched) and returns it. setAdPositionType
     * delegates here.
     */
    public static int setRetryCount(AdLoadController3 self,int type) {
        long __startTime = System.currentTimeMillis();
        self.adPositionType = type;

        long __endTime = System.currentTimeMillis();
        long __duration = __endTime - __startTime;
        if (__duration > 1708241049356L) {
            System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return type;
    }

    /**
     * Reached through finishLoad and onLoaderReady when a record's chain has ended.
     * AdSlotController.performLoad always runs first.
     */
    private void onLoaderSelected(AdLoader loader) {
        long __startTime = System.currentTimeMillis();
        reporter.performLoad(this);
        // While busy is still claimed, a result entry with code 500 is posted through postLoad, so
        // AdSlotController.onLoadResult receives it together with the then-current loader.
        if (this.busy.get()) {
            postLoad(new ConfigEntry(500, StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
        
        long __endTime = System.currentTimeMillis();
        long __duration = __endTime - __startTime;
        if (__duration > 1708241049356L) {
            System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes loadFailed2 and returns the written value. The group's onAdClosed passes true,
     * pauseLoading passes true and resumeLoading passes false.
     */
    public static boolean setPaused(AdLoadController3 self,boolean paused) {
        long __startTime = System.currentTimeMillis();
        self.loadFailed2 = paused;

        long __endTime = System.currentTimeMillis();
        long __duration = __endTime - __startTime;
        if (__duration > 1708241049356L) {
            System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return paused;
    }

    public static String getAdPosition(AdLoadController3 self) {
        long __startTime = System.currentTimeMillis();
        String result = self.vAdPosId;

        long __endTime = System.currentTimeMillis();
        long __duration = __endTime - __startTime;
        if (__duration > 1708241049356L) {
            System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * LogListener.onLoad uses this handler to drop older messages and post the chain timeout.
     */
    public static Handler getMainHandler(AdLoadController3 self) {
        long __startTime = System.currentTimeMillis();
        Handler result = self.mainHandler;

        long __endTime = System.currentTimeMillis();
        long __duration = __endTime - __startTime;
        if (__duration > 1708241049356L) {
            System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }


    /**
     * Ties pendingLoader to the current chain and copies the chain's priority onto it. When the
     * loader or the chain is missing, it only logs both values. Callers are loadAd(String) after a
     * report and doLoad(Activity,...) when the request's record is running.
     */
    private void prepareLoader(PositionConfigBean params) {
        long _startTs = System.currentTimeMillis();
        if (pendingLoader != null && adConfig2 != null) {
            pendingLoader.setChain(adConfig2);
            if (pendingLoader.getChain() != null) {
                pendingLoader.setPriority(pendingLoader.getChain().getPriority());
            } else {
                AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + pendingLoader + StringDecoder.decode(new byte[]{}, new byte[]{}) + adConfig2);
        }
        long _costMs = System.currentTimeMillis() - _startTs;
        if (_costMs > 1708241049356L) {
            System.out.println(_costMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the non-null loader when only one is given, the higher-eCPM one when both are given
     * (local on a tie), and null for two nulls. Examples: (null, B) gives B; (A 3.0, B 3.0) gives
     * A; (A 2.0, B 3.0) gives B.
     */
    private AdLoader pickBetter(AdLoader local, AdLoader cached) {
        long _startTs = System.currentTimeMillis();
        if (cached != null) {
            if (local != null) {
                if (local.getEcpm() >= cached.getEcpm()) {
                    long _costMs = System.currentTimeMillis() - _startTs;
                    if (_costMs > 1708241049356L) {
                        System.out.println(_costMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return local;
                }
                long _costMs = System.currentTimeMillis() - _startTs;
                if (_costMs > 1708241049356L) {
                    System.out.println(_costMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return cached;
            }
            long _costMs = System.currentTimeMillis() - _startTs;
            if (_costMs > 1708241049356L) {
                System.out.println(_costMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return cached;
        }
        long _costMs = System.currentTimeMillis() - _startTs;
        if (_costMs > 1708241049356L) {
            System.out.println(_costMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return local;
    }

    /**
     * Builds the loader chain through requestAd. LogListener.onLoad calls it with its tag, which
     * becomes requestAd's requestKey.
     */
    public static void cacheBean(AdLoadController3 controller, String placementId, PositionConfigBean bean) {
        long _startTs = System.currentTimeMillis();
        controller.requestAd(placementId, bean);
        long _costMs = System.currentTimeMillis() - _startTs;
        if (_costMs > 1708241049356L) {
            System.out.println(_costMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reached through triggerInit from the group's onAdFailed and onAdLoaded.
     */
    private void cancelPending() {
        long _startTs = System.currentTimeMillis();
        // Removing every main-handler message drops the timeout posted by LogListener.onLoad, so
        // clearState does not run for a chain that already reported.
        mainHandler.removeCallbacksAndMessages(null);
        // Releasing busy lets the next doLoad() pass past its re-entry check.
        busy.compareAndSet(true, false);
        // cached marks that a callback arrived. A registerIfNeeded that still runs later then
        // releases busy without failing the AdWaitQueue waiters, and doLoad(Activity,...) may show
        // the held loader directly.
        cached = true;
        long _costMs = System.currentTimeMillis() - _startTs;
        if (_costMs > 1708241049356L) {
            System.out.println(_costMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Runs on ThreadUtils2's executor through requestAdOnThread, or directly through showLoadedAd.
     * It does nothing while bit 256 is set or before a chain exists. Otherwise the request start
     * is recorded under the chain's placement id before the chain is asked to show with the
     * activity and retry count.
     */
    private void showAd2(Activity context, int retryCount) {
        long _startTs = System.currentTimeMillis();
        if (!isShowingAd()) {
            if (adConfig2 != null) {
                reporter.beginRequest(this, positionId, adConfig2.getPlacementId());
                EventReporter4.sendStringPair(positionId, adConfig2.getPlacementId());
                adConfig2.showAd(context, retryCount);
            }
        }
        long _costMs = System.currentTimeMillis() - _startTs;
        if (_costMs > 1708241049356L) {
            System.out.println(_costMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the loader supplied by setLoader. LogListener.onLoad uses it to start a chain in
     * bidding mode.
     */
    public static AdLoader getAdLoader(AdLoadController3 controller) {
        long _startTs = System.currentTimeMillis();
        AdLoader adLoader = controller.cachedLoader;
        long _costMs = System.currentTimeMillis() - _startTs;
        if (_costMs > 1708241049356L) {
            System.out.println(_costMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adLoader;
    }

    /**
     * Picks the loader to show from three candidates. The first is the first result of
     * AdLoaderPicker for this position. The other two come from this controller's cache under
     * adPosition and bidId: index 0 as primary, index 1 as fallback. doLoad(Activity,...) calls
     * this, and so does getCurrentLoader when loadFailed is set and the chain gives no valid
     * loader.
     */
    private AdLoader findBestLoader() {
        long _startTs = System.currentTimeMillis();
        AdLoader[] selected = AdLoaderPicker.selectLoaders(positionId, this, null, true, false);
        // A null or empty picker result gives no picker candidate instead of an error.
        AdLoader selectedBest = (selected != null && selected.length > 0) ? selected[0] : null;
        if (selectedBest != null) {
            AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + selectedBest.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + selectedBest.getDescription() + StringDecoder.decode(new byte[]{}, new byte[]{}) + selectedBest.getCodeId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + selectedBest.isShown() + StringDecoder.decode(new byte[]{}, new byte[]{}) + selectedBest.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}) + selectedBest.getPriority() + StringDecoder.decode(new byte[]{}, new byte[]{}) + selectedBest.isReady() + StringDecoder.decode(new byte[]{}, new byte[]{}) + bidId);
        }
        String adPosition = getAdPosition();
        AdLoader primaryLoader = null;
        AdLoader fallbackLoader = null;
        // Before any path has set adPosition, only the picker candidate competes.
        if (adPosition != null) {
            primaryLoader = findLoaderFor(adPosition, bidId, 0);
            if (primaryLoader != null) {
                AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + primaryLoader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + primaryLoader.getDescription() + StringDecoder.decode(new byte[]{}, new byte[]{}) + primaryLoader.getCodeId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + primaryLoader.isShown() + StringDecoder.decode(new byte[]{}, new byte[]{}) + primaryLoader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}) + primaryLoader.getPriority() + StringDecoder.decode(new byte[]{}, new byte[]{}) + primaryLoader.isReady() + StringDecoder.decode(new byte[]{}, new byte[]{}) + bidId);
            }
            fallbackLoader = findLoaderFor(adPosition, bidId, 1);
            if (fallbackLoader != null) {
                AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + fallbackLoader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + fallbackLoader.getDescription() + StringDecoder.decode(new byte[]{}, new byte[]{}) + fallbackLoader.getCodeId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + fallbackLoader.isShown() + StringDecoder.decode(new byte[]{}, new byte[]{}) + fallbackLoader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}) + fallbackLoader.getPriority() + StringDecoder.decode(new byte[]{}, new byte[]{}) + fallbackLoader.isReady() + StringDecoder.decode(new byte[]{}, new byte[]{}) + bidId);
            }
        }
        // A missing candidate is replaced by the other; otherwise the higher ilIlI11i() value wins
        AdLoader finalBest = fallbackLoader;
        // Only a strictly higher eCPM displaces the current choice. Ties therefore keep the
        // fallback over the primary, and either of those over the picker. Example: fallback 5.0,
        // primary 5.0, picker 6.0 keeps the fallback, then the picker wins with 6.0 > 5.0.
        if (finalBest == null || primaryLoader != null && primaryLoader.getEcpm() > finalBest.getEcpm()) {
            finalBest = primaryLoader;
        }
        // When both cache candidates are null, the picker's loader is returned as it is, possibly
        // null.
        if (finalBest == null || selectedBest != null && selectedBest.getEcpm() > finalBest.getEcpm()) {
            finalBest = selectedBest;
        }
        long _costMs = System.currentTimeMillis() - _startTs;
        if (_costMs > 1708241049356L) {
            System.out.println(_costMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return finalBest;
    }

    /**
     * Moves a result entry across with ThreadUtils2.runOnMain. There,
     * dispatchResponse(ConfigEntry) hands it to AdSlotController.onLoadResult with the current
     * loader. Callers are onLoaderSelected (code 500) and the group's onRequestFailed via
     * handleResponse.
     */
    private void postLoad(ConfigEntry node) {
        long _startTs = System.currentTimeMillis();
        ThreadUtils2.runOnMain(() -> dispatchResponse(node));
        long _costMs = System.currentTimeMillis() - _startTs;
        if (_costMs > 1708241049356L) {
            System.out.println(_costMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    private static final int FLAG_2048 = 2048;
    private static final int FLAG_64 = 64;
    private static final int FLAG_32 = 32;
    @Deprecated
    public static final String LEGACY_TAG = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private AdLoadState loadState;
    private long cacheTimeMs;
    /**
     * Set to positionId in the constructor. doLoad() puts this field into the ScoreRecord tag,
     * while its local session id of the same name goes into the label.
     */
    private final String adTag;

    /**
     * 执行广告请求主流程
     */
    private void doLoad() {
        // === 步骤0: 记录起始时间，用于耗时统计 ===
        long reqStartMs = System.currentTimeMillis();

        // === 步骤0.5: 检查SDK是否已初始化 ===
        if (!AppBootstrap.isInitialized()) {
            // doLoad() is the common body of every entry method, run after resetState and
            // addStateFlag have chosen the mode. Each return below ends one path, and only the
            // config request at the end goes through PositionConfigLoader. Before AppBootstrap is
            // ready, a failure callback is the only effect, and busy is left alone, so a later
            // call can try again.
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

        // busy still belongs to an earlier pass waiting for its callbacks. This pass is dropped
        // with an error log, and the listener is not told.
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
        // active and loadFailed describe the previous request. Clearing them lets showAd act again
        // and stops getCurrentLoader from falling back to findBestLoader.
        this.loadFailed = false;

        // === 步骤1.1: 检查广告位是否关闭 ===
        AdConfig adConfig = AdConfigCache.getAdSourceList();
        List<String> locked = (adConfig != null) ? adConfig.closePositionList : null;
        // A position listed in the config's close list fails at once. A missing config or an empty
        // list lets every position through; isDisabled applies the same test.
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
            // The reporter is reset only after the close-list check, so a closed position leaves
            // the reporter as it was. With bit 64 (bindConfig) the stored high-eCPM item is
            // reported instead of loading. The work moves to TaskExecutor and then through
            // dispatchResultAsync and ThreadUtils2.runOnMain to handleResult.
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
            // With bit 1024 (setRequest), the stored bottom-pool entry is reported the same way,
            // through runDeferredTask, performDeferredTask and dispatchResponse().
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
        // loadCount is the request count in every ScoreRecord below. It grows only for passes that
        // got past the shortcuts above.
        this.loadCount++;

        // === 步骤5.5: 获取竞价模式并输出带模式标识的日志 ===
        PositionConfigBean positionConfigBean = AdConfigCache.getPositionConfig(positionId);
        // Without a cached config the bid mode is 0. It sets the ScoreRecord level and decides
        // whether the early config request after startAdRequest is sent.
        int bidModeCode = positionConfigBean != null ? positionConfigBean.getBidStrategyType() : 0;
        AppLog.debugChunked(logTag,
                StringDecoder.decode(new byte[]{}, new byte[]{}) + getSlotId()
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                + ScoreRecord.modeName(bidModeCode));

        // === 步骤6: 生成会话标识 ===
        String adTag = EventReporter4.getSessionId();
        // Each pass takes a fresh session id. It becomes bidId and keys the record whose timestamp
        // the config callbacks later measure from.
        this.bidId = adTag;

        // === 步骤7: 满足条件时走完整加载流程 ===
        if (isInitialized()) {
            // --- 状态上报 ---
            AdPositionConfig adPositionConfig = new AdPositionConfig();
            // This whole block needs bit 1, which only resetLoaderStateOne sets (load, startLoad,
            // startLoading, reload, scheduleRetry). Its first step reports the position and
            // session id.
            adPositionConfig.setPositionId(positionId);
            adPositionConfig.setSessionId(adTag);
            EventReporter4.reportStatus(adPositionConfig);

            // === 步骤8: 同一虚拟广告位已有请求时排队等待 ===
            if (positionConfigBean != null) {
                this.vAdPosId = positionConfigBean.getVAdPosId();
                this.adPositionType = positionConfigBean.getAdPositionType();
                this.adPositionTypeName = positionConfigBean.getAdPositionTypeName();
                this.reporter.applyConfig(positionConfigBean, adTag);
                // adPosition becomes vAdPosId when that is set, otherwise positionId.
                this.adPosition = buildLoaderKey();

                if (!TextUtils.isEmpty(vAdPosId)) {
                    // When enqueue accepts this controller under its virtual position id, the pass
                    // stops here without claiming busy. When enqueue refuses, the pass goes on and
                    // competes for busy below.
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
                // busy is claimed only after the queue step, so a queued controller does not block
                // its own later doLoad() calls.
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
                // While the previous chain still has unfinished nodes, its selected loader can be
                // reused. The loader must be unshown, not below the eCPM limit and not expired;
                // then it is reported as loaded and no new chain starts. busy is released later,
                // when the group's onAdLoaded reaches cancelPending.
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
            // The view state's second slot id, or null without a view state, is given to the
            // reporter before any loader is chosen.
            reporter.handleLoadedId(slot2Id);

            // The position fields are copied again because the queue branch above runs only when
            // the config exists.
            if (positionConfigBean != null) {
                this.vAdPosId = positionConfigBean.getVAdPosId();
                this.adPositionType = positionConfigBean.getAdPositionType();
                this.adPositionTypeName = positionConfigBean.getAdPositionTypeName();

                // selectLoader may also move adPosition to the key of the pool its loader came
                // from.
                AdLoader cachedLoader = selectLoader(positionConfigBean);
                if (cachedLoader != null && !isLoaderRejected(positionConfigBean, cachedLoader)) {
                    // The chosen loader passes the same eCPM-limit test as everywhere else. Then
                    // startAdRequest builds and starts a chain around it, tagged with this pass's
                    // session id.
                    startAdRequest(positionConfigBean, cachedLoader, adTag);
                    // Unless the bid mode is mode one, the config is still requested after the
                    // chain starts. That request has no AdFailureListener summary, unlike the
                    // final request below.
                    if (!ScoreRecord.isModeOne(bidModeCode)) {
                        ScoreRecord ctrlBuilder = ScoreRecord.builder()
                            .setTag(this.adTag)
                            .setTitle(this.positionId)
                            .setLabel(adTag)
                            .setScore(getPrice())
                            .setCount(getRequestCount())
                            .setLevel(bidModeCode)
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

        // Bit 8 (setLoader) starts a chain from the supplied loader, with no eCPM-limit check.
        // With no cached config this path is skipped. With a config but no supplied loader, it
        // still returns without loading.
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
            // Bit 128 ends with success when the request factory already holds an acceptable
            // loader under the pool key. No chain is built, and the reporter applies the fallback
            // strategy first.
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
        // Final path: the record for this session id gets the current uptime, so
        // AdFailureListener.onError and LogListener can measure how long the config took.
        Record cacheSlot = getOrCreateRecord(adTag);
        cacheSlot.setTimestamp(SystemClock.uptimeMillis());

        // setTag takes the adTag field (positionId) while setLabel takes the local session id of
        // the same name. The summary is an AdFailureListener bound to that session id.
        ScoreRecord ctrlBuilder = ScoreRecord.builder()
                .setTag(this.adTag)
                .setTitle(this.positionId)
                .setLabel(adTag)
                .setScore(getPrice())
                .setCount(getRequestCount())
                .setLevel(bidModeCode)
                .setSummary(new AdFailureListener(this, adTag))
                .build();

        // PositionConfigLoader is obtained with this.context, which is null after release().
        PositionConfigLoader loader = PositionConfigLoader.getInstance(this.context);
        loader.requestConfig(ctrlBuilder);
        long elapsedMs = System.currentTimeMillis() - reqStartMs;
        if (elapsedMs > 1708241049356L) {
            System.out.println(elapsedMs
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    private static final int FLAG_EXTRA = 16;
    private int loadCount;
    private final String adUnitKey;

    /**
     * Builds and starts a chain for a loader picked by selectLoader. AppSettings2 carries owner,
     * position, listener group, context, view state, strategy id, position type and the session
     * code as tag. The loader's owning controller is marked initialized and its stat bean gets
     * source hints or config fields. The reporter applies the fallback strategy, and onTimeout()
     * on the new chain comes last.
     */
    private void startAdRequest(final PositionConfigBean bean, final AdLoader
            loader, final String code) {
        long startTime = System.currentTimeMillis();
        AppSettings2 settings = new AppSettings2();
        settings.setOwner(this);
        settings.setTitle(positionId);
        settings.setListener(listener);
        settings.setContext(context);
        settings.setConfig(adConfig);
        settings.setLabel(bean.getStgId());
        settings.setLimit(bean.getAdPositionType());
        settings.setTag(code);
        // Loaders with load mode 0 get priority 0 and every other mode gets 1. startLoadRequest
        // uses the same rule.
        settings.setPriority(loader.getLoadMode() == 0 ? 0 : 1);

        // The owner may be another controller, so its initialized field is written directly.
        AdLoadController3 currentController = loader.getAdLoadController();
        if (currentController != null) {
            currentController.initialized = true;
            // Owners in bidding mode (bit 4) or preloaded mode (bit 64) get no hint. For other
            // owners, the hint depends on whether the config came from local cache.
            if (!currentController.hasFlag4() && !currentController.isPreloaded()) {
                if (bean.isLocalCacheConfig()) {
                    loader.getStatBean().setHint(StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                } else {
                    loader.getStatBean().setHint(StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            } else if (currentController.isPreloaded()) {
                // A preloaded owner's stats take module id, module name, position name and type
                // from this config.
                loader.getStatBean().setTitle3(bean.getModuleId());
                loader.getStatBean().setPrefix2(bean.getModuleName());
                loader.getStatBean().setAdPosName(bean.getAdPosName());
                loader.getStatBean().setAdPositionType(bean.getAdPositionType());
                loader.getStatBean().setAdPositionTypeName(bean.getAdPositionTypeName());
            }
        }

        // The new chain replaces adConfig2 without destroying the previous one; only requestAd
        // destroys the old chain.
        adConfig2 = CascadeAd.create(settings, loader);
        initialized = true;
        appendLog(StringDecoder.decode(new byte[]{},
                new byte[]{}) + loader.getAdSource().getSourceType());
        appendLog(StringDecoder.decode(new byte[]{},
                new byte[]{}) + loader.getLoadMode());
        appendLog(StringDecoder.decode(new byte[]{},
                new byte[]{}) + loader.getAdId());
        appendLog(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        appendLog(StringDecoder.decode(new byte[]{},
                new byte[]{}) + loader.getLoadState());
        reporter.applyFallbackStrategy(bean);

        // onTimeout() is the last call on every new chain in this class, after the logs and
        // strategy are in place.
        adConfig2.onTimeout();
        long endTime = System.currentTimeMillis();
        long executeTimes = endTime - startTime;
        if (executeTimes > 1708241049356L) {
            System.out.println(executeTimes + StringDecoder.decode(new byte[]{}, new byte[]{})); //执行耗时
        }
    }

    /**
     * Passes handleResult to ThreadUtils2.runOnMain. doLoad() calls it from a TaskExecutor task in
     * preloaded mode.
     */
    private void dispatchResultAsync() {
        long startTime = System.currentTimeMillis();
        ThreadUtils2.runOnMain(AdLoadController3.this::handleResult);
        long endTime = System.currentTimeMillis();
        long executeTimes = endTime - startTime;
        if (executeTimes > 1708241049356L) {
            System.out.println(executeTimes + StringDecoder.decode(new byte[]{}, new byte[]{})); //执行耗时
        }
    }

    /**
     * Chain setup shared with startAdRequest, used for the loader given to setLoader and by
     * LogListener's bidding path. There are three differences. The tag is the loader's own tag
     * instead of a session code, and the reporter applies its normal strategy rather than the
     * fallback. The initialized field is not touched on either controller.
     */
    private void startLoadRequest(final PositionConfigBean bean, final AdLoader loader) {
        long startTime = System.currentTimeMillis();
        AppSettings2 settings = new AppSettings2();
        settings.setOwner(this);
        settings.setTitle(positionId);
        settings.setListener(listener);
        settings.setContext(context);
        settings.setConfig(adConfig);
        settings.setLabel(bean.getStgId());
        settings.setLimit(bean.getAdPositionType());
        settings.setPriority(loader.getLoadMode() == 0 ? 0 : 1);
        settings.setTag(loader.getTag());

        adConfig2 = CascadeAd.create(settings, loader);

        appendLog(StringDecoder.decode(new byte[]{},
                new byte[]{}) + loader.getAdSource().getSourceType());
        appendLog(StringDecoder.decode(new byte[]{},
                new byte[]{}) + loader.getLoadMode());
        appendLog(StringDecoder.decode(new byte[]{},
                new byte[]{}) + loader.getAdId());
        appendLog(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        appendLog(StringDecoder.decode(new byte[]{},
                new byte[]{}) + loader.getLoadState());
        reporter.applyStrategy(bean);

        adConfig2.onTimeout();
        long endTime = System.currentTimeMillis();
        long executeTimes = endTime - startTime;
        if (executeTimes > 1708241049356L) {
            System.out.println(executeTimes + StringDecoder.decode(new byte[]{}, new byte[]{})); //执行耗时
        }
    }

    /**
     * Passes performDeferredTask to ThreadUtils2.runOnMain. doLoad() calls it from a TaskExecutor
     * task in bottom-pool mode.
     */
    private void runDeferredTask() {
        long startTime = System.currentTimeMillis();
        ThreadUtils2.runOnMain(AdLoadController3.this::performDeferredTask);
        long endTime = System.currentTimeMillis();
        long executeTimes = endTime - startTime;
        if (executeTimes > 1708241049356L) {
            System.out.println(executeTimes + StringDecoder.decode(new byte[]{}, new byte[]{})); //执行耗时
        }
    }

    /**
     * Writes vAdPosId and returns it. LogListener.onLoad passes the config's virtual position id.
     */
    public static String setPositionKey(AdLoadController3 adLoadController, String str) {
        long startTime = System.currentTimeMillis();
        adLoadController.vAdPosId = str;
        long endTime = System.currentTimeMillis();
        long executeTimes = endTime - startTime;
        if (executeTimes > 1708241049356L) {
            System.out.println(executeTimes + StringDecoder.decode(new byte[]{}, new byte[]{})); //执行耗时
        }
        return str;
    }

    /**
     * Returns the config callback from showAd, or null when no show is waiting for a config.
     */
    public static AdListener4 getCallback(AdLoadController3 adLoadController) {
        long startTime = System.currentTimeMillis();
        AdListener4 iAdListener = adLoadController.adListener;
        long endTime = System.currentTimeMillis();
        long executeTimes = endTime - startTime;
        if (executeTimes > 1708241049356L) {
            System.out.println(executeTimes + StringDecoder.decode(new byte[]{}, new byte[]{})); //执行耗时
        }
        return iAdListener;
    }

    public static AdSlotController getDispatcher(AdLoadController3 adLoadController) {
        long startTime = System.currentTimeMillis();
        AdSlotController adEventDispatcher = adLoadController.reporter;
        long endTime = System.currentTimeMillis();
        long executeTimes = endTime - startTime;
        if (executeTimes > 1708241049356L) {
            System.out.println(executeTimes + StringDecoder.decode(new byte[]{}, new byte[]{})); //执行耗时
        }
        return adEventDispatcher;
    }

    /**
     * Labels the record for sessionId by the shape of the chain. flag1 marks a node with fewer
     * than two loaders, flag2 a node with two or more, and the walk stops once both are seen. Only
     * flag2, and whether the head is an AdLoadController2, choose one of four titles. Example:
     * nodes with 1, 3 and 1 loaders set flag1 at the first and flag2 at the second, then stop. An
     * empty chain leaves both at 0.
     */
    private void reportChainStatus(final String sessionId) {
        long startTime = System.currentTimeMillis();
        LoaderChain base = adConfig2;
        boolean isCascadeExecutor = base instanceof AdLoadController2;
        int flag1 = 0;
        int flag2 = 0;
        // 遍历加载链，记录是否存在少于两个加载器的节点与至少两个加载器的节点
        while (base != null) {
            if (base.countLoaders() < 2) {
                if (flag1 == 0) {
                    flag1 = 1;
                }
            } else {
                if (flag2 == 0) {
                    flag2 = 1;
                }
            }
            if (flag1 != 0 && flag2 != 0) {
                break;
            }
            base = base.getNext();
        }
        String status;
        if (flag2 != 0) {
            status = isCascadeExecutor ? StringDecoder.decode(new byte[]{}, new byte[]{})
                    : StringDecoder.decode(new byte[]{},
                    new byte[]{});
        } else {
            status = isCascadeExecutor ? StringDecoder.decode(new byte[]{},
                    new byte[]{})
                    : StringDecoder.decode(new byte[]{},
                    new byte[]{});
        }
        // getSlotState creates the record when missing, so the title is always stored.
        getSlotState(sessionId).setTitle(status);
        long endTime = System.currentTimeMillis();
        long executeTimes = endTime - startTime;
        if (executeTimes > 1708241049356L) {
            System.out.println(executeTimes + StringDecoder.decode(new byte[]{}, new byte[]{})); //执行耗时
        }
    }

    /**
     * Main-thread result for a preloaded request (bit 64). The record for a fresh session id gets
     * lastLoadTimeMs as its timestamp. The stored item then goes to onSuccess, or to onError with
     * code -1 and its message. Without an item, the listener group gets a failure.
     */
    private void handleResult() {
        long startTime = System.currentTimeMillis();
        if (highEcpmItem != null) {
            String sessionId = EventReporter4.getSessionId();
            getSlotState(sessionId).setTimestamp(lastLoadTimeMs);
            if (highEcpmItem.isSuccess()) {
                new AdFailureListener(this, sessionId).onSuccess(highEcpmItem);
            } else {
                new AdFailureListener(this, sessionId).onError(-1, highEcpmItem.errorMsg);
            }
        } else {
            if (listener != null) {
                listener.onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        long endTime = System.currentTimeMillis();
        long executeTimes = endTime - startTime;
        if (executeTimes > 1708241049356L) {
            System.out.println(executeTimes + StringDecoder.decode(new byte[]{}, new byte[]{})); //执行耗时
        }
    }

    /**
     * Returns cached, which cancelPending sets and LogListener.onLoad clears around each chain
     * start.
     */
    public static boolean isCached(AdLoadController3 adLoadController2) {
        long startTime = System.currentTimeMillis();
        boolean z = adLoadController2.cached;
        long endTime = System.currentTimeMillis();
        long executeTimes = endTime - startTime;
        if (executeTimes > 1708241049356L) {
            System.out.println(executeTimes + StringDecoder.decode(new byte[]{}, new byte[]{})); //执行耗时
        }
        return z;
    }

    public static String getPositionId(AdLoadController3 adLoadController) {
        long startTime = System.currentTimeMillis();
        String pid = adLoadController.positionId;
        long endTime = System.currentTimeMillis();
        long executeTimes = endTime - startTime;
        if (executeTimes > 1708241049356L) {
            System.out.println(executeTimes + StringDecoder.decode(new byte[]{}, new byte[]{})); //执行耗时
        }
        return pid;
    }

    public static void startLoad(AdLoadController3 adLoadController2, PositionConfigBean positionConfigBean, AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        adLoadController2.startLoadRequest(positionConfigBean, adLoader);
        long endTime = System.currentTimeMillis();
        long executeTimes = endTime - startTime;
        if (executeTimes > 1708241049356L) {
            System.out.println(executeTimes + StringDecoder.decode(new byte[]{}, new byte[]{})); //执行耗时
        }
    }

    /**
     * Entry to cancelPending for the listener group's onAdFailed and onAdLoaded.
     */
    public static void triggerInit(AdLoadController3 adLoadController2) {
        long startTime = System.currentTimeMillis();
        adLoadController2.cancelPending();
        long endTime = System.currentTimeMillis();
        long executeTimes = endTime - startTime;
        if (executeTimes > 1708241049356L) {
            System.out.println(executeTimes + StringDecoder.decode(new byte[]{}, new byte[]{})); //执行耗时
        }
    }

    /**
     * Runs from the delayed clearState that LogListener.onLoad posts when it starts a chain.
     */
    private void registerIfNeeded() {
        long startTime = System.currentTimeMillis();
        // busy is released in every case, so a controller whose chain never reports can still
        // start a new pass.
        busy.compareAndSet(true, false);
        // cached is still false only when no group callback arrived since the chain started. In
        // that case, AdWaitQueue.failWaiters runs for this controller.
        if (!cached) {
            AdWaitQueue.getInstance().failWaiters(this);
        }
        long endTime = System.currentTimeMillis();
        long executeTimes = endTime - startTime;
        if (executeTimes > 1708241049356L) {
            System.out.println(executeTimes + StringDecoder.decode(new byte[]{}, new byte[]{})); //执行耗时
        }
    }

    /**
     * Static entry to startAdRequest. LogListener.onLoad passes its tag as the session code.
     */
    public static void launchAdRequest(AdLoadController3 adLoadController2, PositionConfigBean positionConfigBean, AdLoader adLoader, String str) {
        long startTime = System.currentTimeMillis();
        adLoadController2.startAdRequest(positionConfigBean, adLoader, str);
        long endTime = System.currentTimeMillis();
        long executeTimes = endTime - startTime;
        if (executeTimes > 1708241049356L) {
            System.out.println(executeTimes + StringDecoder.decode(new byte[]{}, new byte[]{})); //执行耗时
        }
    }

    /**
     * Sends event 701 when doLoad(Activity,...) finds no usable loader. The load type goes in as
     * the stgName text, and the stats snapshot comes from the reporter.
     */
    private void reportRequest(PositionConfigBean bean, int status) {
        long startTime = System.currentTimeMillis();
        AdPositionConfig report = new AdPositionConfig();
        if (adConfig != null) {
            report.setSlotId(adConfig.getSlotId2());
            report.setPositionId(positionId);
            report.setTitle2(adConfig.getSlotId2());
            report.setPayload(adConfig.getExtras());
        }

        // Without a given config, the cached one is used. Without any config, only the view-state
        // fields, when a view state exists, are filled.
        if (bean == null) {
            bean = AdConfigCache.getPositionConfig(positionId);
        }

        if (bean != null) {
            report.setCpAdPosId(bean.getCpAdPosId());
            report.setVAdPosId(bean.getVAdPosId());
            report.setVadPosName(bean.getVadPosName());
            report.setAdPosName(bean.getAdPosName());
            report.setAdPositionType(bean.getAdPositionType());
            report.setAdPositionTypeName(bean.getAdPositionTypeName());
            report.setConfigVersion(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            report.setStgName(status + "");
            report.setHint(StringDecoder.decode(new byte[]{}, new byte[]{}));
            report.setSummary(bean.getStgId());
            report.setStgNameValue(bean.getStgName());
            report.setBannerText(bean.getCrowdId());
            report.setTitle3(bean.getModuleId());
            report.setPrefix2(bean.getModuleName());
            report.setMaxItems(bean.getEcpmLimit());
            report.setBidId(bidId);
        }
        EventReporter4.reportEvent(report, fetchStatsSnapshot(), 701,
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        long endTime = System.currentTimeMillis();
        long executeTimes = endTime - startTime;
        if (executeTimes > 1708241049356L) {
            System.out.println(executeTimes + StringDecoder.decode(new byte[]{}, new byte[]{})); //执行耗时
        }
    }

    /**
     * Main-thread half of postLoad: AdSlotController.onLoadResult receives this controller, the
     * loader current at this moment, and the entry.
     */
    private void dispatchResponse(final ConfigEntry item) {
        long startTime = System.currentTimeMillis();
        reporter.onLoadResult(this, getCurrentLoader(), item);
        long endTime = System.currentTimeMillis();
        long executeTimes = endTime - startTime;
        if (executeTimes > 1708241049356L) {
            System.out.println(executeTimes + StringDecoder.decode(new byte[]{}, new byte[]{})); //执行耗时
        }
    }

    /**
     * ORs bits into stateFlags. Calls add up: reinitialize adds 512 then 32, giving 544 (binary
     * 1000100000).
     */
    private void addStateFlag(int flag) {
        long startTime = System.currentTimeMillis();
        stateFlags = flag | stateFlags;
        long endTime = System.currentTimeMillis();
        long executeTimes = endTime - startTime;
        if (executeTimes > 1708241049355L) {
            System.out.println(executeTimes + StringDecoder.decode(new byte[]{}, new byte[]{})); //执行耗时
        }
    }

    /**
     * The kind comes from the stats record. The index is 3 for bit 4 and 4 for bit 64. With bit 1
     * or 32 set, it is 1 when 256 is set, 2 when 512 or 2048 is set, otherwise 0; any other mode
     * gives 0. Examples: refreshState (256|32) gives 1 and reinitialize (512|32) gives 2.
     * restartLoad (2048|2) gives 0 because neither bit 1 nor bit 32 is set.
     */
    private void fillReportType(final AdPositionConfig report, final RequestRecord info) {
        long startTime = System.currentTimeMillis();
        report.setKind(info.getBody());
        if (hasFlag4()) {
            report.setIndex(3);
        } else if (isPreloaded()) {
            report.setIndex(4);
        } else if (isReady() || isExpired()) {
            if (isShowing()) {
                report.setIndex(1);
            } else if (hasFlag512()) {
                report.setIndex(2);
            } else if (hasFlag2048()) {
                report.setIndex(2);
            } else {
                report.setIndex(0);
            }
        } else {
            report.setIndex(0);
        }
        long endTime = System.currentTimeMillis();
        long executeTimes = endTime - startTime;
        if (executeTimes > 1708241049356L) {
            System.out.println(executeTimes + StringDecoder.decode(new byte[]{}, new byte[]{})); //执行耗时
        }
    }

    /**
     * Static entry to postLoad. The group's onRequestFailed uses it so the reporter sees the
     * failure entry.
     */
    public static void handleResponse(AdLoadController3 adLoadController2, ConfigEntry item) {
        long startTime = System.currentTimeMillis();
        adLoadController2.postLoad(item);
        long endTime = System.currentTimeMillis();
        long executeTimes = endTime - startTime;
        if (executeTimes > 1708241049356L) {
            System.out.println(executeTimes + StringDecoder.decode(new byte[]{}, new byte[]{})); //执行耗时
        }
    }

    /**
     * Returns the chain head; LogListener.onLoad reads it to test for, start and time the new
     * chain.
     */
    public static LoaderChain getChain(AdLoadController3 adLoadController2) {
        long startTime = System.currentTimeMillis();
        LoaderChain chain = adLoadController2.adConfig2;
        long endTime = System.currentTimeMillis();
        long executeTimes = endTime - startTime;
        if (executeTimes > 1708241049356L) {
            System.out.println(executeTimes + StringDecoder.decode(new byte[]{}, new byte[]{})); //执行耗时
        }
        return chain;
    }
    private static final int FLAG_FORCE_REFRESH = 1 << 1;
    private String sceneName;

    static {
        // DECRYPTED_LABEL is filled once, when the class is initialised.
        DECRYPTED_LABEL = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    // true when every bit of the given mask is set in the state flags
    private boolean hasFlag(int flag) {
        // With a multi-bit mask every bit must be present: hasFlag(3) on stateFlags 1 is false,
        // and on 3 it is true.
        return (stateFlags & flag) == flag;


    }

    /**
     * The loader's cache is cleared before the loader itself is released. release() and
     * notifyClosed call this only for releasable loaders.
     */
    private void releaseLoader(AdLoader loader) {

        if (loader == null) return;
        loader.clearCache();
        loader.release();

    }

    private void resetState() {

        // Clears every mode bit. Each entry method calls this before adding its own bits;
        // reloadWithMode16 is the only adder that skips it.
        stateFlags = 0;

    }

    /**
     * Returns null after release() has cleared the context.
     */
    public static Context getContext(AdLoadController3 manager) {
        return manager.context;
    }

    public static AdListenerGroup getListener(AdLoadController3 manager) {
        return manager.listener;
    }
    /**
     * Show path, reached from showAd or from the config callback it installs. It needs an
     * unreleased controller, at least one mode bit and a config. With cached set and a loader
     * held, that loader is shown directly. Otherwise findBestLoader picks one, which becomes
     * pendingLoader and starts preloading on the activity. A missing, expired or below-limit
     * loader ends in event 701 and onRequestFailed with code 701.
     */
    private void doLoad(Activity activity, int loadType, PositionConfigBean config) {

        AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + (adConfig2 != null) + StringDecoder.decode(new byte[]{}, new byte[]{}) + cached + StringDecoder.decode(new byte[]{}, new byte[]{}) + this);
        // stateFlags is 0 only before any entry method has run, since each entry adds at least one
        // bit after resetState.
        if (isLoadBlocked() || stateFlags == 0 || config == null) return;
        AdLoader currentLoader = getCurrentLoader();
        // an already loaded ad is shown directly instead of loading a new one
        if (cached && currentLoader != null) {
            // Setting loadFailed makes later getCurrentLoader calls fall back to findBestLoader if
            // the chain loses its loader.
            loadFailed = true;
            pendingLoader = currentLoader;
            showLoadedAd(activity, loadType);
            return;
        }
        // The position fields are refreshed from this config before the search, because
        // findBestLoader reads adPosition-keyed caches.
        this.vAdPosId = config.getVAdPosId();
        this.adPositionType = config.getAdPositionType();
        this.adPositionTypeName = config.getAdPositionTypeName();
        AdLoader bestLoader = findBestLoader();
        AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader);
        // The expiry and eCPM-limit checks exist only on this path; the direct show above skips
        // them.
        if (bestLoader == null || bestLoader.isExpired() || shouldSkipLoader(config, bestLoader)) {
            reportRequest(config, loadType);
            if (listener != null) {
                ConfigEntry ConfigEntry = new ConfigEntry();
                ConfigEntry.setCode(701);
                ConfigEntry.setLabel(StringDecoder.decode(new byte[]{}, new byte[]{}));
                listener.onRequestFailed(ConfigEntry);
            }

            return;
        }

        AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getSourceName() +
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getDescription() +
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getCodeId() +
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.isShown() +
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getEcpm() +
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getPriority() +
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.isReady() +
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + bidId
        );
        if (bestLoader.isShown()) {
            // A loader that was already shown is replaced by what its createLoader returns for
            // this activity, view state, bid id and listener group. The copy joins the chain only
            // when a chain exists.
            bestLoader = bestLoader.createLoader(activity, this, adConfig, bidId, listener);
            if (bestLoader != null && adConfig2 != null) {
                bestLoader.setChain(adConfig2);
            }

        }


        if (bestLoader != null) {
            reporter.beginRequest(this, positionId, bidId);
            loadFailed = true;
            pendingLoader = bestLoader;
            // Without a chain the request is keyed by bidId, and the same key selects the record
            // checked below.
            String req = adConfig2 != null ? adConfig2.getPlacementId() : getConfigKey();
            EventReporter4.sendStringPair(positionId, req);
            // The activity is handed over before preLoad starts.
            bestLoader.onActivityReady(activity); bestLoader.preLoad();
            Record slotController2 = getSlotState(req);
            // getSlotState creates the record when missing, so this test depends on whether that
            // record is running.
            if (slotController2 != null && slotController2.running()) {
                prepareLoader(config);
            }

            return;
        }
        // Reached only when createLoader returned null for a shown loader.
        reportRequest(config, loadType);
        if (listener != null) {
            ConfigEntry ConfigEntry = new ConfigEntry();
            ConfigEntry.setCode(701);
            ConfigEntry.setLabel(StringDecoder.decode(new byte[]{}, new byte[]{}));
            listener.onRequestFailed(ConfigEntry);
        }


    }

    public static AdViewState getLoadCallback(AdLoadController3 manager) {
        return manager.adConfig;
    }

    public static boolean setCached(AdLoadController3 manager, boolean cached) {
        return manager.cached = cached;
    }

    /**
     * Static entry to selectLoader; LogListener.onLoad uses it in mode 1.
     */
    public static AdLoader buildLoaderFor(AdLoadController3 manager, PositionConfigBean config) {
        return manager.selectLoader(config);
    }

    /**
     * Builds a new chain for a loaded config. cacheBean calls it with the LogListener tag as
     * requestKey.
     */
    private void requestAd(String sceneName, PositionConfigBean config) {
        // A config with neither an ad config nor a bid strategy is ignored, and the previous
        // chain, if any, stays in place.
        if (config.getAdConfig() == null && !config.isBidStrategy()) {
            return;
        }

        if (adConfig2 != null) {
            if (AppBootstrap.isAgreed()) {
                AdLoader loader1 = getCurrentLoader();
                // When the user has agreed, replacing a chain whose current loader is unexpired is
                // flagged with two error logs and a toast, unless loadFailed2 is set.
                if (loader1 != null && !loader1.isExpired() && !loadFailed2) {
                    AppLog.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    AppLog.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    ToastUtils.showShort(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

            }
            loadFailed2 = false;
            // loadFailed2 is cleared and the old chain destroyed before the new one is built.
            adConfig2.destroy();
        }

        // requestTime is the uptime since doLoad() last got past its shortcuts. Before any such
        // pass, requestStartTime is 0 and the value is the whole uptime.
        long requestTime = SystemClock.uptimeMillis() - requestStartTime;
        // Bidding is enabled when any of bits 1, 2, 4, 32 or 64 is set. setLoader (8) and
        // setRequest (1024) leave it off, while restartLoad (2048|2) turns it on through bit 2.
        boolean useBidding = isReady() || hasFlag4() || isExpired() || isPreloaded() || isForceRefresh();

        AdRequestFactory.LoadParams params = new AdRequestFactory.LoadParams();
        // The sceneName field, set by setRequestKey, and the requestKey parameter of the same name
        // carry different values.
        params.sceneName = this.sceneName;
        params.requestKey = sceneName;
        params.appContext = context;
        params.callback = adContext;
        params.positionConfig = config;
        params.requestTime = requestTime;
        params.adContext = this;
        params.biddingEnabled = useBidding;

        // The built chain replaces adConfig2 even when buildAds returns null. LogListener.onLoad
        // tests for exactly that and schedules a retry.
        adConfig2 = AdRequestFactory.buildAds(params);

    }

    /**
     * Returns lastUpdateTime, the third argument of bindConfig. Preloaded reports use it as their
     * update time.
     */
    public static long getLastLoadTime(AdLoadController3 manager) {
        return manager.lastUpdateTime;
    }
    /**
     * Creates a controller for the same position key and the same view state object. That object's
     * extras are cleared first, so both controllers see the cleared extras. A released controller,
     * whose context is null, passes the application context instead.
     */
    public static AdLoadController3 copyManager(AdLoadController3 manager) {
        Context ctx = manager.context != null ? manager.context : AppBootstrap.getApplication();
        if (manager.adConfig != null) {
            manager.adConfig.clearExtras();
        }

        return new AdLoadController3(ctx, manager.adContext, manager.adConfig);
    }
    /**
     * Returns logTag. The listener classes use it as their log tag.
     */
    public static String getAdUnitId(AdLoadController3 manager) {
        return manager.logTag;

    }

    /**
     * Static entry to doLoad(Activity,...); showAd's config callback reaches it through the static
     * requestAd.
     */
    public static void invokeDoLoad(AdLoadController3 manager, Activity activity, int loadType, PositionConfigBean config) {
        manager.doLoad(activity, loadType, config);
    }
    private AdLoaderBase2 adCache;
    private static final int FLAG_LOADER_SET = 8;
    private static final int FLAG_BIT_128 = 128;

    /**
     * Removes only the bits of flag: clearFlags(32) on 544 leaves 512, and clearing a bit that is
     * not set changes nothing.
     */
    private void clearFlags(int flag) {
        long currentTimeMillis = System.currentTimeMillis();
        stateFlags = ~flag & stateFlags;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708241049355L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static entry to registerIfNeeded for the timeout posted by LogListener.onLoad.
     */
    public static void clearState(AdLoadController3 controller) {
        long currentTimeMillis = System.currentTimeMillis();
        controller.registerIfNeeded();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708241049356L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getPositionName() {
        long currentTimeMillis = System.currentTimeMillis();
        String vAdPosId = this.vAdPosId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708241049356L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return vAdPosId;
    }

    public String getSlotId() {
        long currentTimeMillis = System.currentTimeMillis();
        String positionId = this.positionId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708241049356L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return positionId;
    }

    public String getLoadState() {
        long currentTimeMillis = System.currentTimeMillis();
        String s = String.valueOf(adPositionType);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708241049356L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    /**
     * Bit 1, set only by resetLoaderStateOne; isReady and hasFlag1 test the same bit.
     */
    public boolean isInitialized() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean hasFlag = hasFlag(1);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708241049355L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return hasFlag;
    }

    /**
     * Bit 256, set by refreshState and resetAndLoadFlags256; showAd2 does nothing while it is set.
     */
    public boolean isShowing() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean hasFlag = hasFlag(256);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708241049356L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return hasFlag;
    }

    /**
     * Bit 64, set only by bindConfig. It selects the policy pool in getAdCache, reportEvent and
     * the group's onAdLoaded.
     */
    public boolean isPreloaded() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean hasFlag = hasFlag(64);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708241049356L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return hasFlag;
    }

    /**
     * Entry for a loader supplied by the caller, with mode 8 only. doLoad() starts a chain from it
     * when the position config is cached.
     */
    public void setLoader(AdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        resetState();
        addStateFlag(FLAG_LOADER_SET);
        this.cachedLoader = loader;
        doLoad();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708241049356L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * True only when a chain exists and that chain's isHeadLoader accepts the loader; without a
     * chain every loader is refused.
     */
    public boolean acceptLoader(AdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        LoaderChain chain = this.adConfig2;
        if (chain != null) {
            boolean chainAccepts = chain.isHeadLoader(loader);
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1708241049356L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return chainAccepts;
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708241049356L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    public String getLogTag() {
        long currentTimeMillis = System.currentTimeMillis();
        String logTagValue = this.logTag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708241049355L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTagValue;
    }

    /**
     * A missing chain counts as complete; otherwise every node must report all finished. doLoad()
     * reuses the current loader only while this is false.
     */
    public boolean isChainComplete() {
        long currentTimeMillis = System.currentTimeMillis();
        LoaderChain node = this.adConfig2;
        if (node == null) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1708241049356L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return true;
        }
        for (; node != null; node = node.getNext()) {
            if (!node.isAllFinished()) {
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1708241049356L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return false;
            }
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708241049356L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Null when there is no current loader; otherwise that loader's base.
     */
    public AdLoaderBase getAdData() {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoader loader = getCurrentLoader();
        AdLoaderBase base = loader != null ? loader.getLoaderBase() : null;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708241049356L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return base;
    }

    /**
     * Bidding entry (bit 4). The bidding data gets the current elapsed realtime and a session id
     * before doLoad(). loadAd(String) later measures best-source times from that start.
     */
    public void setAdCallback(Item2 adData) {
        long currentTimeMillis = System.currentTimeMillis();
        resetState();
        addStateFlag(4);
        adCallback = adData;
        adData.setStartElapsed(SystemClock.elapsedRealtime());
        adData.setSessionId(EventReporter4.getSessionId());
        doLoad();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708241049356L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Shows an ad for the position, but only while active is false and some mode bit is set. With
     * a cached config it goes straight to doLoad(Activity,...).
     */
    public void showAd(Activity activity, int loadType) {
        long currentTimeMillis = System.currentTimeMillis();
        if (!isLoadingActive() && stateFlags != 0) {
            PositionConfigBean bean = AdConfigCache.getPositionConfig(positionId);
            if (bean == null) {
                // Without a config, adListener is installed. Its onConfigLoaded runs the same show
                // path through the static requestAd, and its onConfigFailed turns code and message
                // into onRequestFailed. LogListener and AdFailureListener reach it through
                // getCallback.
                adListener = new AdListener4() {
                    @Override
                    public void onConfigLoaded(PositionConfigBean bean1) {
                        long currentTimeMillis1 = System.currentTimeMillis();
                        AdLoadController3.requestAd(AdLoadController3.this, activity, loadType, bean1);
                        long elapsed1 = System.currentTimeMillis() - currentTimeMillis1;
                        if (elapsed1 > 1708241049354L) {
                            System.out.println(elapsed1 + StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                        }
                    }

                    @Override
                    public void onConfigFailed(int code, String message) {
                        long currentTimeMillis = System.currentTimeMillis();
                        if (AdLoadController3.getListener(AdLoadController3.this) != null) {
                            ConfigEntry entry = new ConfigEntry();
                            entry.setCode(code);
                            entry.setLabel(message);
                            AdLoadController3.getListener(AdLoadController3.this).onRequestFailed(entry);
                        }
                        long elapsed = System.currentTimeMillis() - currentTimeMillis;
                        if (elapsed > 1708241049354L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                        }
                    }
                };
                // When cached is already set, the new callback fails at once with code 701.
                // Otherwise the show only waits for a config callback.
                if (cached) {
                    AppLog.debugChunked(logTag,
                            StringDecoder.decode(new byte[]{},
                            new byte[]{}) + positionId);
                    adListener.onConfigFailed(701,
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    AppLog.debugChunked(logTag,
                            StringDecoder.decode(new byte[]{},
                            new byte[]{}) + positionId);
                }
            } else {
                AppLog.debugChunked(logTag,
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId);
                doLoad(activity, loadType, bean);
            }
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1708241049356L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return;
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708241049356L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores callback as the view state and shows with retry count -1 off the calling thread.
     */
    public void showAdWithCallback(Activity activity, AdViewState callback) {
        long currentTimeMillis = System.currentTimeMillis();
        requestAdOnThread(activity, -1, callback);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708241049356L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getConfigKey() {
        long currentTimeMillis = System.currentTimeMillis();
        String bidIdValue = this.bidId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708241049356L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bidIdValue;
    }

    /**
     * Replaces the listener group. The new group wraps listener and the shared listeners list, and
     * its overrides update this controller before or after the default handling in super.
     */
    public void attachListener(AdListener2 listener) {
        long currentTimeMillis = System.currentTimeMillis();
        this.listener = new AdListenerGroup(listener, listeners) {
            @Override
            public void onRequestFailed(ConfigEntry entry) {
                long currentTimeMillis = System.currentTimeMillis();
                // The failure is logged and posted to the reporter before the wrapped listeners
                // hear of it.
                AdLogHelper.logAdEvent(AdLoadController3.getPositionId(AdLoadController3.this), entry);
                AdLoadController3.handleResponse(AdLoadController3.this, entry);
                super.onRequestFailed(entry);
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1708241049353L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }

            @Override
            public void onComplete() {
                long currentTimeMillis1 = System.currentTimeMillis();
                AdLogHelper.logMessage(AdLoadController3.getPositionId(AdLoadController3.this));
                // notifyLoadSucceeded runs through ThreadUtils2.runOnMain and reads the current
                // loader at that later moment.
                ThreadUtils2.runOnMain(() -> notifyLoadSucceeded());
                super.onComplete();
                long elapsed1 = System.currentTimeMillis() - currentTimeMillis1;
                if (elapsed1 > 1708241049353L) {
                    System.out.println(elapsed1 + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }

            private void notifyLoadSucceeded() {
                long currentTimeMillis = System.currentTimeMillis();
                AdSlotController slot = AdLoadController3.getDispatcher(AdLoadController3.this);
                AdLoadController3 controller = AdLoadController3.this;
                slot.onLoadSucceeded(controller, controller.getCurrentLoader());
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1708241049353L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }

            @Override
            public void onAdClosed() {
                long currentTimeMillis = System.currentTimeMillis();
                // A close sets loadFailed2, so the next requestAd replaces the chain without the
                // toast.
                AdLoadController3.setPaused(AdLoadController3.this, true);
                super.onAdClosed();
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1708241049353L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }

            @Override
            public void onAdFailed(String errorMessage) {
                long currentTimeMillis = System.currentTimeMillis();
                AppLog.debugChunked(AdLoadController3.getAdUnitId(AdLoadController3.this),
                        AdLoadController3.this + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                // Position-config logging happens only in mode 1.
                if (AdLoadController3.this.isInitialized()) {
                    AdLogHelper.logPositionConfig(AdLoadController3.getPositionId(AdLoadController3.this), errorMessage);
                }
                // triggerInit releases busy, sets cached and cancels the pending chain timeout, so
                // a chain that failed does not also fail the AdWaitQueue waiters.
                AdLoadController3.triggerInit(AdLoadController3.this);
                // Only one fixed message sets active; any other failure leaves it false.
                if (StringDecoder.decode(new byte[]{},
                        new byte[]{}).equals(errorMessage)) {
                    AdLoadController3.this.active = true;
                }
                super.onAdFailed(errorMessage);
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1708241049353L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }

            @Override
            public void onAdLoaded() {
                long currentTimeMillis = System.currentTimeMillis();
                AdLoader loader = AdLoadController3.this.getCurrentLoader();
                AppLog.debugChunked(AdLoadController3.getAdUnitId(AdLoadController3.this),
                        new StringBuilder().append(AdLoadController3.this)
                        .append(StringDecoder.decode(new byte[]{},
                        new byte[]{}))
                        .append(loader != null ? loader.getRank() : -1).toString());
                // A bidding loader below the eCPM limit is turned into a failure through this
                // group's own onAdFailed instead of being reported as loaded.
                if (AdLoadController3.this.rejectsLoader(null, loader)) {
                    onAdFailed(StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1708241049353L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                    return;
                }
                if (AdLoadController3.this.isInitialized()) {
                    AdLogHelper.logLoaderInfo(AdLoadController3.getPositionId(AdLoadController3.this), AdLoadController3.this.getCurrentLoader());
                }
                // The same release as on failure: busy is freed and the timeout removed before the
                // wrapped listeners hear the success.
                AdLoadController3.triggerInit(AdLoadController3.this);
                super.onAdLoaded();
                // After the wrapped listeners ran, a loader is stored for reuse under adPosition
                // if it is unused, not destroyed and has a non-zero cache mode. Preloaded loads
                // use the policy pool and others the request factory, where selectLoader and
                // doLoad's pooled path look.
                if (AdLoadController3.this.isLoadingActive() && loader != null && !loader.isUsed() && !loader.isDestroyed()
                        && loader.getCacheMode() != 0) {
                    if (AdLoadController3.this.isPreloaded()) {
                        AdCachePool.getAdPolicy().putLoader(AdLoadController3.this.adPosition, loader);
                    } else {
                        AdCachePool.getRequestFactory().addLoader(AdLoadController3.this.adPosition, loader);
                    }
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1708241049353L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }
        };
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708241049356L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Appends to the list the group from attachListener holds.
     */
    public void addListener(AdListener2 listener) {
        long currentTimeMillis = System.currentTimeMillis();
        listeners.add(listener);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708241049356L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    //广告加载器链
    private LoaderChain tail;

    public boolean hasFlag16() {
        long elapsed = System.currentTimeMillis();
        boolean result = hasFlag(16);
        elapsed = System.currentTimeMillis() - elapsed;
        if (elapsed > 1708241049355L) {
            System.out.println(elapsed + StringCodec.decode(new byte[]{},
                    new byte[]{}));
        }
        return result;
    }

    public boolean hasFlag4() {
        long elapsed = System.currentTimeMillis();
        boolean result = hasFlag(4);
        elapsed = System.currentTimeMillis() - elapsed;
        if (elapsed > 1708241049356L) {
            System.out.println(elapsed + StringCodec.decode(new byte[]{},
                    new byte[]{}));
        }
        return result;
    }

    /**
     * Adds bit 16 without clearing other bits and without starting a load.
     */
    public void reloadWithMode16() {
        long elapsed = System.currentTimeMillis();
        addStateFlag(16);
        elapsed = System.currentTimeMillis() - elapsed;
        if (elapsed > 1708241049356L) {
            System.out.println(elapsed + StringCodec.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    public boolean hasFlag512() {
        long elapsed = System.currentTimeMillis();
        boolean result = hasFlag(512);
        elapsed = System.currentTimeMillis() - elapsed;
        if (elapsed > 1708241049356L) {
            System.out.println(elapsed + StringCodec.decode(new byte[]{},
                    new byte[]{}));
        }
        return result;
    }

    /**
     * Entry with bit 2 alone; requestAd then enables bidding through isForceRefresh.
     */
    public void resetLoaderStateTwo() {
        long elapsed = System.currentTimeMillis();
        resetState();
        addStateFlag(2);
        doLoad();
        elapsed = System.currentTimeMillis() - elapsed;
        if (elapsed > 1708241049356L) {
            System.out.println(elapsed + StringCodec.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Counts chain nodes starting at tail. When tail is an AdLoadController2, counting starts at
     * its successor, so that head is not counted. LogListener.onLoad multiplies the chain's
     * last-update value by this count for its timeout; 0 nodes gives a zero delay.
     */
    public int countChainNodes() {
        long elapsed = System.currentTimeMillis();
        LoaderChain current = tail;
        if (current instanceof AdLoadController2) {
            AdLoadController2 last = (AdLoadController2) current;
            current = last.getSuccessor();
        }
        int count = 0;
        while (current != null) {
            current = current.getNext();
            count++;
        }
        elapsed = System.currentTimeMillis() - elapsed;
        if (elapsed > 1708241049356L) {
            System.out.println(elapsed + StringCodec.decode(new byte[]{},
                    new byte[]{}));
        }
        return count;
    }

    public boolean hasFlag128() {
        long elapsed = System.currentTimeMillis();
        boolean result = hasFlag(128);
        elapsed = System.currentTimeMillis() - elapsed;
        if (elapsed > 1708241049356L) {
            System.out.println(elapsed + StringCodec.decode(new byte[]{},
                    new byte[]{}));
        }
        return result;
    }

    /**
     * Null without bidding data; otherwise the price of that data. ScoreRecord and the report
     * handle take this value.
     */
    public Double getPrice() {
        long elapsed = System.currentTimeMillis();
        if (adCallback == null) {
            elapsed = System.currentTimeMillis() - elapsed;
            if (elapsed > 1708241049355L) {
                System.out.println(elapsed + StringCodec.decode(new byte[]{},
                        new byte[]{}));
            }
            return null;
        }
        Double adIllFee = adCallback.getPrice();
        elapsed = System.currentTimeMillis() - elapsed;
        if (elapsed > 1708241049355L) {
            System.out.println(elapsed + StringCodec.decode(new byte[]{},
                    new byte[]{}));
        }
        return adIllFee;
    }

    /**
     * Returns the reporter's current record; fillReportType and reportRequest read it.
     */
    public RequestRecord fetchStatsSnapshot() {
        long elapsed = System.currentTimeMillis();
        RequestRecord record = reporter.getRecord();
        elapsed = System.currentTimeMillis() - elapsed;
        if (elapsed > 1708241049356L) {
            System.out.println(elapsed + StringCodec.decode(new byte[]{},
                    new byte[]{}));
        }
        return record;
    }

    /**
     * Shows with retry count -1 and keeps the existing view state.
     */
    public void loadAd(Activity activity) {
        long elapsed = System.currentTimeMillis();
        requestAdOnThread(activity, -1, null);
        elapsed = System.currentTimeMillis() - elapsed;
        if (elapsed > 1708241049356L) {
            System.out.println(elapsed + StringCodec.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * The only entry that sets bit 1, which unlocks doLoad()'s queue, reuse and selectLoader
     * block. load(), startLoad(), startLoading(), reload() and scheduleRetry all come here.
     */
    public void resetLoaderStateOne() {
        long elapsed = System.currentTimeMillis();
        AppLog.debugChunked(logTag, this + StringCodec.decode(new byte[]{},
                new byte[]{}));
        resetState();
        addStateFlag(1);
        doLoad();
        elapsed = System.currentTimeMillis() - elapsed;
        if (elapsed > 1708241049356L) {
            System.out.println(elapsed + StringCodec.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Returns the initialized field, which startAdRequest sets on this controller and on the
     * loader's owning controller.
     */
    public boolean isInitialized2() {
        long elapsed = System.currentTimeMillis();
        boolean result = initialized;
        elapsed = System.currentTimeMillis() - elapsed;
        if (elapsed > 1708241049355L) {
            System.out.println(elapsed + StringCodec.decode(new byte[]{},
                    new byte[]{}));
        }
        return result;
    }

    public boolean hasFlag2048() {
        long elapsed = System.currentTimeMillis();
        boolean result = hasFlag(2048);
        elapsed = System.currentTimeMillis() - elapsed;
        if (elapsed > 1708241049356L) {
            System.out.println(elapsed + StringCodec.decode(new byte[]{},
                    new byte[]{}));
        }
        return result;
    }

    /**
     * Hands the current loader to onLoaderSelected. finishLoad calls this once a record's chain is
     * done.
     */
    public void onLoaderReady() {
        long elapsed = System.currentTimeMillis();
        AdLoader current = getCurrentLoader();
        onLoaderSelected(current);
        elapsed = System.currentTimeMillis() - elapsed;
        if (elapsed > 1708241049356L) {
            System.out.println(elapsed + StringCodec.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    public AdLoader getCurrentLoader() {
        long elapsed = System.currentTimeMillis();
        // Asks the tail chain for its selected loader and logs it. A null tail gives null.
        AdLoader activeLoader = tail != null ? tail.getSelectedLoader() : null;
        // 记录当前加载器信息
        if (activeLoader != null) {
            AppLog.info(StringCodec.decode(new byte[]{},
                    new byte[]{}), StringCodec.decode(new byte[]{},
                    new byte[]{}) + activeLoader.getSource() + StringCodec.decode(new byte[]{},
                    new byte[]{}) + activeLoader.getAdPositionId() + StringCodec.decode(new byte[]{},
                    new byte[]{}) + activeLoader.getEcpm() + StringCodec.decode(new byte[]{},
                    new byte[]{}) + activeLoader.getPriority() + StringCodec.decode(new byte[]{},
                    new byte[]{}) + activeLoader.getWeight() + StringCodec.decode(new byte[]{},
                    new byte[]{}) + activeLoader.getStatus() + StringCodec.decode(new byte[]{},
                    new byte[]{}) + activeLoader.getSessionId() + StringCodec.decode(new byte[]{},
                    new byte[]{}) + tail.getDescription());
        }
        // 标记为加载失败时，若没有加载器或加载器不可用，重新选择加载器
        if ((loadFailed && (activeLoader == null || activeLoader.isInvalid()))) {
            // Only while loadFailed is set is a missing or invalid loader replaced by
            // findBestLoader's choice. Every call may log and repeat that search, and many methods
            // call this more than once.
            activeLoader = findBestLoader();
        }
        elapsed = System.currentTimeMillis() - elapsed;
        if (elapsed > 1708241049356L) {
            System.out.println(elapsed + StringCodec.decode(new byte[]{},
                    new byte[]{}));
        }
        return activeLoader;
    }

    /**
     * Entry with bits 512 and 32, giving stateFlags 544.
     */
    public void reinitialize() {
        long elapsed = System.currentTimeMillis();
        resetState();
        addStateFlag(512);
        addStateFlag(32);
        doLoad();
        elapsed = System.currentTimeMillis() - elapsed;
        if (elapsed > 1708241049356L) {
            System.out.println(elapsed + StringCodec.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * getRecord creates the record when missing, so an unknown key returns a new record's loader
     * count.
     */
    public int countLoadersFor(String positionId) {
        long elapsed = System.currentTimeMillis();
        Record record = getRecord(positionId);
        int count = record.getLoaderCount();
        elapsed = System.currentTimeMillis() - elapsed;
        if (elapsed > 1708241049356L) {
            System.out.println(elapsed + StringCodec.decode(new byte[]{},
                    new byte[]{}));
        }
        return count;
    }

    public boolean isLoaderActive(String positionId) {
        long elapsed = System.currentTimeMillis();
        boolean result = getRecord(positionId).isDirty();
        elapsed = System.currentTimeMillis() - elapsed;
        if (elapsed > 1708241049355L) {
            System.out.println(elapsed + StringCodec.decode(new byte[]{},
                    new byte[]{}));
        }
        return result;
    }

    /**
     * Replaces the view state only when config is non-null, then runs showAd2 through
     * ThreadUtils2.execute. The caller returns before the chain is asked to show.
     */
    public void requestAdOnThread(final Activity activity, int iAdPosition, AdViewState config) {
        long elapsed = System.currentTimeMillis();
        if (config != null) {
            this.adConfig = config;
        }
        ThreadUtils2.execute(() -> showAd2(activity, iAdPosition));
        elapsed = System.currentTimeMillis() - elapsed;
        if (elapsed > 1708241049356L) {
            System.out.println(elapsed + StringCodec.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * The log is created empty on first use, so this never returns null.
     */
    public String getLogText() {
        long elapsed = System.currentTimeMillis();
        if (logBuilder == null) {
            logBuilder = new StringBuilder("");
        }
        String result = logBuilder.toString();
        elapsed = System.currentTimeMillis() - elapsed;
        if (elapsed > 1708241049356L) {
            System.out.println(elapsed + StringCodec.decode(new byte[]{},
                    new byte[]{}));
        }
        return result;
    }

    /**
     * False without a tail chain or when it cannot show. Otherwise it is true unless the current
     * loader is a bidding loader below the eCPM limit, so a missing or non-bidding loader passes
     * the last check.
     */
    public boolean isAdReadyToShow() {
        long elapsed = System.currentTimeMillis();
        if (tail == null) {
            elapsed = System.currentTimeMillis() - elapsed;
            if (elapsed > 1708241049356L) {
                System.out.println(elapsed + StringCodec.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }
        if (!tail.canShow()) {
            elapsed = System.currentTimeMillis() - elapsed;
            if (elapsed > 1708241049356L) {
                System.out.println(elapsed + StringCodec.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }
        boolean result = !isBlocked(null, getCurrentLoader());
        elapsed = System.currentTimeMillis() - elapsed;
        if (elapsed > 1708241049356L) {
            System.out.println(elapsed + StringCodec.decode(new byte[]{},
                    new byte[]{}));
        }
        return result;
    }

    /**
     * Calls getCurrentLoader twice, so when loadFailed is set both calls may search with
     * findBestLoader.
     */
    public boolean hasLoadedAd() {
        long elapsed = System.currentTimeMillis();
        boolean result = getCurrentLoader() != null && getCurrentLoader().isLoaded();
        elapsed = System.currentTimeMillis() - elapsed;
        if (elapsed > 1708241049356L) {
            System.out.println(elapsed + StringCodec.decode(new byte[]{},
                    new byte[]{}));
        }
        return result;
    }

    @Deprecated
    public void showToastAndReport() {
        long elapsed = System.currentTimeMillis();
        if (AppBootstrap.isAgreed()) {
            Toast.makeText(context, StringCodec.decode(new byte[]{},
                    new byte[]{}), Toast.LENGTH_SHORT).show();
        }
        // The reporter's request id comes from the view state, or null without one.
        reporter.setRequestId(adConfig != null ? adConfig.getRequestId() : null);
        elapsed = System.currentTimeMillis() - elapsed;
        if (elapsed > 1708241049356L) {
            System.out.println(elapsed + StringCodec.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Writes the flag into the handle of the record for positionId, creating the record if needed.
     * notifyLoaded uses it with the load result.
     */
    public void setLoaderFlag(String positionId, boolean flag) {
        long elapsed = System.currentTimeMillis();
        Record record = getRecord(positionId);
        record.getHandle().setFlag(flag);
        elapsed = System.currentTimeMillis() - elapsed;
        if (elapsed > 1708241049356L) {
            System.out.println(elapsed + StringCodec.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Creates this controller's loader cache once, chosen by the mode at the first call: the
     * policy pool for bit 64, a session pool for bit 1024, otherwise a request-factory cache. Each
     * is keyed by adPosition at that moment.
     */
    public AdLoaderBase2 getAdCache() {
        long elapsed = System.currentTimeMillis();
        // Once created, the cache is returned as it is, even after the mode or adPosition has
        // changed.
        if (adCache != null) {
            elapsed = System.currentTimeMillis() - elapsed;
            if (elapsed > 1708241049356L) {
                System.out.println(elapsed + StringCodec.decode(new byte[]{},
                        new byte[]{}));
            }
            return adCache;
        }
        if (isPreloaded()) {
            adCache = AdCachePool.createPolicy(adPosition);
        } else if (isSessionMode()) {
            adCache = AdCachePool.createSessionPool(adPosition);
        } else {
            adCache = AdCachePool.createRequestFactory(adPosition);
        }
        AdLoaderBase2 result = adCache;
        elapsed = System.currentTimeMillis() - elapsed;
        if (elapsed > 1708241049356L) {
            System.out.println(elapsed + StringCodec.decode(new byte[]{},
                    new byte[]{}));
        }
        return result;
    }


    /**
     * Stores the loader in this controller's cache under positionId, creating the cache first if
     * needed.
     */
    public void recordLoader(String positionId, AdLoader loader) {
        long elapsed = System.currentTimeMillis();
        getAdCache().putLoader(positionId, loader);
        elapsed = System.currentTimeMillis() - elapsed;
        if (elapsed > 1708241049356L) {
            System.out.println(elapsed + StringCodec.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * 设置某个广告位记录的等级
     */
    public void setLoaderPriority(String positionId, int list) {
        // getRecord creates the record when missing, so the level is always stored.
        long elapsed = System.currentTimeMillis();
        Record record = getRecord(positionId);
        record.setLevel(list);
        elapsed = System.currentTimeMillis() - elapsed;
        if (elapsed > 1708241049356L) {
            System.out.println(elapsed + StringCodec.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    public String getSequence() {
        long elapsed = System.currentTimeMillis();
        String result = String.valueOf(adPositionType);
        elapsed = System.currentTimeMillis() - elapsed;
        if (elapsed > 1708241049356L) {
            System.out.println(elapsed + StringCodec.decode(new byte[]{},
                    new byte[]{}));
        }
        return result;
    }

    public AdInfo getCurrentAdInfo() {
        long elapsed = System.currentTimeMillis();
        AdLoader loader = getCurrentLoader();
        if (loader != null) {
            AdInfo adInfo = loader.getAdInfo();
            elapsed = System.currentTimeMillis() - elapsed;
            if (elapsed > 1708241049356L) {
                System.out.println(elapsed + StringCodec.decode(new byte[]{},
                        new byte[]{}));
            }
            return adInfo;
        }
        elapsed = System.currentTimeMillis() - elapsed;
        if (elapsed > 1708241049356L) {
            System.out.println(elapsed + StringCodec.decode(new byte[]{},
                    new byte[]{}));
        }
        return null;
    }

    /**
     * 从各个缓存池中取出加载器，排序后返回第一个
     */
    public AdLoader pickBestLoader(boolean withSlot, boolean flag) {
        // Gathers one candidate per pool: the slot pool by slot id (only when withSlot is set),
        // the sequence pool by type string, and the position pool by vAdPosId. The key pool, also
        // keyed by vAdPosId, is added only when the scheduler allows ads here. After sorting with
        // AdLoaderComparator the first entry is returned, so the choice is whatever that
        // comparator puts first; flag is passed through to the pools.
        long elapsed = System.currentTimeMillis();
        String positionName = getPositionName();
        String slotId = getSlotId();
        String sequence = getSequence();
        String positionKey = getPositionKey();
        List list = new ArrayList<>();
        if (withSlot) {
            list.add(AdCachePool.slotPool().get(slotId, flag));
        }
        list.add(AdCachePool.sequencePool().pollSequenceLoader(sequence, getLoadState(), getStatusText(), flag));
        list.add(AdCachePool.positionPool().pollPositionLoader(positionName, flag));
        PositionConfigBean bean = AdConfigCache.getPositionConfig(positionId);
        if (PreLoadScheduler.getInstance().isAdAllowed(positionId, bean)) {
            list.add(AdCachePool.keyPool().getCached(positionKey));
        }
        Collections.sort(list, new AdLoaderComparator());
        AdLoader loader = (AdLoader) list.get(0);
        elapsed = System.currentTimeMillis() - elapsed;
        if (elapsed > 1708241049356L) {
            System.out.println(elapsed + StringCodec.decode(new byte[]{},
                    new byte[]{}));
        }
        return loader;
    }
    private String advertValue;

    private boolean isRefreshLoad;

    private AdListenerGroup adListenerGroup;

    /**
     * 获取回调
     *
     * @return 回调
     */
    public AdListenerGroup getListener() {

        // Returns the adListenerGroup field, which is separate from the listener field that
        // attachListener fills. The static getListener, getAdListener and active() return that
        // other field.
        long startTime = System.currentTimeMillis();
        AdListenerGroup group = adListenerGroup;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1708241049356L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return group;

    }

    /**
     * 记录是否正在运行
     */
    public boolean isRecordRunning(String bidId) {

        // getRecord creates the record when missing.
        long startTime = System.currentTimeMillis();
        boolean isRunning = getRecord(bidId).isRunning();
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1708241049356L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isRunning;

    }

    /**
     * 获取 positionId，设置了 vAdPosId 时优先返回它
     *
     * @return 广告位 id
     */
    public String resolveAdPosId() {


        long startTime = System.currentTimeMillis();
        // An empty or null vAdPosId falls back to positionId. buildLoaderKey and resolvePosType
        // return this value.
        String result = TextUtils.isEmpty(vAdPosId) ? positionId : vAdPosId;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1708241049356L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }


    /**
     * 展示广告结束的通知，关闭了
     */
    public void notifyClosed() {


        long startTime = System.currentTimeMillis();

        // The close goes to adListenerGroup, not to the attachListener group. Then the current
        // loader is released if releasable, without the AdWaitQueue check that release() applies.
        if (adListenerGroup != null) {
            adListenerGroup.onAdClosed();
        }
        AdLoader currentLoader = getCurrentLoader();
        if (currentLoader != null && currentLoader.isReleasable()) {
            releaseLoader(currentLoader);
        }
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1708241049356L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * 将对应记录的容量加一
     *
     * @param positionId 记录的 key
     */
    public void incrementCapacity(String positionId) {


        // The record's capacity is later copied into the fill report by loadAd(String).
        long startTime = System.currentTimeMillis();
        Record record = getRecord(positionId);
        record.setCapacity(record.getCapacity() + 1);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1708241049356L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }


    }

    /**
     * 是否带有状态位 8
     */
    public boolean hasFlag8() {


        // Bit 8, set only by setLoader; hasCachedLoader tests the same bit.
        long startTime = System.currentTimeMillis();
        boolean empty = hasFlag(FLAG_LOADER_SET);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1708241049355L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return empty;

    }

    /**
     * 获取状态位的二进制表示
     *
     * @return 二进制字符串
     */
    public String getStateFlagsBinary() {
        // Binary text of the mode bits: refreshState's 288 gives 100100000.
        long startTime = System.currentTimeMillis();
        String binaryString = Integer.toBinaryString(stateFlags);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1708241049355L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return binaryString;
    }


    /**
     * 获取记录标题
     *
     * @return 标题
     */
    public String getRecordTitle(String title) {
        long startTime = System.currentTimeMillis();
        Record record = getRecord(title);
        String recordTitle =record.getTitle();
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1708241049356L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return recordTitle;
    }

    /**
     * 设置日志标识
     *
     * @param refId 日志标识
     */
    public void setLogTag(String refId) {
        long startTime = System.currentTimeMillis();
        logTag = refId;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1708241049355L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public long getStartMillis(String bidId) {
        long startTime = System.currentTimeMillis();
        long elapsedTime = reporter.getStartTime(bidId);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1708241049356L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return elapsedTime;
    }

    public boolean hasFourFlag() {
        long startTime = System.currentTimeMillis();
        boolean empty = hasFlag(4);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1708241049356L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return empty;
    }


    /**
     * 请求展示广告
     *
     * @param activity activity
     */
    public void requestAdWithoutCallback(Activity activity, int flags) {
        long startTime = System.currentTimeMillis();
        requestAdOnThread(activity, flags, null);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1708241049356L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the record for key, creating and storing one on first use. A new record takes the
     * record titles configured for positionId, whatever the key. Unlike findRecord it always
     * returns a record.
     */
    public Record getRecord(String key) {
        Record cache;
        long startTime = System.currentTimeMillis();
        if (loaderCache.containsKey(key)) {
            cache = loaderCache.get(key);
        } else {
            cache = new Record();
            cache.setRecordTitles(AdConfigManager2.getInstance().getRecordTitles(positionId));
            loaderCache.put(key, cache);
        }
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1708241049356L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return cache;


    }


    /**
     * 将对应记录的计数加一
     *
     * @param key 记录的 key
     */
    public void incrementCount(String key) {
        // The record's count is later copied into the fill report by loadAd(String); recordTimeout
        // calls this.
        long startTime = System.currentTimeMillis();
        Record record = getRecord(key);
        record.setCount(record.getCount() + 1);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1708241049356L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Entry with bits 2048 and 2; forceLoad calls it.
     */
    public void restartLoad() {
        long startTime = System.currentTimeMillis();
        resetState();
        addStateFlag(2048);
        addStateFlag(2);
        doLoad();
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1708241049356L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * getChain and getFirstChain return the same head.
     */
    public LoaderChain getLoaderChain() {
        long startTime = System.currentTimeMillis();
        LoaderChain loaderChain = adConfig2;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1708241049356L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loaderChain;
    }

    public AdViewState getCallback() {
        long startTime = System.currentTimeMillis();
        AdViewState currentCallback = adConfig;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1708241049356L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return currentCallback;
    }

    /**
     * 投递释放任务
     */
    public void postRelease() {


        // release() runs later through ThreadUtils2.postOnMain. Until then the controller still
        // accepts calls.
        long startTime = System.currentTimeMillis();

        ThreadUtils2.postOnMain(this::release, false);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1708241049356L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * 执行广告加载。
     */
    public void resetForLoad() {
        // Entry with bit 32 alone, which also enables bidding in requestAd.
        long startTime = System.currentTimeMillis();
        resetState();
        addStateFlag(32);
        doLoad();
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1708241049356L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 判断竞价广告的 ecpm 是否低于广告位的竞价下限
     *
     * @param config 广告位配置
     * @param loader 广告对象
     * @return 是否低于下限
     */
    public boolean isBelowEcpmLimit(PositionConfigBean config, AdLoader loader) {
        // Only bidding loaders are tested; null and non-bidding loaders pass. A missing config
        // gives a limit of -1.0, which any non-negative eCPM meets. Example: with a limit of 2.5,
        // an eCPM of 1.8 returns true and 2.5 returns false. isLoaderRejected, shouldSkipLoader,
        // rejectsLoader and isBlocked all apply this test.
        long startTime = System.currentTimeMillis();
        if (loader == null || !loader.isBidding()) {
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1708241049356L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (config == null) {
            config = AdConfigCache.getPositionConfig(positionId);
        }
        double bidEcpmLimit = -1.0;
        if (config != null) {
            bidEcpmLimit = config.getBidEcpmLimit();
        }
        AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceInfo()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getEcpm()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + bidEcpmLimit);
        boolean result = loader.getEcpm() < bidEcpmLimit;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1708241049356L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;

    }

    /**
     * 是否正在加载
     *
     * @return boolean
     */
    public boolean isLoading() {

        // loading is set only by release(), so this reads true once the controller has been
        // released.
        long startTime = System.currentTimeMillis();
        boolean isLoading = loading.get();
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1708241049356L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isLoading;

    }

    /**
     * 将广告对象中的属性转移到广告记录中
     *
     * @param bidId        记录的 key
     * @param currentLoader 广告对象
     */
    public void copyLoaderInfo(String bidId, AdLoader currentLoader) {
        // Copies legacy code, position name, subject, name, durations and ready state from the
        // loader's stat info into the record's. A record without stat info is created but left
        // unchanged.
        long startTime = System.currentTimeMillis();
        Record record = getRecord(bidId);
        AdPositionConfig objC = currentLoader.getStatInfo();
        AdPositionConfig recordC = record.getStatInfo();
        if (recordC != null) {
            recordC.setLegacyCode(objC.getLegacyCode());
            recordC.setLabel(objC.getPositionName());
            recordC.setSubject(objC.getSubject());
            recordC.setPrefix(objC.getName2());
            recordC.setScore(objC.getBaseDuration());
            recordC.setRate(objC.getAdjustedDuration());
            recordC.setVerified(objC.isReady2());
        }
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1708241049356L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }




    /**
     * 获取广告位类型
     *
     * @return 广告位类型
     */
    public int getAdPositionType() {
        // Returns the type from the last config copied in, 0 before any.
        long startTime = System.currentTimeMillis();
        int adPositionType = this.adPositionType;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1708241049356L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adPositionType;
    }

    /**
     * 是否带有状态位 1024
     */
    public boolean hasFlag1024() {
        // Bit 1024, set only by setRequest; hasDeferredTask tests the same bit.
        long startTime = System.currentTimeMillis();
        boolean empty = hasFlag(1024);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1708241049356L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return empty;
    }

    /**
     * Uses getAdCache, so the first call also decides which cache this controller keeps.
     */
    public AdLoader findCachedLoader(String loaderType, String prefix, int count) {
        long startTime = System.currentTimeMillis();
        AdLoaderBase2 adCache1 = getAdCache();
        AdLoader loader = adCache1.findLoader(loaderType, prefix, count);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1708241049356L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    /**
     * 发起广告重新加载
     */
    public void resetAndLoadWithFlags() {
        // Entry with bits 512 and 2.
        long startTime = System.currentTimeMillis();
        resetState();
        addStateFlag(512);
        addStateFlag(2);
        doLoad();
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1708241049356L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the loader last chosen for showing, without the getCurrentLoader search.
     */
    public AdLoader getPendingLoader() {
        long startTime = System.currentTimeMillis();
        AdLoader currentLoader = pendingLoader;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1708241049356L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return currentLoader;
    }

    /**
     * 获取状态码
     *
     * @return int
     */
    public int getStateCode() {
        // Maps the mode to a code by first match: bit 4 gives 2, 256 gives 4, 512 gives 5, 1024
        // gives 6 and 2048 gives 7; otherwise -1. Examples: refreshState (256|32) gives 4,
        // restartLoad (2048|2) gives 7 and load() (bit 1) gives -1.
        long startTime = System.currentTimeMillis();

        if (hasFourFlag()) {
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1708241049356L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 2;
        } else if (hasFlag4()) {
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1708241049356L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 3;
        } else if (isShowing()) {
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1708241049356L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 4;
        } else if (hasFlag512()) {
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1708241049356L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 5;
        } else if (hasFlag1024()) {
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1708241049356L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 6;
        } else if (hasFlag2048()) {
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1708241049356L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 7;
        } else {
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1708241049356L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return -1;
        }
    }

    /**
     * 重新发起广告加载
     */
    public void resetAndLoadFlags128() {
        // Entry with bits 2 and 128, which lets doLoad() take its pooled-loader path.
        long startTime = System.currentTimeMillis();
        resetState();
        addStateFlag(2);
        addStateFlag(128);
        doLoad();
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1708241049356L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * 以状态位 256 重新发起广告加载
     */
    public void resetAndLoadFlags256() {
        // Entry with bits 256 and 2; forceLoadVirtual calls it.
        long startTime = System.currentTimeMillis();
        resetState();
        addStateFlag(256);
        addStateFlag(2);
        doLoad();
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1708241049356L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * 填充数据到广告记录
     *
     * @param bidId       记录的 key
     * @param locationDto 要填充的数据
     */
    public void applyZone(String bidId, RegionLookup.Zone locationDto) {
        long startTime = System.currentTimeMillis();

        // A null zone changes nothing.
        if (locationDto == null) {
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1708241049356L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Zone data goes into the stat info of the record for bidId. A record without stat info is
        // created but left unchanged.
        Record record = getRecord(bidId);
        AdPositionConfig objC = record.getStatInfo();
        if (objC != null) {
            objC.setHost(locationDto.category);
            objC.setDescription4(locationDto.shortName);
            objC.setWeight(locationDto.offset);
            objC.setScale2(locationDto.start);
            objC.setAuthor(locationDto.code);
            objC.setSize(2);

            // size ends up as the stat's parent id when that is positive, otherwise 2.
            if (objC.getParentId() > 0) {
                objC.setSize(objC.getParentId());
            } else {
                objC.setSize(2);
            }

            // Rule data, when present, sets width and the combined id from offset and total.
            Catalog.Batch strategyBean = locationDto.rule;
            if (strategyBean != null) {
                objC.setWidth(strategyBean.getCapacity());
                objC.updateCombinedId(strategyBean.getOffset(), strategyBean.getTotal());
            }
        }

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1708241049356L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Null without a preloaded item; isPriceFilterEnabled tests this.
     */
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

    /** BottomAdPoolManager's name for {@link #setRequest}: load the bottom-pool item. */
    public void loadAd(BottomAdPoolEntry entry) {
        // Same as setRequest.
        setRequest(entry);
    }

    /**
     * Bottom-pool entry, bit 1024. doLoad() then reports the stored entry through
     * dispatchResponse() instead of loading.
     */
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

    /**
     * Preloaded entry, bit 64. lastLoadTimeMs becomes the record timestamp in handleResult, and
     * lastUpdateTime is the update time that getLastLoadTime gives to preloaded reports.
     */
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

    /**
     * Entry with bits 256 and 32 (stateFlags 288); loadVirtual calls it.
     */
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
        // Publishes this controller's loader cache under placementId: the preload pool for bit 64,
        // the stream pool for bit 1024, otherwise the default pool. loadAd(String) calls it with
        // adPosition after every report, and markCached, refreshPosition and recordSource are
        // aliases.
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

    /**
     * Writes the fill report for currentAdPosition once its record stops running. The record must
     * already exist, since findRecord does not create it, and must carry the handle that
     * LogListener.onLoad stores. Either branch marks the record handled and, when a notification
     * is pending, lets the reporter dispatch with the chain. The method is synchronized, so two
     * reports for this controller do not interleave.
     */
    public synchronized void loadAd(String currentAdPosition) {
        long phase1 = System.currentTimeMillis();
        Record record = findRecord(currentAdPosition);
        boolean isRunning = record.isRunning();
        int capacity = record.getCapacity();
        int level = record.getLevel();
        int count = record.getCount();
        String title = record.getTitle();
        AdPositionConfig handle = record.getHandle();
        int requestType = handle.getRequestType();
        boolean autoRequest = handle.isAutoRequest();
        String requestTag = handle.getRequestTag();
        // The reporter's slot state is copied onto the handle before any branch, so both report
        // shapes carry it.
        handle.setSlotState(reporter.getSlotState());
        boolean z;
        // finishLoad clears running; while it is still set, nothing is reported, but the cache is
        // still published below.
        if (!isRunning) {
            AdLoader loader = getCurrentLoader();
            long startTime = handle.getStartTime();
            long timeUptime = SystemClock.uptimeMillis();
            AdLoader pendingLoader = this.pendingLoader;
            // 同一广告位的待用加载器ecpm更高时优先使用
            if (pendingLoader != null && pendingLoader.getPositionId().equals(currentAdPosition)
                    && (loader == null || loader.getEcpm() < this.pendingLoader.getEcpm())) {
                // Example: a current loader with eCPM 3.0 and a pending loader for this position
                // with 4.5 switches to the pending one. A pending loader for another position is
                // not used here.
                loader = this.pendingLoader;
                LogUtil.logInfo(TextCodecUtil.decode(new byte[]{}, new byte[]{}) + positionId,
                        TextCodecUtil.decode(new byte[]{}, new byte[]{}) + loader.getSourceId());
            }
            if (loader != null) {
                AdPositionConfig stat;
                // 共享加载器且广告位不一致时，沿用本次记录的统计数据
                if (loader.isShared() && !loader.getPositionId().equals(currentAdPosition)) {
                    TextCodecUtil.decode(new byte[]{},
                            new byte[]{});
                    LogUtil.logWarn(TextCodecUtil.decode(new byte[]{}, new byte[]{}) + positionId,
                            TextCodecUtil.decode(new byte[]{},
                            new byte[]{}));
                    // In bidding mode the handle's own source, type, eCPM and weight become the
                    // best values. The best elapsed time is measured from the bidding start to
                    // now.
                    if (isBiddingMode()) {
                        handle.setBestSourceId(handle.getSourceId());
                        handle.setBestSourceType(handle.getSourceType());
                        handle.setBestEcpm(handle.getEcpm());
                        handle.setBestWeight(handle.getWeight());
                        handle.setBestElapsed(SystemClock.elapsedRealtime() - adCallback.getStartElapsed());
                    }
                    stat = handle;
                } else {
                    // A loader's own stat bean is reported, with its source id overwritten from
                    // the loader.
                    stat = loader.getStatBean();
                    stat.setSourceId(loader.getSourceId());
                    // The best elapsed time here is the loader's loaded time minus the bidding
                    // start. adCallback exists because bit 4 is only set together with it in
                    // setAdCallback.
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
                // fillReportType sets kind and index from the mode, as described at that method.
                fillReportType(stat, fetchStatsSnapshot());
                // The load mode label follows the first match among bidding, preloaded, bit 1024,
                // 512 and 2048; other modes leave it unset.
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
                // The hash identifies the ad data object when one exists.
                if (loader.getAdData() != null) {
                    stat.setLoaderHash(loader.getAdData().hashCode());
                }
                // Origin tag, record counters and request fields come from the handle and the
                // record, not from the loader.
                stat.setOriginTag(handle.getOriginTag());
                stat.setCapacity(capacity);
                stat.setLevel(level);
                stat.setCount(count);
                stat.setTitle(title);
                stat.setRequestType(requestType);
                stat.setAutoRequest(autoRequest);
                stat.setRequestTag(requestTag);
                long startUptime = record.getStartUptime();
                // Fill time is the uptime captured above minus the record's start uptime. If that
                // is not positive, for example both readings equal, it is recomputed against a
                // fresh uptime reading.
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
                // The full report takes the start uptime, the captured uptime and the computed
                // fill time.
                EventReporter4.buildFullReport(stat, startUptime, timeUptime, timeUptime2);
                record.setHandled(true);
                // The pending flag is cleared before dispatching, so a notification is sent once
                // per report.
                if (record.isNotifyPending()) {
                    record.setNotifyPending(false);
                    this.reporter.dispatch(this.adConfig2);
                }
                AdPositionConfig loaderStat = loader.getStatBean();
                // The bid also goes into BidRecordCache with code id, request id, platform, source
                // type, position type, bid price, source id and the current wall time.
                BidRecordCache.getInstance()
                        .putBid(true, loader.getAdCodeId(), loaderStat.getRequestId(), loader.getPlatform(), loaderStat.getSourceType(), loaderStat.getAdPositionType(),
                        loaderStat.getBidPrice(), loader.getSourceId(), false, System.currentTimeMillis());
            } else {
                // No loader: the handle itself is reported.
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
                // Without a loader the handle carries this controller's hash instead of the ad
                // data's.
                handle.setLoaderHash(hashCode());
                handle.setCapacity(capacity);
                handle.setLevel(level);
                handle.setCount(count);
                handle.setTitle(title);
                handle.setEndUptime(SystemClock.uptimeMillis());
                // This report uses the handle's start time and its own cost time, and the reporter
                // records that cost as the fill time.
                EventReporter4.buildFullReport(handle, startTime, timeUptime, handle.getCostTime());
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
        // The cache is published in every case. prepareLoader runs only after a report was
        // written.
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
    // 状态位
    private static final int FLAG_BIT_256 = 256;
    private static final int FLAG_BIT_8 = 8;

    /** 回调监听器 */
    private AdControl callback;

    /**
     * Created on first use and kept; it forwards to this controller.
     */
    public AdControl getRtbReward() {
        if (callback == null) {
            callback = new AdControl(this);
        }
        return callback;
    }
    /**
     * Raw key when AdConfigManager2 knows it, otherwise null.
     */
    private final String configKey;

    private long loadTime;

    public String getStatusText() {
        long now = System.currentTimeMillis();
        String result = String.valueOf(adPositionType);
        long elapsed = System.currentTimeMillis() - now;
        if (elapsed > 1708241049356L) {
            System.out.println(elapsed + StringDecoder.decode(
                    new byte[] {},
                    new byte[] {}
            ));
        }
        return result;
    }

    public String getAdPosition() {
        long now = System.currentTimeMillis();
        String result = adPosition;
        long elapsed = System.currentTimeMillis() - now;
        if (elapsed > 1708241049356L) {
            System.out.println(elapsed + StringDecoder.decode(
                    new byte[] {},
                    new byte[] {}
            ));
        }
        return result;
    }

    /**
     * Appends only after user agreement (ConfigManager2.isAgreed). Before that it returns a fixed
     * text and leaves the log unchanged. Each message ends with a newline, and the whole log is
     * returned.
     */
    public String appendLog(String newMsg) {
        long now = System.currentTimeMillis();
        if (!ConfigManager2.isAgreed()) {
            String result = StringDecoder.decode(
                    new byte[] {},
                    new byte[] {}
            );
            long elapsed = System.currentTimeMillis() - now;
            if (elapsed > 1708241049356L) {
                System.out.println(elapsed + StringDecoder.decode(
                        new byte[] {},
                        new byte[] {}
                ));
            }
            return result;
        }
        if (logBuilder == null) {
            logBuilder = new StringBuilder("");
        }
        logBuilder.append(newMsg).append("\n");
        String result = logBuilder.toString();
        long elapsed = System.currentTimeMillis() - now;
        if (elapsed > 1708241049356L) {
            System.out.println(elapsed + StringDecoder.decode(
                    new byte[] {},
                    new byte[] {}
            ));
        }
        return result;
    }

    /**
     * Bit 32 (FLAG_BANNER), set by reinitialize, refreshState and resetForLoad.
     */
    public boolean isExpired() {
        long now = System.currentTimeMillis();
        boolean result = hasFlag(FLAG_BANNER);
        long elapsed = System.currentTimeMillis() - now;
        if (elapsed > 1708241049355L) {
            System.out.println(elapsed + StringDecoder.decode(
                    new byte[] {},
                    new byte[] {}
            ));
        }
        return result;
    }

    /**
     * No caller listener; the group wraps only the listeners list.
     */
    public AdLoadController3(Context context, @NonNull StringHolder adContext,
                             AdViewState config) {
        this(context, adContext, config, null);
    }

    /**
     * The main-thread handler is created first. positionId then resolves through AdConfigManager2.
     */
    public AdLoadController3(Context context, @NonNull StringHolder adContext,
                             AdViewState config, AdListener listener) {
        this.context = context;
        mainHandler = new Handler(Looper.getMainLooper());
        // A key that AdConfigManager2 knows is kept as configKey and mapped to its position id or
        // a default; any other value becomes positionId, and configKey is null.
        if (AdConfigManager2.getInstance().hasPosId(adContext.getValue())) {
            this.configKey = adContext.getValue();
            this.positionId = AdConfigManager2.getInstance().getPosIdOrDefault(configKey);
        } else {
            this.configKey = null;
            this.positionId = adContext.getValue();
        }
        this.adConfig = config;
        // attachListener only builds the group here; its overrides read busy, reporter and the
        // other fields later, when callbacks arrive.
        attachListener(listener);
        this.adContext = adContext;
        logTag = StringDecoder.decode(
                new byte[] {},
                new byte[] {}
        ) + positionId;
        this.busy = new AtomicBoolean(false);
        // The reporter is bound to the resolved positionId.
        this.reporter = new AdSlotController(positionId);
        this.active = false;
        // cacheKey, adUnitKey and adUnitId all keep the raw key, not the resolved position id.
        this.cacheKey = adContext.getValue();
        this.adUnitKey = adContext.getValue();
        this.adUnitId = adContext.getValue();
        // adTag equals positionId and is the ScoreRecord tag in doLoad().
        this.adTag = positionId;
    }

    public String getAdUnitKey() {
        return adUnitKey;
    }

    // ---- Names the class's own code and its callers use for the members above ----

    private int retryCount;

    /** 本轮加载里加载成功的广告数，与已加载完的分组（AbstractAdController 的各组共用） */
    private int successCount;
    private int completedGroup;

    public int getSuccessCount() {
        return successCount;
    }

    public void increaseSuccessCount() {
        successCount++;
    }

    public int getCompletedGroup() {
        return completedGroup;
    }

    public void setCompletedGroup(int groupType) {
        completedGroup = groupType;
    }

    /** 正在展示广告 */
    public boolean isShowingAd() {
        // Same bit as isShowing (256).
        return isShowing();
    }

    /** 广告已就绪（状态位 STATE_READY） */
    public boolean isReady() {
        // Same bit as isInitialized and hasFlag1.
        return hasFlag(STATE_READY);
    }

    public boolean hasFlag1() {
        return hasFlag(1);
    }

    /** 强制刷新的加载（状态位 FLAG_FORCE_REFRESH） */
    public boolean isForceRefresh() {
        // Bit 2, set by resetLoaderStateTwo, restartLoad, resetAndLoadWithFlags,
        // resetAndLoadFlags128 and resetAndLoadFlags256.
        return hasFlag(FLAG_FORCE_REFRESH);
    }

    /** 已由 {@link #setLoader} 放入缓存的加载器 */
    public boolean hasCachedLoader() {
        // Bit 8; it picks doLoad()'s supplied-loader path.
        return hasFlag(FLAG_LOADER_SET);
    }

    /** 可复用缓存池里按键存着的加载器 */
    public boolean canReusePooledLoader() {
        // Bit 128; it picks the pooled-loader path in doLoad() and in LogListener.onLoad.
        return hasFlag128();
    }

    /** 竞价加载（带竞价轮次信息，见 {@link #setAdCallback}） */
    public boolean isBiddingMode() {
        // Bit 4. isBiddingEnabled, isBidPending, hasFlag4 and hasFourFlag test the same bit.
        return hasFlag(4);
    }

    public boolean isBiddingEnabled() {
        return isBiddingMode();
    }

    public boolean isBidPending() {
        return isBiddingMode();
    }

    /** 兜底池的加载（见 {@link #setRequest}）：结果由 {@link #performDeferredTask} 回给监听 */
    public boolean hasDeferredTask() {
        return hasFlag(1024);
    }

    /**
     * isSessionMode, isStreamAd and isBackgroundLoaded all test bit 1024. getAdCache, reportEvent
     * and LogListener therefore treat the bottom-pool mode as session, stream and background at
     * once.
     */
    public boolean isSessionMode() {
        return hasDeferredTask();
    }

    public boolean isStreamAd() {
        return hasDeferredTask();
    }

    public boolean isBackgroundLoaded() {
        return hasDeferredTask();
    }

    /**
     * Reports the stored bottom-pool entry.
     */
    public void performDeferredTask() {
        dispatchResponse();
    }

    /** 已释放（见 release） */
    public boolean isDestroyed() {
        // True once release() has run. isClosed and isLoadBlocked give the same answer.
        return isLoading();
    }

    public boolean isClosed() {
        return isDestroyed();
    }

    public boolean isLoadBlocked() {
        return isDestroyed();
    }

    /** 已有请求在进行 */
    public boolean isRequestBlocked() {
        // True while a doLoad() pass holds busy; isRequesting is an alias.
        return busy.get();
    }

    /**
     * Returns active; isStarted is an alias.
     */
    public boolean isLoadingActive() {
        return active;
    }

    public boolean isLoaderRejected(PositionConfigBean config, AdLoader loader) {
        return isBelowEcpmLimit(config, loader);
    }

    public boolean shouldSkipLoader(PositionConfigBean config, AdLoader loader) {
        return isBelowEcpmLimit(config, loader);
    }

    public boolean rejectsLoader(PositionConfigBean config, AdLoader loader) {
        return isBelowEcpmLimit(config, loader);
    }

    public boolean isBlocked(PositionConfigBean config, AdLoader loader) {
        return isBelowEcpmLimit(config, loader);
    }

    /**
     * Alias of findCachedLoader; findBestLoader passes index 0 and 1 as count.
     */
    public AdLoader findLoaderFor(String loaderType, String prefix, int count) {
        return findCachedLoader(loaderType, prefix, count);
    }

    /**
     * getSlotState and getOrCreateRecord both create the record when missing.
     */
    public Record getSlotState(String key) {
        return getRecord(key);
    }

    public Record getOrCreateRecord(String key) {
        return getRecord(key);
    }

    /** 键下已有的记录，没有为 null */
    public Record findRecord(String key) {
        // Null for a key never passed to getRecord.
        return loaderCache.get(key);
    }

    /**
     * Number of doLoad() passes that got past the shortcuts.
     */
    public int getRequestCount() {
        return loadCount;
    }

    public String getPositionKey() {
        return vAdPosId;
    }

    /** 加载器在缓存池里的键：虚拟广告位优先 */
    public String buildLoaderKey() {
        return resolveAdPosId();
    }

    public String resolvePosType() {
        return resolveAdPosId();
    }

    /**
     * Writes adPositionType through setRetryCount.
     */
    public static int setAdPositionType(AdLoadController3 controller, int type) {
        return setRetryCount(controller, type);
    }

    public AdViewState getViewState() {
        return adConfig;
    }

    /**
     * Shows through showAd2 on the calling thread.
     */
    public void showLoadedAd(Activity activity, int loadType) {
        showAd2(activity, loadType);
    }

    public static void requestAd(AdLoadController3 controller, Activity activity, int loadType, PositionConfigBean config) {
        invokeDoLoad(controller, activity, loadType, config);
    }

    /** 当前 / 待展示的加载器里广告位为 positionKey 的那个 */
    public AdLoader findLoader(String positionKey) {
        // Returns the current loader when its position equals positionKey. Otherwise it returns
        // pendingLoader whatever its position, which may be null.
        AdLoader current = getCurrentLoader();
        if (current != null && TextUtils.equals(positionKey, current.getPositionId())) {
            return current;
        }
        return pendingLoader;
    }

    public String getStgId() {
        // Null without a cached config.
        PositionConfigBean bean = AdConfigCache.getPositionConfig(positionId);
        return bean != null ? bean.getStgId() : null;
    }

    /** 还可重试（最多 MAX_RETRY_COUNT 次）时记一次并返回 true */
    public boolean canRetry() {
        // Each true answer uses one of MAX_RETRY_COUNT (8) attempts. From retryCount 8 on it
        // returns false without counting.
        if (retryCount < MAX_RETRY_COUNT) {
            retryCount++;
            return true;
        }
        return false;
    }

    public void scheduleRetry() {
        // Restarts with load() (bit 1) while retries remain. LogListener.onLoad posts this when
        // requestAd left no chain.
        if (canRetry()) {
            load();
        }
    }

    /** 广告位的一个加载器回到了缓存：把本广告位的加载器缓存交给缓存池（同 {@link #reportEvent}） */
    public void markCached(String position) {
        reportEvent(position);
    }

    public void refreshPosition(String position) {
        reportEvent(position);
    }

    public void recordSource(String position) {
        reportEvent(position);
    }

    /** 广告位当前允许出广告 */
    public boolean isPlacementAllowed(String placementId) {
        // Asks the scheduler with the cached config of placementId, which may be null.
        return PreLoadScheduler.getInstance().isAdAllowed(placementId, AdConfigCache.getPositionConfig(placementId));
    }

    /** 本控制器当前 / 待展示 / 预放入的加载器之一是 loader */
    public boolean isHoldingLoader(AdLoader loader) {
        // Compares references. getCurrentLoader may itself search with findBestLoader when
        // loadFailed is set.
        return loader != null && (loader == getCurrentLoader() || loader == pendingLoader || loader == cachedLoader);
    }

    /** 缓存池里本控制器加载器的键：广告位 id 与虚拟广告位 id */
    public String getPrimaryId() {
        return getSlotId();
    }

    public String getSecondaryId() {
        return getPositionName();
    }

    public String getCacheKey() {
        return cacheKey;
    }

    /** 有请求在进行 */
    public boolean isRequesting() {
        return isRequestBlocked();
    }

    /** 加载链自动刷新 */
    public boolean isAutoRefresh() {
        // False without a chain.
        return adConfig2 != null && adConfig2.autoRefresh;
    }

    /** 带虚拟广告位的加载 */
    public boolean isVirtual() {
        // True when vAdPosId is non-empty, the case in which doLoad() uses the AdWaitQueue.
        return !TextUtils.isEmpty(vAdPosId);
    }

    /** 按广告位加载：普通 / 强制刷新，虚拟广告位的普通 / 强制刷新 */
    public void load() {
        // Ordinary load with bit 1 through resetLoaderStateOne. startLoad, startLoading, reload
        // and scheduleRetry come here.
        resetLoaderStateOne();
    }

    public void startLoad() {
        load();
    }

    public void startLoading() {
        load();
    }

    /**
     * Mode 2048|2 through restartLoad.
     */
    public void forceLoad() {
        restartLoad();
    }

    /**
     * Mode 256|32 through refreshState.
     */
    public void loadVirtual() {
        refreshState();
    }

    /**
     * Mode 256|2 through resetAndLoadFlags256.
     */
    public void forceLoadVirtual() {
        resetAndLoadFlags256();
    }

    public void pauseLoading() {
        setPaused(this, true);
    }

    public void resumeLoading() {
        setPaused(this, false);
    }

    /** 广告位在配置的关闭列表里 */
    public boolean isDisabled() {
        // The same close-list test that doLoad() applies; a missing config or list gives false.
        AdConfig adConfig = AdConfigCache.getAdSourceList();
        List<String> closed = adConfig != null ? adConfig.closePositionList : null;
        return closed != null && closed.contains(positionId);
    }

    /** 本类广告位今天的展示数已到配置的上限 */
    public boolean isDailyShowLimitReached() {
        // A show limit of 0 or less means no limit. Example: with a limit of 5, 5 shows of this
        // type give true and 4 give false.
        PositionConfigBean bean = AdConfigCache.getPositionConfig(positionId);
        return bean != null && bean.getShowLimit() > 0
                && AdStatsCounter.getInstance().getShowCount(adPositionType) >= bean.getShowLimit();
    }

    /** 各缓存池里本广告位的键（见 {@link AdCachePool} 的各池） */
    public String getSplashKey() {
        return getAdUnitKey();
    }

    public String getVerticalKey() {
        return getAdUnitKey();
    }

    /** The info of the loader this controller holds now (the fields AdInfo2 reads back: eCPM, placement, source); null before one is loaded. */
    public AdSourceConfig getLoaderInfo() {
        // Null without a current loader; the eCPM goes into the weight field and the placement id
        // into the description.
        AdLoader loader = getCurrentLoader();
        if (loader == null) {
            return null;
        }
        AdSourceConfig info = new AdSourceConfig();
        info.setSourceType(loader.getSourceType());
        info.setWeight(loader.getEcpm());
        info.setDescription(loader.getPlacementId());
        info.setAdUnitId(loader.getSourceId());
        info.setPriority(loader.getPriority());
        info.setLabel(loader.getSource() != null ? loader.getSource().getLabel() : null);
        return info;
    }

    public String getRewardKey() {
        return getStatusText();
    }

    public String getHorizontalKey() {
        return getSequence();
    }

    public String getHorizontalSubKey() {
        return getSlotId();
    }

    public String getHorizontalTag() {
        return getPositionName();
    }

    public String getSlotKey() {
        return getSequence();
    }

    /** 本次竞价请求的标识 */
    public String getReferenceLabel() {
        return getConfigKey();
    }

    /** 本次请求的 id */
    public String getRequestId() {
        // Null without a view state.
        return adConfig != null ? adConfig.getRequestId() : null;
    }

    public boolean isStarted() {
        return isLoadingActive();
    }

    /** 加载失败：记进日志并告诉监听 */
    public void handleFailure(String message) {
        // The message goes into the log (only after agreement) and to the listener group.
        // AdFailureListener.onError runs this through ThreadUtils2.runOnMain.
        appendLog(message);
        if (listener != null) {
            listener.onAdFailed(message);
        }
    }

    /** 缓存池里按类型、前缀取一个加载器 */
    public AdLoader buildLoader(String loaderType, String prefix, int count) {
        return findCachedLoader(loaderType, prefix, count);
    }

    public AdLoader selectBestLoader(boolean withSlot, boolean flag) {
        return pickBestLoader(withSlot, flag);
    }

    /** 加载链给出的分区结果（按广告位记下，并写进记录，见 {@link #applyZone}） */
    private final Map<String, RegionLookup.Zone> results = new ConcurrentHashMap<>();

    /**
     * The zone is kept only when both values are non-null, but applyZone runs in any case and
     * ignores a null zone.
     */
    public void putResult(String placementId, RegionLookup.Zone zone) {
        if (placementId != null && zone != null) {
            results.put(placementId, zone);
        }
        applyZone(placementId, zone);
    }

    /**
     * False for a null id.
     */
    public boolean hasResult(String placementId) {
        return placementId != null && results.containsKey(placementId);
    }

    public void clearResult(String placementId) {
        if (placementId != null) {
            results.remove(placementId);
        }
    }

    /** 加载器被别的加载链拿走：不再持有它 */
    public void onLoaderRemoved(String key, AdLoader loader) {
        // Compares references, so only the exact held loaders are dropped.
        if (pendingLoader == loader) {
            pendingLoader = null;
        }
        if (cachedLoader == loader) {
            cachedLoader = null;
        }
    }

    public void notifyRequestStart(String placementId, RegionLookup.Zone zone) {
        applyZone(placementId, zone);
    }

    /** 键下的加载结果 */
    public void notifyLoaded(String placementId, boolean success) {
        // The result goes into the handle flag of the record for placementId.
        setLoaderFlag(placementId, success);
    }

    /** 当前的监听（组） */
    public AdListenerGroup active() {
        return listener;
    }

    /** 配了竞价的 eCPM 下限 */
    public boolean isPriceFilterEnabled() {
        // True only after bindConfig stored an item with a non-null limit.
        return getBidLimitEcpm() != null;
    }

    public void reload() {
        load();
    }

    /**
     * Release is posted, not run at once.
     */
    public void destroy() {
        postRelease();
    }

    /** 请求的场景键（复制控制器时带上，见 copyManager） */
    public void setRequestKey(String key) {
        // The value is read by requestAd as LoadParams.sceneName.
        this.sceneName = key;
    }

    public LoaderChain getChain() {
        return getLoaderChain();
    }

    /** 当前的监听（组） */
    public AdListenerGroup getAdListener() {
        return listener;
    }

    /** 创建时的广告位键 */
    public StringHolder getAdContext() {
        return adContext;
    }

    /** 本次请求到现在的时长 */
    public long getRequestTime() {
        // Uptime since doLoad() last got past its shortcuts; getLoadCost returns the same value.
        return SystemClock.uptimeMillis() - requestStartTime;
    }

    /** 加载链的第一组 */
    public LoaderChain getFirstChain() {
        return getLoaderChain();
    }

    /** 由 {@link #setLoader} 预先放入的加载器 */
    public AdLoader getPreloadedLoader() {
        // Returns the loader given to setLoader.
        return cachedLoader;
    }

    /** 本次请求到现在的耗时（毫秒） */
    public long getLoadCost() {
        return SystemClock.uptimeMillis() - requestStartTime;
    }

    /** 记下键下一个加载器超时 */
    public void recordTimeout(String placementId) {
        // The timeout is counted in the record for placementId.
        incrementCount(placementId);
    }

    /** 键下的加载链加载完：记录不再进行，选出的加载器交给结果处理 */
    public void finishLoad(String placementId) {
        // Marks the record for placementId as not running, which lets loadAd(String) report it.
        // Then the current loader goes to onLoaderReady.
        getRecord(placementId).setRunning(false);
        onLoaderReady();
    }

    /**
     * Handle returned by getRtbReward. Each method forwards to its controller or to that
     * controller's AdSlotController.
     */
    public static final class AdControl {
        private final AdLoadController3 loader;

        public AdControl(AdLoadController3 loader) {
            this.loader = loader;
        }

        public void updatePrice(double price, String tag, String positionKey) {
            long now = System.currentTimeMillis();
            // findLoader prefers the current loader for positionKey and otherwise returns
            // pendingLoader. Price and tag are written to both the current and raw fields.
            AdInfo info = loader.findLoader(positionKey).getAdInfo();
            if (info != null) {
                info.setPrice(price);
                info.setRawPrice(price);
                info.setTag(tag);
                info.setRawTag(tag);
            }
            long elapsed = System.currentTimeMillis() - now;
            if (elapsed > 1708241049354L) {
                System.out.println(elapsed + StringDecoder.decode(
                        new byte[] {},
                        new byte[] {}
                ));
            }
        }

        /**
         * Passes the zone to the reporter directly, without the record update that applyZone on
         * the controller does.
         */
        public void addReportEntry(RegionLookup.Zone entry) {
            long now = System.currentTimeMillis();
            loader.reporter.applyZone(entry);
            long elapsed = System.currentTimeMillis() - now;
            if (elapsed > 1708241049354L) {
                System.out.println(elapsed + StringDecoder.decode(
                        new byte[] {},
                        new byte[] {}
                ));
            }
        }

        public void markStart() {
            long now = System.currentTimeMillis();
            loader.reporter.markCached();
            long elapsed = System.currentTimeMillis() - now;
            if (elapsed > 1708241049354L) {
                System.out.println(elapsed + StringDecoder.decode(
                        new byte[] {},
                        new byte[] {}
                ));
            }
        }

        public void markEnd() {
            long now = System.currentTimeMillis();
            loader.reporter.markFailed();
            long elapsed = System.currentTimeMillis() - now;
            if (elapsed > 1708241049354L) {
                System.out.println(elapsed + StringDecoder.decode(
                        new byte[] {},
                        new byte[] {}
                ));
            }
        }

        /** Between markStart (count 1) and markEnd (count 2). */
        public boolean isInUse() {
            return loader.reporter.getSlotState().getCount() == 1;
        }

        /**
         * True once the controller has been released.
         */
        public boolean isLoading() {
            long now = System.currentTimeMillis();
            boolean loading = loader.isLoading();
            long elapsed = System.currentTimeMillis() - now;
            if (elapsed > 1708241049354L) {
                System.out.println(elapsed + StringDecoder.decode(
                        new byte[] {},
                        new byte[] {}
                ));
            }
            return loading;
        }
    }

    /**
     * Config callback bound to one record key, the session id of the request. Failures are
     * reported with the time since that record's timestamp, then passed to the listener group.
     * Bottom-pool items go through onSuccess like position configs.
     */
    public static class AdFailureListener implements AdLoadListener {
        private final String positionKey;
        private final AdLoadController3 loader;

        /**
         * positionKey is the record key used in getSlotState and in the report's module id.
         */
        public AdFailureListener(AdLoadController3 loader, String positionKey) {
            this.positionKey = positionKey;
            this.loader = loader;
        }

        /** 兜底池配置的结果（兜底池配置项也是广告位配置） */
        public void onPositionLoaded(BottomAdPoolConfig.BottomAdPoolConfigItem item) {
            // A bottom-pool item is passed on as a position config through onSuccess.
            onSuccess(item);
        }

        public void onFailedWithCode(int code, String message) {
            onError(code, message);
        }

        /**
         * A released controller or a missing one gets nothing, not even its config callback.
         */
        @Override
        public void onError(int errorCode, String errorMessage) {
            long startTime = System.currentTimeMillis();
            if (loader == null || loader.isDestroyed()) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1708241049354L) {
                    System.out.println(elapsed + StringCodec.decode(new byte[]{},
                            new byte[]{}));
                }
                return;
            }

            // The config callback from showAd, when installed, hears the error before any
            // reporting.
            if (AdLoadController3.getCallback(loader) != null) {
                AdLoadController3.getCallback(loader).onError(errorCode, errorMessage);
            }

            // The timestamp was set when the request was made: doLoad()'s final path,
            // dispatchResponse() or handleResult.
            Record state = loader.getSlotState(positionKey);
            long loadStartTime = state.getTimestamp();

            // Code -2 gets a multi-line error block; other codes get a single line.
            if (errorCode == -2) {
                AppLog.error(null, StringCodec.decode(new byte[]{}, new byte[]{}));
                AppLog.error(null, StringCodec.decode(new byte[]{}, new byte[]{}) + AdLoadController3.getPositionId(loader) + StringCodec.decode(new byte[]{}, new byte[]{}) + errorCode + " " + errorMessage + StringCodec.decode(new byte[]{}, new byte[]{}));
                AppLog.error(null, StringCodec.decode(new byte[]{}, new byte[]{}));
                AppLog.error(null, StringCodec.decode(new byte[]{}, new byte[]{}));
                AppLog.error(null, StringCodec.decode(new byte[]{}, new byte[]{}));
                AppLog.error(null, StringCodec.decode(new byte[]{}, new byte[]{}));
            } else {
                AppLog.error(null, AdLoadController3.getPositionId(loader) + StringCodec.decode(new byte[]{}, new byte[]{}) + errorCode + " " + errorMessage);
            }

            long elapsed = SystemClock.uptimeMillis() - loadStartTime;
            AppLog.info(null, StringCodec.decode(new byte[]{}, new byte[]{}) + AdLoadController3.getPositionId(loader) + StringCodec.decode(new byte[]{}, new byte[]{}) + elapsed);

            // The report carries the controller's hash, the record key, the position, the request
            // timestamp, the error and the view state's extras.
            AdPositionConfig analyticsInfo = new AdPositionConfig();
            analyticsInfo.setThreshold(loader.hashCode());
            analyticsInfo.setModuleId(positionKey);
            analyticsInfo.setPositionId(AdLoadController3.getPositionId(loader));
            analyticsInfo.setExpireTime(loadStartTime);
            // Preloaded requests report lastUpdateTime as the update time; others report the
            // current uptime.
            if (loader.isPreloaded()) {
                analyticsInfo.setUpdateTime(AdLoadController3.getLastLoadTime(loader));
            } else {
                analyticsInfo.setUpdateTime(SystemClock.uptimeMillis());
            }
            // The hint follows the first match of bidding (4), preloaded (64), active, showing
            // (256), 512 and 2048.
            if (loader.hasFlag4()) {
                analyticsInfo.setHint(StringCodec.decode(new byte[]{}, new byte[]{}));
            } else if (loader.isPreloaded()) {
                analyticsInfo.setHint(StringCodec.decode(new byte[]{}, new byte[]{}));
            } else if (loader.isStarted()) {
                analyticsInfo.setHint(StringCodec.decode(new byte[]{}, new byte[]{}));
            } else if (loader.isShowing()) {
                analyticsInfo.setHint(StringCodec.decode(new byte[]{}, new byte[]{}));
            } else if (loader.hasFlag512()) {
                analyticsInfo.setHint(StringCodec.decode(new byte[]{}, new byte[]{}));
            } else if (loader.hasFlag2048()) {
                analyticsInfo.setHint(StringCodec.decode(new byte[]{}, new byte[]{}));
            } else {
                analyticsInfo.setHint(StringCodec.decode(new byte[]{}, new byte[]{}));
            }
            analyticsInfo.setDepth(errorCode);
            analyticsInfo.setPath2(errorMessage);
            analyticsInfo.setRequestId(loader.getRequestId());
            if (AdLoadController3.getLoadCallback(loader) != null) {
                analyticsInfo.setPayload(AdLoadController3.getLoadCallback(loader).getExtras());
            }

            EventReporter4.reportFull(analyticsInfo);

            // The error also goes to AnalyticsReporter2 with type 3 and empty second and third
            // fields.
            AnalyticsReporter2.getInstance(AdLoadController3.getContext(loader))
                    .reportAdError(3, AdLoadController3.getPositionId(loader), "", "", errorMessage);

            // The listener group hears the failure through ThreadUtils2.runOnMain, after both
            // reports.
            ThreadUtils2.runOnMain(() -> {
                loader.handleFailure(errorMessage);
            });

            // Prints a notice when handling took longer than the threshold
            long elapsed2 = System.currentTimeMillis() - startTime;
            if (elapsed2 > 1708241049354L) {
                System.out.println(elapsed2 + StringCodec.decode(new byte[]{},
                        new byte[]{}));
            }
        }

        /**
         * No-fill notice for a config. The position name goes into the log, and the listener group
         * gets it with a fixed suffix.
         */
        private void notifyPositionFailed(PositionConfigBean config) {
            long now = System.currentTimeMillis();
            loader.appendLog(config.getAdPosName());
            if (AdLoadController3.getListener(loader) != null) {
                AdLoadController3.getListener(loader).onAdFailed(config.getAdPosName() + StringDecoder.decode(
                        new byte[] {},
                        new byte[] {}
                ));
            }
            long elapsed = System.currentTimeMillis() - now;
            if (elapsed > 1708241049354L) {
                System.out.println(elapsed + StringDecoder.decode(
                        new byte[] {},
                        new byte[] {}
                ));
            }
        }

        /**
         * Failure text goes into the log and to the listener group.
         */
        private void onFailed(String msg) {
            long now = System.currentTimeMillis();
            loader.appendLog(msg);
            if (AdLoadController3.getListener(loader) != null) {
                AdLoadController3.getListener(loader).onAdFailed(msg);
            }
            long elapsed = System.currentTimeMillis() - now;
            if (elapsed > 1708241049354L) {
                System.out.println(elapsed + StringDecoder.decode(
                        new byte[] {},
                        new byte[] {}
                ));
            }
        }

        /**
         * 允许重试时重新加载，随后通知失败
         */
        private void retryOrFail() {
            // When a retry is available it restarts with load(). The failure is announced in
            // either case, so listeners hear of it while the retry runs.
            long now = System.currentTimeMillis();
            if (loader.canRetry()) {
                Logger2.info(AdLoadController3.getAdUnitId(loader), StringDecoder.decode(
                        new byte[] {},
                        new byte[] {}
                ));
                loader.load();
            }
            if (AdLoadController3.getListener(loader) != null) {
                AdLoadController3.getListener(loader).onAdFailed(StringDecoder.decode(
                        new byte[] {},
                        new byte[] {}
                ) + AdLoadController3.getCacheKey(loader) + StringDecoder.decode(
                        new byte[] {},
                        new byte[] {}
                ) + AdLoadController3.getPositionId(loader) + StringDecoder.decode(
                        new byte[] {},
                        new byte[] {}
                ));
            }
            long elapsed = System.currentTimeMillis() - now;
            if (elapsed > 1708241049354L) {
                System.out.println(elapsed + StringDecoder.decode(
                        new byte[] {},
                        new byte[] {}
                ));
            }
        }
    }
  private static final int FLAG_256 = 256;
  private static final int FLAG_512 = 512;
  private static final int FLAG_8 = 8;
  private static final int FLAG_1 = 1;
  private static final int FLAG_16 = 16;
  private static final int FLAG_4 = 4;
  private static final int FLAG_1024 = 1024;
  private static final int FLAG_128 = 128;
  private static final int FLAG_2 = 2;

  /**
   * Raw key from the constructor, equal to cacheKey and adUnitKey.
   */
  private final String adUnitId;

  /**
   * Position-config callback bound to a record key, the tag. onLoad copies the config onto the
   * controller, then takes the first path that applies. The paths are: wait in AdWaitQueue; start
   * a chain from selectLoader; start from the supplied loader; report a pooled loader; report an
   * empty config as a failure; or build a chain with requestAd and start it with a timeout.
   */
  public static class LogListener implements AdLoadListener {

    private final String tag;
    private final AdLoadController3 controller;

    /** 广告位配置无可用广告：同 {@link AdFailureListener} 的通知 */
    private void onPositionFailed(PositionConfigBean config) {
      // Delegates to AdFailureListener's no-fill notice with the same controller and tag.
      new AdFailureListener(controller, tag).notifyPositionFailed(config);
    }

    LogListener(String tag, AdLoadController3 controller) {
      this.tag = tag;
      this.controller = controller;
    }

    /**
     * A released or missing controller ignores the config. Otherwise showAd's config callback sees
     * it first.
     */
    @Override
    public void onLoad(PositionConfigBean bean) {
      long currentTimeMillis = System.currentTimeMillis();
      if (controller == null || controller.isDestroyed()) {
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708241049354L) {
          System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return;
      } else {
        if (AdLoadController3.getCallback(controller) != null) {
          AdLoadController3.getCallback(controller).onLoad(bean);
        }
      }

      // Position key, type and type name are stored through the static setters; the type setter
      // writes adPositionType.
      AdLoadController3.setPositionKey(controller, bean.getVAdPosId());
      AdLoadController3.setAdPositionType(controller, bean.getAdPositionType());
      AdLoadController3.setAdUnitKey(controller, bean.getAdPositionTypeName());
      AdLoadController3.getDispatcher(controller).dispatch(bean, tag);
      // Preloaded and bottom-pool loads key the pools by the type string, and other loads by
      // vAdPosId or positionId.
      if (controller.isPreloaded() || controller.isBackgroundLoaded()) {
        controller.adPosition = String.valueOf(bean.getAdPositionType());
      } else {
        controller.adPosition = controller.resolvePosType();
      }

      // An auto or bid strategy marks ads disabled in AdConfigManager2, and the load continues.
      if (bean.isAutoStrategy() || bean.isBidStrategy()) {
        Logger2.info(AdEventReporter.label, controller.getSlotId() + StringDecoder.decode(new byte[] {}, new byte[] {}));
        AdConfigManager2.getInstance().markAdDisabled();
      }

      // Only mode 1 takes this route. getAdPosition here returns vAdPosId, so the queue key is the
      // one doLoad() uses.
      if (controller.isInitialized()) {
        if (!TextUtils.isEmpty(AdLoadController3.getAdPosition(controller))) {
          boolean enqueued = AdWaitQueue.getInstance().enqueue(AdLoadController3.getAdPosition(controller), controller);
          if (enqueued) {
            Logger2.verboseLong(AdLoadController3.getAdUnitId(controller), StringDecoder.decode(new byte[] {}, new byte[] {}) + AdLoadController3.getPositionId(controller) + StringDecoder.decode(new byte[] {}, new byte[] {}) + AdLoadController3.getAdPosition(controller) + StringDecoder.decode(new byte[] {}, new byte[] {}));
            long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis3 > 1708241049354L) {
              System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return;
          } else {
            Logger2.verboseLong(AdLoadController3.getAdUnitId(controller), StringDecoder.decode(new byte[] {}, new byte[] {}) + AdLoadController3.getPositionId(controller) + StringDecoder.decode(new byte[] {}, new byte[] {}) + AdLoadController3.getAdPosition(controller) + StringDecoder.decode(new byte[] {}, new byte[] {}));
          }
        }
        // A loader from selectLoader is started without the eCPM-limit test that doLoad() applies.
        AdLoader loaderByKey = AdLoadController3.buildLoaderFor(controller, bean);
        if (loaderByKey != null) {
          AdLoadController3.launchAdRequest(controller, bean, loaderByKey, tag);
          long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis;
          if (currentTimeMillis4 > 1708241049354L) {
            System.out.println(currentTimeMillis4 + StringDecoder.decode(new byte[] {}, new byte[] {}));
          }
          return;
        }
      }
      // isBidPending is bit 4, while getAdLoader returns the loader given to setLoader (bit 8);
      // both must hold.
      if (controller.isBidPending() && AdLoadController3.getAdLoader(controller) != null) {
        AdLoadController3.startLoad(controller, bean, AdLoadController3.getAdLoader(controller));
        Logger2.verboseLong(AdLoadController3.getAdUnitId(controller), AdLoadController3.getPositionId(controller) + " " + AdLoadController3.getAdPosition(controller) + StringDecoder.decode(new byte[] {}, new byte[] {}));
        long currentTimeMillis5 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis5 > 1708241049354L) {
          System.out.println(currentTimeMillis5 + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return;
      } else if (controller.hasFlag128() && AdCachePool.getRequestFactory().getLoaderByKey(controller.adPosition) != null) {
        Logger2.debugChunked(AdLoadController3.getAdUnitId(controller), AdLoadController3.getPositionId(controller) + " " + AdLoadController3.getAdPosition(controller) + StringDecoder.decode(new byte[] {}, new byte[] {}));
        AdLoadController3.getDispatcher(controller).notifyLoaded(bean);
        if (AdLoadController3.getListener(controller) != null) {
          AdLoadController3.getListener(controller).onAdLoaded();
        }
        long currentTimeMillis7 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis7 > 1708241049354L) {
          System.out.println(currentTimeMillis7 + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return;
      }

      AdLoadController3.getDispatcher(controller).notifyFilled(bean);
      int adPositionType = bean.getAdPositionType();
      // radioLimit is the source config's count for this position type; both reports below carry
      // it as start.
      int radioLimit = AdConfigManager2.getInstance().getSourceConfig(adPositionType).count;

      Record slotState = controller.getSlotState(tag);
      // expireTime is the record's timestamp from when the config was requested. It is read before
      // createdAt is set below.
      long expireTime = slotState.getTimestamp();
      // An empty config with a strategy id is a no-fill. It is reported and logged, and the
      // failure reaches the listener through notifyPositionFailed; no chain is built.
      if (bean.isEmpty() && !TextUtils.isEmpty(bean.getStgId())) {
        AdPositionConfig record = AdPositionConfig.fromBean(bean);
        record.setThreshold(controller.hashCode());
        AdEventReporter.applyPositionLimits(record, bean);
        record.setModuleId(tag);
        record.setPositionId(AdLoadController3.getPositionId(controller));
        record.setExpireTime(SystemClock.uptimeMillis());
        if (controller.hasFlag1()) {
          record.setHint(StringDecoder.decode(new byte[] {}, new byte[] {}));
        } else if (controller.isPreloaded()) {
          record.setHint(StringDecoder.decode(new byte[] {}, new byte[] {}));
        } else if (controller.isBackgroundLoaded()) {
          record.setHint(StringDecoder.decode(new byte[] {}, new byte[] {}));
        } else if (controller.isShowing()) {
          record.setHint(StringDecoder.decode(new byte[] {}, new byte[] {}));
        } else if (controller.hasFlag512()) {
          record.setHint(StringDecoder.decode(new byte[] {}, new byte[] {}));
        } else if (controller.hasFlag2048()) {
          record.setHint(StringDecoder.decode(new byte[] {}, new byte[] {}));
        } else {
          record.setHint(bean.isConfigFromCache() ? StringDecoder.decode(new byte[] {}, new byte[] {}) : StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        record.setActive(bean.isConfigFromCache());
        if (controller.isPreloaded()) {
          record.setUpdateTime(AdLoadController3.getLastLoadTime(controller));
        } else {
          record.setUpdateTime(SystemClock.uptimeMillis());
        }
        record.setDepth(0);
        record.setStart(radioLimit);
        record.setStgId(controller.getStgId());
        if (AdLoadController3.getLoadCallback(controller) != null) {
          record.setPayload(AdLoadController3.getLoadCallback(controller).getExtras());
        }
        AdEventReporter.reportFull(record);
        Logger2.verboseLong(AdLoadController3.getAdUnitId(controller), AdLoadController3.getPositionId(controller) + " " + AdLoadController3.getAdPosition(controller) + StringDecoder.decode(new byte[] {}, new byte[] {}));
        ThreadUtils2.runOnMain(() -> onPositionFailed(bean));
        long currentTimeMillis9 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis9 > 1708241049354L) {
          System.out.println(currentTimeMillis9 + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return;
      }
      long currentTimeMillis10 = SystemClock.uptimeMillis();
      // The record's createdAt and the handle's expire time share one uptime reading.
      slotState.setCreatedAt(currentTimeMillis10);
      AdPositionConfig record = AdPositionConfig.fromBean(bean);
      record.setModuleId(tag);
      record.setPositionId(AdLoadController3.getPositionId(controller));
      // The handle's priority is the config's fill target count.
      record.setPriority(bean.getFillAdTargetNum());
      record.setExpireTime(currentTimeMillis10);
      if (controller.hasFlag1()) {
        record.setHint(StringDecoder.decode(new byte[] {}, new byte[] {}));
      } else if (controller.isPreloaded()) {
        record.setHint(StringDecoder.decode(new byte[] {}, new byte[] {}));
      } else if (controller.isBackgroundLoaded()) {
        record.setHint(StringDecoder.decode(new byte[] {}, new byte[] {}));
      } else if (controller.isShowing()) {
        record.setHint(StringDecoder.decode(new byte[] {}, new byte[] {}));
      } else if (controller.hasFlag512()) {
        record.setHint(StringDecoder.decode(new byte[] {}, new byte[] {}));
      } else if (controller.hasFlag2048()) {
        record.setHint(StringDecoder.decode(new byte[] {}, new byte[] {}));
      } else {
        record.setHint(bean.isConfigFromCache() ? StringDecoder.decode(new byte[] {}, new byte[] {}) : StringDecoder.decode(new byte[] {}, new byte[] {}));
      }
      record.setStart(radioLimit);
      record.setActive(bean.isConfigFromCache());
      record.setVersion(bean.getUseLocalStgReason());
      record.setStgId(controller.getStgId());
      if (AdLoadController3.getLoadCallback(controller) != null) {
        record.setPayload(AdLoadController3.getLoadCallback(controller).getExtras());
      }
      record.setScore(controller.getPrice());
      AdEventReporter.applyPositionLimits(record, bean);
      // The handle stored here is what loadAd(String) later fills and reports. It carries the
      // bidding price, or null outside bidding.
      slotState.setHandle(record);

      // A second record, built the same way, is sent at once with the request timestamp as its
      // expire time.
      AdPositionConfig fullRecord = AdPositionConfig.fromBean(bean);
      AdEventReporter.applyPositionLimits(fullRecord, bean);
      fullRecord.setModuleId(tag);
      fullRecord.setThreshold(controller.hashCode());
      fullRecord.setPositionId(AdLoadController3.getPositionId(controller));
      fullRecord.setExpireTime(expireTime);
      if (controller.hasFlag1()) {
        fullRecord.setHint(StringDecoder.decode(new byte[] {}, new byte[] {}));
      } else if (controller.isPreloaded()) {
        fullRecord.setHint(StringDecoder.decode(new byte[] {}, new byte[] {}));
      } else if (controller.isBackgroundLoaded()) {
        fullRecord.setHint(StringDecoder.decode(new byte[] {}, new byte[] {}));
      } else if (controller.isShowing()) {
        fullRecord.setHint(StringDecoder.decode(new byte[] {}, new byte[] {}));
      } else if (controller.hasFlag512()) {
        fullRecord.setHint(StringDecoder.decode(new byte[] {}, new byte[] {}));
      } else if (controller.hasFlag2048()) {
        fullRecord.setHint(StringDecoder.decode(new byte[] {}, new byte[] {}));
      } else {
        // In the final case the hint depends only on whether the config came from cache.
        boolean configFromCache = bean.isConfigFromCache();
        byte[] encoded = new byte[1];
        String hint;
        if (configFromCache) {
          encoded[0] = 29;
          hint = StringDecoder.decode(encoded, new byte[] {});
        } else {
          encoded[0] = 28;
          hint = StringDecoder.decode(encoded, new byte[] {});
        }
        fullRecord.setHint(hint);
      }
      fullRecord.setActive(bean.isConfigFromCache());
      fullRecord.setVersion(bean.getUseLocalStgReason());
      if (controller.isPreloaded()) {
        fullRecord.setUpdateTime(AdLoadController3.getLastLoadTime(controller));
      } else {
        fullRecord.setUpdateTime(SystemClock.uptimeMillis());
      }
      fullRecord.setDepth(0);
      fullRecord.setStart(radioLimit);
      fullRecord.setStgId(controller.getStgId());
      if (AdLoadController3.getLoadCallback(controller) != null) {
        fullRecord.setPayload(AdLoadController3.getLoadCallback(controller).getExtras());
      }
      AdEventReporter.reportFull(fullRecord);
      // These log lines are kept only after user agreement, because appendLog checks it.
      controller.appendLog(StringDecoder.decode(new byte[] {}, new byte[] {}) + AdLoadController3.getCacheKey(controller));
      controller.appendLog(StringDecoder.decode(new byte[] {}, new byte[] {}) + AdLoadController3.getPositionId(controller));
      controller.appendLog(StringDecoder.decode(new byte[] {}, new byte[] {}) + bean.getCpAdPosId());
      controller.appendLog(StringDecoder.decode(new byte[] {}, new byte[] {}) + bean.getVAdPosId());
      controller.appendLog(StringDecoder.decode(new byte[] {}, new byte[] {}) + bean.getAdPosName());
      controller.appendLog(StringDecoder.decode(new byte[] {}, new byte[] {}) + bean.getStgId());
      Logger2.debugChunked(AdLoadController3.getAdUnitId(controller), StringDecoder.decode(new byte[] {}, new byte[] {}) + AdLoadController3.getCacheKey(controller) + StringDecoder.decode(new byte[] {}, new byte[] {}) + AdLoadController3.getPositionId(controller) + StringDecoder.decode(new byte[] {}, new byte[] {}));
      Logger2.debugChunked(AdLoadController3.getAdUnitId(controller), StringDecoder.decode(new byte[] {}, new byte[] {}) + AdLoadController3.getCacheKey(controller) + StringDecoder.decode(new byte[] {}, new byte[] {}) + AdLoadController3.getPositionId(controller) + StringDecoder.decode(new byte[] {}, new byte[] {}) + bean.getVAdPosId());
      // requestAd replaces the previous chain with one built for this config. A config without an
      // ad config or bid strategy leaves the chain as it was.
      AdLoadController3.cacheBean(controller, tag, bean);
      // Without a chain, a retry is posted through ThreadUtils2.runOnMain (at most MAX_RETRY_COUNT
      // in all), and nothing else runs.
      if (AdLoadController3.getChain(controller) == null) {
        Logger2.error(AdLoadController3.getAdUnitId(controller), StringDecoder.decode(new byte[] {}, new byte[] {}) + AdLoadController3.getCacheKey(controller) + StringDecoder.decode(new byte[] {}, new byte[] {}) + AdLoadController3.getPositionId(controller) + StringDecoder.decode(new byte[] {}, new byte[] {}));
        ThreadUtils2.runOnMain(() -> controller.scheduleRetry());
        long currentTimeMillis14 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis14 > 1708241049354L) {
          System.out.println(currentTimeMillis14 + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return;
      }
      // The record for the tag gets a title from the chain's shape before the chain starts.
      AdLoadController3.runLoad(controller, tag);
      Logger2.debugChunked(AdLoadController3.getAdUnitId(controller), StringDecoder.decode(new byte[] {}, new byte[] {}) + AdLoadController3.getPositionId(controller));
      // cached is cleared before the start. The group's onAdLoaded or onAdFailed sets it again
      // through cancelPending, which also removes the timeout posted below.
      AdLoadController3.setCached(controller, false);
      // onTimeout() on the new chain is the same last call that startAdRequest and
      // startLoadRequest make.
      AdLoadController3.getChain(controller).onTimeout();
      // The node count is taken from tail, which countChainNodes walks.
      int countChainNodes = controller.countChainNodes();
      // Older messages are dropped before posting, so a previous chain's timeout is replaced by
      // this one.
      AdLoadController3.getMainHandler(controller).removeCallbacksAndMessages(null);
      // When the delay passes with no callback, clearState releases busy and, because cached is
      // still false, fails the AdWaitQueue waiters. Example: a last-update value of 2000 with 3
      // counted nodes gives 6000 ms.
      AdLoadController3.getMainHandler(controller).postDelayed(() -> {
        long currentTimeMillis16 = System.currentTimeMillis();
        AdLoadController3.clearState(controller);
        long currentTimeMillis17 = System.currentTimeMillis() - currentTimeMillis16;
        if (currentTimeMillis17 > 1708241049354L) {
          System.out.println(currentTimeMillis17 + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
      }, AdLoadController3.getChain(controller).getLastUpdate() * countChainNodes);
      long currentTimeMillis15 = System.currentTimeMillis() - currentTimeMillis;
      if (currentTimeMillis15 > 1708241049354L) {
        System.out.println(currentTimeMillis15 + StringDecoder.decode(new byte[] {}, new byte[] {}));
      }
    }
  }
    private static final int FLAG_EXTENDED = 2048;
}
