/* Stand-in for Tencent GDT / YLH ads SDK (com.qq.e): not the vendor's code; only the members this app calls, written from its callers. */
package com.qq.e.ads.splash;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.comm.util.AdError;
import com.qq.e.comm.util.StandIn;

/**
 * Splash ad. fetchAdOnly(): onADLoaded(expiry) (or onNoAD before init / without a placement id).
 * showAd(container): a plain view fills the container; onADPresent, onADExposure, onADTick every
 * {@link StandIn#SPLASH_TICK_MS} counting down from {@link StandIn#SPLASH_MS}, then onADDismissed and the
 * view leaves the container. A click on the view calls onADClicked; its skip control dismisses it early.
 */
public class SplashAD extends LiteAbstractAD {
    private final SplashADListener listener;
    private final int fetchDelay;
    private boolean loaded;
    private boolean shown;
    private boolean exposed;
    private boolean dismissed;
    private FrameLayout splashView;

    public SplashAD(Context context, String placementId, SplashADListener listener, int fetchDelay) {
        this(context, placementId, listener, fetchDelay, null);
    }

    public SplashAD(Context context, String placementId, SplashADListener listener, int fetchDelay, String token) {
        super(context, placementId, token);
        this.listener = listener;
        this.fetchDelay = fetchDelay;
    }

    public void fetchAdOnly() {
        final AdError error = StandIn.requestError(placementId);
        StandIn.post(this, () -> {
            if (error != null) {
                listener.onNoAD(error);
                return;
            }
            loaded = true;
            onLoaded();
            listener.onADLoaded(StandIn.splashExpiry());
        });
    }

    public void showAd(ViewGroup container) {
        if (!loaded || shown || container == null) {
            return;
        }
        shown = true;
        splashView = new FrameLayout(container.getContext());
        splashView.setContentDescription("ad");
        splashView.setOnClickListener(v -> {
            if (exposed && !dismissed) {
                listener.onADClicked();
            }
        });
        StandIn.addCloseControl(splashView, v -> dismiss());
        container.addView(splashView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        StandIn.post(this, () -> {
            exposed = true;
            listener.onADPresent();
            listener.onADExposure();
        });
        for (long left = StandIn.SPLASH_MS; left > 0; left -= StandIn.SPLASH_TICK_MS) {
            final long millisUntilFinished = left;
            StandIn.postDelayed(this, () -> listener.onADTick(millisUntilFinished), StandIn.SPLASH_MS - left);
        }
        StandIn.postDelayed(this, this::dismiss, StandIn.SPLASH_MS);
    }

    private void dismiss() {
        if (!exposed || dismissed) {
            return;
        }
        dismissed = true;
        StandIn.cancel(this);
        StandIn.detach(splashView);
        listener.onADDismissed();
    }
}
