/* Stand-in for the Kuaishou ads + tube SDK (com.kwad.sdk): not the vendor's code; only the members this app calls, written from its callers. */
package com.kwad.sdk.api;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.kwad.components.core.internal.api.KSAdVideoPlayConfigImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A made-up native (self-rendered) ad: placeholder texts and image URLs (scheme {@code standin://}, never
 * fetched), a plain view as its "video". After registerViewForInteraction it reports a show once the
 * container is on screen, and a click for every tap on a registered view.
 */
public class KsNativeAd {
    /** Stand-in ads open nothing (no download, no landing page). */
    static final int INTERACTION_NONE = 0;

    private final KsScene scene;
    private boolean shown;

    KsNativeAd(KsScene scene) {
        this.scene = scene;
    }

    private String placeholder(String what) {
        return "standin://kwad/ad/" + scene.posId + "/" + what;
    }

    public Map<String, Object> getMediaExtraInfo() {
        return new HashMap<>();
    }

    public String getAdDescription() {
        return "Stand-in ad for placement " + scene.posId;
    }

    public String getAppName() {
        return "Stand-in advertiser";
    }

    public String getActionDescription() {
        return "Open";
    }

    public String getAdSource() {
        return "stand-in";
    }

    public String getAppIconUrl() {
        return placeholder("icon.png");
    }

    public List<KsImage> getImageList() {
        List<KsImage> images = new ArrayList<>();
        images.add(new KsImage(placeholder("image.jpg")));
        return images;
    }

    public int getInteractionType() {
        return INTERACTION_NONE;
    }

    public View getVideoView(Context context, KSAdVideoPlayConfigImpl config) {
        if (context == null) {
            return null;
        }
        FrameLayout view = new FrameLayout(context);
        view.setBackgroundColor(Color.BLACK);
        return view;
    }

    public void registerViewForInteraction(ViewGroup container, List<View> clickViews,
                                           final AdInteractionListener listener) {
        if (clickViews != null) {
            for (View v : clickViews) {
                if (v != null) {
                    v.setOnClickListener(clicked -> {
                        if (listener != null) {
                            listener.onAdClicked(clicked, KsNativeAd.this);
                        }
                    });
                }
            }
        }
        if (container == null || listener == null) {
            return;
        }
        if (container.isAttachedToWindow()) {
            KsAdSDK.post(() -> reportShow(listener));
        } else {
            container.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    v.removeOnAttachStateChangeListener(this);
                    reportShow(listener);
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                }
            });
        }
    }

    private void reportShow(AdInteractionListener listener) {
        if (!shown) {
            shown = true;
            listener.onAdShow(this);
        }
    }

    public interface AdInteractionListener {
        void onAdClicked(View view, KsNativeAd ad);

        void onAdShow(KsNativeAd ad);

        boolean handleDownloadDialog(DialogInterface.OnClickListener listener);

        void onDownloadTipsDialogShow();

        void onDownloadTipsDialogDismiss();
    }
}
