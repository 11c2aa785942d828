package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class SplashAdController extends AdLoadController2 {

    public SplashAdController(AppSettings2 appSettings) {
        super(appSettings);
        this.logTag4 = StringDecoder.decode(new byte[] {},
                new byte[] {}) + this.adKey + StringDecoder.decode(new byte[] {},
                new byte[] {}) + appSettings.getLabel() + StringDecoder.decode(new byte[] {},
                new byte[] {}) + this.adSuffix + StringDecoder.decode(new byte[] {},
                new byte[] {});
    }
    
    @Override
    public void showAd(Activity activity, int timeout) {
        long startTime = System.currentTimeMillis();
        AppLog.logInfo(this.logTagPrefix, this.logTag4 + StringDecoder.decode(new byte[] {},
                new byte[] {}), this.logScope);
        AdLoader selectedLoader = this.getSelectedLoader();

        if (null == selectedLoader) {
            AdLoader[] loaders = AdLoaderPicker.selectLoaders(this.adKey, this.adListener, null, true, false);
            if (loaders.length > 0) {
                selectedLoader = loaders[0];
            }

            if (null == selectedLoader) {
                AppLog.info(this.logTagPrefix, this.logTag4 + StringDecoder.decode(new byte[] {},
                        new byte[] {}));
            } else {
                this.loading3 = true;
                this.pushLoader(selectedLoader);
            }
        }

        AdLoader otherLoader = this.adQueue.size() > 0 ? this.adQueue.get(0) : null;
        if (null != selectedLoader) {
            selectedLoader.setController(this);
            AppLog.logInfo(this.logTagPrefix, this.logTag4 + StringDecoder.decode(new byte[] {},
                    new byte[] {}), this.logScope);
            boolean shown = selectedLoader.isShown();
            boolean expired = LoaderEntry.isLoaderExpired(selectedLoader);
            // The current loader can no longer be shown: switch to another one or report the failure
            if (shown || expired) {
                String resaon = shown ? StringDecoder.decode(new byte[] {},
                        new byte[] {}) : StringDecoder.decode(new byte[] {},
                        new byte[] {});
                AppLog.logInfo(this.logTagPrefix, this.logTag4 + resaon + StringDecoder.decode(new byte[] {},
                        new byte[] {}) + selectedLoader.getSummary(), this.logScope);
                if (null != otherLoader) {
                    AppLog.logInfo(this.logTagPrefix, this.logTag4 + StringDecoder.decode(new byte[] {},
                            new byte[] {}) + otherLoader.getSummary(), this.logScope);
                } else {
                    this.releaseLoader(selectedLoader);
                    otherLoader = this.findOtherLoader(selectedLoader.isGrouped(), true);
                    if (otherLoader == selectedLoader) {
                        otherLoader = null;
                    }

                    if (null != otherLoader) {
                        AppLog.logInfo(this.logTagPrefix, this.logTag4 + StringDecoder.decode(new byte[] {},
                                new byte[] {}) + otherLoader.getSummary(), this.logScope);
                    }
                }

                if (null != otherLoader) {
                    this.debugLog.append(StringDecoder.decode(new byte[] {},
                            new byte[] {}));
                    this.removeFromChain(selectedLoader, false);
                    this.pushLoader(otherLoader);
                    this.showAd(activity, timeout);
                } else {
                    AppLog.logInfo(this.logTagPrefix, this.logTag4 + StringDecoder.decode(new byte[] {},
                            new byte[] {}), this.logScope);
                    selectedLoader.setFailReason(StringDecoder.decode(new byte[] {},
                            new byte[] {}) + resaon);
                    this.notifyError(new ConfigEntry(503, resaon));
                }
            } else {
                AppLog.debugChunked(this.logTagPrefix, this.logTag4 + StringDecoder.decode(new byte[] {},
                        new byte[] {}) + selectedLoader.getSummary());
                boolean ignoreLimit = AdLoadLimiter.hasLimit(selectedLoader);
                AdLoader resultAdLoader;
                if (!this.preferCache) {
                    if (compareLoaders(selectedLoader, otherLoader) < 0) {
                        this.debugLog.append(StringDecoder.decode(new byte[] {},
                                new byte[] {}));
                        this.releaseLoader(otherLoader);
                        this.pushLoader(otherLoader);
                        selectedLoader = otherLoader;
                    }

                    resultAdLoader = this.findLoaderForGroup(selectedLoader, ignoreLimit);
                    if (null == resultAdLoader) {
                        if (AdLoadLimiter.isWithinLimit(selectedLoader)) {
                            StringDecoder.decode(new byte[] {},
                                    new byte[] {});
                            AppLog.warn(this.logTagPrefix, this.logTag4 + StringDecoder.decode(new byte[] {},
                                    new byte[] {}));
                            this.loading3 = false;
                            EventReporter4.sendCodedRecord(selectedLoader.getPositionId(), 1);
                            if (!selectedLoader.isFromCache()) {
                                this.recordSlot(this.adPosition, selectedLoader);
                                this.getAdManager().refreshPosition(this.adPosition);
                            } else {
                                AppLog.debugChunked(this.logTagPrefix, this.logTag4 + StringDecoder.decode(new byte[] {},
                                        new byte[] {}));
                                selectedLoader.recycle();
                            }

                            if (null != this.listener) {
                                this.listener.onLoadFailed(new ConfigEntry(-500, StringDecoder.decode(new byte[] {},
                                        new byte[] {})));
                            }

                            long used = System.currentTimeMillis() - startTime;
                            if (used > 1708241049301L) {
                                System.out.println(used + StringDecoder.decode(new byte[] {},
                                        new byte[] {}));
                            }

                            return;
                        }

                        AppLog.debugChunked(this.logTagPrefix, this.logTag4 + StringDecoder.decode(new byte[] {},
                                new byte[] {}));
                        resultAdLoader = selectedLoader;
                    } else {
                        this.debugLog.append(StringDecoder.decode(new byte[] {},
                                new byte[] {}));
                        this.releaseLoader(selectedLoader);
                        this.pushLoader(resultAdLoader);
                        if (!selectedLoader.isFromCache()) {
                            this.recordSlot(this.adPosition, selectedLoader);
                            this.getAdManager().refreshPosition(this.adPosition);
                        }

                        AppLog.debugChunked(this.logTagPrefix, this.logTag4 + StringDecoder.decode(new byte[] {},
                                new byte[] {}) + resultAdLoader.getName() + StringDecoder.decode(new byte[] {},
                                new byte[] {}) + selectedLoader.getName() + StringDecoder.decode(new byte[] {},
                                new byte[] {}));
                    }
                } else {
                    AdLoader[] ld = this.getLoaders(selectedLoader, ignoreLimit);
                    resultAdLoader = ld[0];
                    AdLoader sld = ld[1];
                    if (null != resultAdLoader) {
                        if (selectedLoader.isFromCache()) {
                            selectedLoader.recycle();
                        }

                        this.debugLog.append(StringDecoder.decode(new byte[] {},
                                new byte[] {}));
                        this.releaseLoader(selectedLoader);
                        this.pushLoader(resultAdLoader);
                        if (!selectedLoader.isFromCache()) {
                            this.recordSlot(this.adPosition, selectedLoader);
                            this.getAdManager().refreshPosition(this.adPosition);
                        }

                        if (AdLoadLimiter.isWithinLimit(selectedLoader)) {
                            EventReporter4.sendCodedRecord(selectedLoader.getPositionId(), 1);
                        }

                        AppLog.debugChunked(this.logTagPrefix, this.logTag4 + StringDecoder.decode(new byte[] {},
                                new byte[] {}) + resultAdLoader.getName() + StringDecoder.decode(new byte[] {},
                                new byte[] {}) + selectedLoader.getName() + StringDecoder.decode(new byte[] {},
                                new byte[] {}));
                    } else {
                        if (AdLoadLimiter.isWithinLimit(selectedLoader)) {
                            StringDecoder.decode(new byte[] {},
                                    new byte[] {});
                            AppLog.warn(this.logTagPrefix, this.logTag4 + StringDecoder.decode(new byte[] {},
                                    new byte[] {}));
                            this.loading3 = false;
                            EventReporter4.sendCodedRecord(selectedLoader.getPositionId(), 1);
                            if (!selectedLoader.isFromCache()) {
                                this.recordSlot(this.adPosition, selectedLoader);
                                this.getAdManager().refreshPosition(this.adPosition);
                            } else {
                                AppLog.debugChunked(this.logTagPrefix, this.logTag4 + StringDecoder.decode(new byte[] {},
                                        new byte[] {}));
                                selectedLoader.recycle();
                            }

                            if (null != this.listener) {
                                this.listener.onLoadFailed(new ConfigEntry(-500, StringDecoder.decode(new byte[] {},
                                        new byte[] {})));
                            }

                            long used = System.currentTimeMillis() - startTime;
                            if (used > 1708241049301L) {
                                System.out.println(used + StringDecoder.decode(new byte[] {},
                                        new byte[] {}));
                            }

                            return;
                        }

                        AppLog.debugChunked(this.logTagPrefix, this.logTag4 + StringDecoder.decode(new byte[] {},
                                new byte[] {}));
                        resultAdLoader = selectedLoader;
                    }

                    if (null != this.adListener && !this.adListener.shouldSkip(null, resultAdLoader)) {
                        LoaderChainUtil.runLoaderChain(resultAdLoader, selectedLoader, sld);
                    }
                }

                if (null == this.adListener || this.adListener.shouldSkip(null, resultAdLoader)) {
                    this.reportLoadFailure(resultAdLoader);
                } else {
                    AdLoader loader = resultAdLoader.copyFor(this.adType, this.getAdManager(), this.adType2, this.adFormat, this.listener);
                    loader.setController(this);
                    loader.show(activity, timeout);
                }
            }
        } else {
            AppLog.logInfo(this.logTagPrefix, this.logTag4 + StringDecoder.decode(new byte[] {},
                    new byte[] {}), this.logScope);
            this.loading3 = false;
            int code;
            String reason;
            if (this.getAdManager().isFormatLimited(this.adFormat)) {
                code = 509;
                reason = StringDecoder.decode(new byte[] {},
                        new byte[] {});
            } else {
                code = 500;
                reason = StringDecoder.decode(new byte[] {},
                        new byte[] {});
            }

            this.notifyError(new ConfigEntry(code, reason));
        }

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
                nextLoader = this.findLoaderByGroup(selectedLoader.isGrouped());
                if (null != nextLoader) {
                    AppLog.logInfo(this.logTagPrefix, this.logTag4 + StringDecoder.decode(new byte[] {},
                            new byte[] {}) + nextLoader.getSummary(), this.logScope);
                    this.debugLog.append(StringDecoder.decode(new byte[] {},
                            new byte[] {}));
                    this.releaseLoader(selectedLoader);
                    this.pushLoader(nextLoader);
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
            if (null != failedLoader.getController()) {
                this.debugLog.append(StringDecoder.decode(new byte[] {},
                        new byte[] {}));
                failedLoader.getController().releaseLoader(failedLoader);
            }

            if (!failedLoader.isFromCache()) {
                this.recordSlot(this.adPosition, failedLoader);
            }
        }

        if (!newLoader.isFromCache()) {
            this.debugLog.append(StringDecoder.decode(new byte[] {},
                    new byte[] {}));
            this.releaseLoader(newLoader);
            this.recordSlot(this.adPosition, newLoader);
            this.pushLoader(newLoader);
        }

        long used = System.currentTimeMillis() - startTime;
        if (used > 1708241049301L) {
            System.out.println(used + StringDecoder.decode(new byte[] {},
                    new byte[] {}));
        }
    }
}
