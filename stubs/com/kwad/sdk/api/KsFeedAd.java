/* Stand-in for the Kuaishou ads + tube SDK (com.kwad.sdk): not the vendor's code; only the members this app calls, written from its callers. */
package com.kwad.sdk.api;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

/**
 * A made-up feed ad. Its view (one plain FrameLayout per ad, the same on every call) reports a show when
 * first attached to a window; tapping it is a click; its close mark is the dislike.
 */
public class KsFeedAd {
    private final KsScene scene;
    private AdInteractionListener listener;
    private boolean videoSoundEnable = true;
    private View feedView;

    KsFeedAd(KsScene scene) {
        this.scene = scene;
    }

    public Map<String, Object> getMediaExtraInfo() {
        return new HashMap<>();
    }

    /**
     * The flag is only stored and no view reads it, since this stub view plays no video, whereas
     * the Kuaishou SDK uses it to play the feed ad's video with or without sound.
     */
    public void setVideoSoundEnable(boolean enable) {
        this.videoSoundEnable = enable;
    }

    public void setAdInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    public View getFeedView(Activity activity) {
        if (feedView == null && activity != null) {
            FrameLayout view = new FrameLayout(activity);
            view.setBackgroundColor(Color.LTGRAY);
            view.setMinimumHeight(200);
            view.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onAdClicked();
                }
            });
            TextView dislike = new TextView(activity);
            dislike.setText("\u00d7");
            dislike.setPadding(24, 8, 24, 8);
            dislike.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onDislikeClicked();
                }
            });
            view.addView(dislike, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
            KsAdSDK.onFirstAttach(view, () -> {
                if (listener != null) {
                    listener.onAdShow();
                }
            });
            feedView = view;
        }
        return feedView;
    }

    public interface AdInteractionListener {
        void onAdClicked();

        void onAdShow();

        void onDislikeClicked();

        void onDownloadTipsDialogShow();

        void onDownloadTipsDialogDismiss();
    }
}
