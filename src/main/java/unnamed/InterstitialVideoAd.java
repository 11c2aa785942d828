/*
 * Wraps one full-screen interstitial ad from the com.qq.e ad SDK so the rest of the ad framework
 * can load, show, bid on and release it like its other video ads. finishLoss is the entry point:
 * it needs an Activity, builds the SDK ad with an anonymous listener, applies the sound option and
 * starts the load. SDK callbacks flow back through that listener and are forwarded to the
 * inherited AdListener2 through the static accessors. The interstitialAd field is the shared
 * state, and it stays null until finishLoss has run with an Activity. showAd, onBiddingReady,
 * sendTrackingUrl and destroy do nothing without that field, but readAdInfoJson needs it to be
 * set.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import org.json.JSONObject;

/**
 * Inherits construction, listener, price, placement and error handling from GdtRewardVideoAd, and
 * replaces only the SDK object, its callbacks and the show path. getAdSourceType still reports
 * REWARD_VIDEO, so callers that branch on source type treat this ad as that type.
 */
public class InterstitialVideoAd extends GdtRewardVideoAd {
    /**
     * Assigned only in finishLoss after the Activity check passes, and replaced on each such call.
     * Every method here except readAdInfoJson checks it for null before use. destroy does not
     * clear it.
     */
    private UnifiedInterstitialAD interstitialAd;

    /**
     * Passes every argument straight to the parent constructor. Nothing SDK-related is created
     * here, so a fresh instance has no ad until finishLoss runs.
     */
    public InterstitialVideoAd(Context context, AdLoaderBase loader, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener2 adListener, AdViewState viewState, String extraParam) {
        super(context, loader, positionConfigItem, adListener, viewState, extraParam);
    }

    /**
     * Each static get...Handler accessor returns the same inherited listener field and differs
     * only in name. The anonymous listener pairs a "check" accessor for its null test with another
     * accessor for the call. Both read the field at that moment, so the call only sees a different
     * value if the field is reassigned between the two reads.
     */
    public static AdListener2 getClickCheckHandler(InterstitialVideoAd interstitialVideoAd) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 adListener = interstitialVideoAd.listener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708241048914L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static AdListener2 getCloseAdHandler(InterstitialVideoAd interstitialVideoAd) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 adListener = interstitialVideoAd.listener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708241048914L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static AdListener2 getVideoCompleteHandler(InterstitialVideoAd interstitialVideoAd) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 adListener = interstitialVideoAd.listener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708241048914L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static AdListener2 getClickHandler(InterstitialVideoAd interstitialVideoAd) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 adListener = interstitialVideoAd.listener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708241048914L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static AdListener2 getCloseCheckHandler(InterstitialVideoAd interstitialVideoAd) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 adListener = interstitialVideoAd.listener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708241048914L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Lets the anonymous listener reach the inherited recordError with a message it has already
     * composed; the message is passed through unchanged.
     */
    public static void reportError(InterstitialVideoAd interstitialVideoAd, String message) {
        long currentTimeMillis = System.currentTimeMillis();
        interstitialVideoAd.recordError(message);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708241048914L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the current SDK object rather than a copy captured earlier, so callbacks always use
     * whatever finishLoss last assigned.
     */
    public static UnifiedInterstitialAD getInterstitialAd(InterstitialVideoAd interstitialVideoAd) {
        long currentTimeMillis = System.currentTimeMillis();
        UnifiedInterstitialAD unifiedInterstitialAD = interstitialVideoAd.interstitialAd;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708241048914L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return unifiedInterstitialAD;
    }

    public static AdListener2 getCloseTrackHandler(InterstitialVideoAd interstitialVideoAd) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 adListener = interstitialVideoAd.listener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708241048914L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static AdListener2 getLoadCheckHandler(InterstitialVideoAd interstitialVideoAd) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 adListener = interstitialVideoAd.listener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708241048914L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static AdListener2 getExposureHandler(InterstitialVideoAd interstitialVideoAd) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 adListener = interstitialVideoAd.listener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708241048914L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Delegates to the inherited resetAdState. onNoAD calls it before reportError, so the reset
     * happens before the error is recorded.
     */
    public static void releaseAd(InterstitialVideoAd interstitialVideoAd) {
        long currentTimeMillis = System.currentTimeMillis();
        interstitialVideoAd.resetAdState();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708241048914L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdListener2 getExposureCheckHandler(InterstitialVideoAd interstitialVideoAd) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 adListener = interstitialVideoAd.listener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708241048914L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static AdListener2 getVideoCompleteCheckHandler(InterstitialVideoAd interstitialVideoAd) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 adListener = interstitialVideoAd.listener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708241048914L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    // Mode 0 keeps the SDK defaults; mode 1 plays muted, any other mode with sound.
    private void applyVideoOption() {
        long currentTimeMillis = System.currentTimeMillis();
        // The null test matters only if this is called outside finishLoss; there the field has
        // just been assigned. With soundMode 0 no VideoOption is set, so the SDK's own defaults
        // stay in force.
        if (this.interstitialAd != null && this.soundMode != 0) {
            // Example: soundMode 1 gives muted = true, and soundMode 2 gives false. The same flag
            // goes to both auto-play and the detail page, so the two can never differ.
            boolean muted = this.soundMode == 1;
            this.interstitialAd.setVideoOption(new VideoOption.Builder().setAutoPlayMuted(muted).setDetailPageMuted(muted).build());
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708241048913L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Used by onADReceive to send onAdLoaded, after its paired check accessor has confirmed the
     * listener is non-null.
     */
    public static AdListener2 getLoadHandler(InterstitialVideoAd interstitialVideoAd) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 adListener = interstitialVideoAd.listener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708241048914L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    @Override
    public boolean isValid() {
        long currentTimeMillis = System.currentTimeMillis();
        currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis > 1708241048913L) {
            System.out.println(currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    public Object getRawAdObject() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        JSONObject readAdInfoJson = readAdInfoJson();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708241048914L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return readAdInfoJson;
    }

    @Override
    public void sendTrackingUrl(String adnId, int price) {
        long currentTimeMillis = System.currentTimeMillis();
        UnifiedInterstitialAD unifiedInterstitialAD = this.interstitialAd;
        if (unifiedInterstitialAD != null) {
            AppLog.debugChunked(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getLoader().getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + adnId + StringDecoder.decode(new byte[]{}, new byte[]{}) + price);
            // Reads the field again instead of using the local copy; both hold the same reference
            // here because nothing in between assigns it.
            this.interstitialAd.sendLossNotification(price, 1, adnId);
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708241048913L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void destroy() {
        long currentTimeMillis = System.currentTimeMillis();
        super.destroy();
        UnifiedInterstitialAD unifiedInterstitialAD = this.interstitialAd;
        if (unifiedInterstitialAD != null) {
            unifiedInterstitialAD.destroy();
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708241048913L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onBiddingReady() {
        long currentTimeMillis = System.currentTimeMillis();
        LiteAbstractAD unifiedInterstitialAD = this.interstitialAd;
        if (unifiedInterstitialAD != null) {
            unifiedInterstitialAD.sendWinNotification(this.winPrice);
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708241048913L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void finishLoss() {
        long currentTimeMillis = System.currentTimeMillis();
        if (getActivity() == null) {
            String errorMessage = StringDecoder.decode(new byte[]{}, new byte[]{});
            AppLog.info(this.logTag, errorMessage);
            resetAdState();
            recordError(errorMessage);
            if (AppBootstrap.getAppSettings().isDebugMode()) {
                Toast.makeText(this.context, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSourceName() + " " + errorMessage, 0).show();
            }
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1708241048913L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        // One listener object per load. It refers to the enclosing instance through
        // InterstitialVideoAd.this, so callbacks update this ad's state and listener even if they
        // arrive after a later finishLoss has replaced the field.
        UnifiedInterstitialADListener unifiedInterstitialADListener = new UnifiedInterstitialADListener() {
            @Override
            public void onADClicked() {
                long currentTimeMillis3 = System.currentTimeMillis();
                AppLog.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Click events are forwarded only when a listener is attached; otherwise they are
                // only logged.
                if (InterstitialVideoAd.getClickCheckHandler(InterstitialVideoAd.this) != null) {
                    InterstitialVideoAd.getClickHandler(InterstitialVideoAd.this).onAdClicked();
                }
                long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis3;
                if (currentTimeMillis4 > 1708241048913L) {
                    System.out.println(currentTimeMillis4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADClosed() {
                long currentTimeMillis3 = System.currentTimeMillis();
                AppLog.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (InterstitialVideoAd.getCloseCheckHandler(InterstitialVideoAd.this) != null) {
                    // check() runs on the listener before onAdClosed. Swapping the two would let
                    // the close notification run before whatever check() does, so keep this order.
                    InterstitialVideoAd.getCloseTrackHandler(InterstitialVideoAd.this).check();
                    InterstitialVideoAd.getCloseAdHandler(InterstitialVideoAd.this).onAdClosed();
                }
                long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis3;
                if (currentTimeMillis4 > 1708241048913L) {
                    System.out.println(currentTimeMillis4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADExposure() {
                long currentTimeMillis3 = System.currentTimeMillis();
                AppLog.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Exposure is forwarded as onExposure and is the only impression signal passed on.
                // onADOpened below only logs.
                if (InterstitialVideoAd.getExposureCheckHandler(InterstitialVideoAd.this) != null) {
                    InterstitialVideoAd.getExposureHandler(InterstitialVideoAd.this).onExposure();
                }
                long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis3;
                if (currentTimeMillis4 > 1708241048913L) {
                    System.out.println(currentTimeMillis4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADLeftApplication() {
                long currentTimeMillis3 = System.currentTimeMillis();
                long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis3;
                if (currentTimeMillis4 > 1708241048913L) {
                    System.out.println(currentTimeMillis4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADOpened() {
                long currentTimeMillis3 = System.currentTimeMillis();
                AppLog.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis3;
                if (currentTimeMillis4 > 1708241048913L) {
                    System.out.println(currentTimeMillis4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADReceive() {
                long currentTimeMillis3 = System.currentTimeMillis();
                AppLog.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                InterstitialVideoAd interstitialVideoAd = InterstitialVideoAd.this;
                interstitialVideoAd.applyPrice(InterstitialVideoAd.getInterstitialAd(interstitialVideoAd).getECPM(), InterstitialVideoAd.getInterstitialAd(InterstitialVideoAd.this).getECPMLevel());
                InterstitialVideoAd interstitialVideoAd2 = InterstitialVideoAd.this;
                interstitialVideoAd2.applyMapConfig(InterstitialVideoAd.getInterstitialAd(interstitialVideoAd2).getExtraInfo());
                InterstitialVideoAd.setLoaded(InterstitialVideoAd.this, true);
                if (InterstitialVideoAd.getLoadCheckHandler(InterstitialVideoAd.this) != null) {
                    InterstitialVideoAd.getLoadHandler(InterstitialVideoAd.this).onAdLoaded();
                }
                // The media listener is attached only after a successful receive, so video events
                // cannot arrive from this listener before onAdLoaded has been sent. Of its
                // callbacks, only onVideoComplete is forwarded to AdListener2; the rest only log.
                InterstitialVideoAd.getInterstitialAd(InterstitialVideoAd.this).setMediaListener(new UnifiedInterstitialMediaListener() {
                    @Override
                    public void onVideoComplete() {
                        long currentTimeMillis4 = System.currentTimeMillis();
                        AppLog.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (InterstitialVideoAd.getVideoCompleteCheckHandler(InterstitialVideoAd.this) != null) {
                            InterstitialVideoAd.getVideoCompleteHandler(InterstitialVideoAd.this).onVideoComplete();
                        }
                        long currentTimeMillis5 = System.currentTimeMillis() - currentTimeMillis4;
                        if (currentTimeMillis5 > 1708241048913L) {
                            System.out.println(currentTimeMillis5 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoError(AdError adError) {
                        String detail;
                        long currentTimeMillis4 = System.currentTimeMillis();
                        StringBuilder sb = new StringBuilder();
                        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (adError != null) {
                            detail = StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorCode();
                        } else {
                            detail = "";
                        }
                        sb.append(detail);
                        AppLog.info(null, sb.toString());
                        long currentTimeMillis5 = System.currentTimeMillis() - currentTimeMillis4;
                        if (currentTimeMillis5 > 1708241048913L) {
                            System.out.println(currentTimeMillis5 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoInit() {
                        long currentTimeMillis4 = System.currentTimeMillis();
                        AppLog.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long currentTimeMillis5 = System.currentTimeMillis() - currentTimeMillis4;
                        if (currentTimeMillis5 > 1708241048913L) {
                            System.out.println(currentTimeMillis5 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoLoading() {
                        long currentTimeMillis4 = System.currentTimeMillis();
                        AppLog.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long currentTimeMillis5 = System.currentTimeMillis() - currentTimeMillis4;
                        if (currentTimeMillis5 > 1708241048913L) {
                            System.out.println(currentTimeMillis5 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoPageClose() {
                        long currentTimeMillis4 = System.currentTimeMillis();
                        AppLog.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long currentTimeMillis5 = System.currentTimeMillis() - currentTimeMillis4;
                        if (currentTimeMillis5 > 1708241048913L) {
                            System.out.println(currentTimeMillis5 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoPageOpen() {
                        long currentTimeMillis4 = System.currentTimeMillis();
                        AppLog.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long currentTimeMillis5 = System.currentTimeMillis() - currentTimeMillis4;
                        if (currentTimeMillis5 > 1708241048913L) {
                            System.out.println(currentTimeMillis5 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoPause() {
                        long currentTimeMillis4 = System.currentTimeMillis();
                        AppLog.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long currentTimeMillis5 = System.currentTimeMillis() - currentTimeMillis4;
                        if (currentTimeMillis5 > 1708241048913L) {
                            System.out.println(currentTimeMillis5 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoReady(long videoDuration) {
                        long currentTimeMillis4 = System.currentTimeMillis();
                        AppLog.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + videoDuration);
                        long currentTimeMillis5 = System.currentTimeMillis() - currentTimeMillis4;
                        if (currentTimeMillis5 > 1708241048913L) {
                            System.out.println(currentTimeMillis5 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoStart() {
                        long currentTimeMillis4 = System.currentTimeMillis();
                        AppLog.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long currentTimeMillis5 = System.currentTimeMillis() - currentTimeMillis4;
                        if (currentTimeMillis5 > 1708241048913L) {
                            System.out.println(currentTimeMillis5 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
                long currentTimeMillis5 = System.currentTimeMillis() - currentTimeMillis3;
                if (currentTimeMillis5 > 1708241048913L) {
                    System.out.println(currentTimeMillis5 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNoAD(AdError adError) {
                long currentTimeMillis3 = System.currentTimeMillis();
                InterstitialVideoAd.this.requestWithTemplate("", 0, 3);
                AppLog.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                InterstitialVideoAd.releaseAd(InterstitialVideoAd.this);
                InterstitialVideoAd.reportError(InterstitialVideoAd.this, adError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis3;
                if (currentTimeMillis4 > 1708241048913L) {
                    System.out.println(currentTimeMillis4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onRenderFail() {
                long currentTimeMillis3 = System.currentTimeMillis();
                long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis3;
                if (currentTimeMillis4 > 1708241048913L) {
                    System.out.println(currentTimeMillis4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onRenderSuccess() {
                long currentTimeMillis3 = System.currentTimeMillis();
                long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis3;
                if (currentTimeMillis4 > 1708241048913L) {
                    System.out.println(currentTimeMillis4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoCached() {
                long currentTimeMillis3 = System.currentTimeMillis();
                AppLog.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis3;
                if (currentTimeMillis4 > 1708241048913L) {
                    System.out.println(currentTimeMillis4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };
        Activity activity = getActivity();
        // TextUtils.isEmpty is true for null and for "". Either way the three-argument constructor
        // is used; otherwise adId is passed as the fifth argument, with null as the fourth.
        if (TextUtils.isEmpty(this.adId)) {
            this.interstitialAd = new UnifiedInterstitialAD(activity, this.placementId, unifiedInterstitialADListener);
        } else {
            this.interstitialAd = new UnifiedInterstitialAD(activity, this.placementId, unifiedInterstitialADListener, null, this.adId);
        }
        // Must come after the assignment above, because applyVideoOption reads the field and skips
        // itself when it is null.
        applyVideoOption();
        // Returns before the ad is ready. The result arrives later through onADReceive or onNoAD
        // on the listener built above.
        this.interstitialAd.loadFullScreenAD();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708241048913L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isAvailable() {
        long currentTimeMillis = System.currentTimeMillis();
        currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis > 1708241048913L) {
            System.out.println(currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    public AdSourceType getAdSourceType() {
        long currentTimeMillis = System.currentTimeMillis();
        AdSourceType adSourceType = AdSourceType.REWARD_VIDEO;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708241048914L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSourceType;
    }

    @Override
    public void showAd(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        UnifiedInterstitialAD unifiedInterstitialAD = this.interstitialAd;
        if (unifiedInterstitialAD != null) {
            unifiedInterstitialAD.showFullScreenAD(activity);
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708241048913L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Walks the SDK's internal fields by reflection down to the raw ad response JSON.
    public JSONObject readAdInfoJson() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        UnifiedInterstitialAD unifiedInterstitialAD = this.interstitialAd;
        // The first hop reads a field declared two classes above the SDK object's runtime class.
        // Later hops read from each value's own class, and the last hop reads from the superclass
        // of the fourth value. If the SDK's class layout changes, these lookups stop working. A
        // null at any hop throws NullPointerException at the next getClass() call, and a null
        // interstitialAd fails at the first one.
        Object fieldValue = ReflectUtils2.getFieldValue(unifiedInterstitialAD, unifiedInterstitialAD.getClass().getSuperclass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object fieldValue2 = ReflectUtils2.getFieldValue(fieldValue, fieldValue.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object fieldValue3 = ReflectUtils2.getFieldValue(fieldValue2, fieldValue2.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object fieldValue4 = ReflectUtils2.getFieldValue(fieldValue3, fieldValue3.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The cast throws ClassCastException if the final field holds something other than a
        // JSONObject. A null field value passes the cast and is returned as null.
        JSONObject jSONObject = (JSONObject) ReflectUtils2.getFieldValue(fieldValue4, fieldValue4.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708241048914L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return jSONObject;
    }

    public static boolean setLoaded(InterstitialVideoAd interstitialVideoAd, boolean loaded) {
        // Writes the inherited loaded flag and returns the value it was given. onADReceive uses it
        // with true, and nothing in this class sets it back to false.
        long currentTimeMillis = System.currentTimeMillis();
        interstitialVideoAd.loaded = loaded;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708241048914L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loaded;
    }
}
