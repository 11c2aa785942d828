/* Stand-in for Pangle/CSJ ads SDK (com.bytedance.sdk.openadsdk): not the vendor's code; only the members this app calls, written from its callers. */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/** Native (and draw-feed) ad: fixed text, placeholder image URLs, a plain media view. */
final class NativeAd implements TTDrawFeedAd {

    private final Context context;
    private final AdSlot slot;
    private final int serial = StandIn.nextSerial();
    private View adView;
    private TTAppDownloadListener downloadListener;
    private Activity downloadActivity;
    private boolean canInterruptVideoPlay;
    private AdInteractionListener listener;
    private boolean shown;
    private boolean destroyed;

    NativeAd(Context context, AdSlot slot) {
        this.context = context;
        this.slot = slot;
    }

    private String imageBase() {
        return "standin://csj/" + slot.codeId + "/" + serial;
    }

    @Override
    public String getTitle() {
        // Returns a fixed numbered title in this stub, where the Pangle SDK returns the title
        // served with the ad; the same holds for the description, button text and source below.
        return "Sponsored " + serial;
    }

    @Override
    public String getDescription() {
        return "Stand-in ad for slot " + slot.codeId;
    }

    @Override
    public String getButtonText() {
        return "Open";
    }

    @Override
    public String getSource() {
        return "stand-in";
    }

    @Override
    public TTImage getIcon() {
        // The icon and image URLs here are built from the slot code id and a counter, not taken
        // from a served ad as in the Pangle SDK.
        return new TTImage(imageBase() + "/icon.png");
    }

    @Override
    public List<TTImage> getImageList() {
        return Collections.singletonList(new TTImage(imageBase() + "/image.png"));
    }

    @Override
    public int getInteractionType() {
        return StandIn.INTERACTION_TYPE_PAGE;
    }

    @Override
    public View getAdView() {
        if (adView == null) {
            adView = new FrameLayout(context);
            adView.setBackgroundColor(Color.DKGRAY);
        }
        return adView;
    }

    @Override
    public Map<String, Object> getMediaExtraInfo() {
        return StandIn.extraInfo(slot, serial);
    }

    @Override
    public void setDownloadListener(TTAppDownloadListener listener) {
        // Only stored: this stub never calls it, since its ads never download, while the Pangle
        // SDK reports download progress to it for download-type ads.
        downloadListener = listener;
    }

    @Override
    public void setActivityForDownloadApp(Activity activity) {
        downloadActivity = activity;
    }

    @Override
    public void setCanInterruptVideoPlay(boolean canInterrupt) {
        // Only recorded; nothing in this stub reads it.
        canInterruptVideoPlay = canInterrupt;
    }

    @Override
    public void registerViewForInteraction(ViewGroup container, List<View> clickViews, List<View> creativeViews,
                                           AdInteractionListener listener) {
        this.listener = listener;
        List<View> creative = creativeViews == null ? new ArrayList<>() : creativeViews;
        if (clickViews != null) {
            for (View v : clickViews) {
                if (v != null && !creative.contains(v)) {
                    // Clicks here only call the listener, whereas the Pangle SDK also handles the
                    // click itself, such as opening the ad's page.
                    v.setOnClickListener(clicked -> {
                        if (!destroyed && this.listener != null) {
                            this.listener.onAdClicked(clicked, this);
                        }
                    });
                }
            }
        }
        for (View v : creative) {
            if (v != null) {
                v.setOnClickListener(clicked -> {
                    if (!destroyed && this.listener != null) {
                        this.listener.onAdCreativeClick(clicked, this);
                    }
                });
            }
        }
        if (container == null || container.isAttachedToWindow()) {
            StandIn.post(this::show);
        } else {
            container.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    v.removeOnAttachStateChangeListener(this);
                    show();
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                }
            });
        }
    }

    private void show() {
        if (!shown && !destroyed && listener != null) {
            shown = true;
            listener.onAdShow(this);
        }
    }

    @Override
    public void destroy() {
        destroyed = true;
        listener = null;
    }
}
