/* Stand-in for Baidu Mobads SDK (com.baidu.mobads.sdk.api): not the vendor's code; only the members this app calls, written from its callers. */
package com.baidu.mobads.sdk.api;

import android.content.Context;

/**
 * Full-screen video (no reward). load(): onAdLoaded (or onAdFailed before init / without a placement id).
 * show(): onAdShow, then after {@link StandIn#VIDEO_MS} playCompletion and onAdClose(1). While it plays, a
 * click on the ad calls onAdClick; its close control skips the rest: onAdSkip and onAdClose with the share
 * played. When the context is an activity the ad covers its window with a plain view.
 */
public class FullScreenVideoAd {
    private final Context context;
    private final String placementId;
    private final FullScreenVideoAdListener listener;
    private String appSid;
    private RequestParameters parameters;
    private boolean loaded;
    private VideoPlayer player;

    public FullScreenVideoAd(Context context, String placementId, FullScreenVideoAdListener listener) {
        this.context = context;
        this.placementId = placementId;
        this.listener = listener;
    }

    public void setAppSid(String appSid) {
        this.appSid = appSid;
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

    public interface FullScreenVideoAdListener {
        void onAdLoaded();

        void onAdFailed(String reason);

        void onAdShow();

        void onAdClick();

        void onAdSkip(float playScale);

        void playCompletion();

        void onAdClose(float playScale);
    }
}
