/*
 * Chooses and shows a splash ad from a chain of AdLoader objects managed through the inherited
 * AdLoadController2 state. showAd takes the selected loader, or the first one AdLoaderPicker
 * returns for the group. It swaps that loader out when it has already been shown or has expired,
 * otherwise decides which loader actually shows and caches the one it displaces under adPosition.
 * canShow walks the chain the same way, calling itself after each swap, to report whether a usable
 * loader remains, and linkLoaders moves a newly loaded loader into the chain and caches a failed
 * one. Failures leave through dispatchEvent or listener.onFailed as ConfigEntry codes.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * Declares no fields of its own; the selected loader, loaderList, loading flag, adManager,
 * listener, logBuilder and adPosition are all inherited.
 */
public class SplashAdController extends AdLoadController2 {

    /**
     * groupId and groupType are read after super(appSettings) returns, so the prefix holds
     * whatever values the base constructor left in them.
     */
    public SplashAdController(AppSettings2 appSettings) {
        super(appSettings);
        this.logPrefix = StringDecoder.decode(new byte[] {},
                new byte[] {}) + this.groupId + StringDecoder.decode(new byte[] {},
                new byte[] {}) + appSettings.getLabel() + StringDecoder.decode(new byte[] {},
                new byte[] {}) + this.groupType + StringDecoder.decode(new byte[] {},
                new byte[] {});
    }
    
    @Override
    public void showAd(Activity activity, int timeout) {
        // Used only to measure elapsed milliseconds for the timing checks at each exit.
        long startTime = System.currentTimeMillis();
        AppLog.logInfo(this.logTag, this.logPrefix + StringDecoder.decode(new byte[] {},
                new byte[] {}), this.enabled);
        AdLoader selectedLoader = this.getSelectedLoader();

        if (null == selectedLoader) {
            // Fallback when nothing is selected: only the first element the picker returns is
            // used, and an empty array leaves selectedLoader null.
            AdLoader[] loaders = AdLoaderPicker.selectLoaders(this.groupId, this.adManager, null, true, false);
            if (loaders.length > 0) {
                selectedLoader = loaders[0];
            }

            if (null == selectedLoader) {
                AppLog.info(this.logTag, this.logPrefix + StringDecoder.decode(new byte[] {},
                        new byte[] {}));
            } else {
                // loading is set only when a fallback loader was found and pushed; with none, the
                // method falls through to the no-loader branch at the end.
                this.loading = true;
                this.pushLoader(selectedLoader);
            }
        }

        // Read after the fallback push so it sees the list as it stands now; null when loaderList
        // is empty.
        AdLoader otherLoader = this.loaderList.size() > 0 ? this.loaderList.get(0) : null;
        if (null != selectedLoader) {
            selectedLoader.setController(this);
            AppLog.logInfo(this.logTag, this.logPrefix + StringDecoder.decode(new byte[] {},
                    new byte[] {}), this.enabled);
            boolean shown = selectedLoader.isShown();
            boolean expired = LoaderEntry.isLoaderExpired(selectedLoader);
            // The current loader can no longer be shown: switch to another one or report the failure
            if (shown || expired) {
                // When a loader is both shown and expired, the shown message wins because shown is
                // tested first.
                String resaon = shown ? StringDecoder.decode(new byte[] {},
                        new byte[] {}) : StringDecoder.decode(new byte[] {},
                        new byte[] {});
                AppLog.logInfo(this.logTag, this.logPrefix + resaon + StringDecoder.decode(new byte[] {},
                        new byte[] {}) + selectedLoader.getSummary(), this.enabled);
                // An existing list head is taken as the alternative as is; only when the list is
                // empty is the stale loader removed and findLoader searched with its grouping
                // flag.
                if (null != otherLoader) {
                    AppLog.logInfo(this.logTag, this.logPrefix + StringDecoder.decode(new byte[] {},
                            new byte[] {}) + otherLoader.getSummary(), this.enabled);
                } else {
                    this.removeFromChain(selectedLoader, false);
                    otherLoader = this.findLoader(selectedLoader.isGrouped(), true);
                    // findLoader may hand back the same stale loader; treating that as no match
                    // keeps showAd from recursing onto a loader it just rejected.
                    if (otherLoader == selectedLoader) {
                        otherLoader = null;
                    }

                    if (null != otherLoader) {
                        AppLog.logInfo(this.logTag, this.logPrefix + StringDecoder.decode(new byte[] {},
                                new byte[] {}) + otherLoader.getSummary(), this.enabled);
                    }
                }

                if (null != otherLoader) {
                    this.logBuilder.append(StringDecoder.decode(new byte[] {},
                            new byte[] {}));
                    // The stale loader is dropped and the alternative pushed before recursing, so
                    // the rerun starts from the alternative and puts it through the same shown and
                    // expired checks.
                    this.removeFromChain(selectedLoader, false);
                    this.pushLoader(otherLoader);
                    this.showAd(activity, timeout);
                } else {
                    AppLog.logInfo(this.logTag, this.logPrefix + StringDecoder.decode(new byte[] {},
                            new byte[] {}), this.enabled);
                    // The stored fail reason and the 503 event carry the same resaon text.
                    selectedLoader.setFailReason(StringDecoder.decode(new byte[] {},
                            new byte[] {}) + resaon);
                    this.dispatchEvent(new ConfigEntry(503, resaon));
                }
            } else {
                AppLog.debugChunked(this.logTag, this.logPrefix + StringDecoder.decode(new byte[] {},
                        new byte[] {}) + selectedLoader.getSummary());
                // The hasLimit result is passed as the flag argument of findLoaderForGroup or
                // getLoaders below.
                boolean ignoreLimit = AdLoadLimiter.hasLimit(selectedLoader);
                AdLoader resultAdLoader;
                // Two selection strategies: without debug, compareLoaders and findLoaderForGroup
                // decide; with debug, getLoaders returns a pair and runLoaderChain is run on it.
                if (!this.debugEnabled) {
                    // When compareLoaders ranks the selection below the list head, the head is
                    // removed from the chain and pushed back so it becomes the selection for the
                    // rest of this branch.
                    if (compareLoaders(selectedLoader, otherLoader) < 0) {
                        this.logBuilder.append(StringDecoder.decode(new byte[] {},
                                new byte[] {}));
                        this.removeFromChain(otherLoader, false);
                        this.pushLoader(otherLoader);
                        selectedLoader = otherLoader;
                    }

                    // A null result means no replacement: the method either fails out below or
                    // shows selectedLoader itself.
                    resultAdLoader = this.findLoaderForGroup(selectedLoader, ignoreLimit);
                    if (null == resultAdLoader) {
                        // Within the limit, the attempt ends here: loading is cleared, a coded
                        // record with 1 is sent, the loader is cached or recycled, listener gets
                        // -500, and the method returns without showing anything.
                        if (AdLoadLimiter.isWithinLimit(selectedLoader)) {
                            StringDecoder.decode(new byte[] {},
                                    new byte[] {});
                            AppLog.warn(this.logTag, this.logPrefix + StringDecoder.decode(new byte[] {},
                                    new byte[] {}));
                            this.loading = false;
                            EventReporter4.sendCodedRecord(selectedLoader.getStatInfo(), 1);
                            // A loader not taken from the cache is stored under adPosition and the
                            // position is marked cached; one that came from the cache is recycled
                            // instead of stored again.
                            if (!selectedLoader.isFromCache()) {
                                this.cacheLoader(this.adPosition, selectedLoader);
                                this.getAdManager().markCached(this.adPosition);
                            } else {
                                AppLog.debugChunked(this.logTag, this.logPrefix + StringDecoder.decode(new byte[] {},
                                        new byte[] {}));
                                selectedLoader.recycle();
                            }

                            if (null != this.listener) {
                                this.listener.onFailed(new ConfigEntry(-500, StringDecoder.decode(new byte[] {},
                                        new byte[] {})));
                            }

                            // Early returns skip the timing check at the end of the method, so
                            // they repeat it here.
                            long used = System.currentTimeMillis() - startTime;
                            if (used > 1708241049301L) {
                                System.out.println(used + StringDecoder.decode(new byte[] {},
                                        new byte[] {}));
                            }

                            return;
                        }

                        AppLog.debugChunked(this.logTag, this.logPrefix + StringDecoder.decode(new byte[] {},
                                new byte[] {}));
                        resultAdLoader = selectedLoader;
                    } else {
                        // Replacement found: selectedLoader leaves the chain, the replacement
                        // takes its place, and selectedLoader is kept in the cache unless it came
                        // from there.
                        this.logBuilder.append(StringDecoder.decode(new byte[] {},
                                new byte[] {}));
                        this.removeFromChain(selectedLoader, false);
                        this.pushLoader(resultAdLoader);
                        if (!selectedLoader.isFromCache()) {
                            this.cacheLoader(this.adPosition, selectedLoader);
                            this.getAdManager().markCached(this.adPosition);
                        }

                        AppLog.debugChunked(this.logTag, this.logPrefix + StringDecoder.decode(new byte[] {},
                                new byte[] {}) + resultAdLoader.getName() + StringDecoder.decode(new byte[] {},
                                new byte[] {}) + selectedLoader.getName() + StringDecoder.decode(new byte[] {},
                                new byte[] {}));
                    }
                } else {
                    // getLoaders must return at least two slots: index 0 is the loader to show
                    // (null when none) and index 1 is passed to runLoaderChain as its third
                    // argument.
                    AdLoader[] ld = this.getLoaders(selectedLoader, ignoreLimit);
                    resultAdLoader = ld[0];
                    AdLoader sld = ld[1];
                    if (null != resultAdLoader) {
                        // A selection that came from the cache is recycled here, while one that
                        // did not is cached just below.
                        if (selectedLoader.isFromCache()) {
                            selectedLoader.recycle();
                        }

                        this.logBuilder.append(StringDecoder.decode(new byte[] {},
                                new byte[] {}));
                        this.removeFromChain(selectedLoader, false);
                        this.pushLoader(resultAdLoader);
                        if (!selectedLoader.isFromCache()) {
                            this.cacheLoader(this.adPosition, selectedLoader);
                            this.getAdManager().markCached(this.adPosition);
                        }

                        // Unlike the non-debug replacement path, this one also sends the coded
                        // record when the selection is within the limit.
                        if (AdLoadLimiter.isWithinLimit(selectedLoader)) {
                            EventReporter4.sendCodedRecord(selectedLoader.getStatInfo(), 1);
                        }

                        AppLog.debugChunked(this.logTag, this.logPrefix + StringDecoder.decode(new byte[] {},
                                new byte[] {}) + resultAdLoader.getName() + StringDecoder.decode(new byte[] {},
                                new byte[] {}) + selectedLoader.getName() + StringDecoder.decode(new byte[] {},
                                new byte[] {}));
                    } else {
                        // Same early-failure handling as the non-debug branch: clear loading, send
                        // the record, cache or recycle, notify listener with -500 and return.
                        if (AdLoadLimiter.isWithinLimit(selectedLoader)) {
                            StringDecoder.decode(new byte[] {},
                                    new byte[] {});
                            AppLog.warn(this.logTag, this.logPrefix + StringDecoder.decode(new byte[] {},
                                    new byte[] {}));
                            this.loading = false;
                            EventReporter4.sendCodedRecord(selectedLoader.getStatInfo(), 1);
                            if (!selectedLoader.isFromCache()) {
                                this.cacheLoader(this.adPosition, selectedLoader);
                                this.getAdManager().markCached(this.adPosition);
                            } else {
                                AppLog.debugChunked(this.logTag, this.logPrefix + StringDecoder.decode(new byte[] {},
                                        new byte[] {}));
                                selectedLoader.recycle();
                            }

                            if (null != this.listener) {
                                this.listener.onFailed(new ConfigEntry(-500, StringDecoder.decode(new byte[] {},
                                        new byte[] {})));
                            }

                            long used = System.currentTimeMillis() - startTime;
                            if (used > 1708241049301L) {
                                System.out.println(used + StringDecoder.decode(new byte[] {},
                                        new byte[] {}));
                            }

                            return;
                        }

                        AppLog.debugChunked(this.logTag, this.logPrefix + StringDecoder.decode(new byte[] {},
                                new byte[] {}));
                        resultAdLoader = selectedLoader;
                    }

                    // runLoaderChain is called only when an adManager exists and does not skip the
                    // chosen loader, the same condition the show step below checks.
                    if (null != this.adManager && !this.adManager.shouldSkipLoader(null, resultAdLoader)) {
                        LoaderChainUtil.runLoaderChain(resultAdLoader, selectedLoader, sld);
                    }
                }

                // Final step for both strategies: a missing adManager or a skipped loader is
                // reported as a load failure; otherwise a fresh loader is created from the chosen
                // one, linked to this controller and shown with the caller's activity and timeout.
                if (null == this.adManager || this.adManager.shouldSkipLoader(null, resultAdLoader)) {
                    this.reportLoadFailure(resultAdLoader);
                } else {
                    AdLoader loader = resultAdLoader.createLoader(this.context, this.getAdManager(), this.eventReporter, this.placementId, this.listener);
                    loader.setController(this);
                    loader.show(activity, timeout);
                }
            }
        } else {
            // No loader at all: loading is cleared and the code depends on whether the placement
            // is allowed, 509 if it is, 500 if not.
            AppLog.logInfo(this.logTag, this.logPrefix + StringDecoder.decode(new byte[] {},
                    new byte[] {}), this.enabled);
            this.loading = false;
            int code;
            String reason;
            if (this.getAdManager().isPlacementAllowed(this.placementId)) {
                code = 509;
                reason = StringDecoder.decode(new byte[] {},
                        new byte[] {});
            } else {
                code = 500;
                reason = StringDecoder.decode(new byte[] {},
                        new byte[] {});
            }

            this.dispatchEvent(new ConfigEntry(code, reason));
        }

        // Elapsed milliseconds are compared with a fixed constant and printed only when they
        // exceed it.
        long used = System.currentTimeMillis() - startTime;
        if (used > 1708241049301L) {
            System.out.println(used + StringDecoder.decode(new byte[] {},
                    new byte[] {}));
        }
    }

    @Override
    public boolean canShow() {
        long startTime = System.currentTimeMillis();
        AdLoader selectedLoader = this.getSelectedLoader();
        if (null != selectedLoader) {
            AdLoader nextLoader;
            if (!selectedLoader.isFromCache() && !selectedLoader.isLoaded() && !selectedLoader.isGrouped() || !selectedLoader.isShown() && !LoaderEntry.isLoaderExpired(selectedLoader)) {
                long used1 = System.currentTimeMillis() - startTime;
                if (used1 > 1708241049301L) {
                    System.out.println(used1 + StringDecoder.decode(new byte[] {},
                            new byte[] {}));
                }

                return true;
            } else {
                // Switch to another loader of the same group and check again
                nextLoader = this.findFirstLoader(selectedLoader.isGrouped());
                // With a candidate in the same grouping, the selection is swapped and canShow
                // recurses on the new one; with none, the answer is false.
                if (null != nextLoader) {
                    AppLog.logInfo(this.logTag, this.logPrefix + StringDecoder.decode(new byte[] {},
                            new byte[] {}) + nextLoader.getSummary(), this.enabled);
                    this.logBuilder.append(StringDecoder.decode(new byte[] {},
                            new byte[] {}));
                    this.removeFromChain(selectedLoader, false);
                    this.pushLoader(nextLoader);
                    // The recursive call starts its own timer, so each level prints its own
                    // elapsed time.
                    boolean ld = this.canShow();
                    long used2 = System.currentTimeMillis() - startTime;
                    if (used2 > 1708241049301L) {
                        System.out.println(used2 + StringDecoder.decode(new byte[] {},
                                new byte[] {}));
                    }

                    return ld;
                } else {
                    long used3 = System.currentTimeMillis() - startTime;
                    if (used3 > 1708241049301L) {
                        System.out.println(used3 + StringDecoder.decode(new byte[] {},
                                new byte[] {}));
                    }

                    return false;
                }
            }
        } else {
            long l2 = System.currentTimeMillis() - startTime;
            if (l2 > 1708241049301L) {
                System.out.println(l2 + StringDecoder.decode(new byte[] {},
                        new byte[] {}));
            }

            return false;
        }
    }

    @Override
    public void linkLoaders(AdLoader newLoader, AdLoader failedLoader) {
        long startTime = System.currentTimeMillis();
        if (null != failedLoader) {
            // The failed loader is removed from the chain it reports through getChain, which need
            // not be this controller's chain.
            if (null != failedLoader.getChain()) {
                this.logBuilder.append(StringDecoder.decode(new byte[] {},
                        new byte[] {}));
                failedLoader.getChain().removeFromChain(failedLoader, false);
            }

            // Only a failed loader that did not come from the cache is stored under adPosition;
            // unlike showAd, the position is not marked here.
            if (!failedLoader.isFromCache()) {
                this.cacheLoader(this.adPosition, failedLoader);
            }
        }

        // A newLoader taken from the cache is left untouched; otherwise it is removed from
        // wherever it sits, cached, and pushed as the current loader, in that order.
        if (!newLoader.isFromCache()) {
            this.logBuilder.append(StringDecoder.decode(new byte[] {},
                    new byte[] {}));
            this.removeFromChain(newLoader, false);
            this.cacheLoader(this.adPosition, newLoader);
            this.pushLoader(newLoader);
        }

        long used = System.currentTimeMillis() - startTime;
        if (used > 1708241049301L) {
            System.out.println(used + StringDecoder.decode(new byte[] {},
                    new byte[] {}));
        }
    }
}
