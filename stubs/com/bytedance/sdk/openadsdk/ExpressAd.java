/* Stand-in for Pangle/CSJ ads SDK (com.bytedance.sdk.openadsdk): not the vendor's code; only the members this app calls, written from its callers. */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.Map;

/**
 * Express ad: a plain view with a close mark. render() answers onRenderSuccess with the slot's
 * express size (dp); onAdShow follows once the rendered view is on screen; a tap calls
 * onAdClicked. The close mark dismisses an ad shown with showInteractionExpressAd (onAdDismiss),
 * otherwise it goes through the dislike callback (onShow, onSelected).
 */
final class ExpressAd implements TTNativeExpressAd {

    private static final float DEFAULT_WIDTH_DP = 320f;

    private final Context context;
    private final AdSlot slot;
    private final int serial = StandIn.nextSerial();
    private FrameLayout view;
    private FrameLayout overlay;
    private ExpressAdInteractionListener listener;
    private TTAdDislike.DislikeInteractionCallback dislikeCallback;
    private TTAppDownloadListener downloadListener;
    private boolean canInterruptVideoPlay;
    private boolean rendered;
    private boolean shown;
    private boolean destroyed;

    ExpressAd(Context context, AdSlot slot) {
        this.context = context;
        this.slot = slot;
    }

    private float widthDp() {
        return slot.expressWidthDp > 0 ? slot.expressWidthDp : DEFAULT_WIDTH_DP;
    }

    private float heightDp() {
        return slot.expressHeightDp > 0 ? slot.expressHeightDp : widthDp() * 9f / 16f;
    }

    @Override
    public View getExpressAdView() {
        if (view == null) {
            view = new FrameLayout(context);
            // The ad view is a light grey box with an "x" mark, not creative content served by the
            // SDK.
            view.setBackgroundColor(Color.LTGRAY);
            view.setOnClickListener(v -> {
                if (rendered && !destroyed && listener != null) {
                    listener.onAdClicked(v, StandIn.INTERACTION_TYPE_PAGE);
                }
            });
            TextView close = new TextView(context);
            close.setText("x");
            close.setOnClickListener(v -> onClose());
            view.addView(close, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
            view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    maybeShow();
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                }
            });
        }
        return view;
    }

    @Override
    public Map<String, Object> getMediaExtraInfo() {
        return StandIn.extraInfo(slot, serial);
    }

    @Override
    public void render() {
        View adView = getExpressAdView();
        StandIn.post(() -> {
            if (destroyed) {
                if (listener != null) {
                    listener.onRenderFail(adView, StandIn.message(StandIn.ERROR_DESTROYED), StandIn.ERROR_DESTROYED);
                }
                return;
            }
            rendered = true;
            if (listener != null) {
                // The reported size is the slot's express size, or 320 dp wide by 180 dp high (320
                // × 9 / 16) when the slot sets none, rather than a size measured from rendered ad
                // content.
                listener.onRenderSuccess(adView, widthDp(), heightDp());
            }
            maybeShow();
        });
    }

    private void maybeShow() {
        if (rendered && !shown && !destroyed && view != null && view.isAttachedToWindow() && listener != null) {
            shown = true;
            listener.onAdShow(view, StandIn.INTERACTION_TYPE_PAGE);
        }
    }

    @Override
    public void setCanInterruptVideoPlay(boolean canInterrupt) {
        canInterruptVideoPlay = canInterrupt;
    }

    @Override
    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
        dislikeCallback = callback;
    }

    @Override
    public void setDownloadListener(TTAppDownloadListener listener) {
        downloadListener = listener;
    }

    @Override
    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    @Override
    public void showInteractionExpressAd(Activity activity) {
        if (activity == null || destroyed || overlay != null) {
            return;
        }
        ViewGroup content = activity.findViewById(android.R.id.content);
        if (content == null) {
            return;
        }
        View adView = getExpressAdView();
        StandIn.detach(adView);
        overlay = new FrameLayout(activity);
        overlay.setBackgroundColor(0x99000000);
        overlay.addView(adView, new FrameLayout.LayoutParams(StandIn.dp(activity, widthDp()),
                StandIn.dp(activity, heightDp()), Gravity.CENTER));
        content.addView(overlay, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private void onClose() {
        if (overlay != null) {
            StandIn.detach(overlay);
            overlay.removeAllViews();
            overlay = null;
            if (listener instanceof AdInteractionListener) {
                ((AdInteractionListener) listener).onAdDismiss();
            }
        } else if (dislikeCallback != null) {
            dislikeCallback.onShow();
            dislikeCallback.onSelected(0, "close", false);
        }
    }

    @Override
    public void destroy() {
        destroyed = true;
        if (overlay != null) {
            StandIn.detach(overlay);
            overlay = null;
        }
        listener = null;
        dislikeCallback = null;
    }
}
