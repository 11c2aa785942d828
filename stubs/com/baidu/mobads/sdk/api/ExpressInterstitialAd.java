/* Stand-in for Baidu Mobads SDK (com.baidu.mobads.sdk.api): not the vendor's code; only the members this app calls, written from its callers. */
package com.baidu.mobads.sdk.api;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import java.util.HashMap;

/**
 * Interstitial. load(): onADLoaded, onAdCacheSuccess, onVideoDownloadSuccess (or onAdFailed before init /
 * without a placement id); isReady() is then true until it is shown. show(activity): a plain view covers the
 * activity's window; onADExposed, then after {@link StandIn#VIDEO_MS} onAdClose. A click on the view calls
 * onAdClick; its close control closes the ad early.
 */
public class ExpressInterstitialAd {
    private final Context context;
    private final String placementId;
    private ExpressInterstitialListener listener;
    private RequestParameters parameters;
    private String appSid;
    private boolean loaded;
    private boolean shown;
    private boolean exposed;
    private boolean closed;
    private View overlay;
    private String lossLevel;
    private HashMap<String, Object> lossInfo;

    public ExpressInterstitialAd(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
    }

    public void setLoadListener(ExpressInterstitialListener listener) {
        this.listener = listener;
    }

    public void setRequestParameters(RequestParameters parameters) {
        this.parameters = parameters;
    }

    public void setAppSid(String appSid) {
        this.appSid = appSid;
    }

    public void load() {
        final int error = StandIn.requestError(placementId);
        StandIn.post(this, () -> {
            if (listener == null) {
                return;
            }
            if (error != 0) {
                listener.onAdFailed(error, StandIn.message(error));
                return;
            }
            loaded = true;
            listener.onADLoaded();
            listener.onAdCacheSuccess();
            listener.onVideoDownloadSuccess();
        });
    }

    public boolean isReady() {
        return loaded && !shown;
    }

    public void show(Activity activity) {
        if (!isReady()) {
            return;
        }
        shown = true;
        overlay = StandIn.showOverlay(activity, v -> {
            if (exposed && !closed && listener != null) {
                listener.onAdClick();
            }
        }, v -> close());
        StandIn.post(this, () -> {
            exposed = true;
            if (listener != null) {
                listener.onADExposed();
            }
        });
        StandIn.postDelayed(this, this::close, StandIn.VIDEO_MS);
    }

    private void close() {
        if (!exposed || closed) {
            return;
        }
        closed = true;
        StandIn.cancel(this);
        StandIn.detach(overlay);
        overlay = null;
        if (listener != null) {
            listener.onAdClose();
        }
    }

    public String getECPMLevel() {
        return StandIn.NO_ECPM_LEVEL;
    }

    public void biddingFail(String winnerLevel, HashMap<String, Object> info) {
        lossLevel = winnerLevel;
        lossInfo = info;
    }
}
