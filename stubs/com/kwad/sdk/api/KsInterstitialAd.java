/* Stand-in for the Kuaishou ads + tube SDK (com.kwad.sdk): not the vendor's code; only the members this app calls, written from its callers. */
package com.kwad.sdk.api;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * A made-up interstitial ad. Shown once: show and start, (clicks), end; closing reports (a skip when
 * before the end,) closed, then page dismiss.
 */
public class KsInterstitialAd {
    private final KsScene scene;
    private AdInteractionListener listener;
    private boolean shown;

    KsInterstitialAd(KsScene scene) {
        this.scene = scene;
    }

    public Map<String, Object> getMediaExtraInfo() {
        return new HashMap<>();
    }

    public void setAdInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    /**
     * The config argument is ignored here, whereas in the Kuaishou SDK it sets how the video is
     * played, such as landscape display and sound.
     */
    public void showInterstitialAd(Activity activity, KsVideoPlayConfig config) {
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
                    listener.onAdShow();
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
                }
            }

            @Override
            public void onClosed(boolean finished, long playedMillis) {
                if (listener != null) {
                    if (!finished) {
                        listener.onSkippedAd();
                    }
                    listener.onAdClosed();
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

    public interface AdInteractionListener {
        void onAdClicked();

        void onAdShow();

        void onAdClosed();

        void onPageDismiss();

        void onVideoPlayError(int code, int extra);

        void onVideoPlayEnd();

        void onVideoPlayStart();

        void onSkippedAd();
    }
}
