/*
 * Runs one group in a chain of ad-loading groups: each controller keeps a linked list of loaders
 * starting at head and may point to a further group through next. Load callbacks (onLoaded,
 * onStart) go through handleLoadedAd, which refreshes the best and backup loaders in loaderState,
 * counts successes in the shared adManager, and then either accepts a loader, keeps the
 * higher-ecpm one in currentLoader, or asks for a retry; failures go on to handleCurrentLoader.
 * onTimeout times out this group's loaders and either cascades through onReset to next.onTimeout
 * or, at the tail, dispatches the final result. When observers are registered, outcomes are sent
 * to them as AdEvent2 events instead of reaching the listener directly, and pending main-thread
 * work posted by postStartLoading is cancelled once a loader is accepted or the controller is
 * destroyed.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Observer;

/**
 * 广告加载策略控制类
 */
public abstract class AbstractAdController extends LoaderChain {

    /**
     * Holds bestLoader and backupLoader as picked by chooseBestLoader; onTimeout resets
     * backupLoader to head, and getLoaderState may hand out a later group's instance instead of
     * this one.
     */
    public final AdStats loaderState = new AdStats();
    /** Key under which this controller's started loads are counted in its statistics. */
    public int statisticsKey;

    /**
     * Returns this controller's own stats object, unlike getLoaderState, which prefers the next
     * group's stats when that group has a best loader.
     */
    public AdStats getStatistics() {
        return loaderState;
    }
    /**
     * Main-looper handler on which postStartLoading schedules startLoading; handleLoadedAd,
     * handleCurrentLoader and destroy clear all its callbacks with
     * removeCallbacksAndMessages(null), which cancels a startLoading that has not run yet.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Set after this group has delivered a result through the canInsertBefore path,
     * handleCurrentLoader, or the tail branch of onReset; while it is true those insert paths are
     * skipped, so they hand over a loader at most once.
     */
    public boolean fallbackShown;

    /**
     * 当前满足条件广告
     */
    public AdLoader currentLoader;
    public volatile boolean loading2 = false;

    /**
     * Stays at -1 until onTimeout copies the bid price of the last loader in the chain; onReset
     * sends its price event only when the value is zero or more, e.g. a tail bid of 3.5 gives an
     * event with weight 3.5, while -1 sends nothing.
     */
    public double bestPrice = -1d;
    /**
     * 广告观察者
     */
    public SafeObservable adObservable;

    /** 本控制器的加载器在广告位控制器里缓存、上报用的键：广告位 */
    public final String sourceId;

    /**
     * adPosition is read only after super(config) has run, so sourceId takes whatever value the
     * superclass constructor left there; it is the key for every cacheLoader and reportEvent call
     * in this class.
     */
    public AbstractAdController(AppSettings2 config) {
        super(config);
        this.sourceId = adPosition;
    }

    /** 加载好的加载器归本控制器 */
    public void registerLoader(AdLoader loader) {
        loader.attachController(this);
    }

    /** 重新选出链上最好的与备选的加载器 */
    public void updateLoaderState() {
        chooseBestLoader();
    }

    /**
     * Delegates to isHeadEmpty; onEmpty and handleCurrentLoader use it to tell an empty chain from
     * one that holds loaders.
     */
    public boolean validateChainEmpty() {
        return isHeadEmpty();
    }

    /**
     * Same answer as validateChain; when it is true, handleLoadedAd only caches the loader and
     * onTimeout skips straight to onReset.
     */
    public boolean isLoaderReady() {
        return validateChain();
    }

    /** 把加载器从链上摘下（不销毁） */
    public void detachLoader(AdLoader loader) {
        removeFromChain(loader, false);
    }

    /**
     * Posts startLoading to the main handler with a delay of lastUpdate milliseconds and returns
     * at once, so the load begins later and can still be cancelled by clearing the handler's
     * callbacks.
     */
    public void postStartLoading() {
        long startMs = System.currentTimeMillis();
        mainHandler.postDelayed(this::startLoading, lastUpdate);
        long costMs = System.currentTimeMillis() - startMs;
        // Like every method here, the elapsed time is compared with a fixed threshold and printed
        // only above it; the method's result does not depend on this check.
        if (costMs > 1708241049288L) {
            System.out.println(costMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Returns the same StringBuffer the controller keeps appending to, so callers see later
     * appends and the setLength(0) done in onReset.
     */
    public StringBuffer getLogBuffer() {
        long startMs = System.currentTimeMillis();
        StringBuffer stringBuffer = logBuilder;
        long costMs = System.currentTimeMillis() - startMs;
        if (costMs > 1708241049288L) {
            System.out.println(costMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return stringBuffer;
    }

    /**
     * Retries when fewer ads succeeded than sortIndex requires and the chain is valid: with
     * sortIndex 2 and a success count of 1 it calls onReset, which moves on to the next group or
     * dispatches at the tail; otherwise it only logs.
     */
    public void checkLoadRetry(AdLoader loader) {
        long startMs = System.currentTimeMillis();
        // 未达到要求加载数量，进行重试
        if (adManager.getSuccessCount() < sortIndex && validateChain()) {
            AppLog.warn(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + adManager.getSuccessCount() + StringDecoder.decode(new byte[]{}, new byte[]{}) + sortIndex + StringDecoder.decode(new byte[]{}, new byte[]{}));
            onReset();
        } else {
            // Reached when the count is met or the chain is not valid; it only writes log lines,
            // one for a met multi-ad quota and one for a single-ad quota.
            if (validateChain() && sortIndex > 1 && adManager.getSuccessCount() >= sortIndex) {
                AppLog.warn(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + adManager.getSuccessCount() + StringDecoder.decode(new byte[]{}, new byte[]{}) + sortIndex + StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (validateChain() && sortIndex <= 1) {
                AppLog.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        long costMs = System.currentTimeMillis() - startMs;
        if (costMs > 1708241049288L) {
            System.out.println(costMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Used by handleLoadedAd while reportEnabled is set: the loader is bound to this controller,
     * cached under sourceId, appended to the chain and added to loaderList, where a tail group's
     * startLoading may later pick it; a null loader is only logged.
     */
    public void addLoadedAd(AdLoader loader) {
        long startMs = System.currentTimeMillis();
        if (loader != null) {
            AppLog.logInfo(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId(), enabled);
            logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            registerLoader(loader);
            cacheLoader(sourceId, loader);
            logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            appendLoader(loader);
            timedOut = true;
            // loaderList is what startLoading scans across groups through getFirstChain and what
            // onTimeout clears at its start.
            loaderList.add(loader);
            if (hasCachedResult()) {
                adManager.reportEvent(sourceId);
            }
        } else {
            AppLog.logInfo(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
        }
        // Runs for a null loader too, so bestLoader and backupLoader are recomputed on every call.
        updateLoaderState();
        long costMs = System.currentTimeMillis() - startMs;
        if (costMs > 1708241049288L) {
            System.out.println(costMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Creates the SafeObservable lazily on the first observer; until then hasObservers reports
     * false and every notify path falls back to the listener and report calls.
     */
    @Override
    public void addObserver(Observer o) {
        long startMs = System.currentTimeMillis();
        if (adObservable == null) {
            adObservable = new SafeObservable();
        }
        adObservable.addObserver(o);
        long costMs = System.currentTimeMillis() - startMs;
        if (costMs > 1708241049287L) {
            System.out.println(costMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Tries this group's chain first and otherwise asks the next group, recursively, returning
     * null past the tail; e.g. with three groups where only the third has a ready loader, the call
     * is delegated twice.
     */
    @Override
    public AdLoader pickLoader(boolean showImmediately) {
        long startMs = System.currentTimeMillis();
        // 选取加载成功广告
        AdLoader selected = findAvailableLoader(showImmediately);
        if (selected != null) {
            long costMs = System.currentTimeMillis() - startMs;
            if (costMs > 1708241049288L) {
                System.out.println(costMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return selected;
        }
        // 找下级的
        if (next != null) {
            AdLoader adLoader = next.pickLoader(showImmediately);
            long costMs = System.currentTimeMillis() - startMs;
            if (costMs > 1708241049288L) {
                System.out.println(costMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return adLoader;
        } else {
            long costMs = System.currentTimeMillis() - startMs;
            if (costMs > 1708241049288L) {
                System.out.println(costMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
    }

    /**
     * Returns null until finished is set (startLoading clears it, the accept paths set it). With a
     * head it returns head.findReadyLoader and does not look further even if that is null; without
     * a head and with pick set, it takes findFirstLoader(false), pushes it, marks the group
     * finished and calls itself again with the same flag so the answer comes from the chain after
     * the push.
     */
    public AdLoader findAvailableLoader(boolean pick) {
        long startMs = System.currentTimeMillis();
        if (!finished) {
            long costMs = System.currentTimeMillis() - startMs;
            if (costMs > 1708241049288L) {
                System.out.println(costMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        if (head != null) {
            AdLoader next = head.findReadyLoader();
            long costMs = System.currentTimeMillis() - startMs;
            if (costMs > 1708241049288L) {
                System.out.println(costMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return next;
        }
        if (!pick) {
            long costMs = System.currentTimeMillis() - startMs;
            if (costMs > 1708241049288L) {
                System.out.println(costMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        AdLoader loader = findFirstLoader(false);
        if (loader != null) {
            AppLog.logInfo(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId(), enabled);
            finished = true;
            pushLoader(loader);
            AdLoader adLoader = findAvailableLoader(pick);
            long costMs = System.currentTimeMillis() - startMs;
            if (costMs > 1708241049288L) {
                System.out.println(costMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return adLoader;
        }
        long costMs = System.currentTimeMillis() - startMs;
        if (costMs > 1708241049288L) {
            System.out.println(costMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Sends the current price to observers first, then either hands control to the next group
     * through next.onTimeout, or, at the tail, dispatches the final result and sets fallbackShown
     * so the insert paths do not deliver again.
     */
    @Override
    public void onReset() {
        long startMs = System.currentTimeMillis();
        if (hasObservers() && bestPrice >= 0) {
            AdEvent2 event = new AdEvent2(StringDecoder.decode(new byte[]{}, new byte[]{}));
            event.weight = bestPrice;
            adObservable.notifyObservers(event);
        }
        if (next != null) {
            AppLog.logInfo(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
            // This group's accumulated log text is discarded before the next group starts.
            logBuilder.setLength(0);
            next.onTimeout();
        } else {
            AppLog.logInfo(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
            dispatchLoad();
            fallbackShown = true;
        }
        long costMs = System.currentTimeMillis() - startMs;
        if (costMs > 1708241049288L) {
            System.out.println(costMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Walks down the chain of AbstractAdController groups and returns the stats of a later group
     * whenever that group has a bestLoader; e.g. for A -> B -> C where only C has one, C returns
     * its own, B passes it up and A returns C's stats. Non-controller next links stop the walk.
     */
    public AdStats getLoaderState() {
        long startMs = System.currentTimeMillis();
        if (next != null && next instanceof AbstractAdController) {
            AbstractAdController abstractAd = (AbstractAdController) next;
            AdStats loaderState = abstractAd.getLoaderState();
            if (loaderState.bestLoader != null) {
                long costMs = System.currentTimeMillis() - startMs;
                if (costMs > 1708241049288L) {
                    System.out.println(costMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return loaderState;
            }
        }
        long costMs = System.currentTimeMillis() - startMs;
        if (costMs > 1708241049288L) {
            System.out.println(costMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return this.loaderState;
    }

    /**
     * A null observable counts as having no observers.
     */
    public boolean hasObservers() {
        long startMs = System.currentTimeMillis();
        boolean observerFlag = adObservable != null && adObservable.countObservers() > 0;
        long costMs = System.currentTimeMillis() - startMs;
        if (costMs > 1708241049288L) {
            System.out.println(costMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return observerFlag;
    }

    /**
     * Scans from head and stops at the first loader whose load has not finished; the first
     * finished loader becomes best and a later one replaces it only when the current best did not
     * succeed and the later one has not failed. Example: A (finished, failed) -> B (finished,
     * succeeded) -> C (still loading) gives B and never looks at C.
     */
    public void chooseBestLoader() {
        long startMs = System.currentTimeMillis();
        AdLoader cursor = head;
        // This method never sets bestLoader back to null, so a best from an earlier call stays
        // unless replaced here.
        while (cursor != null && cursor.loadFinished) {
            if (loaderState.bestLoader != null) {
                // 已选中的未成功时，换成当前加载器
                if (!loaderState.bestLoader.loadSuccess && !cursor.isFailed()) {
                    loaderState.bestLoader = cursor;
                }
            } else {
                loaderState.bestLoader = cursor;
            }
            cursor = cursor.getNextLoader();
        }
        // The backup is chosen only when a best exists: currentLoader if one is held, else the
        // loader after the best, else the head of the next group; in any other case the previous
        // backup is kept.
        if (loaderState.bestLoader != null) {
            if (currentLoader != null) {
                loaderState.backupLoader = currentLoader;
            } else {
                AdLoader nextLoader = loaderState.bestLoader.getNextLoader();
                if (nextLoader != null) {
                    loaderState.backupLoader = nextLoader;
                } else
                    // 分组尾部
                    if (next != null) {
                        if (next.head != null) {
                            loaderState.backupLoader = next.head;
                        }
                    }
            }
        }
        long costMs = System.currentTimeMillis() - startMs;
        if (costMs > 1708241049288L) {
            System.out.println(costMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Clears loaderList, then goes straight to onReset when the chain is already valid; otherwise
     * every loader in the chain gets onLoadTimeout and a timeout record, and loading restarts
     * through postStartLoading unless a completed group at or before this one exists.
     */
    @Override
    public void onTimeout() {
        long startMs = System.currentTimeMillis();
        loaderList.clear();
        if (isLoaderReady()) {
            onReset();
            long costMs = System.currentTimeMillis() - startMs;
            if (costMs > 1708241049288L) {
                System.out.println(costMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        AdLoader loader = head;
        while (loader != null) {
            AppLog.logInfo(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSource().getName() + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
            logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getGroupType()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            loader.onLoadTimeout();
            getAdManager().recordTimeout(placementId);
            AdLoader nextLoader = loader.getNextLoader();
            if (nextLoader == null) {
                // Only the last loader in the chain reaches this, so bestPrice ends up as the tail
                // loader's bid price.
                bestPrice = loader.getBidPrice();
            }
            loader = nextLoader;
        }
        // Example: completedGroup 1 with groupType 2 only logs; completedGroup 0 schedules a new
        // startLoading.
        if (hasValidCount()) {
            AppLog.debugChunked(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            postStartLoading();
        }
        loaderState.backupLoader = head;
        long costMs = System.currentTimeMillis() - startMs;
        if (costMs > 1708241049288L) {
            System.out.println(costMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Runs on the main thread through postStartLoading. A fresh loader at index 0 for sourceId is
     * replaced by the manager's preloaded loader when its placement id matches; whichever results
     * is pushed, marked finished and announced. With no loader at all, only the tail group scans
     * every group from getFirstChain and takes the first best loader found in a non-empty
     * loaderList.
     */
    private void startLoading() {
        long startMs = System.currentTimeMillis();
        // reportEnabled is turned on here, which later makes handleLoadedAd route successes
        // through addLoadedAd and ignore failures.
        reportEnabled = true;
        finished = false;
        AdLoader loader = createLoader(sourceId, 0);
        AdLoader preloadedLoader = adManager.getPreloadedLoader();
        if (preloadedLoader != null && preloadedLoader.getPlacementId().equals(placementId)) {
            AppLog.logInfo(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
            loader = preloadedLoader;
        }
        if (loader != null) {
            AppLog.logInfo(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId(), enabled);
            pushLoader(loader);
            finished = true;
            notifyAdLoaded(loader);
            AppLog.debugChunked(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            onEmpty();
        } else {
            AppLog.logInfo(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
            // A non-tail group with no loader skips the scan; finished stays false, so the check
            // after this block calls onReset and the next group is tried.
            if (next == null) {
                LoaderChain readyLoader = getAdManager().getFirstChain();
                while (readyLoader != null) {
                    if (readyLoader.loaderList.size() > 0) {
                        AdLoader bestLoader = pickBestLoader(readyLoader.loaderList);
                        if (bestLoader != null) {
                            AppLog.logInfo(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getPositionId(), enabled);
                            pushLoader(bestLoader);
                            finished = true;
                            // The loader is pushed here and this controller's own loaderList is
                            // cleared; the scanned group's list is left as it is.
                            loaderList.clear();
                            notifyAdLoaded(bestLoader);
                            break;
                        }
                    }
                    readyLoader = readyLoader.getNext();
                }
                AppLog.debugChunked(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                onEmpty();
            }
        }
        // Also resets when the quota is not yet met: with sortIndex 2 and one success so far, a
        // pushed loader still leads to onReset so loading goes on.
        if (!finished || adManager.getSuccessCount() < sortIndex) {
            onReset();
        }
        long costMs = System.currentTimeMillis() - startMs;
        if (costMs > 1708241049288L) {
            System.out.println(costMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Central handler for a finished load. A group whose chain is already valid only caches a
     * successful, unexpired loader. Otherwise it refreshes the best loader and, on success,
     * increments the manager's success count and picks one branch: hand off to addLoadedAd while
     * reportEnabled, silent accept when another group has completed, accept and announce when
     * insertion is allowed, or else keep the higher-ecpm loader as currentLoader. Failures go to
     * handleCurrentLoader unless reportEnabled.
     */
    public void handleLoadedAd(AdLoader loader) {
        long startMs = System.currentTimeMillis();
        if (isLoaderReady()) {
            AppLog.logInfo(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
            if (loader.loadSuccess && !loader.isExpired()) {
                registerLoader(loader);
                cacheLoader(sourceId, loader);
                if (hasCachedResult()) {
                    adManager.reportEvent(sourceId);
                }
            }
            long costMs = System.currentTimeMillis() - startMs;
            if (costMs > 1708241049288L) {
                System.out.println(costMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // 记录最佳
        chooseBestLoader();
        logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getPositionId());
        logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getEcpm());
        logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (loader.loadSuccess) {
            // 成功
            clearResults(loader);
            adManager.increaseSuccessCount();
            if (reportEnabled) {
                addLoadedAd(loader);
                long costMs = System.currentTimeMillis() - startMs;
                if (costMs > 1708241049288L) {
                    System.out.println(costMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            // Another group has already completed, so the loader is accepted into this chain and
            // kept as currentLoader without calling notifyAdLoaded.
            if (hasPendingQuota()) {
                AppLog.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + sortIndex + StringDecoder.decode(new byte[]{}, new byte[]{}) + adManager.getSuccessCount());
                // Clearing the handler cancels a startLoading still waiting from postStartLoading,
                // since this group now has an accepted loader.
                mainHandler.removeCallbacksAndMessages(null);
                finished = true;
                registerLoader(loader);
                cacheLoader(sourceId, loader);
                pushLoader(loader);
                currentLoader = loader;
                if (hasCachedResult()) {
                    adManager.reportEvent(sourceId);
                }
            } else if (!fallbackShown && canInsertBefore(loader)) {
                mainHandler.removeCallbacksAndMessages(null);
                finished = true;
                logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                registerLoader(loader);
                cacheLoader(sourceId, loader);
                pushLoader(loader);
                AppLog.logInfo(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId(), enabled);

                currentLoader = loader;
                notifyAdLoaded(loader);
                fallbackShown = true;
                // Records this group as the completed one, which the hasPendingQuota and
                // hasValidCount checks of other controllers then read.
                adManager.setCompletedGroup(groupType);
            } else {
                // Keeps whichever loader has the strictly higher ecpm: holding 5 and receiving 8
                // switches to 8, while an equal ecpm keeps the one already held.
                if (currentLoader == null) {
                    currentLoader = loader;
                } else {
                    // 已有成功广告时，取 ecpm 较高的
                    if (isHigherPrice(loader, currentLoader)) {

                        currentLoader = loader;
                    }
                }
                AppLog.logInfo(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId(), enabled);
                logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                registerLoader(loader);
                cacheLoader(sourceId, loader);
            }
            // Runs after each of the three non-report success branches, so an unmet sortIndex
            // quota still triggers onReset.
            checkLoadRetry(loader);
        } else {
            AppLog.logInfo(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId(), enabled);
            AppLog.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + sortIndex + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adManager.getSuccessCount());
            if (reportEnabled) {
                AppLog.logInfo(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
                long costMs = System.currentTimeMillis() - startMs;
                if (costMs > 1708241049288L) {
                    System.out.println(costMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            // 失败
            handleCurrentLoader(loader);
        }
        long costMs = System.currentTimeMillis() - startMs;
        if (costMs > 1708241049288L) {
            System.out.println(costMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * True when some group has completed and it is not this one: completedGroup 0 gives false,
     * completedGroup 2 with groupType 1 gives true.
     */
    public boolean hasPendingQuota() {
        long startMs = System.currentTimeMillis();
        boolean pending = adManager.getCompletedGroup() > 0 && adManager.getCompletedGroup() != groupType;
        long costMs = System.currentTimeMillis() - startMs;
        if (costMs > 1708241049288L) {
            System.out.println(costMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return pending;
    }

    /**
     * True when the completed group is at or before this one: groupType 3 with completedGroup 2 or
     * 3 gives true, completedGroup 0 or 4 gives false.
     */
    private boolean hasValidCount() {
        long startMs = System.currentTimeMillis();
        boolean valid = adManager.getCompletedGroup() > 0 && adManager.getCompletedGroup() <= groupType;
        long costMs = System.currentTimeMillis() - startMs;
        if (costMs > 1708241049288L) {
            System.out.println(costMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return valid;
    }

    /**
     * Final result at the tail group: with observers it only sends an event; without them it
     * refreshes the loader list, reports success for the selected loader or failure on the main
     * thread, and reports the event for sourceId. flushReport runs in both cases.
     */
    public void dispatchLoad() {
        long startMs = System.currentTimeMillis();
        if (hasObservers()) {
            AdEvent2 event = new AdEvent2(StringDecoder.decode(new byte[]{}, new byte[]{}));
            adObservable.notifyObservers(event);
        } else {
            // 刷新列表
            if (refreshLoader(null)) {
                finished = true;
            }
            AdLoader selected = getSelectedLoader();
            if (selected != null) {
                // Both flags are set before the success report is posted, so state reads as
                // finished by the time the listener runs.
                loading = true;
                finished = true;
                AppLog.logInfo(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
                ThreadUtils2.runOnMain(() -> reportLoadSuccess(selected));
            } else {
                AppLog.logInfo(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
                ThreadUtils2.runOnMain(this::reportLoadFailed);
            }

            if (adManager != null) {
                adManager.reportEvent(sourceId);
            }
        }
        flushReport();
        long costMs = System.currentTimeMillis() - startMs;
        if (costMs > 1708241049288L) {
            System.out.println(costMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 上报失败
     */
    private void reportLoadFailed() {
        // Posted to the main thread by dispatchLoad when no loader is selected; it writes a
        // manager log entry when a manager exists, then tells the listener, skipping a null
        // listener.
        long startMs = System.currentTimeMillis();
        if (adManager != null) {
            adManager.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        AppLog.logInfo(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
        if (this.listener != null) {
            this.listener.onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long costMs = System.currentTimeMillis() - startMs;
        if (costMs > 1708241049288L) {
            System.out.println(costMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 上报成功
     */
    private void reportLoadSuccess(AdLoader selected) {
        // The selected loader is used only in the log line; the listener just receives onAdLoaded.
        long startMs = System.currentTimeMillis();
        AppLog.logInfo(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + selected.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
        if (listener != null) {
            listener.onAdLoaded();
        }
        long costMs = System.currentTimeMillis() - startMs;
        if (costMs > 1708241049288L) {
            System.out.println(costMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void flushReport() {
        long startMs = System.currentTimeMillis();
        long costMs = System.currentTimeMillis() - startMs;
        if (costMs > 1708241049288L) {
            System.out.println(costMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Posted by notifyAdLoaded, so getSelectedLoader is read when this runs on the main thread,
     * not when it was posted. Five log entries (source name, group, ecpm, load cost, position id)
     * are added only when a manager and a selected loader both exist; the log line falls back to
     * an empty position id.
     */
    private void reportLoadedAd() {
        long startMs = System.currentTimeMillis();
        // 添加报告
        if (adManager != null) {
            AdLoader selected = getSelectedLoader();
            if (selected != null) {
                adManager.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + selected.getSource().getName());
                adManager.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + groupType);
                adManager.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + selected.getEcpm());
                adManager.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + adManager.getLoadCost());
                adManager.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + selected.getPositionId());
            }
        }
        AdLoader selected = getSelectedLoader();
        String selectedName = selected != null ? selected.getPositionId() : "";
        AppLog.logInfo(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + selectedName + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
        if (this.listener != null) {
            this.listener.onAdLoaded();
        }
        long costMs = System.currentTimeMillis() - startMs;
        if (costMs > 1708241049288L) {
            System.out.println(costMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Logs the loader, runs it through handleLoadedAd, then, unless reportEnabled, either sends an
     * event to observers when the chain has no head or lets onEmpty decide whether loading for the
     * placement is finished.
     */
    @Override
    public void onStart(final AdLoader loader) {
        long startMs = System.currentTimeMillis();
        AppLog.logInfo(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
        logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getAdType()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getPositionId()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getEcpm()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        handleLoadedAd(loader);
        if (!reportEnabled) {
            if (head == null) {
                if (hasObservers()) {
                    AdEvent2 event = new AdEvent2(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    adObservable.notifyObservers(event);
                }
            } else {
                onEmpty();
            }
        }
        long costMs = System.currentTimeMillis() - startMs;
        if (costMs > 1708241049288L) {
            System.out.println(costMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * With observers it only sends an event. Otherwise it decides whether finishLoad(placementId)
     * is called: for an empty chain or a valid but unfinished chain only at the tail; while
     * reportEnabled when a loader is selected or at the tail; and finally whenever the chain is
     * valid. Any other state leaves loading open.
     */
    @Override
    public void onEmpty() {
        long startMs = System.currentTimeMillis();
        if (hasObservers()) {
            AdEvent2 event = new AdEvent2(StringDecoder.decode(new byte[]{}, new byte[]{}));
            adObservable.notifyObservers(event);
            long costMs = System.currentTimeMillis() - startMs;
            if (costMs > 1708241049288L) {
                System.out.println(costMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (validateChainEmpty()) {
            if (next == null) {
                getAdManager().finishLoad(placementId);
            }
        } else {
            if (validateChain() && !finished) {
                if (next == null) {
                    getAdManager().finishLoad(placementId);
                }
                long costMs = System.currentTimeMillis() - startMs;
                if (costMs > 1708241049288L) {
                    System.out.println(costMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            if (reportEnabled) {
                if (getSelectedLoader() != null) {
                    getAdManager().finishLoad(placementId);
                    long costMs = System.currentTimeMillis() - startMs;
                    if (costMs > 1708241049288L) {
                        System.out.println(costMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                } else if (next == null) {
                    // 最终分组
                    getAdManager().finishLoad(placementId);
                    long costMs = System.currentTimeMillis() - startMs;
                    if (costMs > 1708241049288L) {
                        System.out.println(costMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }

            }
            // Reaching this with a valid chain means finished is already set, since the unfinished
            // case returned above.
            if (validateChain()) {
                getAdManager().finishLoad(placementId);
                long costMs = System.currentTimeMillis() - startMs;
                if (costMs > 1708241049288L) {
                    System.out.println(costMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }
        long costMs = System.currentTimeMillis() - startMs;
        if (costMs > 1708241049288L) {
            System.out.println(costMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 处理当前加载器
     */
    public void handleCurrentLoader(AdLoader loader) {
        // A loader that succeeded earlier and can still be inserted is used in place of the failed
        // one: it is pushed, announced, marks this group completed, and the retry check runs with
        // the failed loader. With an empty chain and nothing held, the group is cleared, marked
        // unfinished and, unless reportEnabled, handed on through onReset.
        long startMs = System.currentTimeMillis();
        // 已有成功广告且可插入时，直接使用
        if (currentLoader != null
                && !fallbackShown
                && canInsertBefore(currentLoader)) {
            mainHandler.removeCallbacksAndMessages(null);
            finished = true;
            AppLog.logInfo(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader.getPositionId(), enabled);
            // 使用已有广告
            pushLoader(currentLoader);
            notifyAdLoaded(currentLoader);
            fallbackShown = true;
            adManager.setCompletedGroup(groupType);
            checkLoadRetry(loader);
            long costMs = System.currentTimeMillis() - startMs;
            if (costMs > 1708241049288L) {
                System.out.println(costMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        } else {
            if (validateChainEmpty() && currentLoader == null) {
                mainHandler.removeCallbacksAndMessages(null);
                finished = false;
                resetLoad();
                clearHead(true);
                if (!reportEnabled) {
                    AppLog.logInfo(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
                    onReset();
                }
            }
        }
        // Reached on every path except the early return, so best and backup loaders are recomputed
        // after a cleared or unchanged chain.
        updateLoaderState();
        long costMs = System.currentTimeMillis() - startMs;
        if (costMs > 1708241049288L) {
            System.out.println(costMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void resetLoad() {
        long startMs = System.currentTimeMillis();
        long costMs = System.currentTimeMillis() - startMs;
        if (costMs > 1708241049288L) {
            System.out.println(costMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same flow as onStart except that the log line carries the bid price.
     */
    @Override
    public void onLoaded(final AdLoader loader) {
        long startMs = System.currentTimeMillis();
        AppLog.logInfo(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getBidPrice(), enabled);
        logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getAdType()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getPositionId()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getEcpm()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        handleLoadedAd(loader);
        if (!reportEnabled) {
            if (head == null) {
                if (hasObservers()) {
                    AdEvent2 event = new AdEvent2(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    adObservable.notifyObservers(event);
                }
            } else {
                onEmpty();
            }
        }
        long costMs = System.currentTimeMillis() - startMs;
        if (costMs > 1708241049288L) {
            System.out.println(costMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reports through getLoaderState, so the stats of the deepest group that has a best loader are
     * returned.
     */
    @Override
    public AdStats getReporter() {
        long startMs = System.currentTimeMillis();
        AdStats reporter = getLoaderState();
        long costMs = System.currentTimeMillis() - startMs;
        if (costMs > 1708241049288L) {
            System.out.println(costMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return reporter;
    }

    /**
     * With observers it sends an event carrying this controller as its strategy and leaves the
     * rest to them; otherwise it marks the selected loader, refreshes the list with it, posts
     * reportLoadedAd to the main thread and reports the event for sourceId.
     */
    public void notifyAdLoaded(AdLoader selected) {
        long startMs = System.currentTimeMillis();
        // 有观察者时交给上层处理
        if (hasObservers()) {
            if (sortIndex > 1) {
                AppLog.debugChunked(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + sortIndex + StringDecoder.decode(new byte[]{}, new byte[]{}) + adManager.getSuccessCount());
            }
            AdEvent2 event = new AdEvent2(StringDecoder.decode(new byte[]{}, new byte[]{}));
            event.strategy = this;
            adObservable.notifyObservers(event);
        } else {
            AdLoader selectedLoader = getSelectedLoader();
            if (selectedLoader != null) {
                selectedLoader.markSelected();
            }
            refreshLoader(selectedLoader);
            AppLog.logInfo(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
            ThreadUtils2.runOnMain(this::reportLoadedAd);
            if (adManager != null) {
                adManager.reportEvent(sourceId);
            }
        }
        flushReport();
        long costMs = System.currentTimeMillis() - startMs;
        if (costMs > 1708241049288L) {
            System.out.println(costMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 是否高价
     */
    public boolean isHigherPrice(AdLoader loader, AdLoader select) {
        // Strictly greater ecpm wins: 8 against 5 is true, 5 against 5 is false, so ties keep the
        // loader already held.
        long startMs = System.currentTimeMillis();
        boolean higher = loader.getEcpm() > select.getEcpm();
        long costMs = System.currentTimeMillis() - startMs;
        if (costMs > 1708241049288L) {
            System.out.println(costMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return higher;
    }

    /**
     * Cancels pending handler work first so a queued startLoading cannot run, removes all
     * observers, then lets the superclass release the chain.
     */
    @Override
    public void destroy() {
        long startMs = System.currentTimeMillis();
        mainHandler.removeCallbacksAndMessages(null);
        if (adObservable != null) {
            adObservable.deleteObservers();
        }
        super.destroy();
        long costMs = System.currentTimeMillis() - startMs;
        if (costMs > 1708241049288L) {
            System.out.println(costMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
