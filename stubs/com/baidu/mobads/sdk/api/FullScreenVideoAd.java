/* Stand-in for Baidu Mobads SDK (com.baidu.mobads.sdk.api): not the vendor's code; only the members this app calls, written from its callers. */
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.os.SystemClock;
import android.view.View;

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
    private boolean shown;
    private boolean showing;
    private boolean closed;
    private long startedAt;
    private View overlay;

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
        if (!loaded || shown) {
            return;
        }
        shown = true;
        overlay = StandIn.showOverlay(context, v -> {
            if (showing && !closed) {
                listener.onAdClick();
            }
        }, v -> skip());
        StandIn.post(this, () -> {
            showing = true;
            startedAt = SystemClock.uptimeMillis();
            listener.onAdShow();
        });
        StandIn.postDelayed(this, () -> {
            listener.playCompletion();
            close(1f);
        }, StandIn.VIDEO_MS);
    }

    private void skip() {
        if (!showing || closed) {
            return;
        }
        float played = Math.min(1f, (SystemClock.uptimeMillis() - startedAt) / (float) StandIn.VIDEO_MS);
        listener.onAdSkip(played);
        close(played);
    }

    private void close(float played) {
        if (closed) {
            return;
        }
        closed = true;
        StandIn.cancel(this);
        StandIn.detach(overlay);
        overlay = null;
        listener.onAdClose(played);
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
