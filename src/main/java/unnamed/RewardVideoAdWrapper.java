/*
 * Wraps a Kuaishou SDK reward video ad for the shared ad loader. finishLoss queues a load through
 * runWhenReady; the load callback keeps the first returned ad and reports onAdLoaded, or releases
 * and records an error. show attaches an interaction listener that forwards click, reward,
 * playback and dismissal events to the shared listener and updates statistics, then plays the ad
 * in portrait. A per-instance cache key is registered with SplashActivityTracker just before
 * playback and removed when the video starts or fails.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.api.model.KsExtraRewardType;
import com.kwad.sdk.core.response.model.AdInfo;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * 快手激励视频广告
 */
public class RewardVideoAdWrapper extends KuaiShouBiddingAd {
    /**
     * Set only by a successful load and null until then; show checks it before use.
     */
    private KsRewardVideoAd rewardVideoAd;
    /**
     * Built from a decoded prefix, the position type and this object's hashCode, so wrappers at
     * the same position normally get different keys.
     */
    private String cacheKey;
    /**
     * Single-entry list that show registers as filters under cacheKey.
     */
    private ArrayList<String> cacheTags;

    public RewardVideoAdWrapper(Context context, AdLoaderBase adLoader, PositionConfigBean.PositionConfigItem P_ITEM,
                                AdListener2 adListener, AdViewState adViewState, String adId) {
        super(context, adLoader, P_ITEM, adListener, adViewState, adId);
        this.cacheKey = StringDecoder.decode(new byte[]{}, new byte[]{}) + P_ITEM.getAdPositionType() + hashCode();
        cacheTags = new ArrayList<>();
        cacheTags.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private void loadRewardVideoAd() {
        KsAdSDK.getLoadManager().loadRewardVideoAd(createSceneBuilder().build(), new KsLoadManager.RewardVideoAdListener() {
            @Override
            public void onError(int code, String msg) {
                AppLog.error(adId, StringDecoder.decode(new byte[]{}, new byte[]{})+code+StringDecoder.decode(new byte[]{}, new byte[]{})+msg);
                // Both failure paths call release before setError.
                release();
                setError(code+StringDecoder.decode(new byte[]{}, new byte[]{})+msg);
            }
            @Override
            public void onRewardVideoAdLoad(@Nullable List<KsRewardVideoAd> adList) {
                AppLog.error(adId, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Only the first ad is kept; a null list, an empty list or a null first element is
                // treated as a load failure.
                if (adList != null && adList.size() > 0 && adList.get(0) != null) {
                    rewardVideoAd = adList.get(0);
                    // Extras are applied before onAdLoaded fires, so they are already set when the
                    // listener reacts.
                    applyExtras(rewardVideoAd.getMediaExtraInfo());
                    if (listener != null) {
                        listener.onAdLoaded();
                    }
                } else {
                    release();
                    setError(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            // Ignored; loading completes through onRewardVideoAdLoad alone.
            @Override
            public void onRewardVideoResult(@Nullable List<KsRewardVideoAd> adList) {
            }
        });
    }

    @Override
    public boolean isValid() {
        // Always true whatever the load state; readiness is signalled by onAdLoaded instead.
        return true;
    }

    @Override
    public Object getRawAdObject() throws Throwable {
        // reads the SDK's internal ad info by reflection
        Field field = rewardVideoAd.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Lets the read succeed even when the field is not public.
        field.setAccessible(true);
        AdInfo info = (AdInfo) field.get(rewardVideoAd);
        return info;
    }

    @Override
    public void finishLoss() {
        // The load does not start here directly but is handed to runWhenReady.
        runWhenReady(this::loadRewardVideoAd);
    }

    @Override
    public boolean isAvailable() {
        return true;
    }

    @Override
    public void show(Activity activity) {
        // With no ad, a disabled ad or a null activity nothing is shown and no listener callback
        // fires.
        if (rewardVideoAd != null && rewardVideoAd.isAdEnable() && activity != null) {
            rewardVideoAd.setRewardAdInteractionListener(new KsRewardVideoAd.RewardAdInteractionListener() {
                @Override
                public void onAdClicked() {
                    AppLog.info(adId, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (listener != null) {
                        // The tracker's repeated-touch flag is copied into statistics before the
                        // click is forwarded.
                        statistics.setVisible(SplashActivityTracker.getInstance().isRepeatedTouch());
                        listener.onAdClicked();
                    }
                }
                @Override
                public void onExtraRewardVerify(@KsExtraRewardType int type) {
                    AppLog.info(adId, StringDecoder.decode(new byte[]{}, new byte[]{}) + type);
                    // Only type 1 reaches onAdRewarded, and only for listeners that are
                    // AdListener; every other type is just logged as a warning.
                    if (type == 1) {
                        if (listener != null && listener instanceof AdListener) {
                            ((AdListener) listener).onAdRewarded(new AdInfo4());
                        }
                    } else {
                        AppLog.warn(adId, StringDecoder.decode(new byte[]{}, new byte[]{})+type+StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
                @Override
                public void onPageDismiss() {
                    AppLog.info(adId, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (listener != null) {
                        statistics.setVisible(SplashActivityTracker.getInstance().isRepeatedTouch());
                        // A dismissal sends two callbacks, onAdDismissed and then onAdClosed.
                        listener.onAdDismissed();
                        listener.onAdClosed();
                    }
                }
                @Override
                public void onRewardStepVerify(int type, int ts) {
                }
                @Override
                public void onRewardVerify() {
                    AppLog.info(adId, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (listener != null) {
                        listener.onAdRewardVerify();
                    }
                }
                @Override
                public void onVideoPlayEnd() {
                    AppLog.info(adId, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (listener != null) {
                        listener.onVideoEnd();
                    }
                }
                @Override
                public void onVideoPlayError(int code, int extra) {
                    // Removes the key registered in show, so a failed play leaves no filters
                    // behind under it.
                    SplashActivityTracker.getInstance().removeMatchedKey(cacheKey);
                    AppLog.info(adId, StringDecoder.decode(new byte[]{}, new byte[]{})+code+StringDecoder.decode(new byte[]{}, new byte[]{})+extra);
                    setShowError(code+StringDecoder.decode(new byte[]{}, new byte[]{})+extra);
                    // The error is recorded through setShowError and also delivered to the
                    // listener through notifyError.
                    notifyError(code, StringDecoder.decode(new byte[]{}, new byte[]{}) + extra);
                }
                @Override
                public void onVideoPlayStart() {
                    AppLog.info(adId, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // Both tracker results go into statistics: whether the key was still present,
                    // and whether the position name was newly added as a unique value.
                    boolean remove = SplashActivityTracker.getInstance().removeMatchedKey(cacheKey);
                    statistics.setDeleted(remove);
                    boolean add = SplashActivityTracker.getInstance().addUniqueValue(StringDecoder.decode(new byte[]{}, new byte[]{}), statistics.getPositionName());
                    statistics.setEnabled(add);
                    if (listener != null) {
                        listener.onVideoStart();
                    }
                }
                @Override
                public void onVideoSkipToEnd(long duration) {
                    AppLog.info(adId, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (listener != null) {
                        listener.onSkippedVideo();
                    }
                }
            });
            KsVideoPlayConfig.Builder videoPlayConfig = new KsVideoPlayConfig.Builder();
            KsVideoPlayConfig build = videoPlayConfig.showLandscape(false).build();
            // soundMode 0 leaves the SDK default; 1 mutes the video; any other value, for example
            // 2, enables sound.
            if (soundMode != 0) {
                build.setVideoSoundEnable(soundMode != 1);
            }
            // Registered right before playback so that onVideoPlayStart or onVideoPlayError can
            // remove it by the same key.
            SplashActivityTracker.getInstance().putFilters(cacheKey, cacheTags);
            rewardVideoAd.showRewardVideoAd(activity, build);
        }
    }

    /**
     * An AdListener gets onError with a ConfigEntry holding code and message; any other listener
     * type only gets onAdUnavailable, and a null listener gets nothing.
     */
    public void notifyError(int code, String msg) {
        if (listener != null) {
            if (listener instanceof AdListener) {
                ((AdListener) listener).onError(new ConfigEntry(code, msg));
            } else {
                listener.onAdUnavailable();
            }
        }
    }
}
