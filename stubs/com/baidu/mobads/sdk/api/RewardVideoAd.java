/* Stand-in for Baidu Mobads SDK (com.baidu.mobads.sdk.api): not the vendor's code; only the members this app calls, written from its callers. */
package com.baidu.mobads.sdk.api;

import android.content.Context;

import java.util.HashMap;

/**
 * Reward video. load(): onAdLoaded, onVideoDownloadSuccess (or onAdFailed before init / without a placement
 * id). show(): onAdShow, then after {@link StandIn#VIDEO_MS} playCompletion, onRewardVerify(true),
 * onAdClose(1). While it plays, a click on the ad calls onAdClick; its close control skips the rest:
 * onAdSkip and onAdClose with the share played, and no reward. When the context is an activity the ad
 * covers its window with a plain view.
 */
public class RewardVideoAd {
    private final Context context;
    private final String placementId;
    private final RewardVideoAdListener listener;
    private final boolean useSurfaceView;
    private String appSid;
    private int downloadAppConfirmPolicy;
    private String userId;
    private String extraInfo;
    private RequestParameters parameters;
    private boolean loaded;
    private VideoPlayer player;
    private String winLevel;
    private String lossLevel;
    private HashMap<String, Object> lossInfo;

    public RewardVideoAd(Context context, String placementId, RewardVideoAdListener listener,
                         boolean useSurfaceView) {
        this.context = context;
        this.placementId = placementId;
        this.listener = listener;
        this.useSurfaceView = useSurfaceView;
    }

    public void setAppSid(String appSid) {
        this.appSid = appSid;
    }

    public void setDownloadAppConfirmPolicy(int policy) {
        this.downloadAppConfirmPolicy = policy;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setExtraInfo(String extraInfo) {
        this.extraInfo = extraInfo;
    }

    public void setRequestParameters(RequestParameters parameters) {
        this.parameters = parameters;
    }

    public void load() {
        final int error = StandIn.requestError(placementId);
        StandIn.post(this, () -> {
            if (error != 0) {
                listener.onAdFailed(StandIn.message(error));
                return;
            }
            loaded = true;
            listener.onAdLoaded();
            listener.onVideoDownloadSuccess();
        });
    }

    public void show() {
        if (!loaded || player != null) {
            return;
        }
        player = new VideoPlayer(context, new VideoPlayer.Events() {
            @Override
            public void onShow() {
                listener.onAdShow();
            }

            @Override
            public void onClick() {
                listener.onAdClick();
            }

            @Override
            public void onSkip(float played) {
                listener.onAdSkip(played);
            }

            @Override
            public void onComplete() {
                listener.playCompletion();
                // The reward is always verified true in this stub, while the SDK passes the result
                // of its own reward check, which can be false.
                listener.onRewardVerify(true);
            }

            @Override
            public void onClose(float played) {
                listener.onAdClose(played);
            }
        });
        player.play();
    }

    public String getECPMLevel() {
        return StandIn.NO_ECPM_LEVEL;
    }

    public void biddingSuccess(String ecpmLevel) {
        winLevel = ecpmLevel;
    }

    public void biddingFail(String winnerLevel, HashMap<String, Object> info) {
        lossLevel = winnerLevel;
        lossInfo = info;
    }

    public interface RewardVideoAdListener {
        void onAdLoaded();

        void onAdFailed(String reason);

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();

        void onAdShow();

        void onAdClick();

        void onAdSkip(float playScale);

        void playCompletion();

        void onRewardVerify(boolean rewardVerify);

        void onAdClose(float playScale);
    }
}
