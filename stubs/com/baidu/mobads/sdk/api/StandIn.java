/* Stand-in for Baidu Mobads SDK (com.baidu.mobads.sdk.api): not the vendor's code; only the members this app calls, written from its callers. */
package com.baidu.mobads.sdk.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Shared bits of the stand-in (not an SDK class): init state, request checks, price default,
 * main-thread delivery and the plain views that take the place of the vendor's creatives.
 */
final class StandIn {

    /** A request was made before BDAdConfig.init() with a non-empty app sid. */
    static final int ERROR_NOT_INITIALIZED = 4001;
    /** A request named no placement (ad place / source) id. */
    static final int ERROR_NO_PLACEMENT = 4002;

    /** getECPMLevel() of every stand-in ad: no price is known. */
    static final String NO_ECPM_LEVEL = "";
    /** Style type of the stand-in's ads: plain image/text material (37 would be video, 41 a small express card). */
    static final int STYLE_TYPE = 0;
    /** Action of a click on the stand-in's ads: 1 opens a page (2 would download an app). */
    static final int ACTION_TYPE_PAGE = 1;

    /** Length of the stand-in's reward / interstitial video. */
    static final long VIDEO_MS = 5000;
    /** Countdown of a splash ad. */
    static final long SPLASH_MS = 5000;
    /** Items per page of content when the app sets no page size. */
    static final int DEFAULT_PAGE_SIZE = 10;

    private static volatile String appSid;
    private static Handler handler;

    private StandIn() {
    }

    static void init(String sid) {
        if (!TextUtils.isEmpty(sid)) {
            appSid = sid;
        }
    }

    /** 0 when a request for this placement may go ahead, else the error code it fails with. */
    static int requestError(String placementId) {
        if (appSid == null) {
            return ERROR_NOT_INITIALIZED;
        }
        if (TextUtils.isEmpty(placementId)) {
            return ERROR_NO_PLACEMENT;
        }
        return 0;
    }

    static String message(int code) {
        switch (code) {
            case ERROR_NOT_INITIALIZED:
                return "BDAdConfig.init was not called with an app sid";
            case ERROR_NO_PLACEMENT:
                return "placement id is empty";
            default:
                return "error " + code;
        }
    }

    private static synchronized Handler handler() {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        return handler;
    }

    /** Runs r on the main thread; everything posted with the same owner can be dropped by cancel(owner). */
    static void post(Object owner, Runnable r) {
        postDelayed(owner, r, 0);
    }

    static void postDelayed(Object owner, Runnable r, long delayMs) {
        handler().postAtTime(r, owner, SystemClock.uptimeMillis() + delayMs);
    }

    static void cancel(Object owner) {
        handler().removeCallbacksAndMessages(owner);
    }

    /** Adds a small close control to the top-right corner of an ad view. */
    static View addCloseControl(FrameLayout adView, View.OnClickListener onClose) {
        Context context = adView.getContext();
        View close = new View(context);
        close.setContentDescription("close");
        close.setOnClickListener(onClose);
        int size = Math.round(24 * context.getResources().getDisplayMetrics().density);
        adView.addView(close, new FrameLayout.LayoutParams(size, size, Gravity.TOP | Gravity.END));
        return close;
    }

    /**
     * Covers the activity's window with a plain full-screen ad view (a click on it calls onClick, its close
     * control calls onClose). Null when the context is no activity with a window: the ad then plays unseen.
     */
    static FrameLayout showOverlay(Context context, View.OnClickListener onClick, View.OnClickListener onClose) {
        if (!(context instanceof Activity) || ((Activity) context).getWindow() == null) {
            return null;
        }
        View decor = ((Activity) context).getWindow().getDecorView();
        if (!(decor instanceof ViewGroup)) {
            return null;
        }
        FrameLayout overlay = new FrameLayout(context);
        overlay.setContentDescription("ad");
        overlay.setOnClickListener(onClick);
        addCloseControl(overlay, onClose);
        ((ViewGroup) decor).addView(overlay, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return overlay;
    }

    static void detach(View view) {
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    /** Runs r once the view is in a window (posted, so listeners set right after binding are in place). */
    static void whenAttached(Object owner, View view, Runnable r) {
        if (view == null || view.isAttachedToWindow()) {
            post(owner, r);
            return;
        }
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                v.removeOnAttachStateChangeListener(this);
                post(owner, r);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }
}
