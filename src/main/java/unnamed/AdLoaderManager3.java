/*
 * Chooses which ad loader a controller should show and shows it, handing off along a chain of
 * controllers when none is usable. showAd passes control to the static dispatchLoad. dispatchLoad
 * reads the controller's current loader, its loaderList and its next link, replaces an errored or
 * expired loader, or else asks the controller for a better target, caches the loader it replaced
 * and shows a child loader built from that target. canShow walks the same chain to report whether
 * showing can succeed, replacing failed loaders as it goes. All working state is on the
 * controller: loaderList, finished, logBuilder, listener and next.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.List;

public class AdLoaderManager3 extends AbstractAdController {

    public AdLoaderManager3(AppSettings2 settings) {
        super(settings);
        // logPrefix is built after super(settings), so groupId and groupType here hold whatever
        // values they have once the base constructor returns.
        logPrefix = StringDecoder.decode(new byte[]{}, new byte[]{}) + groupId + StringDecoder.decode(new byte[]{}, new byte[]{}) + settings.getLabel() + StringDecoder.decode(new byte[]{}, new byte[]{}) + groupType + StringDecoder.decode(new byte[]{}, new byte[]{});
    }


    /**
     * Returns null for an empty list. A higher priority wins first, then a higher subPriority,
     * then a later timestamp. Every comparison is strict, so among full ties the earliest
     * candidate in list order is kept. Example: A(priority 2, sub 1, time 5) and B(priority 2, sub
     * 3, time 1) give B, because the priorities are equal and 3 > 1; a candidate with priority 1
     * can never replace either.
     */
    private static AdLoader selectBestLoader(List<AdLoader> loaders) {
        long startTime = System.currentTimeMillis();
        AdLoader best = null;

        for (AdLoader candidate : loaders) {
            // 依次比较优先级、次优先级和时间戳，取最大者
            if (best == null || (best.getPriority() == candidate.getPriority()
                    ? best.getSubPriority() == candidate.getSubPriority() ? best.getTimestamp() < candidate.getTimestamp()
                    : best.getSubPriority() < candidate.getSubPriority() : best.getPriority() < candidate.getPriority())) {
                best = candidate;
            }
        }

        long print_start = System.currentTimeMillis() - startTime;
        if (print_start > 1708241049304L) {
            System.out.println(print_start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return best;
    }

    /**
     * 为控制器选择广告加载器并展示：当前加载器出错或过期时切换到备用加载器，否则挑选目标加载器、缓存原加载器并创建子加载器展示；
     * 没有可用加载器时交给下一个控制器，或通过监听器回调错误。
     * @param controller 加载管理入口，持有加载器列表、日志和回调等状态。
     * @param activity 展示广告的宿主 Activity。
     * @param requestCode 传给展示方法的整数参数。
     */
    public static void dispatchLoad(AbstractAdController controller, Activity activity, int requestCode) {
        long startTime = System.currentTimeMillis();

        AppLog.info(controller.logTag, controller.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The current loader and the best list entry are both read before anything below changes
        // the list or the chain. bestLoader is therefore null whenever loaderList is empty at
        // entry.
        AdLoader loader = controller.findAvailableLoader(true);
        AdLoader bestLoader = selectBestLoader(controller.loaderList);
        // The ad source is recorded here only when the controller already holds loaders at entry.
        if (controller.loaderList.size() > 0) {
            controller.getAdManager().recordSource(controller.adPosition);
        }

        if (loader == null) {
            // With no current loader, the picker's candidates for this group are asked for and
            // only the first one is adopted. Adopting it sets finished and pushes it onto the
            // controller before the shared handling below.
            AdLoader[] loaders = AdLoaderPicker.selectLoaders(controller.groupId, controller.getAdManager(), null, true, false);
            if (loaders.length > 0) {
                loader = loaders[0];
            }

            if (loader != null) {
                controller.finished = true;
                controller.pushLoader(loader);
            } else {
                AppLog.info(controller.logTag, controller.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        if (loader != null) {
            loader.attachController(controller);
            AppLog.info(controller.logTag, controller.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            boolean hasError = loader.hasError();
            boolean expired = LoaderEntry.isLoaderExpired(loader);
            // An errored or expired loader is never shown. This branch always returns early,
            // either after showing a replacement or after reporting an error.
            if (hasError || expired) {
                String reason;
                if (hasError) {
                    reason = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else {
                    reason = StringDecoder.decode(new byte[]{}, new byte[]{});
                }

                AppLog.info(controller.logTag, controller.logPrefix + reason + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getLoaderName());
                // A best entry from loaderList is taken out of the list before it is used, so the
                // same entry is not picked twice. Without one, the failed loader is detached and
                // findLoader is asked for another. A result identical to the failed loader is
                // discarded so it is not shown again.
                if (bestLoader != null) {
                    controller.loaderList.remove(bestLoader);
                    AppLog.logInfo(controller.logTag, controller.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getLoaderName(), controller.enabled);
                } else {
                    controller.detachLoader(loader);
                    bestLoader = controller.findLoader(loader.isRefreshable(), true);
                    if (bestLoader == loader) {
                        bestLoader = null;
                    }

                    if (bestLoader != null) {
                        AppLog.logInfo(controller.logTag, controller.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getLoaderName(), controller.enabled);
                    }
                }

                if (bestLoader != null) {
                    AppLog.info(controller.logTag, controller.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getLoaderName());
                    controller.logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // The failed loader leaves the chain and the replacement is pushed before
                    // showAd is called. For this class, showAd runs dispatchLoad again, so the
                    // replacement goes through the same checks.
                    controller.removeFromChain(loader, false);
                    controller.pushLoader(bestLoader);
                    controller.showAd(activity, requestCode);
                } else {
                    AppLog.info(controller.logTag, controller.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // With no replacement, the loader keeps an error message that ends with the
                    // reason, and the listener, if set, receives code 503 with the same reason.
                    loader.setErrorMessage(StringDecoder.decode(new byte[]{}, new byte[]{}) + reason);
                    AdListener listener = controller.listener;
                    if (listener != null) {
                        listener.onError(new ConfigEntry(503, reason));
                    }
                }

                long print3 = System.currentTimeMillis() - startTime;
                if (print3 > 1708241049304L) {
                    System.out.println(print3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }

            AppLog.debugChunked(controller.logTag, controller.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getLoaderName());
            // The limit flag is passed to the target lookup in both branches below. isWithinLimit
            // is then checked when no target is found.
            boolean hasLimit = AdLoadLimiter.hasLimit(loader);
            AdLoader target;
            // Two strategies follow. Without debugEnabled, findLoaderForGroup returns one target.
            // With it, getLoaders returns a target and a fallback, and the three loaders are also
            // run through LoaderChainUtil.
            if (!controller.debugEnabled) {
                target = controller.findLoaderForGroup(loader, hasLimit);
                // Switching to the target detaches the current loader. If that loader is not
                // already cached, it is kept through cacheLoader for this ad position, and the
                // source is recorded again.
                if (target != null) {
                    controller.logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    controller.detachLoader(loader);
                    controller.pushLoader(target);
                    if (!loader.isCached()) {
                        controller.cacheLoader(controller.adPosition, loader);
                        controller.getAdManager().recordSource(controller.adPosition);
                    }

                    AppLog.debugChunked(controller.logTag, controller.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + target.getPriority() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPriority() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    // No better target and within the limit means no show at all. The error record
                    // is reported, the loader is cached if it is not cached yet (otherwise
                    // released), finished is cleared and the listener gets -500.
                    if (AdLoadLimiter.isWithinLimit(loader)) {
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        AppLog.warn(controller.logTag, controller.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        EventReporter4.sendCodedRecord(loader.getErrorRecord(), 1);
                        if (!loader.isCached()) {
                            controller.logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            controller.detachLoader(loader);
                            controller.cacheLoader(controller.adPosition, loader);
                            controller.getAdManager().recordSource(controller.adPosition);
                        } else {
                            AppLog.debugChunked(controller.logTag, controller.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            loader.release();
                        }

                        controller.finished = false;
                        AdListener listener = controller.listener;
                        if (listener != null) {
                            listener.onError(new ConfigEntry(-500, StringDecoder.decode(new byte[]{}, new byte[]{})));
                        }

                        long print2 = System.currentTimeMillis() - startTime;
                        if (print2 > 1708241049304L) {
                            System.out.println(print2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return;
                    }

                    AppLog.debugChunked(controller.logTag, controller.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // With no better target and the limit check false, the current loader itself
                    // becomes the target and is shown below.
                    target = loader;
                }
            } else {
                // Both slots of the returned array are read, so getLoaders must return at least
                // two elements; either may be null.
                AdLoader[] loaders = controller.getLoaders(loader, hasLimit);
                target = loaders[0];
                AdLoader fallback = loaders[1];
                if (target != null) {
                    // A loader that is already cached is released before it is detached. isCached
                    // is read again after release, so whether the cacheLoader step below runs
                    // depends on what release leaves behind.
                    if (loader.isCached()) {
                        loader.release();
                    }

                    controller.logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    controller.detachLoader(loader);
                    controller.pushLoader(target);
                    if (!loader.isCached()) {
                        controller.cacheLoader(controller.adPosition, loader);
                        controller.getAdManager().recordSource(controller.adPosition);
                    }

                    // Unlike the non-debug path, the error record is also reported here when a
                    // target was found, as long as the loader is within its limit.
                    if (AdLoadLimiter.isWithinLimit(loader)) {
                        EventReporter4.sendCodedRecord(loader.getErrorRecord(), 1);
                    }

                    AppLog.debugChunked(controller.logTag, controller.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + target.getPriority() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPriority() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    if (AdLoadLimiter.isWithinLimit(loader)) {
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        AppLog.warn(controller.logTag, controller.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        EventReporter4.sendCodedRecord(loader.getErrorRecord(), 1);
                        if (!loader.isCached()) {
                            controller.logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            controller.detachLoader(loader);
                            controller.cacheLoader(controller.adPosition, loader);
                            controller.getAdManager().recordSource(controller.adPosition);
                        } else {
                            AppLog.debugChunked(controller.logTag, controller.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            loader.release();
                        }

                        controller.finished = false;
                        AdListener listener = controller.listener;
                        if (listener != null) {
                            listener.onError(new ConfigEntry(-500, StringDecoder.decode(new byte[]{}, new byte[]{})));
                        }

                        long print1 = System.currentTimeMillis() - startTime;
                        if (print1 > 1708241049304L) {
                            System.out.println(print1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return;
                    }

                    AppLog.debugChunked(controller.logTag, controller.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    target = loader;
                }

                // The chain run needs an ad manager and a target that isBlocked does not reject.
                // The same condition is checked again before the show below.
                if (controller.getAdManager() != null && !controller.getAdManager().isBlocked((PositionConfigBean) null, target)) {
                    LoaderChainUtil.runLoaderChain(target, loader, fallback);
                }
            }

            if (controller.getAdManager() != null && !controller.getAdManager().isBlocked((PositionConfigBean) null, target)) {
                // The target is not shown directly. A child loader is built from it with the
                // controller's context, manager, reporter, placement and listener, attached to the
                // controller, and that child is shown.
                AdLoader child = target.createChildLoader(controller.context, controller.getAdManager(), controller.eventReporter, controller.placementId, controller.listener);
                child.attachController(controller);
                child.show(activity, requestCode);
            } else {
                // A blocked target, or no ad manager, ends in reportLoadFailure instead of a show.
                controller.reportLoadFailure(target);
            }
        } else if (controller.next != null) {
            AppLog.info(controller.logTag, controller.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            controller.next.showAd(activity, requestCode);
        } else {
            AppLog.info(controller.logTag, controller.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            // At the end of the chain finished is cleared. The listener gets 509 when the manager
            // allows the placement and 500 when it does not.
            controller.finished = false;
            int code;
            String message;
            if (controller.getAdManager().isPlacementAllowed(controller.placementId)) {
                code = 509;
                message = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else {
                code = 500;
                message = StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            AdListener listener = controller.listener;
            if (listener != null) {
                listener.onError(new ConfigEntry(code, message));
            }
        }

        long print = System.currentTimeMillis() - startTime;
        if (print > 1708241049304L) {
            System.out.println(print + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean canShow() {
        long startTime = System.currentTimeMillis();
        // True means a usable loader exists somewhere along the chain. A current loader is trusted
        // unless it fails both tests on the next line; a failing one is replaced and the check is
        // repeated.
        AdLoader loader = this.findAvailableLoader(true);
        if (loader != null) {
            // Replacement is only considered when the loader is cached, expired or refreshable and
            // also has an error or is expired by LoaderEntry. Example: an uncached, unexpired,
            // non-refreshable loader with hasError true still makes this method return true.
            if ((loader.isCached() || loader.isExpired() || loader.isRefreshable()) && (loader.hasError() || LoaderEntry.isLoaderExpired(loader))) {
                AdLoader nextLoader = this.findFirstLoader(loader.isRefreshable());
                if (nextLoader != null) {
                    AppLog.logInfo(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + nextLoader.getLoaderName(), this.enabled);
                    this.logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    this.detachLoader(loader);
                    this.pushLoader(nextLoader);
                    // Each recursive pass detaches one failed loader and pushes the next one from
                    // findFirstLoader. The recursion ends when a loader passes or findFirstLoader
                    // returns null.
                    boolean result = this.canShow();
                    long print = System.currentTimeMillis() - startTime;
                    if (print > 1708241049304L) {
                        System.out.println(print + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return result;
                } else {
                    long print = System.currentTimeMillis() - startTime;
                    if (print > 1708241049304L) {
                        System.out.println(print + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return false;
                }
            } else {
                long print = System.currentTimeMillis() - startTime;
                if (print > 1708241049304L) {
                    System.out.println(print + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }
        } else {
            // Without a current loader, the answer comes from the next controller, and the end of
            // the chain gives false.
            LoaderChain next = this.next;
            if (next != null) {
                boolean result = next.canShow();
                long print = System.currentTimeMillis() - startTime;
                if (print > 1708241049304L) {
                    System.out.println(print + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
            } else {
                long print = System.currentTimeMillis() - startTime;
                if (print > 1708241049304L) {
                    System.out.println(print + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
        }
    }

    @Override
    public void showAd(Activity activity, int requestCode) {
        long startTime = System.currentTimeMillis();
        // showAd only delegates, so dispatchLoad's rules decide every show for this controller,
        // including recursive re-entry after a replacement.
        AdLoaderManager3.dispatchLoad(this, activity, requestCode);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049304L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
