/* Stand-in for the Kuaishou ads + tube SDK (com.kwad.sdk): not the vendor's code; only the members this app calls, written from its callers. */
package com.kwad.sdk.api;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;

import java.util.HashMap;
import java.util.Map;

/**
 * A made-up draw (full-screen vertical video) ad. Its view (one plain FrameLayout per ad, the same on every
 * call) reports a show when first attached to a window; tapping it is a click.
 */
public class KsDrawAd {
    private final KsScene scene;
    private AdInteractionListener listener;
    private View drawView;

    KsDrawAd(KsScene scene) {
        this.scene = scene;
    }

    public Map<String, Object> getMediaExtraInfo() {
        return new HashMap<>();
    }

    public void setAdInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    public View getDrawView(Context context) {
        if (drawView == null && context != null) {
            FrameLayout view = new FrameLayout(context);
            view.setBackgroundColor(Color.DKGRAY);
            view.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onAdClicked();
                }
            });
            KsAdSDK.onFirstAttach(view, () -> {
                if (listener != null) {
                    listener.onAdShow();
                }
            });
            drawView = view;
        }
        return drawView;
    }

    public interface AdInteractionListener {
        void onAdClicked();

        void onAdShow();
    }
}
