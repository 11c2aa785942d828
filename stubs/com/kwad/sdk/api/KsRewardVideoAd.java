/* Stand-in for the Kuaishou ads + tube SDK (com.kwad.sdk): not the vendor's code; only the members this app calls, written from its callers. */
package com.kwad.sdk.api;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * A made-up reward video ad. Shown once: start, (clicks), end and reward, then dismiss; closing before
 * the end skips (no reward) and dismisses.
 */
public class KsRewardVideoAd {
    private final KsScene scene;
    private RewardAdInteractionListener listener;
    private boolean shown;

    KsRewardVideoAd(KsScene scene) {
        this.scene = scene;
    }

    public Map<String, Object> getMediaExtraInfo() {
        return new HashMap<>();
    }

    /** True until the ad has been shown. */
    public boolean isAdEnable() {
        return !shown;
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showRewardVideoAd(Activity activity, KsVideoPlayConfig config) {
        if (shown) {
            if (listener != null) {
                listener.onVideoPlayError(AdScreen.ERROR_ALREADY_SHOWN, 0);
            }
            return;
        }
        boolean ok = AdScreen.show(activity, new AdScreen.Events() {
            @Override
            public void onShown() {
                if (listener != null) {
                    listener.onVideoPlayStart();
                }
            }

            @Override
            public void onClicked() {
                if (listener != null) {
                    listener.onAdClicked();
                }
            }

            @Override
            public void onPlayEnd() {
                if (listener != null) {
                    listener.onVideoPlayEnd();
                    listener.onRewardVerify();
                }
            }

            @Override
            public void onClosed(boolean finished, long playedMillis) {
                if (listener != null) {
                    if (!finished) {
                        listener.onVideoSkipToEnd(playedMillis);
                    }
                    listener.onPageDismiss();
                }
            }
        });
        if (ok) {
            shown = true;
        } else if (listener != null) {
            listener.onVideoPlayError(AdScreen.ERROR_NO_ACTIVITY, 0);
        }
    }

    public interface RewardAdInteractionListener {
        void onAdClicked();

        void onPageDismiss();

        void onVideoPlayError(int code, int extra);

        void onVideoPlayEnd();

        void onVideoSkipToEnd(long playDuration);

        void onVideoPlayStart();

        void onRewardVerify();

        void onRewardStepVerify(int taskType, int currentTaskStatus);

        void onExtraRewardVerify(int extraRewardType);
    }
}
