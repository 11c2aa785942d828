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
 * A made-up splash ad. Its view (a plain FrameLayout) reports show start when it is attached to a window
 * and show end {@link #SHOW_MILLIS} later; tapping it is a click; its skip mark ends it early as a skip.
 */
public class KsSplashScreenAd {
    /** How long the splash stays before it ends by itself. */
    static final long SHOW_MILLIS = 3000L;

    private final KsScene scene;

    KsSplashScreenAd(KsScene scene) {
        this.scene = scene;
    }

    public Map<String, Object> getMediaExtraInfo() {
        return new HashMap<>();
    }

    /** The splash view, or null (after onAdShowError) when there is no live activity. */
    public View getView(Activity activity, SplashScreenAdInteractionListener listener) {
        if (activity == null || activity.isFinishing()) {
            if (listener != null) {
                listener.onAdShowError(AdScreen.ERROR_NO_ACTIVITY, "no activity to show the splash on");
            }
            return null;
        }
        final FrameLayout view = new FrameLayout(activity);
        view.setBackgroundColor(Color.DKGRAY);
        final boolean[] over = {false};
        final Runnable end = () -> {
            if (!over[0]) {
                over[0] = true;
                if (listener != null) {
                    listener.onAdShowEnd();
                }
            }
        };
        view.setOnClickListener(v -> {
            if (!over[0] && listener != null) {
                listener.onAdClicked();
            }
        });
        TextView skip = new TextView(activity);
        skip.setText("Skip");
        skip.setTextColor(Color.WHITE);
        skip.setPadding(32, 16, 32, 16);
        skip.setOnClickListener(v -> {
            if (!over[0]) {
                over[0] = true;
                KsAdSDK.main().removeCallbacks(end);
                if (listener != null) {
                    listener.onSkippedAd();
                }
            }
        });
        view.addView(skip, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            private boolean started;

            @Override
            public void onViewAttachedToWindow(View v) {
                if (!started) {
                    started = true;
                    if (listener != null) {
                        listener.onAdShowStart();
                    }
                    KsAdSDK.main().postDelayed(end, SHOW_MILLIS);
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                // taken off screen before its end: it just stops
                over[0] = true;
                KsAdSDK.main().removeCallbacks(end);
            }
        });
        return view;
    }

    public interface SplashScreenAdInteractionListener {
        void onAdClicked();

        void onAdShowError(int code, String extra);

        void onAdShowEnd();

        void onAdShowStart();

        void onSkippedAd();

        void onDownloadTipsDialogShow();

        void onDownloadTipsDialogDismiss();

        void onDownloadTipsDialogCancel();
    }
}
