/*
 * Wraps a KsAdSDK full-screen video ad for the app's ad-loading framework. finishLoss hands
 * requestFullScreenVideoAd to runWhenReady. That method asks the SDK load manager for an ad and,
 * on success, keeps the first ad returned, applies its extras and eCPM, and tells the AdListener2.
 * showAd then attaches an interaction listener that forwards click, dismiss, skip, play-start and
 * play-end events to the same AdListener2, and plays the ad in portrait. Showing and
 * getRawAdObject both depend on the ad stored by a successful load, so a load has to come first.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.core.response.model.AdInfo;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import java.lang.reflect.Field;
import java.util.List;

/**
 * 快手全屏视频广告。
 */
public class KsFullScreenVideoAdapter extends KuaiShouBiddingAd {

    /**
     * Null until onFullScreenVideoAdLoad stores the first ad from a non-empty list, and replaced
     * on each later successful load. Failed or empty loads leave any earlier value in place.
     */
    private KsFullScreenVideoAd fullScreenVideoAd;

    private KsFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;

    public KsFullScreenVideoAdapter(Context context,
                                    AdLoaderBase adLoader,
                                    PositionConfigBean.PositionConfigItem positionConfigItem,
                                    AdListener2 listener,
                                    AdViewState adViewState,
                                    String reqId) {
        super(context, adLoader, positionConfigItem, listener, adViewState, reqId);
    }

    /**
     * Used from the SDK onError callback with the code and message joined into one string.
     * recordLoadError below does the same reporting for an empty result.
     */
    public static void recordLoadFailure(KsFullScreenVideoAdapter adapter, String msg) {
        adapter.reportError(msg);
    }

    public static void recordLoadError(KsFullScreenVideoAdapter adapter, String msg) {
        adapter.reportError(msg);
    }

    /**
     * Both release helpers call markLoadFailed, and the load callbacks call them before reporting
     * the error text, so the failure state is set before the report goes out.
     */
    public static void releaseAdOnError(KsFullScreenVideoAdapter adapter) {
        adapter.markLoadFailed();
    }

    public static void releaseAdOnEmpty(KsFullScreenVideoAdapter adapter) {
        adapter.markLoadFailed();
    }

    /**
     * Forwards the price as given, without the positive check the load callback applies before its
     * own applyEcpm call.
     */
    public static void updateEcpm(KsFullScreenVideoAdapter adapter, Double ecpm) {
        adapter.applyEcpm(ecpm);
    }

    /**
     * Returns the ad it stores so a caller can assign and use it in one expression.
     */
    public static KsFullScreenVideoAd setFullScreenVideoAd(KsFullScreenVideoAdapter adapter, KsFullScreenVideoAd ad) {
        adapter.fullScreenVideoAd = ad;
        return ad;
    }

    public static KsFullScreenVideoAd getFullScreenVideoAd(KsFullScreenVideoAdapter adapter) {
        return adapter.fullScreenVideoAd;
    }

    /**
     * Every log-tag getter returns the same logTag, so all load and playback messages are logged
     * under one tag.
     */
    public static String getErrorLogTag(KsFullScreenVideoAdapter adapter) {
        return adapter.logTag;
    }

    public static String getLoadLogTag(KsFullScreenVideoAdapter adapter) {
        return adapter.logTag;
    }

    public static String getClickLogTag(KsFullScreenVideoAdapter adapter) {
        return adapter.logTag;
    }

    public static String getDismissLogTag(KsFullScreenVideoAdapter adapter) {
        return adapter.logTag;
    }

    public static String getSkipLogTag(KsFullScreenVideoAdapter adapter) {
        return adapter.logTag;
    }

    public static String getPlayEndLogTag(KsFullScreenVideoAdapter adapter) {
        return adapter.logTag;
    }

    public static String getPlayErrorLogTag(KsFullScreenVideoAdapter adapter) {
        return adapter.logTag;
    }

    public static String getPlayStartLogTag(KsFullScreenVideoAdapter adapter) {
        return adapter.logTag;
    }

    /**
     * Every callback getter returns the same adListener. The Check variant is read for the null
     * test and the plain variant for the call, so each event reads the field twice.
     */
    public static AdListener2 getAdCallbackForLoadCheck(KsFullScreenVideoAdapter adapter) {
        return adapter.adListener;
    }

    public static AdListener2 getAdCallbackForLoad(KsFullScreenVideoAdapter adapter) {
        return adapter.adListener;
    }

    public static AdListener2 getAdCallbackForClickCheck(KsFullScreenVideoAdapter adapter) {
        return adapter.adListener;
    }

    public static AdListener2 getAdCallbackForClick(KsFullScreenVideoAdapter adapter) {
        return adapter.adListener;
    }

    public static AdListener2 getAdCallbackForPageDismissCheck(KsFullScreenVideoAdapter adapter) {
        return adapter.adListener;
    }

    public static AdListener2 getAdCallbackForPageDismiss(KsFullScreenVideoAdapter adapter) {
        return adapter.adListener;
    }

    public static AdListener2 getAdCallbackForClose(KsFullScreenVideoAdapter adapter) {
        return adapter.adListener;
    }

    public static AdListener2 getAdCallbackForSkipCheck(KsFullScreenVideoAdapter adapter) {
        return adapter.adListener;
    }

    public static AdListener2 getAdCallbackForSkip(KsFullScreenVideoAdapter adapter) {
        return adapter.adListener;
    }

    public static AdListener2 getAdCallbackForPlayEndCheck(KsFullScreenVideoAdapter adapter) {
        return adapter.adListener;
    }

    public static AdListener2 getAdCallbackForPlayEnd(KsFullScreenVideoAdapter adapter) {
        return adapter.adListener;
    }

    public static AdListener2 getAdCallbackForPlayStartCheck(KsFullScreenVideoAdapter adapter) {
        return adapter.adListener;
    }

    public static AdListener2 getAdCallbackForPlayStart(KsFullScreenVideoAdapter adapter) {
        return adapter.adListener;
    }

    @Override
    public Object getRawAdObject() throws Throwable {
        // Reads a declared field of the SDK ad object by reflection, using a field name produced
        // by StringDecoder. The call throws if no ad is loaded (null) or the field does not exist,
        // and the cast throws if the field does not hold an AdInfo.
        Field adInfo = fullScreenVideoAd.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        adInfo.setAccessible(true);
        AdInfo temp = (AdInfo) adInfo.get(fullScreenVideoAd);
        return temp;
    }

    @Override
    public void finishLoss() {
        // Defers the SDK load to runWhenReady instead of calling requestFullScreenVideoAd
        // directly.
        runWhenReady(KsFullScreenVideoAdapter.this::requestFullScreenVideoAd);
    }

    @Override
    public boolean isAvailable() {
        return true;
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.REWARD_VIDEO;
    }

    @Override
    public void showAd(final Activity activity) {
        // Showing needs a stored ad that the SDK reports enabled and a non-null activity. If any
        // of these is missing, the method returns without playing or notifying anyone.
        if (this.fullScreenVideoAd != null && this.fullScreenVideoAd.isAdEnable() && activity != null) {

            // A new listener is set on every showAd call and replaces the one from any earlier
            // call.
            this.fullScreenVideoAd.setFullScreenVideoAdInteractionListener(new KsFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                @Override
                public void onAdClicked() {
                    AppLog.info(getClickLogTag(KsFullScreenVideoAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (getAdCallbackForClickCheck(KsFullScreenVideoAdapter.this) != null) {
                        getAdCallbackForClick(KsFullScreenVideoAdapter.this).onAdClicked();
                    }
                }

                @Override
                public void onPageDismiss() {
                    AppLog.info(getDismissLogTag(KsFullScreenVideoAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (getAdCallbackForPageDismissCheck(KsFullScreenVideoAdapter.this) != null) {
                        // A dismissal sends onRewardFinish and then onAdClosed, in that order,
                        // under a single null check.
                        getAdCallbackForPageDismiss(KsFullScreenVideoAdapter.this).onRewardFinish();
                        getAdCallbackForClose(KsFullScreenVideoAdapter.this).onAdClosed();
                    }
                }

                @Override
                public void onSkippedVideo() {
                    AppLog.info(getSkipLogTag(KsFullScreenVideoAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (getAdCallbackForSkipCheck(KsFullScreenVideoAdapter.this) != null) {
                        getAdCallbackForSkip(KsFullScreenVideoAdapter.this).onSkippedVideo();
                    }
                }

                @Override
                public void onVideoPlayEnd() {
                    AppLog.info(getPlayEndLogTag(KsFullScreenVideoAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (getAdCallbackForPlayEndCheck(KsFullScreenVideoAdapter.this) != null) {
                        getAdCallbackForPlayEnd(KsFullScreenVideoAdapter.this).onVideoFinish();
                    }
                }

                @Override
                public void onVideoPlayError(int code, int extra) {
                    // Play errors are only logged with the code and extra values; the AdListener2
                    // is not called.
                    AppLog.info(getPlayErrorLogTag(KsFullScreenVideoAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + extra);
                }

                @Override
                public void onVideoPlayStart() {
                    AppLog.info(getPlayStartLogTag(KsFullScreenVideoAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (getAdCallbackForPlayStartCheck(KsFullScreenVideoAdapter.this) != null) {
                        getAdCallbackForPlayStart(KsFullScreenVideoAdapter.this).onVideoStarted();
                    }
                }
            });

            // showLandscape(false) makes the video play in portrait.
            KsVideoPlayConfig playConfig = (new KsVideoPlayConfig.Builder()).showLandscape(false).build();
            // A soundMode of 0 keeps the SDK's default sound setting. A value of 1 turns sound
            // off, and any other value turns it on; for example, soundMode 2 gives
            // setVideoSoundEnable(true).
            if (soundMode != 0) {
                playConfig.setVideoSoundEnable(soundMode != 1);
            }

            this.fullScreenVideoAd.showFullScreenVideoAd(activity, playConfig);
        }
    }

    /**
     * 请求全屏视频广告
     */
    private void requestFullScreenVideoAd() {
        // The request scene comes from the inherited createSceneBuilder, and every outcome arrives
        // through the anonymous listener below.
        KsAdSDK.getLoadManager().loadFullScreenVideoAd(createSceneBuilder().build(), new KsLoadManager.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String msg) {
                AppLog.error(getErrorLogTag(KsFullScreenVideoAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                // The adapter is marked failed before the error is reported, matching the order
                // used for an empty result.
                releaseAdOnError(KsFullScreenVideoAdapter.this);
                recordLoadFailure(KsFullScreenVideoAdapter.this, code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
            }

            @Override
            public void onFullScreenVideoAdLoad(@Nullable List<KsFullScreenVideoAd> list) {
                AppLog.error(getLoadLogTag(KsFullScreenVideoAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Only the first ad is used, and any extra ads are ignored. A null list, an empty
                // list or a null first entry all take the else branch.
                if (list != null && list.size() > 0 && list.get(0) != null) {
                    fullScreenVideoAd = list.get(0);
                    applyExtras(fullScreenVideoAd.getMediaExtraInfo());

                    // Only a positive eCPM is applied, and it is divided by 100 first; for
                    // example, 1250 becomes 12.5. A zero or negative value skips applyEcpm
                    // entirely.
                    if(fullScreenVideoAd.getECPM() > 0) {
                        applyEcpm(fullScreenVideoAd.getECPM() / 100d);
                    }

                    // onAdLoaded fires only after the extras and price have been applied, so both
                    // are in place when the listener hears of the load.
                    if (getAdCallbackForLoadCheck(KsFullScreenVideoAdapter.this) != null) {
                        getAdCallbackForLoad(KsFullScreenVideoAdapter.this).onAdLoaded();
                    }


                } else {
                    releaseAdOnEmpty(KsFullScreenVideoAdapter.this);
                    recordLoadError(KsFullScreenVideoAdapter.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

            }

            // Only onFullScreenVideoAdLoad changes adapter state; this second result callback is
            // ignored.
            @Override
            public void onFullScreenVideoResult(@Nullable List<KsFullScreenVideoAd> list) {
                // 不处理
            }
        });
    }
}
