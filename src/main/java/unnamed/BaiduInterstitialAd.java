/*
 * Loads and shows an interstitial ad through the ad SDK's ExpressInterstitialAd, and relays the
 * SDK's callbacks to the inherited adListener and to the reporting hooks of ReportingAdLoader.
 * loadAd creates a fresh SDK ad, registers an anonymous listener, applies request parameters and
 * starts the load. showAd later displays the ad only if the SDK reports it ready. The anonymous
 * listener reaches the loader's tag, adListener, failure handling and ECPM through the static
 * accessors, which take the loader as their argument. Load failures and no-fill both report the
 * error and then move on to the next ad, while a successful video download records the ECPM and
 * tells the listener the ad is loaded.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.ExpressInterstitialAd;
import com.baidu.mobads.sdk.api.ExpressInterstitialListener;
import com.blankj.utilcode.util.ReflectUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;

/**
 * Binds one position config item to one SDK interstitial; the inherited context, positionId, tag
 * and adListener feed every SDK call below.
 */
public class BaiduInterstitialAd extends ReportingAdLoader {

    /**
     * SDK ad created by loadAd. It is null before the first load, so showAd and notifyBiddingFail
     * test it before use, and each new loadAd call replaces it.
     */
    private ExpressInterstitialAd interstitialAd;

    /**
     * Hands every argument to the base loader unchanged; no SDK object exists until loadAd runs.
     */
    public BaiduInterstitialAd(Context ctx, AdLoaderBase config, PositionConfigBean.PositionConfigItem item, AdListener2 adViewListener, AdViewState adViewState,
                               String parentTag) {
        super(ctx, config, item, adViewListener, adViewState, parentTag);
    }

    /**
     * Supplies the listener that onADExposed calls onAdShowed on. It reads the same adListener
     * field as getExposureCheckListener, which performs the null test.
     */
    public static AdListener2 getExposedListener(BaiduInterstitialAd baiduInterstitialAd) {
        // Every method here wraps its body the same way: the difference of two currentTimeMillis
        // reads is compared with a fixed threshold and printed only above it, and the returned
        // value never depends on that check.
        long startTime = System.currentTimeMillis();
        AdListener2 listener = baiduInterstitialAd.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049131L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Log tag for onNoAd; like every tag accessor here, it returns the single inherited tag field.
     */
    public static String getNoAdTag(BaiduInterstitialAd baiduInterstitialAd) {
        long startTime = System.currentTimeMillis();
        String logTag = baiduInterstitialAd.tag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049131L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    /**
     * Null-test side of onADExposed. When adListener is null, the exposure is only logged and no
     * onAdShowed is sent.
     */
    public static AdListener2 getExposureCheckListener(BaiduInterstitialAd baiduInterstitialAd) {
        long startTime = System.currentTimeMillis();
        AdListener2 listener = baiduInterstitialAd.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049131L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Entry point from onAdFailed into handleLoadFailure. onAdFailed calls cleanupAfterFailure
     * right after this, so the failure is reported before the next ad is requested.
     */
    public static void notifyFailure(BaiduInterstitialAd baiduInterstitialAd, int code, String message) {
        long startTime = System.currentTimeMillis();
        baiduInterstitialAd.handleLoadFailure(code, message);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049131L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Log tag for onAdClose.
     */
    public static String getCloseTag(BaiduInterstitialAd baiduInterstitialAd) {
        long startTime = System.currentTimeMillis();
        String logTag = baiduInterstitialAd.tag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049131L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    /**
     * Log tag for onAdClick.
     */
    public static String getClickTag(BaiduInterstitialAd baiduInterstitialAd) {
        long startTime = System.currentTimeMillis();
        String logTag = baiduInterstitialAd.tag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049131L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    /**
     * Log tag for onAdCacheSuccess.
     */
    public static String getCacheSuccessTag(BaiduInterstitialAd baiduInterstitialAd) {
        long startTime = System.currentTimeMillis();
        String logTag = baiduInterstitialAd.tag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049131L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    /**
     * Null-test side of onVideoDownloadSuccess. It decides whether onAdLoaded is sent, independent
     * of the ECPM branch.
     */
    public static AdListener2 getVideoLoadedListener(BaiduInterstitialAd baiduInterstitialAd) {
        long startTime = System.currentTimeMillis();
        AdListener2 listener = baiduInterstitialAd.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049131L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Same body as notifyFailure but reached from onNoAd, so a no-fill and an SDK error take the
     * identical handleLoadFailure path with the SDK's code and message.
     */
    public static void notifyNoAd(BaiduInterstitialAd baiduInterstitialAd, int code, String message) {
        long startTime = System.currentTimeMillis();
        baiduInterstitialAd.handleLoadFailure(code, message);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049131L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Null-test side of onAdClose; the callee comes from getCloseCallback, which reads the same
     * field.
     */
    public static AdListener2 getCloseListener(BaiduInterstitialAd baiduInterstitialAd) {
        long startTime = System.currentTimeMillis();
        AdListener2 listener = baiduInterstitialAd.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049131L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Supplies the listener that receives onAdClosed after getCloseListener found it non-null.
     */
    public static AdListener2 getCloseCallback(BaiduInterstitialAd baiduInterstitialAd) {
        long startTime = System.currentTimeMillis();
        AdListener2 listener = baiduInterstitialAd.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049131L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Supplies the listener that receives onAdClicked after getClickCheckListener found it
     * non-null.
     */
    public static AdListener2 getClickListener(BaiduInterstitialAd baiduInterstitialAd) {
        long startTime = System.currentTimeMillis();
        AdListener2 listener = baiduInterstitialAd.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049131L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Moves on to the next ad after a failed load. It must follow notifyFailure so the failure is
     * recorded first.
     */
    public static void cleanupAfterFailure(BaiduInterstitialAd baiduInterstitialAd) {
        long startTime = System.currentTimeMillis();
        baiduInterstitialAd.loadNextAd();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049131L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Log tag for onAdFailed.
     */
    public static String getFailTag(BaiduInterstitialAd baiduInterstitialAd) {
        long startTime = System.currentTimeMillis();
        String logTag = baiduInterstitialAd.tag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049131L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    /**
     * Moves on to the next ad after a no-fill, after notifyNoAd has recorded it.
     */
    public static void cleanupAfterNoAd(BaiduInterstitialAd baiduInterstitialAd) {
        long startTime = System.currentTimeMillis();
        baiduInterstitialAd.loadNextAd();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049131L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores the parsed ECPM through setEcpm. It is only called from onVideoDownloadSuccess, and
     * only when isLoadSuccess() is true; the double there is boxed into this Double parameter.
     */
    public static void reportEcpm(BaiduInterstitialAd baiduInterstitialAd, Double ecpm) {
        long startTime = System.currentTimeMillis();
        baiduInterstitialAd.setEcpm(ecpm);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049131L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Log tag for onLpClosed.
     */
    public static String getLpClosedTag(BaiduInterstitialAd baiduInterstitialAd) {
        long startTime = System.currentTimeMillis();
        String logTag = baiduInterstitialAd.tag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049131L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    /**
     * Log tag for onAdCacheFailed.
     */
    public static String getCacheFailedTag(BaiduInterstitialAd baiduInterstitialAd) {
        long startTime = System.currentTimeMillis();
        String logTag = baiduInterstitialAd.tag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049131L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    /**
     * Log tag for onADExposed.
     */
    public static String getExposedTag(BaiduInterstitialAd baiduInterstitialAd) {
        long startTime = System.currentTimeMillis();
        String logTag = baiduInterstitialAd.tag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049131L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    /**
     * Null-test side of onAdClick; getClickListener reads the same field for the actual call.
     */
    public static AdListener2 getClickCheckListener(BaiduInterstitialAd baiduInterstitialAd) {
        long startTime = System.currentTimeMillis();
        AdListener2 listener = baiduInterstitialAd.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049131L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Log tag used in onVideoDownloadSuccess, written only when a listener is present.
     */
    public static String getVideoSuccessTag(BaiduInterstitialAd baiduInterstitialAd) {
        long startTime = System.currentTimeMillis();
        String logTag = baiduInterstitialAd.tag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049131L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    /**
     * Log tag for onADLoaded.
     */
    public static String getLoadedTag(BaiduInterstitialAd baiduInterstitialAd) {
        long startTime = System.currentTimeMillis();
        String logTag = baiduInterstitialAd.tag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049131L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    /**
     * Log tag for onVideoDownloadFailed.
     */
    public static String getVideoFailedTag(BaiduInterstitialAd baiduInterstitialAd) {
        long startTime = System.currentTimeMillis();
        String logTag = baiduInterstitialAd.tag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049131L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    /**
     * Supplies the listener that receives onAdLoaded from onVideoDownloadSuccess.
     */
    public static AdListener2 getLoadedListener(BaiduInterstitialAd baiduInterstitialAd) {
        long startTime = System.currentTimeMillis();
        AdListener2 listener = baiduInterstitialAd.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049131L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Adds no rule of its own. The SDK readiness check lives in showAd, so a loader counted as
     * available can still hit the not-ready error there.
     */
    @Override
    public boolean isAvailable() {
        long startTime = System.currentTimeMillis();
        boolean available;
        available = super.isAvailable();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049131L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return available;
    }

    /**
     * Always reports INTERACTION, whatever the position config says.
     */
    @Override
    public AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        AdSourceType sourceType;
        sourceType = AdSourceType.INTERACTION;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049131L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sourceType;
    }

    /**
     * Each call discards any previous SDK ad and builds a new one from the inherited context and
     * positionId. The order here is listener, then request parameters, then load.
     */
    @Override
    public void loadAd() {
        long startTime = System.currentTimeMillis();
        interstitialAd = new ExpressInterstitialAd(context, positionId);
        // Sets the app SID on the SDK ad from the app settings value before anything else is
        // configured.
        interstitialAd.setAppSid(AppBootstrap.getAppSettings().getVipExpireTime());
        // The listener is registered before load() so every callback of this request reaches these
        // handlers. Each handler reads loader state through the static accessors.
        interstitialAd.setLoadListener(new ExpressInterstitialListener() {
            @Override
            public void onAdCacheSuccess() {
                long startTime = System.currentTimeMillis();
                AppLog.info(getCacheSuccessTag(BaiduInterstitialAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1708241049134L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdCacheFailed() {
                long startTime = System.currentTimeMillis();
                AppLog.info(getCacheFailedTag(BaiduInterstitialAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1708241049134L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADExposed() {
                long startTime = System.currentTimeMillis();
                AppLog.info(getExposedTag(BaiduInterstitialAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (getExposureCheckListener(BaiduInterstitialAd.this) != null) {
                    getExposedListener(BaiduInterstitialAd.this).onAdShowed();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1708241049134L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADLoaded() {
                long startTime = System.currentTimeMillis();
                AppLog.info(getLoadedTag(BaiduInterstitialAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1708241049134L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdFailed(int i, String s) {
                long startTime = System.currentTimeMillis();
                AppLog.info(getFailTag(BaiduInterstitialAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                notifyFailure(BaiduInterstitialAd.this, i, s);
                cleanupAfterFailure(BaiduInterstitialAd.this);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1708241049134L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdClick() {
                long startTime = System.currentTimeMillis();
                AppLog.info(getClickTag(BaiduInterstitialAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (getClickCheckListener(BaiduInterstitialAd.this) != null) {
                    getClickListener(BaiduInterstitialAd.this).onAdClicked();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1708241049134L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdClose() {
                long startTime = System.currentTimeMillis();
                AppLog.info(getCloseTag(BaiduInterstitialAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (getCloseListener(BaiduInterstitialAd.this) != null) {
                    getCloseCallback(BaiduInterstitialAd.this).onAdClosed();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1708241049134L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onLpClosed() {
                long startTime = System.currentTimeMillis();
                AppLog.info(getLpClosedTag(BaiduInterstitialAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1708241049134L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADExposureFailed() {
                long startTime = System.currentTimeMillis();
                notifyError(-100, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1708241049134L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Deprecated
            @Override
            public void onVideoDownloadSuccess() {
                // Although marked deprecated, this is the only callback that sets the ECPM and
                // tells the listener the ad is loaded.
                long startTime = System.currentTimeMillis();
                // The ECPM is read only after isLoadSuccess() is true. getECPMLevel's value goes
                // through parseRatio to become the double passed to setEcpm.
                if (isLoadSuccess()) {
                    double ecpm = parseRatio(getExpressAd(BaiduInterstitialAd.this).getECPMLevel());
                    reportEcpm(BaiduInterstitialAd.this, ecpm);
                }
                // Runs whether or not the ECPM branch ran, so the listener can be told of a load
                // with no ECPM recorded.
                if (getVideoLoadedListener(BaiduInterstitialAd.this) != null) {
                    AppLog.info(getVideoSuccessTag(BaiduInterstitialAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    getLoadedListener(BaiduInterstitialAd.this).onAdLoaded();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1708241049134L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Deprecated
            @Override
            public void onVideoDownloadFailed() {
                long startTime = System.currentTimeMillis();
                AppLog.info(getVideoFailedTag(BaiduInterstitialAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1708241049134L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNoAd(int i, String s) {
                long startTime = System.currentTimeMillis();
                AppLog.info(getNoAdTag(BaiduInterstitialAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                notifyNoAd(BaiduInterstitialAd.this, i, s);
                cleanupAfterNoAd(BaiduInterstitialAd.this);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1708241049134L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        // Request parameters from the base builder must be applied before load() so the request
        // carries them.
        interstitialAd.setRequestParameters(buildRequestParameters().build());
        // Starts the request; every outcome arrives through the listener registered above.
        interstitialAd.load();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049131L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        // The null test comes first, so a show before any loadAd falls to the error branch instead
        // of calling isReady on null.
        if (interstitialAd != null && interstitialAd.isReady()) {
            interstitialAd.show(activity);
        } else {
            // Same -100 code as onADExposureFailed, sent when there is no SDK ad or it isn't ready
            // yet.
            notifyError(-100, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049131L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Gives the anonymous listener access to the private SDK ad for its ECPM level; returns null
     * if loadAd never ran.
     */
    public static ExpressInterstitialAd getExpressAd(BaiduInterstitialAd baiduInterstitialAd) {
        long startTime = System.currentTimeMillis();
        ExpressInterstitialAd expressAd;
        expressAd = baiduInterstitialAd.interstitialAd;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049131L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return expressAd;

    }

    // Reads an object nested two fields deep inside the SDK ad via reflection.
    @Override
    public Object fetchRawObject() throws Throwable {
        // Each field lookup uses ReflectUtils on the object found one step before. A missing field
        // or failed get propagates to the caller through the declared Throwable.
        long startTime = System.currentTimeMillis();
        Object result = ReflectUtils.reflect(interstitialAd).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        // The second lookup starts from the first result, so the returned object sits two levels
        // inside the SDK ad.
        result = ReflectUtils.reflect(result).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049131L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void notifyBiddingFail(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        super.notifyBiddingFail(adLoader);
        // The SDK is told of the loss only once loadAd has created the ad; before that, only the
        // base bookkeeping runs.
        if (interstitialAd != null) {
            // The status and the report map built from the winning loader are logged in chunks and
            // then passed unchanged to the SDK's biddingFail.
            String status = getRatioStatus();
            HashMap exMap = buildReportMap(adLoader);
            AppLog.debugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdSource().getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + status + StringDecoder.decode(new byte[]{}, new byte[]{}) + exMap.toString());
            interstitialAd.biddingFail(status, exMap);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049131L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
