/* Stand-in for Tencent GDT / YLH ads SDK (com.qq.e): not the vendor's code; only the members this app calls, written from its callers. */
package com.qq.e.comm.util;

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

import java.util.HashMap;
import java.util.Map;

/**
 * Shared bits of the stand-in (not part of the SDK's API): init state, request checks, price defaults,
 * main-thread delivery and the plain views that take the place of the vendor's creatives.
 */
public final class StandIn {

    /** A request was made before GDTAdSdk.init(context, appId) with a non-empty app id. */
    public static final int ERROR_NOT_INITIALIZED = 4001;
    /** A request named no placement id. */
    public static final int ERROR_NO_PLACEMENT = 4002;

    /** getECPM() of every stand-in ad: no price is known (callers treat -1 as "no price"). */
    public static final int NO_ECPM = -1;
    /** getECPMLevel() of every stand-in ad: no price level is known. */
    public static final String NO_ECPM_LEVEL = "";

    /** Length of the stand-in's video (reward, full-screen and interstitial ads; video callbacks of native ads). */
    public static final long VIDEO_MS = 5000;
    /** Countdown of a splash ad, and the interval of its onADTick calls. */
    public static final long SPLASH_MS = 5000;
    public static final long SPLASH_TICK_MS = 500;
    /** How long a fetched splash ad stays valid (onADLoaded's expiry, on the SystemClock.elapsedRealtime() scale). */
    public static final long SPLASH_VALID_MS = 30 * 60 * 1000;

    private static volatile String appId;
    private static Handler handler;
    private static int serial;

    private StandIn() {
    }

    public static void init(String id) {
        if (!TextUtils.isEmpty(id)) {
            appId = id;
        }
    }

    /** Null when a load request for this placement may go ahead, else the error it fails with. */
    public static AdError requestError(String placementId) {
        if (appId == null) {
            return new AdError(ERROR_NOT_INITIALIZED, "GDTAdSdk.init was not called with an app id");
        }
        if (TextUtils.isEmpty(placementId)) {
            return new AdError(ERROR_NO_PLACEMENT, "placement id is empty");
        }
        return null;
    }

    /** Extra info of a loaded ad: the placement it was asked for and a request id. */
    public static Map<String, Object> extraInfo(String placementId) {
        Map<String, Object> map = new HashMap<>();
        map.put("placement_id", placementId);
        map.put("request_id", "gdt-" + placementId + "-" + nextSerial());
        return map;
    }

    public static long splashExpiry() {
        return SystemClock.elapsedRealtime() + SPLASH_VALID_MS;
    }

    private static synchronized int nextSerial() {
        return ++serial;
    }

    private static synchronized Handler handler() {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        return handler;
    }

    /** Runs r on the main thread; everything posted with the same owner can be dropped by cancel(owner). */
    public static void post(Object owner, Runnable r) {
        postDelayed(owner, r, 0);
    }

    public static void postDelayed(Object owner, Runnable r, long delayMs) {
        handler().postAtTime(r, owner, SystemClock.uptimeMillis() + delayMs);
    }

    public static void cancel(Object owner) {
        handler().removeCallbacksAndMessages(owner);
    }

    /** Adds a small close control to the top-right corner of an ad view. */
    public static View addCloseControl(FrameLayout adView, View.OnClickListener onClose) {
        Context context = adView.getContext();
        View close = new View(context);
        close.setContentDescription("close");
        close.setOnClickListener(onClose);
        int size = dp(context, 24);
        adView.addView(close, new FrameLayout.LayoutParams(size, size, Gravity.TOP | Gravity.END));
        return close;
    }

    /**
     * Covers the activity's window with a plain full-screen ad view (a click on it calls onClick, its close
     * control calls onClose). Null when the context is no activity with a window: the ad then plays unseen.
     */
    public static FrameLayout showOverlay(Context context, View.OnClickListener onClick, View.OnClickListener onClose) {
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

    public static void detach(View view) {
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    private static int dp(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
