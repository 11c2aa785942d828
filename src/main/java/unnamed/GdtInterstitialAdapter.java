/*
 * Wraps the SDK's unified interstitial ad as an ad source in the loader framework, reusing the
 * reward-video base class for shared state such as the listener, posId, adId and winPrice.
 * finishLoss builds the SDK listener and the UnifiedInterstitialAD, then starts a full-screen
 * load. SDK callbacks feed the price and extra config back into the base, set the loaded flag and
 * forward lifecycle events to adListener. Bidding results go back to the SDK through
 * onBiddingReady and sendTrackingUrl, and showAd displays the loaded ad. The bidding, show and
 * destroy calls all null-check interstitialAd, so they do nothing before finishLoss has created
 * it.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import org.json.JSONObject;

public class GdtInterstitialAdapter extends GdtRewardVideoAd {

    /**
     * Created in finishLoss and null until then. The callbacks, bidding notifications, showAd,
     * destroy and the reflective extra-info read all share it.
     */
    private UnifiedInterstitialAD interstitialAd;

    /**
     * Forwards every argument unchanged; no SDK object exists until finishLoss runs.
     */
    public GdtInterstitialAdapter(Context context, AdLoaderBase adLoader, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener2 listener, AdViewState adViewState, String adMarkup) {
        super(context, adLoader, positionConfigItem, listener, adViewState, adMarkup);
    }

    @Override
    public boolean isSupported() {
        return true;
    }

    /**
     * Returns the same JSON as getAdExtraJson, and any reflection failure there propagates to the
     * caller.
     */
    public Object getExtraInfo2() throws Throwable {
        return getAdExtraJson();
    }


    @Override
    public void sendTrackingUrl(String reason, int winECPM) {
        if (null != interstitialAd) {
            AppLog.debugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getRequestInfo().getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + posId + StringDecoder.decode(new byte[]{}, new byte[]{}) + reason + StringDecoder.decode(new byte[]{}, new byte[]{}) + winECPM);
            interstitialAd.sendLossNotification(winECPM, 1, reason);
        }
    }

    @Override
    public void destroy() {
        // The base teardown runs first, then the SDK ad is destroyed. A null ad means loading
        // never started, so only the base is torn down.
        super.destroy();
        if (null != interstitialAd) {
            interstitialAd.destroy();
        }
    }

    /**
     * 竞胜通知
     */
    @Override
    public void onBiddingReady() {
        // Passes the base's winPrice to the SDK as the winning price.
        if (null != interstitialAd) {
            interstitialAd.sendWinNotification(winPrice);
        }
    }


    @Override
    public void finishLoss() {
        // Without an activity the SDK ad cannot be built, so the attempt ends as an error.
        // Resources are released and the reason is recorded through setError. A toast with
        // positionId appears only when the app settings enable toasts.
        if (null == getActivity()) {
            final String reason = StringDecoder.decode(new byte[]{}, new byte[]{});
            AppLog.info(tag, reason);
            releaseAd();
            setError(reason);
            if (AppBootstrap.getAppSettings().isToastEnabled()) {
                Toast.makeText(this.context, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.positionId + " " + reason, Toast.LENGTH_SHORT).show();
            }
            return;
        }
        // Bridges SDK callbacks to adListener, checking it for null before each forward.
        UnifiedInterstitialADListener gdiListener = new UnifiedInterstitialADListener() {
            @Override
            public void onADReceive() {
                AppLog.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The price and extra config are applied before loaded is set and onAdLoaded
                // fires, so the listener already sees the eCPM and its level when notified.
                applyPrice(interstitialAd.getECPM(), interstitialAd.getECPMLevel());

                applyMapConfig(interstitialAd.getExtraInfo());

                loaded = true;
                if (null != adListener) {
                    adListener.onAdLoaded();
                }
                // The media listener is attached only after a successful receive. It mostly logs,
                // but video completion is forwarded as onVideoFinish.
                interstitialAd.setMediaListener(new UnifiedInterstitialMediaListener() {
                    @Override
                    public void onVideoInit() {
                        AppLog.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    @Override
                    public void onVideoLoading() {
                        AppLog.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    @Override
                    public void onVideoReady(long duration) {
                        AppLog.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + duration);
                    }

                    @Override
                    public void onVideoStart() {
                        AppLog.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    @Override
                    public void onVideoPause() {
                        AppLog.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    @Override
                    public void onVideoComplete() {
                        AppLog.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (null != adListener) {
                            adListener.onVideoFinish();
                        }
                    }

                    @Override
                    public void onVideoError(AdError error) {
                        // The SDK may pass a null error here, in which case only a generic message
                        // is logged.
                        if (null != error) {
                            AppLog.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getErrorMsg() + StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getErrorCode());
                        } else {
                            AppLog.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoPageOpen() {
                        AppLog.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    @Override
                    public void onVideoPageClose() {
                        AppLog.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                });
            }

            @Override
            public void onNoAD(AdError er) {
                // Unlike onVideoError, this handler reads er without a null check.
                // requestWithTemplate runs before the release, and the recorded error joins the
                // code and the message.
                requestWithTemplate("", 0, 3);
                AppLog.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + er.getErrorMsg());
                releaseAd();
                setError(er.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + er.getErrorMsg());
            }

            @Override
            public void onADOpened() {
                AppLog.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onADExposure() {
                AppLog.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (null != adListener) {
                    adListener.onExposed();
                }
            }

            @Override
            public void onADClicked() {
                AppLog.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (null != adListener) {
                    adListener.onAdClicked();
                }
            }

            @Override
            public void onADLeftApplication() {
            }

            @Override
            public void onADClosed() {
                AppLog.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The listener is released first and only then told of the close.
                if (null != adListener) {
                    adListener.release();
                    adListener.onAdClosed();
                }
            }

            @Override
            public void onRenderSuccess() {
            }

            @Override
            public void onRenderFail() {
            }

            @Override
            public void onVideoCached() {
                AppLog.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        };
        Activity activity = getActivity();
        // With no adId the SDK ad is built from the activity, posId and listener alone. Otherwise
        // adId goes in as the last argument, with null before it.
        if (TextUtils.isEmpty(adId)) {
            interstitialAd = new UnifiedInterstitialAD(activity, posId, gdiListener);
        } else {
            interstitialAd = new UnifiedInterstitialAD(activity, posId, gdiListener, null, adId);
        }
        // Starts the full-screen load. Results arrive later through onADReceive or onNoAD.
        interstitialAd.loadFullScreenAD();
    }

    @Override
    public boolean isAvailable() {
        return true;
    }


    @Override
    public void showAd(Activity activity) {
        // Shows on the caller's activity, which may differ from the one used to build the ad.
        // Nothing happens if no ad exists.
        if (null != interstitialAd) {
            interstitialAd.showFullScreenAD(activity);
        }
    }

    // Follows a chain of private SDK fields via reflection down to a JSON object
    public JSONObject getAdExtraJson() throws Throwable {
        // Walks five private fields in turn, starting on the grandparent class of the SDK ad and
        // ending on the superclass of the fourth object. A null at any link makes getClass throw.
        // interstitialAd is not checked here either, so the call must come after finishLoss has
        // created the ad.
        Object outer = ReflectUtils2.getFieldValue(interstitialAd, interstitialAd.getClass().getSuperclass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object middle = ReflectUtils2.getFieldValue(outer, outer.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object inner = ReflectUtils2.getFieldValue(middle, middle.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object innermost = ReflectUtils2.getFieldValue(inner, inner.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        return (JSONObject) ReflectUtils2.getFieldValue(innermost, innermost.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
