/* Stand-in for Baidu Mobads SDK (com.baidu.mobads.sdk.api): not the vendor's code; only the members this app calls, written from its callers. */
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.HashMap;

/**
 * Splash ad. load(): onADLoaded, onAdCacheSuccess (or onAdFailed before init / without a placement id).
 * show(container): a plain view fills the container; onAdPresent, then after {@link StandIn#SPLASH_MS}
 * onAdDismissed and the view leaves the container. A click on the view calls onAdClick; its skip control
 * dismisses it early.
 */
public class SplashAd {
    private final Context context;
    private final String placementId;
    private final RequestParameters parameters;
    private final SplashInteractionListener listener;
    private String appSid;
    private boolean loaded;
    private boolean shown;
    private boolean presented;
    private boolean dismissed;
    private boolean destroyed;
    private FrameLayout splashView;
    private String winLevel;
    private String lossLevel;
    private HashMap<String, Object> lossInfo;

    public SplashAd(Context context, String placementId, RequestParameters parameters,
                    SplashInteractionListener listener) {
        this.context = context;
        this.placementId = placementId;
        this.parameters = parameters;
        this.listener = listener;
    }

    /** App sid for this request only; recorded (requests still need BDAdConfig.init). */
    public void setAppSid(String appSid) {
        this.appSid = appSid;
    }

    public void load() {
        if (destroyed) {
            return;
        }
        final int error = StandIn.requestError(placementId);
        StandIn.post(this, () -> {
            if (error != 0) {
                listener.onAdFailed(StandIn.message(error));
                return;
            }
            loaded = true;
            listener.onADLoaded();
            listener.onAdCacheSuccess();
        });
    }

    public void show(ViewGroup container) {
        if (!loaded || shown || destroyed || container == null) {
            return;
        }
        shown = true;
        splashView = new FrameLayout(container.getContext());
        splashView.setContentDescription("ad");
        // A click only calls onAdClick, and no landing page opens, so onLpClosed never follows;
        // the SDK opens the ad's page on a click.
        splashView.setOnClickListener(v -> {
            if (presented && !dismissed) {
                listener.onAdClick();
            }
        });
        StandIn.addCloseControl(splashView, v -> dismiss());
        container.addView(splashView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        StandIn.post(this, () -> {
            presented = true;
            listener.onAdPresent();
        });
        StandIn.postDelayed(this, this::dismiss, StandIn.SPLASH_MS);
    }

    private void dismiss() {
        if (!presented || dismissed || destroyed) {
            return;
        }
        dismissed = true;
        StandIn.cancel(this);
        StandIn.detach(splashView);
        listener.onAdDismissed();
    }

    /** Drops pending callbacks and takes the splash view away; no further callbacks follow. */
    public void destroy() {
        destroyed = true;
        StandIn.cancel(this);
        StandIn.detach(splashView);
    }

    /** Price level: the stand-in knows none, see {@link StandIn#NO_ECPM_LEVEL}. */
    public String getECPMLevel() {
        return StandIn.NO_ECPM_LEVEL;
    }

    /** Records that the ad won at this price level. */
    public void biddingSuccess(String ecpmLevel) {
        winLevel = ecpmLevel;
    }

    /** Records that the ad lost, with the winner's price level and details. */
    public void biddingFail(String winnerLevel, HashMap<String, Object> info) {
        lossLevel = winnerLevel;
        lossInfo = info;
    }
}
