/* Stand-in for Tencent GDT / YLH ads SDK (com.qq.e): not the vendor's code; only the members this app calls, written from its callers. */
package com.qq.e.ads.interstitial2;

import android.app.Activity;
import android.view.View;

import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.comm.util.AdError;
import com.qq.e.comm.util.StandIn;

import java.util.Map;

/**
 * Interstitial (half-screen via loadAD/show, full-screen via loadFullScreenAD/showFullScreenAD; the stand-in
 * plays both the same way). Load: onADReceive, onRenderSuccess, onVideoCached (or onNoAD before init / without
 * a placement id). Show: a plain view covers the activity's window; onADOpened, onADExposure and the media
 * listener's onVideoInit, onVideoLoading, onVideoReady, onVideoStart; after {@link StandIn#VIDEO_MS}
 * onVideoComplete and onADClosed. A click on the view calls onADClicked; its close control closes the ad early.
 */
public class UnifiedInterstitialAD extends LiteAbstractAD {
    private final UnifiedInterstitialADListener listener;
    private UnifiedInterstitialMediaListener mediaListener;
    private VideoOption videoOption;
    private boolean loaded;
    private boolean shown;
    private boolean exposed;
    private boolean closed;
    private boolean destroyed;
    private View overlay;

    public UnifiedInterstitialAD(Activity activity, String placementId, UnifiedInterstitialADListener listener) {
        this(activity, placementId, listener, null, null);
    }

    public UnifiedInterstitialAD(Activity activity, String placementId, UnifiedInterstitialADListener listener,
                                 Map<String, String> params, String token) {
        super(activity, placementId, token);
        this.listener = listener;
    }

    public void setVideoOption(VideoOption videoOption) {
        // The option is only stored and nothing in this stub's playback reads it, while the real
        // SDK applies it to the ad's video.
        this.videoOption = videoOption;
    }

    public void setMediaListener(UnifiedInterstitialMediaListener mediaListener) {
        this.mediaListener = mediaListener;
    }

    public void loadAD() {
        load();
    }

    public void loadFullScreenAD() {
        load();
    }

    public void show(Activity activity) {
        showOn(activity);
    }

    public void showFullScreenAD(Activity activity) {
        showOn(activity);
    }

    /** Drops pending callbacks and takes the ad's view away; no further callbacks follow. */
    public void destroy() {
        destroyed = true;
        StandIn.cancel(this);
        StandIn.detach(overlay);
        overlay = null;
    }

    private void load() {
        if (destroyed) {
            return;
        }
        final AdError error = StandIn.requestError(placementId);
        StandIn.post(this, () -> {
            if (error != null) {
                listener.onNoAD(error);
                return;
            }
            loaded = true;
            onLoaded();
            listener.onADReceive();
            listener.onRenderSuccess();
            listener.onVideoCached();
        });
    }

    private void showOn(Activity activity) {
        if (!loaded || shown || destroyed) {
            return;
        }
        shown = true;
        overlay = StandIn.showOverlay(activity, v -> click(), v -> close());
        StandIn.post(this, () -> {
            exposed = true;
            listener.onADOpened();
            listener.onADExposure();
            if (mediaListener != null) {
                mediaListener.onVideoInit();
                mediaListener.onVideoLoading();
                mediaListener.onVideoReady(StandIn.VIDEO_MS);
                mediaListener.onVideoStart();
            }
        });
        StandIn.postDelayed(this, () -> {
            if (mediaListener != null) {
                mediaListener.onVideoComplete();
            }
            close();
        }, StandIn.VIDEO_MS);
    }

    private void click() {
        if (exposed && !closed) {
            listener.onADClicked();
        }
    }

    private void close() {
        if (!exposed || closed) {
            return;
        }
        closed = true;
        StandIn.cancel(this);
        StandIn.detach(overlay);
        overlay = null;
        listener.onADClosed();
    }
}
