/* Stand-in for Tencent GDT / YLH ads SDK (com.qq.e): not the vendor's code; only the members this app calls, written from its callers. */
package com.qq.e.ads.banner2;

import android.app.Activity;
import android.widget.FrameLayout;

import com.qq.e.comm.pi.IBidding;
import com.qq.e.comm.util.AdError;
import com.qq.e.comm.util.StandIn;

import java.util.HashMap;
import java.util.Map;

/**
 * Banner: a plain FrameLayout the app adds to its container. loadAD(): onADReceive (or onNoAD before init /
 * without a placement id). Once loaded and attached to a window: onADExposure. A click on it calls onADClicked;
 * its close control calls onADClosed. No refresh happens.
 */
public class UnifiedBannerView extends FrameLayout implements IBidding {
    private final String placementId;
    private final String token;
    private final UnifiedBannerADListener listener;
    private Map<String, Object> extraInfo = new HashMap<>();
    private int refreshSeconds;
    private boolean loaded;
    private boolean exposed;
    private boolean closed;
    private boolean destroyed;
    private int winPrice = -1;
    private int lossPrice = -1;
    private int lossReason;
    private String lossWinnerId;

    public UnifiedBannerView(Activity activity, String placementId, UnifiedBannerADListener listener) {
        this(activity, placementId, listener, null, null);
    }

    public UnifiedBannerView(Activity activity, String placementId, UnifiedBannerADListener listener,
                             Map<String, String> params, String token) {
        super(activity);
        this.placementId = placementId;
        // The token is stored but never used by loadAD; the real SDK uses it to load the ad won in
        // server-side bidding.
        this.token = token;
        this.listener = listener;
        setContentDescription("ad");
        setOnClickListener(v -> {
            if (exposed && !closed && !destroyed) {
                listener.onADClicked();
            }
        });
        StandIn.addCloseControl(this, v -> {
            if (exposed && !closed && !destroyed) {
                closed = true;
                listener.onADClosed();
            }
        });
    }

    /** Refresh interval in seconds (0: never); the stand-in never refreshes. */
    public void setRefresh(int seconds) {
        this.refreshSeconds = seconds;
    }

    public void loadAD() {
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
            extraInfo = StandIn.extraInfo(placementId);
            listener.onADReceive();
            exposeIfShown();
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        StandIn.post(this, this::exposeIfShown);
    }

    private void exposeIfShown() {
        if (loaded && !exposed && !destroyed && isAttachedToWindow()) {
            exposed = true;
            listener.onADExposure();
        }
    }

    public int getECPM() {
        return StandIn.NO_ECPM;
    }

    public String getECPMLevel() {
        return StandIn.NO_ECPM_LEVEL;
    }

    public Map<String, Object> getExtraInfo() {
        return extraInfo;
    }

    @Override
    public void sendWinNotification(int price) {
        winPrice = price;
    }

    public void sendLossNotification(int price, int reason, String winnerId) {
        lossPrice = price;
        lossReason = reason;
        lossWinnerId = winnerId;
    }

    /** Drops pending callbacks; the view stays where the app put it. */
    public void destroy() {
        destroyed = true;
        StandIn.cancel(this);
    }
}
