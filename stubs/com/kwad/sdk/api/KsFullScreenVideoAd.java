/* Stand-in for the Kuaishou ads + tube SDK (com.kwad.sdk): not the vendor's code; only the members this app calls, written from its callers. */
package com.kwad.sdk.api;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * A made-up full-screen video ad. Shown once: start, (clicks), end, then dismiss; closing before the end
 * reports a skip, then dismiss.
 */
public class KsFullScreenVideoAd {
    private final KsScene scene;
    private FullScreenVideoAdInteractionListener listener;
    private boolean shown;

    KsFullScreenVideoAd(KsScene scene) {
        this.scene = scene;
    }

    /** The price (cents) the request carried in its bid response; 0 when it carried none. */
    public int getECPM() {
        return scene.carriedEcpm();
    }

    public Map<String, Object> getMediaExtraInfo() {
        return new HashMap<>();
    }

    /** True until the ad has been shown. */
    public boolean isAdEnable() {
        return !shown;
    }

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    /**
     * The config argument is ignored here, whereas in the Kuaishou SDK it sets how the video is
     * played, such as landscape display and sound.
     */
    public void showFullScreenVideoAd(Activity activity, KsVideoPlayConfig config) {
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
                }
            }

            @Override
            public void onClosed(boolean finished, long playedMillis) {
                if (listener != null) {
                    if (!finished) {
                        listener.onSkippedVideo();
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

    public interface FullScreenVideoAdInteractionListener {
        void onAdClicked();

        void onPageDismiss();

        void onVideoPlayError(int code, int extra);

        void onVideoPlayEnd();

        void onVideoPlayStart();

        void onSkippedVideo();
    }
}
