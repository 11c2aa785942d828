/*
 * Wraps one ad loader as a cascade traffic group on top of LoaderChain, sharing the inherited
 * head, lastLoader, listener and logBuilder state plus the finished flag. create builds the group
 * and binds the loader as head, and the load callbacks onStart, onLoaded and onTimeout all end in
 * startLoad, which sets finished and hands a loaded or failed notice to the main thread. canShow
 * and showAd read the selected loader, swap in another from the chain when it has failed or
 * expired, and showAd finally builds a show loader owned by this group and shows it in the given
 * Activity. Each method times itself with System.currentTimeMillis and prints the elapsed
 * milliseconds only past one fixed constant.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 流量组，聚合流量
 */
public class CascadeAd extends LoaderChain {
    /**
     * Builds logPrefix once from decoded fragments around groupId, the settings label and
     * groupType, with one fragment picked by whether BiddingConfig reports bidding on; every later
     * log line starts with it, so the values those fields hold right after super(settings) are
     * fixed into the prefix and later changes to them do not show.
     */
    public CascadeAd(AppSettings2 settings) {
        super(settings);
        String defaultConcat = StringDecoder.decode(new byte[]{}, new byte[]{});
        // When bidding is off the same fragment as defaultConcat is used, so only one slot of the
        // prefix differs between the two modes.
        String biddingConcat = BiddingConfig.isBiddingEnabled()
                ? StringDecoder.decode(new byte[]{}, new byte[]{}) : defaultConcat;
        logPrefix = StringDecoder.decode(new byte[]{}, new byte[]{}) + this.groupId
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                + settings.getLabel() + StringDecoder.decode(new byte[]{}, new byte[]{})
                + this.groupType + StringDecoder.decode(new byte[]{}, new byte[]{}) + biddingConcat
                + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Posted to the main thread by startLoad after a successful load; logs, then tells the
     * listener, and does nothing beyond the log when no listener is set.
     */
    private void reportLoaded() {
        long operation = System.currentTimeMillis();
        AppLog.logInfo(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
        if (listener != null) {
            listener.onAdLoaded();
        }
        // Elapsed time in milliseconds for this method; it is printed only when above the fixed
        // constant, the same pattern every method below ends with on each return path.
        long nsReported = System.currentTimeMillis() - operation;
        if (nsReported > 1708241049302L) System.out.println(nsReported + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Main-thread counterpart of reportLoaded for a failed load, passing one fixed decoded message
     * to onAdFailed; skipped when no listener is set.
     */
    private void reportFailed() {
        long operation = System.currentTimeMillis();
        if (listener != null) {
            listener.onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - operation;
        if (elapsed > 1708241049302L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Re-feeds the current head into onLoaded so a timeout reports whatever loaded state the head
     * has when this runs; if head is null by then, onLoaded returns at once.
     */
    private void refreshCurrent() {
        long operation = System.currentTimeMillis();
        onLoaded(head);
        long nsReported = System.currentTimeMillis() - operation;
        if (nsReported > 1708241049302L) System.out.println(nsReported + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 设置广告加载器
     *
     * @param loader 广告
     */
    private void setLoader(AdLoader loader) {
        // Points head and lastLoader at the loader before the ownership check, so the group uses
        // it even when another CascadeAd already owns it and ownership stays there.
        long operation = System.currentTimeMillis();
        //直接设置广告
        this.head = loader;
        this.lastLoader = loader;
        //未被其他级联流量组持有时，绑定流量关系
        if (loader.getOwner() == null || !(loader.getOwner() instanceof CascadeAd)) {
            // A loader with no owner, or a non-cascade owner, is detached from its chain first;
            // head and lastLoader are assigned again after removeFromChain so they point at this
            // loader whatever that call changed, and only then does this group claim ownership.
            this.logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            removeFromChain(loader, false);
            this.head = loader;
            this.lastLoader = loader;
            //自己为锁定流量的唯一拥有者
            loader.setOwner(this);
        }
        long nsReported = System.currentTimeMillis() - operation;
        if (nsReported > 1708241049302L) System.out.println(nsReported + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Factory that must be used with a non-null loader, since setLoader calls getOwner on it;
     * setLoader runs after the constructor so logBuilder and logPrefix are ready.
     */
    public static CascadeAd create(AppSettings2 settings, AdLoader loader) {
        long operation = System.currentTimeMillis();
        CascadeAd ad = new CascadeAd(settings);
        ad.setLoader(loader);
        long elapsed = System.currentTimeMillis() - operation;
        if (elapsed > 1708241049302L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return ad;
    }

    /**
     * 处理流量的加载结果
     *
     * @param loader 流量
     */
    private void startLoad(AdLoader loader) {
        // Shared result handler for onStart, onLoaded and, through refreshCurrent, onTimeout; with
        // no head it returns early and leaves finished unchanged, so an earlier result stays in
        // force.
        long operation = System.currentTimeMillis();
        if (isHeadEmpty()) {
            long nsReported = System.currentTimeMillis() - operation;
            if (nsReported > 1708241049302L) System.out.println(nsReported + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        // finished set here is what pickLoader and showAd test, so only a loaded result lets
        // showAd get past its first check.
        if (loader.loaded) {
            finished = true;
            //级联广告位上报的是当前正在使用的广告
            AdLoader current = getSelectedLoader();
            // strCurrent stays empty when nothing is selected, so the log line below still prints
            // without a null check on current.
            String strCurrent = (current != null) ? (StringDecoder.decode(new byte[]{}, new byte[]{})
                    + current.getLoaderId() + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + current.getName() + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + current.getError()
                    + StringDecoder.decode(new byte[]{}, new byte[]{})) : "";
            AppLog.logInfo(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getStatus()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getName()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getName(), enabled);
            AppLog.logInfo(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + strCurrent, enabled);
            // Both outcomes are handed to ThreadUtils2.runOnMain rather than calling the listener
            // directly from this thread.
            ThreadUtils2.runOnMain(this::reportLoaded);
        } else {
            finished = false;
            //广告加载失败，通知用户展示失败
            ThreadUtils2.runOnMain(this::reportFailed);
        }
        long elapsed = System.currentTimeMillis() - operation;
        if (elapsed > 1708241049302L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Chain callback for a starting loader; logs its status and name, then sends it through
     * startLoad, so a loader whose loaded flag is already true is reported at start.
     */
    @Override
    public void onStart(AdLoader loader) {
        long operation = System.currentTimeMillis();
        AppLog.logInfo(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getStatus()
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                + loader.getName() + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
        startLoad(loader);
        long nsReported = System.currentTimeMillis() - operation;
        if (nsReported > 1708241049302L) System.out.println(nsReported + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public AdLoader pickLoader(boolean includeEmpty) {
        // Answers only once finished is true and returns null otherwise. With a head it returns
        // the head's parent, not the head; without one it returns null unless includeEmpty, in
        // which case the first loader from findFirstLoader(false) is pushed and the selected
        // loader is returned. Example: finished true, head null, includeEmpty false gives null.
        long operation = System.currentTimeMillis();
        if (finished) {
            if (head != null) {
                AdLoader parent = head.getParent();
                long elapsed = System.currentTimeMillis() - operation;
                if (elapsed > 1708241049302L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return parent;
            }
            if (!includeEmpty) {
                long elapsed = System.currentTimeMillis() - operation;
                if (elapsed > 1708241049302L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return null;
            }
            AdLoader loader = findFirstLoader(false);
            if (loader != null) {
                AppLog.logInfo(logTag, logPrefix
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getName(), enabled);
                pushLoader(loader);
                AdLoader templateAgile = getSelectedLoader();
                long elapsed = System.currentTimeMillis() - operation;
                if (elapsed > 1708241049302L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return templateAgile;
            }
        }
        long elapsed = System.currentTimeMillis() - operation;
        if (elapsed > 1708241049302L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return null;
    }

    @Override
    public void onReset() {
        // Nothing is cleared here, so head and finished keep their values across a reset.
        long operation = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - operation;
        if (elapsed > 1708241049302L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onTimeout() {
        // A timeout with no head is ignored; otherwise refreshCurrent is posted to the main thread
        // so the timeout goes through the same startLoad path using the head's current loaded
        // flag.
        long operation = System.currentTimeMillis();
        if (isHeadEmpty()) {
            long nsReported = System.currentTimeMillis() - operation;
            if (nsReported > 1708241049302L) System.out.println(nsReported + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        AppLog.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + head.getName());
        ThreadUtils2.postOnMain(this::refreshCurrent, false);
        long elapsed = System.currentTimeMillis() - operation;
        if (elapsed > 1708241049302L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onEmpty() {
        // No action for an empty chain beyond timing, so finished and head are left as they were.
        long operation = System.currentTimeMillis();
        long nsReported = System.currentTimeMillis() - operation;
        if (nsReported > 1708241049302L) System.out.println(nsReported + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public boolean canShow() {
        // A selected loader passes when it is not expired, loading or bidding. If it fails that
        // and is also failed or expired by LoaderExpiry, it is removed, a replacement from
        // findFirstLoader is pushed, and canShow is asked again; each round removes the rejected
        // loader before pushing the next. Example: a loader that is only still loading is neither
        // failed nor expired, so this returns true.
        long operation = System.currentTimeMillis();
        AdLoader selector = getSelectedLoader();
        if (selector != null) {
            boolean canSilent = !selector.isExpired() && !selector.isLoading() && !selector.isBidding();
            if (!canSilent && (selector.isFailed() || LoaderExpiry.isLoaderExpired(selector))) {
                // The rejected loader's bidding flag is passed on, so the replacement search
                // follows the same bidding mode.
                AdLoader loader = findFirstLoader(selector.isBidding());
                if (loader != null) {
                    AppLog.logInfo(logTag, logPrefix
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getName(), enabled);
                    logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    removeFromChain(selector, false);
                    pushLoader(loader);
                    boolean canShow = canShow();
                    long elapsed = System.currentTimeMillis() - operation;
                    if (elapsed > 1708241049302L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return canShow;
                }
                long elapsed = System.currentTimeMillis() - operation;
                if (elapsed > 1708241049302L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return false;
            }
            long elapsed = System.currentTimeMillis() - operation;
            if (elapsed > 1708241049302L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return true;
        }
        long nsReported = System.currentTimeMillis() - operation;
        if (nsReported > 1708241049302L) System.out.println(nsReported + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // With no selected loader at all the group cannot show.
        return false;
    }

    @Override
    public void showAd(Activity activity, int controlSource) {
        // Shows only after a load result set finished; otherwise a -500 event is dispatched. With
        // no selected loader, a bidding manager with a listener gets onError 506, and any other
        // case dispatches event 509.
        long operation = System.currentTimeMillis();
        //展示广告流量
        AppLog.logInfo(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
        //流量加载完成才能展示
        if (finished) {
            AdLoader loader = getSelectedLoader();
            if (loader == null) {
                boolean isBidding = getAdManager() != null && getAdManager().isBiddingEnabled();
                if (isBidding && listener != null) {
                    listener.onError(new ConfigEntry(506, StringDecoder.decode(new byte[]{}, new byte[]{})));
                    long elapsed = System.currentTimeMillis() - operation;
                    if (elapsed > 1708241049302L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }
                AppLog.logInfo(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
                dispatchEvent(new ConfigEntry(509, StringDecoder.decode(new byte[]{}, new byte[]{})));
                long elapsed = System.currentTimeMillis() - operation;
                if (elapsed > 1708241049302L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            // Ownership is taken before the failed and expired checks, so even a loader rejected
            // below stays tied to this group.
            loader.setOwner(this);
            AppLog.logInfo(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
            boolean isFailed = loader.isFailed();
            boolean isExpired = LoaderExpiry.isLoaderExpired(loader);
            //失败或过期的广告无法展示，寻找其他流量
            if (isFailed || isExpired) {
                // desc records which of the two causes applied and is reused as the 503 event
                // message if nothing else can be shown.
                String desc = isFailed ? StringDecoder.decode(new byte[]{}, new byte[]{})
                        : StringDecoder.decode(new byte[]{}, new byte[]{});
                AppLog.logInfo(logTag, logPrefix + desc + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + loader.getName(), enabled);
                removeFromChain(loader, false);
                //重新寻找广告，能够找到优先展示
                AdLoader newLoader = findLoader(loader.isBidding(), true);
                // A findLoader result equal to the rejected loader counts as none, so the
                // recursive showAd below never retries the same failed or expired loader.
                newLoader = newLoader == loader ? null : newLoader;
                if (newLoader != null) {
                    AppLog.logInfo(logTag, logPrefix
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + newLoader.getName(), enabled);
                    logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    removeFromChain(loader, false);
                    pushLoader(newLoader);
                    // Re-enters showAd with the new selection; it goes through the same checks,
                    // including this branch if the new loader has also failed or expired.
                    showAd(activity, controlSource);
                } else {
                    AppLog.logInfo(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
                    // With bidding on and a listener present, the failure goes to the listener as
                    // error 506 instead of the 503 event.
                    if (getAdManager() != null && getAdManager().isBiddingEnabled()
                            && listener != null) {
                        loader.setFailReason(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        listener.onError(new ConfigEntry(
                                506, StringDecoder.decode(new byte[]{}, new byte[]{})));
                        long elapsed = System.currentTimeMillis() - operation;
                        if (elapsed > 1708241049302L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        return;
                    }
                    //展示流量无可展示的失败原因
                    loader.setFailReason(StringDecoder.decode(new byte[]{}, new byte[]{}) + desc);
                    dispatchEvent(new ConfigEntry(503, desc));
                }
                long elapsed = System.currentTimeMillis() - operation;
                if (elapsed > 1708241049302L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            AppLog.debugChunked(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + loader.getName());
            AdLoader loaderFinal;
            // Whether AdLoadLimiter has a limit for this loader; it steers both replacement
            // lookups below.
            boolean isLimited = AdLoadLimiter.hasLimit(loader);
            // Outside debug mode findLoaderForGroup may offer a better loader; if it does, the two
            // are swapped and the original goes back to the cache under adPosition when it has not
            // expired.
            if (!debugEnabled) {
                loaderFinal = findLoaderForGroup(loader, isLimited);
                if (loaderFinal != null) {
                    logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    removeFromChain(loader, false);
                    pushLoader(loaderFinal);
                    //未过期的广告放回缓存
                    if (!loader.isExpired()) {
                        cacheLoader(adPosition, loader);
                        getAdManager().markCached(adPosition);
                    }
                    AppLog.debugChunked(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + loaderFinal.getCacheKey()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getCacheKey()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    // With no replacement, a loader within its limit ends the attempt: an expired
                    // cache is cleared, its record is sent, finished is reset so later showAd
                    // calls take the not-finished branch until a new load result, and the listener
                    // gets error -500.
                    boolean isFinalLoad = AdLoadLimiter.isWithinLimit(loader);
                    if (isFinalLoad) {
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        AppLog.warn(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (loader.isExpired()) {
                            AppLog.debugChunked(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            loader.clearCache();
                        }
                        EventReporter4.sendCodedRecord(loader.getRecord(), 1);
                        finished = false;
                        if (listener != null) {
                            listener.onError(new ConfigEntry(-500, StringDecoder.decode(new byte[]{}, new byte[]{})));
                        }
                        long nsReported = System.currentTimeMillis() - operation;
                        if (nsReported > 1708241049302L) System.out.println(nsReported + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        return;
                    }
                    //显示当前流量
                    AppLog.debugChunked(logTag, logPrefix
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // Otherwise the current loader itself is shown.
                    loaderFinal = loader;
                }
            } else {
                // In debug mode getLoaders returns a pair: element 0 is the loader to show,
                // element 1 is a second loader passed only to runLoaderChain. Example: a pair of
                // null and another loader falls to the limit check with the current loader.
                AdLoader[] array = getLoaders(loader, isLimited);
                loaderFinal = array[0];
                AdLoader secondLoader = array[1];
                if (loaderFinal != null) {
                    // An expired current loader has its cache cleared before the swap, so the
                    // not-expired test below keeps it out of the ad-position cache.
                    if (loader.isExpired()) {
                        loader.clearCache();
                    }
                    //有广告
                    logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    removeFromChain(loader, false);
                    pushLoader(loaderFinal);
                    //未过期的广告放回缓存
                    if (!loader.isExpired()) {
                        cacheLoader(adPosition, loader);
                        getAdManager().markCached(adPosition);
                    }
                    // Unlike the non-debug path, the record is sent after a successful swap too,
                    // but only when the loader is within its limit.
                    if (AdLoadLimiter.isWithinLimit(loader)) {
                        EventReporter4.sendCodedRecord(loader.getRecord(), 1);
                    }
                    AppLog.debugChunked(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + loaderFinal.getCacheKey()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getCacheKey()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    boolean isFinalLoad = AdLoadLimiter.isWithinLimit(loader);
                    if (isFinalLoad) {
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        AppLog.warn(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (loader.isExpired()) {
                            AppLog.debugChunked(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            loader.clearCache();
                        }
                        EventReporter4.sendCodedRecord(loader.getRecord(), 1);
                        finished = false;
                        if (listener != null) {
                            listener.onError(new ConfigEntry(-500, StringDecoder.decode(new byte[]{}, new byte[]{})));
                        }
                        long elapsed = System.currentTimeMillis() - operation;
                        if (elapsed > 1708241049302L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        return;
                    }
                    //显示当前流量
                    AppLog.debugChunked(logTag, logPrefix
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    loaderFinal = loader;
                }
                // The chain run is skipped when there is no adManager or it marks the chosen
                // loader as skipped.
                if (adManager != null && !adManager.shouldSkipLoader(null, loaderFinal)) {
                    LoaderChainUtil.runLoaderChain(loaderFinal, loader, secondLoader);
                }
            }
            // The last step for both branches: unless adManager is missing or skips loaderFinal, a
            // show loader is built with this group's context, reporter, placement and listener,
            // owned by this group, and shown in the Activity; otherwise the failure is reported
            // for loaderFinal.
            if (adManager != null && !adManager.shouldSkipLoader(null, loaderFinal)) {
                AdLoader loaderShow = loaderFinal.createLoader(context, getAdManager(), eventReporter, placementId, listener);
                //绑定流量关系
                loaderShow.setOwner(this);
                //在当前Activity中显示广告
                loaderShow.show(activity, controlSource);
            } else {
                reportLoadFailure(loaderFinal);
            }
        } else {
            // Not finished means no successful load result yet, so the request is turned into a
            // -500 event.
            AppLog.logInfo(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
            dispatchEvent(new ConfigEntry(-500, StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
        long elapsed = System.currentTimeMillis() - operation;
        if (elapsed > 1708241049302L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onLoaded(AdLoader loader) {
        // A null loader is ignored, which is how refreshCurrent ends quietly when head is gone;
        // otherwise the status and name are logged and the loader goes through startLoad.
        long operation = System.currentTimeMillis();
        if (loader == null) {
            long nsReported = System.currentTimeMillis() - operation;
            if (nsReported > 1708241049302L) System.out.println(nsReported + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        AppLog.logInfo(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{})
                + loader.getStatus() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getName()
                + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
        startLoad(loader);
        long elapsed = System.currentTimeMillis() - operation;
        if (elapsed > 1708241049302L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
