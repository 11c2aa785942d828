/*
 * Runs one ad position: it fetches a candidate loader list through batchLoader, hands it to a
 * scheduler pool and relays loader lifecycle events to that pool. On timeout it clears pending
 * state, then stops if loading is blocked, resets in fallback mode, or otherwise fetches
 * candidates. That callback stores the list and calls startLoading2, which asks the pool for the
 * next loader unless the position is destroyed or has no candidates. Priority, insertion and retry
 * decisions are delegated to the pool. Most methods time their own body and print the elapsed
 * milliseconds only above a fixed threshold.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.List;

public abstract class AbstractAdPosition extends AbstractAdController {

    /**
     * Static tag returned by getLogTag, used for the onEmpty chain dump and passed to the pool and
     * batch loader in clearPendingState; other logs use the inherited logTag.
     */
    public static final String logTag2 = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Created once in the constructor and bound to this controller; it receives start, load and
     * error events and answers priority, insertion and description queries.
     */
    public final AdLoadManager4 loaderPool;
    /**
     * Never assigned in this class, yet onTimeout and clearPendingState dereference it, so it must
     * be non-null before a timeout fires.
     */
    public AdLoadStrategy2 batchLoader;
    public String positionKey;
    /**
     * Latest candidate list from batchLoader; null before the first callback and again after
     * destroy, and isHeadEmpty treats null or empty as nothing to load.
     */
    public List<AdCandidate> loaders;

    public AbstractAdPosition(AppSettings2 appSettings, PositionConfigBean configBean) {
        super(appSettings);
        cancelled = true;
        // Built after super(appSettings) returns, so the scheduler receives a controller whose
        // base state is already initialised.
        loaderPool = new AdLoadScheduler(this);
    }

    @Override
    public boolean hasPendingQuota() {
        long startTime = System.currentTimeMillis();
        // True only while the pool is running and sortIndex exceeds 1; for example sortIndex 1
        // gives false whatever the pool state.
        boolean result = loaderPool.isRunning() && sortIndex > 1;
        long __elapsed = System.currentTimeMillis() - startTime;
        // Timing guard repeated in most methods: it prints the elapsed milliseconds plus decoded
        // text only when the interval exceeds this fixed threshold, otherwise it produces no
        // output.
        if (__elapsed > 1708241049291L) {
            System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 请求的时候，当前广告位状态
     */
    public void onRequestStart() {
        // Empty hook; onTimeout's fallback branch calls it just before onReset, so a subclass can
        // override it to act at that point.
        long startTime = System.currentTimeMillis();
        // Do nothing
        long __elapsed = System.currentTimeMillis() - startTime;
        if (__elapsed > 1708241049291L) {
            System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean checkDeviceReady() {
        long startTime = System.currentTimeMillis();
        // Readiness here means only that AppLog is enabled; onEmpty uses it to decide whether to
        // dump the loader chain.
        boolean result = AppLog.isEnabled();
        long __elapsed = System.currentTimeMillis() - startTime;
        if (__elapsed > 1708241049291L) {
            System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public abstract boolean canLoadAd();

    /**
     * Consulted by onTimeout: when true the position resets instead of fetching a new candidate
     * list.
     */
    public abstract boolean isFallbackMode();

    public void startLoading2() {
        long startTime = System.currentTimeMillis();
        // Returns before touching the cache or pool, so a candidate callback arriving after
        // destroy does nothing.
        if (destroyed) {
            long __elapsed = System.currentTimeMillis() - startTime;
            if (__elapsed > 1708241049291L) {
                System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Cleared on every attempt that is not destroyed, before the empty check, so even an empty
        // round starts from an empty cache.
        LoaderCache.clear();
        // For example, if the batch callback delivered an empty list, isHeadEmpty is true and the
        // position logs and resets instead of loading.
        if (isHeadEmpty()) {
            AppLog.debugChunked(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            onReset();
            long __elapsed = System.currentTimeMillis() - startTime;
            if (__elapsed > 1708241049291L) {
                System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // 加载广告
        logBuilder.append(positionKey).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The pool chooses the next loader; head is published to AdStatistics afterwards so it
        // reflects the chain as of this start.
        loaderPool.loadNext();
        AdStatistics.head = head;
        long __elapsed = System.currentTimeMillis() - startTime;
        if (__elapsed > 1708241049291L) {
            System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 广告开始加载，更新广告的状态为加载中
     */
    @Override
    public void onStart(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        // The pool is told with flag false before the base class updates state, then load is
        // called after; onLoaded mirrors this with flag true.
        loaderPool.onLoadSuccess(loader, false);
        super.onStart(loader);
        loaderPool.load(loader, false);
        long __elapsed = System.currentTimeMillis() - startTime;
        if (__elapsed > 1708241049291L) {
            System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isLoaderReady(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        // Ready when the base class says so or when the loader itself reports finished.
        boolean result = super.isLoaderReady(adLoader) || adLoader.isFinished();
        long __elapsed = System.currentTimeMillis() - startTime;
        if (__elapsed > 1708241049291L) {
            System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public boolean isLoadingBlocked() {
        long startTime = System.currentTimeMillis();
        long __elapsed = System.currentTimeMillis() - startTime;
        if (__elapsed > 1708241049291L) {
            System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Always false here; an override returning true makes onTimeout stop right after clearing
        // pending state.
        return false;
    }

    @Override
    public void onTimeout() {
        long startTime = System.currentTimeMillis();
        AppLog.debugChunked(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{})
                + positionKey + StringDecoder.decode(new byte[]{}, new byte[]{}));

        // Runs before any early return, so every timeout path leaves the pool's pending state
        // cleared and its log settings refreshed.
        clearPendingState();

        if (isLoadingBlocked()) {
            long __elapsed = System.currentTimeMillis() - startTime;
            if (__elapsed > 1708241049291L) {
                System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        if (isFallbackMode()) {
            AppLog.warn(logTag, positionKey + StringDecoder.decode(new byte[]{}, new byte[]{}));
            onRequestStart();
            onReset();
            long __elapsed = System.currentTimeMillis() - startTime;
            if (__elapsed > 1708241049291L) {
                System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // The callback passes the fetched list to onLoadFinished; when that happens depends on
        // batchLoader.
        batchLoader.loadCandidates(list -> onLoadFinished(list));

        long __elapsed = System.currentTimeMillis() - startTime;
        if (__elapsed > 1708241049291L) {
            System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void onLoadFinished(List loaderCandidates) {
        long startTime = System.currentTimeMillis();
        // Stored in loaders before startLoading2 runs, because isHeadEmpty reads this field to
        // decide whether there is anything to load.
        loaders = loaderCandidates;
        loaderPool.setLoaders(loaderCandidates);
        startLoading2();
        long __elapsed = System.currentTimeMillis() - startTime;
        if (__elapsed > 1708241049291L) {
            System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 广告位的回调
     */
    @Override
    public void onEmpty() {
        long startTime = System.currentTimeMillis();
        // The chain dump is only produced when logging is enabled; super.onEmpty runs either way.
        if (checkDeviceReady()) {
            AppLog.debugChunked(getLogTag(), logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));

            // 广告容器输出
            AdLoader current = head;
            // Walks from head through getNextLoader until null, logging each loader's source name,
            // positionId and the pool's status description.
            while (current != null) {
                // 广告日志输出
                String status = loaderPool.describeLoader(current);
                AppLog.debugChunked(getLogTag(), logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + current.getAdSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + current.positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + status);
                current = current.getNextLoader();
            }
            // The current loader, if any, is logged with its ecpm as well.
            if (currentLoader != null) {
                AppLog.info(getLogTag(), logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + currentLoader.getAdSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + currentLoader.positionId + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + currentLoader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            AppLog.debugChunked(getLogTag(), logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        super.onEmpty();
        long __elapsed = System.currentTimeMillis() - startTime;
        if (__elapsed > 1708241049291L) {
            System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getLogTag() {
        long startTime = System.currentTimeMillis();
        String result = logTag2;
        long __elapsed = System.currentTimeMillis() - startTime;
        if (__elapsed > 1708241049291L) {
            System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void postStartLoading() {
        long startTime = System.currentTimeMillis();
        // Do nothing
        long __elapsed = System.currentTimeMillis() - startTime;
        if (__elapsed > 1708241049291L) {
            System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 重新请求
     */
    @Override
    public void checkLoadRetry(AdLoader failedLoader) {
        long startTime = System.currentTimeMillis();
        // 满足
        if (adManager.getSuccessCount() < sortIndex && validateChain()) {
            AppLog.infoBanner(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + adManager.getSuccessCount() + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + sortIndex + StringDecoder.decode(new byte[]{}, new byte[]{}));

            loaderPool.onLoadError(failedLoader, adManager.getSuccessCount());
        } else if (validateChain() && sortIndex > 1 && adManager.getSuccessCount() >= sortIndex) {
            // 超出预期
            AppLog.infoBanner(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + adManager.getSuccessCount() + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + sortIndex + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else if (validateChain() && sortIndex <= 1) {
            AppLog.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long __elapsed = System.currentTimeMillis() - startTime;
        if (__elapsed > 1708241049291L) {
            System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void clearPendingState() {
        long startTime = System.currentTimeMillis();
        loaderPool.clearPending();
        // The pool gets both the inherited tag and the one from getLogTag, together with
        // logPrefix.
        loaderPool.configure(logTag, logPrefix, getLogTag());
        batchLoader.setLogInfo(getLogTag(), logPrefix);
        long __elapsed = System.currentTimeMillis() - startTime;
        if (__elapsed > 1708241049291L) {
            System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean canInsertBefore(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        // Whether a loader may be inserted ahead is decided entirely by the pool's tryLoad.
        boolean result = loaderPool.tryLoad(loader);
        long __elapsed = System.currentTimeMillis() - startTime;
        if (__elapsed > 1708241049291L) {
            System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void clearHead(boolean currentUsed) {
        long startTime = System.currentTimeMillis();
        // Does nothing beyond the timing guard; the head is left unchanged whatever currentUsed
        // is.
        long __elapsed = System.currentTimeMillis() - startTime;
        if (__elapsed > 1708241049291L) {
            System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 广告加载完成，更新广告的状态为加载完成
     */
    @Override
    public void onLoaded(AdLoader activeLoader) {
        long startTime = System.currentTimeMillis();
        loaderPool.onLoadSuccess(activeLoader, true);
        super.onLoaded(activeLoader);
        loaderPool.load(activeLoader, true);
        long __elapsed = System.currentTimeMillis() - startTime;
        if (__elapsed > 1708241049291L) {
            System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isHeadEmpty() {
        long startTime = System.currentTimeMillis();
        // Empty when the base chain is empty or no candidates are held, so a null or empty loaders
        // list stops startLoading2 from calling the pool.
        boolean result = super.isHeadEmpty() || loaders == null || loaders.size() == 0;
        long __elapsed = System.currentTimeMillis() - startTime;
        if (__elapsed > 1708241049291L) {
            System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public boolean isHigherPrice(AdLoader lowerAd, AdLoader higherAd) {
        long startTime = System.currentTimeMillis();
        // The price comparison is delegated to the pool's priority ordering.
        boolean result = loaderPool.hasHigherPriority(lowerAd, higherAd);
        long __elapsed = System.currentTimeMillis() - startTime;
        if (__elapsed > 1708241049291L) {
            System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void destroy() {
        long startTime = System.currentTimeMillis();
        super.destroy();
        loaderPool.destroy();
        // After this, isHeadEmpty reports empty and startLoading2 returns early through the
        // destroyed check.
        loaders = null;
        long __elapsed = System.currentTimeMillis() - startTime;
        if (__elapsed > 1708241049291L) {
            System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


}
