/*
 * Turns an ad position's configuration into linked loader chains and, when bid configs are usable,
 * a controller that sits in front of them. buildAds is the entry point. It first builds loaders
 * for the bid configs and hands the qualifying ones to one controller, created lazily;
 * params.biddingEnabled picks whether that is a bidding handler or a splash controller. It then
 * walks the ordinary ad config and groups consecutive items of equal priority into chains linked
 * through setNext. createLoader maps an item's platform to a source and configures a loader, while
 * createAdLoader tries two factories and falls back to a reporting loader. loadItem runs the
 * per-item block, price, readiness, platform and show-count checks that an ordinary loader must
 * pass before it joins a chain.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ToastUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.data.PositionConfigBean.PositionConfigItem;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;

/**
 * Builds the loader chains for an ad position from its position configuration.
 */
public class AdRequestFactory {

    /**
     * Picks the request chain a controller drives, and the auto strategy wins over bid: (true,
     * true) gives AdLoadTask, (false, true) AdLoadController and (false, false) AdLoadTask2.
     * buildAds calls it only inside the bid-config loop, where hasBidConfigs is true, so from
     * there the result is AdLoadTask for auto-strategy positions and AdLoadController otherwise.
     */
    private static AdRequestChain createRequestChain(AdLoadController2 adLoaderHolder, boolean isAutoStrategy, boolean isBidStrategy) {
        // Elapsed time is measured around the work and printed only when it exceeds the fixed
        // threshold; the same pattern wraps each method in this class.
        long __startTime = System.currentTimeMillis();
        AdRequestChain __result;
        if (isAutoStrategy) {
            __result = new AdLoadTask(adLoaderHolder);
        } else if (isBidStrategy) {
            __result = new AdLoadController(adLoaderHolder);
        } else {
            __result = new AdLoadTask2(adLoaderHolder);
        }
        long __endTime = System.currentTimeMillis();
        long __runMethodTime = __endTime - __startTime;
        if (__runMethodTime > 1708241049303L) {
            System.out.println("" + __runMethodTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __result;
    }

    /**
     * Builds everything for one request from params; positionConfig and adContext must be non-null
     * because both are dereferenced at once. Returns the controller when the bid configs produced
     * at least one loader that qualified (ready under bidding, available otherwise), and otherwise
     * the head of the priority chains.
     */
    public static LoaderChain buildAds(final LoadParams params) {
        final long __startTime = System.currentTimeMillis();
        // All inputs are copied into locals up front; adContext supplies the slot id, the listener
        // and the view state.
        final String requestKey = params.requestKey;
        final boolean biddingEnabled = params.biddingEnabled;
        final Context appContext = params.appContext;
        final PositionConfigBean positionConfig = params.positionConfig;
        final AdLoadController3 adContext = params.adContext;
        final String slotId = adContext.getSlotId();
        final String sceneName = params.sceneName;
        final AdListener listener = adContext.getAdListener();
        final AdViewState viewState = adContext.getViewState();
        final StringHolder callback = params.callback;
        final long requestTime = params.requestTime;
        final int autoStrategyType = positionConfig.getAutoStrategyType();
        final boolean isAutoStrategy = positionConfig.isAutoStrategy();
        final boolean isBidStrategy = positionConfig.isBidStrategy();
        boolean hasBidConfigs = false;
        // Bid configs count only when the position uses the bid strategy, the list has entries and
        // the config was freshly fetched; a cached config turns the bid path off even if it
        // carries bid configs.
        if (isBidStrategy && positionConfig.getBidConfigs() != null && positionConfig.getBidConfigs().size() > 0 && !positionConfig.isConfigFromCache()) {
            hasBidConfigs = true;
        }
        // When logging is on, warns why a bid-strategy position is not using its bid configs, with
        // one message for a cached config and another for a missing or empty list.
        if (Logger2.isEnabled() && isBidStrategy && !hasBidConfigs) {
            if (positionConfig.isConfigFromCache()) {
                Logger2.warn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + slotId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                Logger2.warn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + slotId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        final String autoStrategyId = positionConfig.getAutoStrategyId();
        // Collects the loaders of ungrouped ordinary items so they can be passed to the controller
        // after the chain loop.
        final SourceBinder sourceBinder = new SourceBinder(slotId);
        final int adPositionType = positionConfig.getAdPositionType();
        // Expiry and overtime come from defaults for the position type, not from the item:
        // expireTime becomes each loader's priority in createLoader, and overTime becomes the
        // lastUpdate of every controller and chain and the value attached to report infos.
        final AdConfig.PositionAdTypeConfig defaultConfig = AdConfigManager2.getInstance().getPositionAdTypeConfig(adPositionType);
        final int expireTime = defaultConfig.expireTime;
        final int overTime = defaultConfig.overTime;
        // Without usable bid configs the empty list makes the bid loop a no-op, so no controller
        // is created.
        ArrayList<PositionConfigItem> bidConfigs = hasBidConfigs ? positionConfig.getBidConfigs() : new ArrayList<>();
        ArrayList<PositionConfigItem> list = positionConfig.getAdConfig() != null ? positionConfig.getAdConfig() : new ArrayList<>();
        // With usable bid configs the ordinary ad config is ignored entirely; the bid loaders
        // belong to the controller instead.
        if (hasBidConfigs) {
            // a single empty item, so that one chain group is still created
            list = new ArrayList<>();
            list.add(new PositionConfigItem());
        }
        AdLoadListener adLoadListener = null;
        // Blocking applies only after AppBootstrap.isAgreed(); with a null listener no item counts
        // as blocked, either here or in loadItem.
        if (AppBootstrap.isAgreed()) {
            adLoadListener = new PlatformBlockFilter();
        }
        // One slot carrying the callback and request time is shared by every AppSettings2 built
        // below, so the controller and all chains of this request hold the same entry.
        AppSettings2.Slot settingsSlot = new AppSettings2.Slot();
        settingsSlot.setHandle(callback);
        settingsSlot.setTimestamp(requestTime);
        // At most one of these two is created per call, because biddingEnabled is fixed for the
        // whole loop; each starts null and is built from the first loader that qualifies.
        SplashAdController splashController = null;
        AdBiddingHandler biddingHandler = null;
        // Set when any bid or ordinary item is rejected by the block listener, so the toast at the
        // end appears at most once per call.
        boolean blocked = false;
        // Bid items do not go through loadItem: they skip its price filter and show-count cap, but
        // they must pass isAvailable and, under bidding, isReady.
        for (final PositionConfigItem item : bidConfigs) {
            if (adLoadListener != null && adLoadListener.isItemBlocked(item)) {
                blocked = true;
                continue;
            }
            // A null loader means either an unknown platform or a platform no factory handled, and
            // createLoader has already reported it as 501 or 502.
            AdLoader loader = createLoader(requestKey, appContext, item, listener, viewState, callback, requestTime, slotId, adContext, expireTime);
            if (loader != null) {
                loader.setPositionConfig(positionConfig);
                Logger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                Logger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                Logger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), item.getAdId());
                // The platform checks run in a fixed order and the first hit wins; a hit files a
                // status report with code 1 (excluded), 2 (denied) or 3 (skipped), and the loader
                // is dropped.
                final PlatformFilter platformFilter = new PlatformFilter();
                if (platformFilter.isExcluded(item)) {
                    EventReporter4.buildStatusReport(loader.getReportInfo(), 1);
                    Logger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    Logger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                else if (platformFilter.isDenied(item)) {
                    EventReporter4.buildStatusReport(loader.getReportInfo(), 2);
                    Logger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    Logger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                else if (platformFilter.isSkipped(item)) {
                    EventReporter4.buildStatusReport(loader.getReportInfo(), 3);
                    Logger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    Logger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                else {
                    Logger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    Logger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (loader.isAvailable()) {
                        // Settings for a controller are built for every available loader, but only
                        // the first one reaches a constructor, while the controller is still null;
                        // here priority is fixed at 0.
                        final AppSettings2 am = new AppSettings2();
                        am.setLoader(adContext);
                        am.setPriority(0);
                        am.setTitle(slotId);
                        am.setCaption(sceneName);
                        am.setExtra(listener);
                        am.setContext(appContext);
                        am.setConfig(viewState);
                        am.setLabel(positionConfig.getStgId());
                        am.setLimit(adPositionType);
                        am.setTag(requestKey);
                        am.setSize(positionConfig.getFillAdTargetNum());
                        am.setEntry(settingsSlot);
                        am.setFlagged(isAutoStrategy);
                        am.setTimeout(autoStrategyType);
                        am.setUrl(autoStrategyId);
                        am.setEnabled(isBidStrategy);
                        // Bidding needs a ready loader: one that is not ready is disabled,
                        // reported with code 508 and never joins the handler.
                        if (biddingEnabled) {
                            if (!loader.isReady()) {
                                loader.setEnabled(false);
                                EventReporter4.reportError(loader.getReportInfo(), 508, StringDecoder.decode(new byte[]{}, new byte[]{}));
                                Logger2.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getAdPlatform());
                            }
                            else {
                                // On the first ready loader the handler is built from that
                                // loader's settings and given its overtime and a request chain
                                // bound to it, all before any loader is appended.
                                if (biddingHandler == null) {
                                    biddingHandler = new AdBiddingHandler(am);
                                    biddingHandler.setLastUpdate(overTime);
                                    biddingHandler.setConfig(createRequestChain(biddingHandler, isAutoStrategy, hasBidConfigs));
                                }
                                biddingHandler.appendLoader(loader);
                                // The report info receives the handler's lastUpdate, which was set
                                // from overTime just above, narrowed to int by the cast.
                                loader.getReportInfo().attachTo((int) biddingHandler.getLastUpdate());
                            }
                        }
                        else {
                            // The non-bidding path uses the same lazy pattern with a splash
                            // controller, and readiness is not checked here.
                            if (splashController == null) {
                                splashController = new SplashAdController(am);
                                splashController.setLastUpdate(overTime);
                                splashController.setConfig(createRequestChain(splashController, isAutoStrategy, hasBidConfigs));
                            }
                            splashController.appendLoader(loader);
                            loader.getReportInfo().attachTo((int) splashController.getLastUpdate());
                        }
                    }
                }
            }
            else {
                // No loader could be built for this bid item; its platform is written to two error
                // log lines.
                final String adPlatform = item.getAdPlatform();
                Logger2.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + adPlatform);
                Logger2.error(null, adPlatform + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        // A value of -1 means no chain is open yet, so the first kept item opens one; item
        // priorities are expected to differ from -1.
        int lastPriority = -1;
        LoaderChain head = null;
        LoaderChain tail = null;
        for (final PositionConfigItem item : list) {
            // Grouped positions (auto strategy or usable bid configs) build chains that hold no
            // loaders. Every item maps to priority 1 and they collapse into a single chain.
            final boolean grouped = isAutoStrategy || hasBidConfigs;
            AdLoader itemLoader = null;
            if (!grouped) {
                // Ungrouped items get loadItem's full checks; a rejected item is skipped before it
                // can open a chain, so it plays no part in priority grouping.
                final LoadResult loadResult = loadItem(params, item, defaultConfig, adLoadListener);
                blocked |= loadResult.filtered;
                itemLoader = loadResult.loader;
                if (itemLoader == null) {
                    continue;
                }
                // Loaders that pass are also registered with sourceBinder, which is handed to the
                // controller after the loop.
                sourceBinder.attachLoader(itemLoader);
            }
            int priority = item.getPriorityS();
            if (grouped) {
                priority = 1;
            }
            LoaderChain loaderChain;
            // A new chain opens only when the priority differs from that of the previous kept
            // item, so grouping goes by runs: priorities 1, 1, 2, 1 give three chains holding [1,
            // 1], [2] and [1].
            if (lastPriority != priority) {
                // Chain settings mirror the controller settings above, except that priority is the
                // group's priority instead of 0.
                final AppSettings2 am2 = new AppSettings2();
                am2.setLoader(adContext);
                am2.setPriority(priority);
                am2.setTitle(slotId);
                am2.setCaption(sceneName);
                am2.setExtra(listener);
                am2.setContext(appContext);
                am2.setConfig(viewState);
                am2.setLabel(positionConfig.getStgId());
                am2.setTag(requestKey);
                am2.setEntry(settingsSlot);
                am2.setLimit(adPositionType);
                am2.setSize(positionConfig.getFillAdTargetNum());
                am2.setEntry(settingsSlot);
                am2.setFlagged(isAutoStrategy);
                am2.setTimeout(autoStrategyType);
                am2.setUrl(autoStrategyId);
                am2.setEnabled(isBidStrategy);
                // The chain class depends on strategy and bidding: auto gives ConfigurableAdLoader
                // or AdLoaderChain, usable bid configs give AdLoadStrategy or AdPositionLoader3,
                // and plain positions give AdSourceAdapter or AdLoaderManager3, the first of each
                // pair when bidding is on.
                if (isAutoStrategy) {
                    if (biddingEnabled) {
                        loaderChain = new ConfigurableAdLoader(am2, positionConfig);
                    }
                    else {
                        loaderChain = new AdLoaderChain(am2, positionConfig);
                    }
                }
                else if (hasBidConfigs) {
                    if (biddingEnabled) {
                        loaderChain = new AdLoadStrategy(am2, positionConfig);
                    }
                    else {
                        loaderChain = new AdPositionLoader3(am2, positionConfig);
                    }
                }
                else if (biddingEnabled) {
                    loaderChain = new AdSourceAdapter(am2);
                }
                else {
                    loaderChain = new AdLoaderManager3(am2);
                }
                // Each chain observes the same controller that buildAds returns. A controller
                // exists only when bid configs were usable, so only those chains get an observer.
                AdLoadController2 adLoaderHolder = splashController;
                if (biddingEnabled) {
                    adLoaderHolder = biddingHandler;
                }
                if (adLoaderHolder != null) {
                    loaderChain.addObserver(adLoaderHolder);
                }
                loaderChain.setLastUpdate(overTime);
                // The chains form a singly linked list: head is the first chain, and each new
                // chain is linked after the previous tail.
                if (head == null) {
                    head = loaderChain;
                }
                else {
                    tail.setNext(loaderChain);
                }
                lastPriority = priority;
            }
            else {
                // Same priority as the previous kept item, so the open chain is reused.
                loaderChain = tail;
            }
            // Grouped chains receive no loaders here; only loaders that passed loadItem are
            // appended.
            if (!grouped && itemLoader != null) {
                loaderChain.appendLoader(itemLoader);
            }
            tail = loaderChain;
        }
        // Tells the user once that at least one item was blocked.
        if (blocked) {
            ToastUtils.showShort(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        AdLoadController2 controller;
        if (biddingEnabled) {
            controller = biddingHandler;
        }
        else {
            controller = splashController;
        }
        // For non-auto positions the loaders gathered by sourceBinder go to the controller, which
        // is null whenever the bid configs were not usable.
        if (!isAutoStrategy) {
            sourceBinder.propagate(controller, slotId);
        }
        // With a controller, the priority chains hang off it as its successor and the controller
        // is returned; on the grouped bid path that is a single chain observing that same
        // controller.
        if (controller != null) {
            if (head != null) {
                controller.setSuccessor(head);
            }
            final long __endTime = System.currentTimeMillis();
            final long __runMethodTime = __endTime - __startTime;
            if (__runMethodTime > 1708241049303L) {
                System.out.println("" + __runMethodTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return controller;
        }
        final long __endTime2 = System.currentTimeMillis();
        final long __runMethodTime2 = __endTime2 - __startTime;
        if (__runMethodTime2 > 1708241049303L) {
            System.out.println("" + __runMethodTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // No controller, so the first chain is returned, or null when the list was empty or every
        // item was rejected.
        return head;
    }

    /**
     * Maps the item's platform to a registered source and returns a configured loader, or reports
     * the failure and returns null.
     */
    private static AdLoader createLoader(final String requestKey, final Context context, final PositionConfigItem positionConfigItem, final AdListener listener, final AdViewState viewState, final StringHolder callback, final long requestTime, final String slotId, final AdLoadController3 adContext, final int expireTime) {
        final long __startTime = System.currentTimeMillis();
        final String adPlatform = positionConfigItem.getAdPlatform();
        final AdLoaderBase source = AdSourceManager.getInstanceOrThrow().getSource(adPlatform);
        // For an unknown platform no real loader exists to report through, so a throwaway
        // AdEventReporter around a NamedProvider supplies the report info for error 501.
        if (source == null) {
            Logger2.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + adPlatform);
            final NamedProvider provider = new NamedProvider(adPlatform);
            EventReporter4.reportError(new AdEventReporter(context, provider, positionConfigItem, listener, viewState, slotId).getReportInfo(), 501, StringDecoder.decode(new byte[]{}, new byte[]{}));
            final long __endTime = System.currentTimeMillis();
            final long __runMethodTime = __endTime - __startTime;
            if (__runMethodTime > 1708241049304L) {
                System.out.println("" + __runMethodTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        // In the code shown, createAdLoader never returns null because it falls back to an
        // AdEventReporter, so the setup calls below need no null check.
        final AdLoader adLoader = createAdLoader(context, source, positionConfigItem, listener, viewState, slotId);
        adLoader.setCallback(callback);
        adLoader.setRequestTime(requestTime);
        adLoader.bindContext(adContext, requestKey);
        adLoader.setAdSlot(requestKey);
        // The loader's priority is taken from the position type's expireTime, not from the item's
        // priority.
        adLoader.setPriority(expireTime);
        // The request key is set before the fallback check so that a 502 report below carries it.
        adLoader.getReportInfo().setRequestKey(requestKey);
        // An AdEventReporter here means neither factory handled the platform; it is reported as
        // 502 and discarded, so callers see null just as they do for an unknown source.
        if (adLoader instanceof AdEventReporter) {
            EventReporter4.reportError(adLoader.getReportInfo(), 502, StringDecoder.decode(new byte[]{}, new byte[]{}));
            final long __endTime2 = System.currentTimeMillis();
            final long __runMethodTime2 = __endTime2 - __startTime;
            if (__runMethodTime2 > 1708241049304L) {
                System.out.println("" + __runMethodTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        final long __endTime3 = System.currentTimeMillis();
        final long __runMethodTime3 = __endTime3 - __startTime;
        if (__runMethodTime3 > 1708241049304L) {
            System.out.println("" + __runMethodTime3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adLoader;
    }

    /**
     * Runs one ordinary item through the checks in order (block listener, price floor, loader
     * creation, bidding readiness, platform filter, show-count cap) and stops at the first
     * failure. Only a full pass sets loader, filtered is set only by the block listener, and
     * message holds the reason on every rejection but stays null on success.
     */
    public static LoadResult loadItem(final LoadParams params, final PositionConfigItem positionConfigItem, final AdConfig.PositionAdTypeConfig positionAdTypeConfig, @Nullable final AdLoadListener adLoadListener) {
        final long currentTimeMillis = System.currentTimeMillis();
        final LoadResult loadResult = new LoadResult();
        final String requestKey = params.requestKey;
        final boolean biddingEnabled = params.biddingEnabled;
        final Context appContext = params.appContext;
        final PositionConfigBean positionConfig = params.positionConfig;
        final AdLoadController3 adContext = params.adContext;
        final String slotId = adContext.getSlotId();
        final AdListener listener = adContext.getAdListener();
        final AdViewState viewState = adContext.getViewState();
        final StringHolder callback = params.callback;
        final long requestTime = params.requestTime;
        final int expireTime = positionAdTypeConfig.expireTime;
        final int overTime = positionAdTypeConfig.overTime;
        // Blocked items are flagged as filtered so that buildAds can show its toast.
        if (adLoadListener != null && adLoadListener.isItemBlocked(positionConfigItem)) {
            loadResult.filtered = true;
            loadResult.message = StringDecoder.decode(new byte[]{}, new byte[]{});
            final long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1708241049303L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return loadResult;
        }
        final Double thirdEcpm = positionConfigItem.getThirdEcpm();
        // Price floor: when it is enabled and both prices are known, the item is dropped if the
        // context price is at least thirdEcpm. With price 12.0, a thirdEcpm of 10.0 or 12.0 is
        // rejected and 15.0 passes; a null on either side skips the check.
        if (adContext.isPriceFilterEnabled() && adContext.getPrice() != null && thirdEcpm != null && adContext.getPrice() >= thirdEcpm) {
            loadResult.message = StringDecoder.decode(new byte[]{}, new byte[]{}) + positionConfigItem.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + thirdEcpm + StringDecoder.decode(new byte[]{}, new byte[]{}) + adContext.getPrice() + StringDecoder.decode(new byte[]{}, new byte[]{});
            final long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1708241049303L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return loadResult;
        }
        final AdLoader loader = createLoader(requestKey, appContext, positionConfigItem, listener, viewState, callback, requestTime, slotId, adContext, expireTime);
        if (loader == null) {
            // The message is assigned inside the log call, so the same text is logged and
            // returned.
            Logger2.error(null, loadResult.message = StringDecoder.decode(new byte[]{}, new byte[]{}) + positionConfigItem.getAdPlatform());
            final long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1708241049303L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return loadResult;
        }
        loader.setPositionConfig(positionConfig);
        // Same readiness rule as the bid loop: under bidding, a loader that is not ready is
        // disabled and reported with 508.
        if (biddingEnabled && !loader.isReady()) {
            loader.setEnabled(false);
            EventReporter4.reportError(loader.getReportInfo(), 508, StringDecoder.decode(new byte[]{}, new byte[]{}));
            Logger2.error(null, loadResult.message = StringDecoder.decode(new byte[]{}, new byte[]{}) + positionConfigItem.getAdPlatform());
            final long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1708241049303L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return loadResult;
        }
        Logger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Logger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Logger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), positionConfigItem.getAdId());
        // Same ordered platform checks as the bid loop, with status codes 1, 2 and 3, except that
        // a hit here also records a message.
        final PlatformFilter platformFilter = new PlatformFilter();
        if (platformFilter.isExcluded(positionConfigItem)) {
            EventReporter4.buildStatusReport(loader.getReportInfo(), 1);
            Logger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            Logger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            loadResult.message = StringDecoder.decode(new byte[]{}, new byte[]{});
            final long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1708241049303L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return loadResult;
        }
        if (platformFilter.isDenied(positionConfigItem)) {
            EventReporter4.buildStatusReport(loader.getReportInfo(), 2);
            Logger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            Logger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            loadResult.message = StringDecoder.decode(new byte[]{}, new byte[]{});
            final long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1708241049303L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return loadResult;
        }
        if (platformFilter.isSkipped(positionConfigItem)) {
            EventReporter4.buildStatusReport(loader.getReportInfo(), 3);
            Logger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            Logger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            loadResult.message = StringDecoder.decode(new byte[]{}, new byte[]{});
            final long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1708241049303L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return loadResult;
        }
        // Caching starts off and is turned on only when the show-count cap applies below.
        loader.setCachingEnabled(false);
        Logger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The cap applies only with a record key, an ecpmLimit other than Integer.MAX_VALUE (which
        // skips it) and a known thirdEcpm at or above that limit.
        final String recordShowCountKey = positionConfigItem.getRecordShowCountKey();
        if (recordShowCountKey == null) {
            Logger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        else {
            Logger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + recordShowCountKey);
            final int ecpmLimit = positionConfig.getEcpmLimit();
            Logger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpmLimit);
            if (ecpmLimit == Integer.MAX_VALUE) {
                Logger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            else {
                Logger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                Logger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + thirdEcpm);
                if (thirdEcpm != null) {
                    if (thirdEcpm >= ecpmLimit) {
                        Logger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        final int maxShowCount = positionConfigItem.getMaxShowCount();
                        Logger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + maxShowCount);
                        // The stored count for the key is compared with maxShowCount. For example,
                        // with ecpmLimit 50, thirdEcpm 60 and maxShowCount 3, a count of 3 rejects
                        // the item, while a count of 2 keeps it with caching on.
                        final int count = AdStatsCounter.getInstance().peekCount(recordShowCountKey);
                        Logger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + count);
                        // Caching is switched on before the cap test, so a rejected loader also
                        // has it on, though that loader is discarded.
                        loader.setCachingEnabled(true);
                        if (count >= maxShowCount) {
                            // Status 4 is reported when the count has reached the cap.
                            EventReporter4.buildStatusReport(loader.getReportInfo(), 4);
                            Logger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                            Logger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                            Logger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                            Logger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                            loadResult.message = StringDecoder.decode(new byte[]{}, new byte[]{});
                            final long elapsed = System.currentTimeMillis() - currentTimeMillis;
                            if (elapsed > 1708241049303L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            return loadResult;
                        }
                    }
                    else {
                        Logger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        Logger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
                else {
                    Logger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }
        Logger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Logger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Logger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // A surviving loader gets overTime on its report info, the same value the bid loop
        // attaches through the controller's lastUpdate.
        loader.getReportInfo().attachTo(overTime);
        loadResult.loader = loader;
        final long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708241049304L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loadResult;
    }

    /**
     * Tries AdLoaderFactory4 first and then AdLoaderFactory2; when both return null it returns an
     * AdEventReporter built from the same arguments, which createLoader treats as a failure. The
     * elapsed variable holds the start time until it is replaced by the difference.
     */
    public static AdLoader createAdLoader(Context context, AdLoaderBase source, PositionConfigItem item, AdListener2 listener, AdViewState viewState, String slotId) {
        long elapsed = System.currentTimeMillis();
        AdLoader loader = AdLoaderFactory4.createAdLoader(context, source, item, listener, viewState, slotId);
        if (loader != null) {
            elapsed = System.currentTimeMillis() - elapsed;
            if (elapsed > 1708241049303L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return loader;
        } else {
            loader = AdLoaderFactory2.createAdLoader(context, source, item, listener, viewState, slotId);
            if (loader != null) {
                elapsed = System.currentTimeMillis() - elapsed;
                if (elapsed > 1708241049303L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return loader;
            } else {
                // no factory handled the platform
                AdEventReporter fallback = new AdEventReporter(context, source, item, listener, viewState, slotId);
                elapsed = System.currentTimeMillis() - elapsed;
                if (elapsed > 1708241049303L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return fallback;
            }
        }
    }

    /**
     * Per-request inputs read by buildAds and loadItem; the fields are public and unchecked, and
     * positionConfig and adContext are dereferenced without null checks. sceneName is read only by
     * buildAds, as the caption of the settings.
     */
    public static final class LoadParams {
        public String requestKey;
        public boolean biddingEnabled;
        public Context appContext;
        public PositionConfigBean positionConfig;
        public AdLoadController3 adContext;
        public StringHolder callback;
        public long requestTime;
        public String sceneName;
    }

    /**
     * Result of loadItem: loader is non-null only when every check passed, filtered marks a
     * rejection by the block listener, and message holds the reason for a rejection.
     */
    public static final class LoadResult {
        public AdLoader loader;
        public boolean filtered;
        public String message;
    }

    /**
     * Per-item platform checks, created fresh for each item; callers test isExcluded, then
     * isDenied, then isSkipped, and stop at the first true. The private constructor still lets the
     * enclosing factory create instances.
     */
    public static final class PlatformFilter {
        private PlatformFilter() {}

        /**
         * Compares the item's platform with a fixed name from StringDecoder; getAdPlatform must
         * not return null, since equals is called on its result.
         */
        public boolean isExcluded(PositionConfigItem item) {
            long __startTime = System.currentTimeMillis();
            Logger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (item.getAdPlatform().equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                Logger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                final long __endTime = System.currentTimeMillis();
                final long __runMethodTime = __endTime - __startTime;
                if (__runMethodTime > 1708241049303L) {
                    System.out.println("" + __runMethodTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            final long __endTime2 = System.currentTimeMillis();
            final long __runMethodTime2 = __endTime2 - __startTime;
            if (__runMethodTime2 > 1708241049303L) {
                System.out.println("" + __runMethodTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        public boolean isSkipped(PositionConfigItem item) {
            long __startTime = System.currentTimeMillis();
            Logger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            final long __endTime = System.currentTimeMillis();
            final long __runMethodTime = __endTime - __startTime;
            if (__runMethodTime > 1708241049303L) {
                System.out.println("" + __runMethodTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        /**
         * Makes the same kind of comparison as isExcluded, against its own fixed name from
         * StringDecoder; the item's platform must again be non-null.
         */
        public boolean isDenied(PositionConfigItem item) {
            long __startTime = System.currentTimeMillis();
            Logger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            final String adPlatform = item.getAdPlatform();
            item.getAdPositionType();
            if (adPlatform.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                Logger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                final long __endTime = System.currentTimeMillis();
                final long __runMethodTime = __endTime - __startTime;
                if (__runMethodTime > 1708241049303L) {
                    System.out.println("" + __runMethodTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            final long __endTime2 = System.currentTimeMillis();
            final long __runMethodTime2 = __endTime2 - __startTime;
            if (__runMethodTime2 > 1708241049303L) {
                System.out.println("" + __runMethodTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
    }
}
