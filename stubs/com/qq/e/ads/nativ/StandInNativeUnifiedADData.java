/* Stand-in for Tencent GDT / YLH ads SDK (com.qq.e): not the vendor's code; only the members this app calls, written from its callers. */
package com.qq.e.ads.nativ;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.qq.e.comm.util.StandIn;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The stand-in's native ad (not an SDK class): an image ad without material (empty title, texts and urls).
 * Bound views: once the container is in a window, onADExposed; then a click on a click view calls onADClicked.
 * A bound MediaView reports onVideoInit, onVideoLoading, onVideoReady, onVideoLoaded, onVideoStart and, after
 * {@link StandIn#VIDEO_MS}, onVideoCompleted; a click on it calls onVideoClicked.
 */
final class StandInNativeUnifiedADData implements NativeUnifiedADData {
    private final Map<String, Object> extraInfo;
    private NativeADEventListener eventListener;
    private boolean exposed;
    private boolean destroyed;
    private int winPrice = -1;
    private int lossPrice = -1;
    private int lossReason;
    private String lossWinnerId;

    StandInNativeUnifiedADData(String placementId) {
        this.extraInfo = StandIn.extraInfo(placementId);
    }

    @Override
    public String getTitle() {
        return "";
    }

    @Override
    public String getDesc() {
        return "";
    }

    @Override
    public String getIconUrl() {
        return "";
    }

    @Override
    public String getImgUrl() {
        return "";
    }

    @Override
    public List<String> getImgList() {
        return new ArrayList<>();
    }

    @Override
    public int getAdPatternType() {
        // A fixed 1 for every ad, so a caller's branch for type 2 never runs here, while the real
        // SDK reports each ad's own pattern type.
        return 1;
    }

    @Override
    public boolean isAppAd() {
        return false;
    }

    @Override
    public NativeUnifiedADAppMiitInfo getAppMiitInfo() {
        return null;
    }

    @Override
    public int getECPM() {
        return StandIn.NO_ECPM;
    }

    @Override
    public String getECPMLevel() {
        return StandIn.NO_ECPM_LEVEL;
    }

    @Override
    public Map<String, Object> getExtraInfo() {
        return extraInfo;
    }

    @Override
    public void sendWinNotification(int price) {
        winPrice = price;
    }

    @Override
    public void sendLossNotification(int price, int reason, String winnerId) {
        lossPrice = price;
        lossReason = reason;
        lossWinnerId = winnerId;
    }

    @Override
    public void bindAdToView(Context context, NativeAdContainer container, FrameLayout.LayoutParams logoParams,
                             List<View> clickViews) {
        if (clickViews != null) {
            for (View view : clickViews) {
                view.setOnClickListener(v -> {
                    if (exposed && !destroyed && eventListener != null) {
                        eventListener.onADClicked();
                    }
                });
            }
        }
        if (container == null || container.isAttachedToWindow()) {
            StandIn.post(this, this::expose);
        } else {
            container.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    v.removeOnAttachStateChangeListener(this);
                    StandIn.post(StandInNativeUnifiedADData.this, StandInNativeUnifiedADData.this::expose);
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                }
            });
        }
    }

    private void expose() {
        if (exposed || destroyed) {
            return;
        }
        exposed = true;
        if (eventListener != null) {
            eventListener.onADExposed();
        }
    }

    @Override
    public void setNativeAdEventListener(NativeADEventListener listener) {
        this.eventListener = listener;
    }

    @Override
    public void bindMediaView(MediaView mediaView, VideoOption videoOption, NativeADMediaListener listener) {
        if (listener == null) {
            return;
        }
        if (mediaView != null) {
            mediaView.setOnClickListener(v -> {
                if (!destroyed) {
                    listener.onVideoClicked();
                }
            });
        }
        StandIn.post(this, () -> {
            listener.onVideoInit();
            listener.onVideoLoading();
            listener.onVideoReady();
            listener.onVideoLoaded((int) StandIn.VIDEO_MS);
            listener.onVideoStart();
        });
        StandIn.postDelayed(this, listener::onVideoCompleted, StandIn.VIDEO_MS);
    }

    /** Nothing is paused in the stand-in, so there is nothing to resume. */
    @Override
    public void resume() {
    }

    @Override
    public void destroy() {
        destroyed = true;
        StandIn.cancel(this);
    }
}
