/* Stand-in for Tencent GDT / YLH ads SDK (com.qq.e): not the vendor's code; only the members this app calls, written from its callers. */
package com.qq.e.ads.rewardvideo;

import android.content.Context;
import android.view.View;

import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.comm.util.AdError;
import com.qq.e.comm.util.StandIn;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Reward video. loadAD(): onADLoad, onVideoCached (or onError before init / without a placement id).
 * showAD(): onADShow, onADExpose, then after {@link StandIn#VIDEO_MS} onVideoComplete, onReward, onADClose.
 * While it plays, a click on the ad calls onADClick and its close control ends it early with onADClose
 * and no reward. When the context is an activity the ad covers its window with a plain view.
 */
public class RewardVideoAD extends LiteAbstractAD {
    private final RewardVideoADListener listener;
    private final boolean volumeOn;
    private ServerSideVerificationOptions options;
    private boolean loaded;
    private boolean shown;
    private boolean exposed;
    private boolean closed;
    private View overlay;

    public RewardVideoAD(Context context, String placementId, RewardVideoADListener listener) {
        this(context, placementId, listener, true, null);
    }

    public RewardVideoAD(Context context, String placementId, RewardVideoADListener listener, boolean volumeOn) {
        this(context, placementId, listener, volumeOn, null);
    }

    public RewardVideoAD(Context context, String placementId, RewardVideoADListener listener, boolean volumeOn,
                         String token) {
        super(context, placementId, token);
        this.listener = listener;
        this.volumeOn = volumeOn;
    }

    public void setServerSideVerificationOptions(ServerSideVerificationOptions options) {
        this.options = options;
    }

    public void loadAD() {
        final AdError error = StandIn.requestError(placementId);
        StandIn.post(this, () -> {
            if (error != null) {
                listener.onError(error);
                return;
            }
            loaded = true;
            onLoaded();
            listener.onADLoad();
            listener.onVideoCached();
        });
    }

    public boolean hasShown() {
        return shown;
    }

    public void showAD() {
        if (!loaded || shown) {
            return;
        }
        shown = true;
        // The SDK plays the video in an activity of its own; this stub only lays a plain view over
        // the caller's activity window, and shows nothing when the context is not an activity,
        // though every callback still fires.
        overlay = StandIn.showOverlay(context, v -> click(), v -> close());
        StandIn.post(this, () -> {
            exposed = true;
            listener.onADShow();
            listener.onADExpose();
        });
        StandIn.postDelayed(this, this::playedToEnd, StandIn.VIDEO_MS);
    }

    private void click() {
        if (exposed && !closed) {
            listener.onADClick();
        }
    }

    private void playedToEnd() {
        if (closed) {
            return;
        }
        listener.onVideoComplete();
        Map<String, Object> reward = new HashMap<>();
        reward.put("transId", UUID.randomUUID().toString());
        if (options != null) {
            reward.put("userId", options.userId());
            reward.put("customData", options.customData());
        }
        listener.onReward(reward);
        close();
    }

    private void close() {
        if (!exposed || closed) {
            return;
        }
        closed = true;
        StandIn.cancel(this);
        StandIn.detach(overlay);
        overlay = null;
        listener.onADClose();
    }
}
