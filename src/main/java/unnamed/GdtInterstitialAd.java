/*
 * Wraps the SDK's UnifiedInterstitialAD as an ad source built on GdtRewardVideoAd, using inherited
 * state such as posId, adId, soundMode, listener, winPrice and logTag. finishLoss is where loading
 * starts: it needs an Activity, builds the SDK ad with an anonymous listener, applies the sound
 * options and calls loadAD. The SDK callbacks then record the price and extra info, set loaded,
 * and pass load, exposure, click and close events to the listener; a no-ad callback closes the ad
 * and reports a failure instead. show, the bidding win and loss notices, destroy and the raw JSON
 * lookup all act on the one interstitialAd instance that the load created.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import org.json.JSONObject;

/**
 * 优量汇插屏广告
 */
public class GdtInterstitialAd extends GdtRewardVideoAd {

    /**
     * Stays null until finishLoss assigns it. show, destroy, sendTrackingUrl and onBiddingReady
     * check it for null, but getRawJson does not.
     */
    private UnifiedInterstitialAD interstitialAd;

    /**
     * Passes every argument unchanged to the superclass. No SDK object is created here; that waits
     * for finishLoss.
     */
    public GdtInterstitialAd(Context context, AdLoaderBase adRequestInfo, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener2 adListener, AdViewState adCallback, String logTag) {
        super(context, adRequestInfo, positionConfigItem, adListener, adCallback, logTag);
    }

    // Muted only when soundMode is 1; soundMode 0 keeps the SDK default
    private void applyVideoOption() {
        long currentTimeMillis = System.currentTimeMillis();
        if (interstitialAd != null) {
            if (soundMode != 0) {
                // Example: soundMode 2 gives muted = false for both the auto-play and detail-page
                // settings. soundMode 1 gives true for both.
                boolean muted = true;
                if (soundMode != 1) {
                    muted = false;
                }
                VideoOption videoOption = new VideoOption.Builder()
                        .setAutoPlayMuted(muted)
                        .setDetailPageMuted(muted)
                        .build();
                // This runs both right after the ad is built and again in show. Calling it twice
                // is harmless because it only replaces the whole VideoOption.
                interstitialAd.setVideoOption(videoOption);
            }
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708241048920L) {
            System.out.println(l
                    + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Always reports true, without checking loaded or interstitialAd.
     */
    @Override
    public boolean isAvailable() {
        long currentTimeMillis = System.currentTimeMillis();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708241048920L) {
            System.out.println(l
                    + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    public void show(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        // If no load has built the ad, show does nothing. The option is re-applied first so the
        // current soundMode takes effect at show time.
        if (interstitialAd != null) {
            applyVideoOption();
            interstitialAd.show(activity);
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708241048920L) {
            System.out.println(l
                    + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void finishLoss() {
        long currentTimeMillis = System.currentTimeMillis();
        // The SDK constructor below needs an Activity. Without one, the ad is closed and a failure
        // reported before any SDK object exists, and the method returns early.
        if (getActivity() == null) {
            String msg = lll11li.li1llI1ll(new byte[]{}, new byte[]{});
            LogUtils.info(logTag, msg);

            closeAd();
            reportFailure(msg);

            // The toast appears only in debug mode and combines a fixed text, the source name and
            // the same message that was logged and reported.
            if (ConfigManager2.getAppSettings().isDebugMode()) {
                Toast.makeText(context, lll11li.li1llI1ll(new byte[]{},
                        new byte[]{}) + getSourceName() + " " + msg, Toast.LENGTH_SHORT).show();
            }
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1708241048920L) {
                System.out.println(l + lll11li.li1llI1ll(new byte[]{},
                        new byte[]{}));
            }
            return;
        }

        // Every callback runs on the SDK's schedule after loadAD. Only receive, no-ad, exposure,
        // click and close do anything besides timing.
        UnifiedInterstitialADListener interstitialADListener = new UnifiedInterstitialADListener() {
            @Override
            public void onADReceive() {
                long currentTimeMillis = System.currentTimeMillis();
                LogUtils.info(logTag, lll11li.li1llI1ll(new byte[]{}, new byte[]{}));

                // The price and extra info are stored before loaded is set and the listener hears
                // of the load, so a listener reacting to onAdLoaded already sees them. The field
                // is assigned before loadAD, so it is set when this callback arrives.
                applyPrice(interstitialAd.getECPM(), interstitialAd.getECPMLevel());
                applyMapConfig(interstitialAd.getExtraInfo());

                loaded = true;
                // A null listener is tolerated: the load is still recorded in loaded.
                if (listener != null) {
                    listener.onAdLoaded();
                }
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1708241048919L) {
                    System.out.println(l + lll11li.li1llI1ll(new byte[]{},
                            new byte[]{}));
                }
            }

            @Override
            public void onVideoCached() {
                long currentTimeMillis = System.currentTimeMillis();
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1708241048919L) {
                    System.out.println(l + lll11li.li1llI1ll(new byte[]{},
                            new byte[]{}));
                }
            }

            @Override
            public void onNoAD(AdError adError) {
                long currentTimeMillis = System.currentTimeMillis();
                LogUtils.info(logTag, lll11li.li1llI1ll(new byte[]{}, new byte[]{}) + adError.getErrorMsg());

                // requestWithTemplate runs before closeAd and reportFailure, so its effects come
                // first in the failure path.
                requestWithTemplate("", 0, 3);

                closeAd();
                // The failure text is the numeric error code, a fixed separator and the SDK's
                // error message.
                reportFailure(adError.getErrorCode() + lll11li.li1llI1ll(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1708241048919L) {
                    System.out.println(l + lll11li.li1llI1ll(new byte[]{},
                            new byte[]{}));
                }
            }

            @Override
            public void onADOpened() {
                long currentTimeMillis = System.currentTimeMillis();
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1708241048919L) {
                    System.out.println(l + lll11li.li1llI1ll(new byte[]{},
                            new byte[]{}));
                }
            }

            @Override
            public void onADExposure() {
                long currentTimeMillis = System.currentTimeMillis();
                LogUtils.info(logTag, lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
                // Exposure is only forwarded; nothing else is recorded here.
                if (listener != null) {
                    listener.onAdExposure();
                }
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1708241048919L) {
                    System.out.println(l + lll11li.li1llI1ll(new byte[]{},
                            new byte[]{}));
                }
            }

            @Override
            public void onADClicked() {
                long currentTimeMillis = System.currentTimeMillis();
                LogUtils.info(logTag, lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
                // Clicks are forwarded the same way, skipped when no listener is set.
                if (listener != null) {
                    listener.onAdClicked();
                }
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1708241048919L) {
                    System.out.println(l + lll11li.li1llI1ll(new byte[]{},
                            new byte[]{}));
                }
            }

            @Override
            public void onADLeftApplication() {
                long currentTimeMillis = System.currentTimeMillis();
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1708241048919L) {
                    System.out.println(l + lll11li.li1llI1ll(new byte[]{},
                            new byte[]{}));
                }
            }

            @Override
            public void onADClosed() {
                long currentTimeMillis = System.currentTimeMillis();
                // This log call passes null as the tag rather than logTag.
                LogUtils.info(null, lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
                if (listener != null) {
                    listener.onAdClosed();
                }
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1708241048919L) {
                    System.out.println(l + lll11li.li1llI1ll(new byte[]{},
                            new byte[]{}));
                }
            }

            @Override
            public void onRenderSuccess() {
                long currentTimeMillis = System.currentTimeMillis();
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1708241048919L) {
                    System.out.println(l + lll11li.li1llI1ll(new byte[]{},
                            new byte[]{}));
                }
            }

            @Override
            public void onRenderFail() {
                long currentTimeMillis = System.currentTimeMillis();
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1708241048919L) {
                    System.out.println(l + lll11li.li1llI1ll(new byte[]{},
                            new byte[]{}));
                }
            }
        };

        // Fetched again here; the null case has already returned above.
        Activity activity = getActivity();
        // An empty or null adId uses the three-argument constructor. Otherwise null and adId go in
        // as the extra arguments.
        if (TextUtils.isEmpty(adId)) {
            interstitialAd = new UnifiedInterstitialAD(activity, posId, interstitialADListener);
        } else {
            interstitialAd = new UnifiedInterstitialAD(activity, posId, interstitialADListener, null, adId);
        }
        // The options have to be set on the new instance before loadAD so they apply to this load.
        applyVideoOption();

        // Loading runs asynchronously; the outcome arrives only through onADReceive or onNoAD
        // above.
        interstitialAd.loadAD();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708241048920L) {
            System.out.println(l
                    + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void destroy() {
        long currentTimeMillis = System.currentTimeMillis();
        // The superclass cleanup runs first, then the SDK ad is destroyed if one was built. The
        // field is not cleared afterward.
        super.destroy();
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708241048920L) {
            System.out.println(l
                    + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void sendTrackingUrl(String reason, int realPrice) {
        long currentTimeMillis = System.currentTimeMillis();
        if (interstitialAd != null) {
            LogUtils.debug(logTag, lll11li.li1llI1ll(new byte[]{}, new byte[]{}) + getSourceName()
                    + lll11li.li1llI1ll(new byte[]{}, new byte[]{}) + posId
                    + lll11li.li1llI1ll(new byte[]{}, new byte[]{}) + reason
                    + lll11li.li1llI1ll(new byte[]{}, new byte[]{}) + realPrice);
            interstitialAd.sendLossNotification(realPrice, 1, reason);
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708241048920L) {
            System.out.println(l
                    + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onBiddingReady() {
        long currentTimeMillis = System.currentTimeMillis();
        if (interstitialAd != null) {
            // Tells the SDK this ad won, using the inherited winPrice, which must already be set
            // by the time this runs.
            interstitialAd.sendWinNotification(winPrice);
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708241048920L) {
            System.out.println(l
                    + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Object getRawAdObject() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        JSONObject rawJson = getRawJson();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708241048920L) {
            System.out.println(l
                    + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return rawJson;
    }

    // Walks the SDK's internal objects by reflection down to the raw ad JSON
    public JSONObject getRawJson() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        // If finishLoss never built the ad, wrap is null and the getClass call throws a
        // NullPointerException.
        UnifiedInterstitialAD wrap = interstitialAd;
        // The first field is looked up on the grandparent class of the wrapper's runtime type, not
        // on the class itself.
        Class<?> superClass = wrap.getClass().getSuperclass().getSuperclass();
        // This local shadows the interstitialAd field. From here on, each step reads one named
        // field from the object found in the step before.
        Object interstitialAd = ReflectUtils2.getFieldValue(wrap, superClass, lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        Object interstitialADImpl = ReflectUtils2.getFieldValue(interstitialAd, interstitialAd.getClass(), lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        Object data = ReflectUtils2.getFieldValue(interstitialADImpl, interstitialADImpl.getClass(), lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        Object ad = ReflectUtils2.getFieldValue(data, data.getClass(), lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        Object params = ReflectUtils2.getFieldValue(ad, ad.getClass(), lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        Object adData = ReflectUtils2.getFieldValue(params, params.getClass(), lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        // The last two hops read fields declared on the superclass of each object's runtime class.
        // Looking them up on the class itself would miss them.
        Object aData = ReflectUtils2.getFieldValue(adData, adData.getClass().getSuperclass(), lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        // The final value is cast to JSONObject. A field of any other type makes this throw a
        // ClassCastException.
        JSONObject json = (JSONObject) ReflectUtils2.getFieldValue(aData, aData.getClass().getSuperclass(), lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708241048920L) {
            System.out.println(l
                    + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return json;
    }
}
