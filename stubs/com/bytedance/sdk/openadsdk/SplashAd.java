/* Stand-in for Pangle/CSJ ads SDK (com.bytedance.sdk.openadsdk): not the vendor's code; only the members this app calls, written from its callers. */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.Map;

/**
 * Splash ad: a plain view with a "skip" mark. Shown: onSplashAdShow; a tap on the view:
 * onSplashAdClick; after {@link #SHOW_MS} (or on "skip") the small-window listener, if any, gets
 * onSplashClickEyeReadyToShow and then the ad listener gets onSplashAdClose. In the small window a
 * tap calls onSplashClickEyeClick and "skip" calls onSplashClickEyeClose.
 */
final class SplashAd implements CSJSplashAd {

    static final long SHOW_MS = 5000;
    private static final int CLOSE_TIME_OVER = 1;
    private static final int CLOSE_SKIPPED = 2;

    private final Context context;
    private final AdSlot slot;
    private final int serial = StandIn.nextSerial();
    private FrameLayout view;
    private SplashAdListener listener;
    private SplashClickEyeListener clickEyeListener;
    private TTAppDownloadListener downloadListener;
    private boolean shown;
    private boolean closed;
    private boolean inClickEye;
    private final Runnable countdown = () -> close(CLOSE_TIME_OVER);

    SplashAd(Context context, AdSlot slot) {
        this.context = context;
        this.slot = slot;
    }

    @Override
    public int getInteractionType() {
        return StandIn.INTERACTION_TYPE_PAGE;
    }

    @Override
    public Map<String, Object> getMediaExtraInfo() {
        return StandIn.extraInfo(slot, serial);
    }

    @Override
    public int[] getSplashClickEyeSizeToDp() {
        // This stub always gives null, so callers never get a small-window size from the ad and
        // must use their own.
        return null;
    }

    @Override
    public View getSplashView() {
        if (view == null) {
            view = new FrameLayout(context);
            view.setOnClickListener(v -> onTap());
            TextView skip = new TextView(context);
            skip.setText("skip");
            skip.setOnClickListener(v -> onSkip());
            view.addView(skip, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        }
        return view;
    }

    @Override
    public void setDownloadListener(TTAppDownloadListener listener) {
        downloadListener = listener;
    }

    @Override
    public void setSplashAdListener(SplashAdListener listener) {
        this.listener = listener;
    }

    @Override
    public void setSplashClickEyeListener(SplashClickEyeListener listener) {
        clickEyeListener = listener;
    }

    @Override
    public void showSplashView(ViewGroup container) {
        if (container == null || closed) {
            return;
        }
        View splash = getSplashView();
        if (splash.getParent() != container) {
            StandIn.detach(splash);
            container.addView(splash, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
        if (!shown) {
            shown = true;
            StandIn.post(() -> {
                if (listener != null) {
                    listener.onSplashAdShow(this);
                }
            });
            StandIn.postDelayed(countdown, SHOW_MS);
        }
    }

    @Override
    public void showSplashClickEyeView(ViewGroup container) {
        inClickEye = true;
        View splash = getSplashView();
        if (container != null && splash.getParent() == null) {
            container.addView(splash);
        }
    }

    private void onTap() {
        if (inClickEye) {
            if (clickEyeListener != null) {
                clickEyeListener.onSplashClickEyeClick();
            }
        } else if (shown && !closed && listener != null) {
            listener.onSplashAdClick(this);
        }
    }

    private void onSkip() {
        if (inClickEye) {
            inClickEye = false;
            if (clickEyeListener != null) {
                clickEyeListener.onSplashClickEyeClose();
            }
        } else if (shown) {
            close(CLOSE_SKIPPED);
        }
    }

    private void close(int closeType) {
        if (closed) {
            return;
        }
        closed = true;
        StandIn.cancel(countdown);
        if (clickEyeListener != null) {
            clickEyeListener.onSplashClickEyeReadyToShow(this);
        }
        if (listener != null) {
            listener.onSplashAdClose(this, closeType);
        }
    }
}
