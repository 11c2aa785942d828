/* Stand-in for the Kuaishou ads + tube SDK (com.kwad.sdk): not the vendor's code; only the members this app calls, written from its callers. */
package com.kwad.sdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

/**
 * Entry point. No network: {@link #init} only records the settings; ads and short dramas are made up
 * locally by {@link KsLoadManager}. Requests made before a successful init fail through their onError.
 */
public class KsAdSDK {
    private static final KsLoadManager LOAD_MANAGER = new KsLoadManager();
    private static Handler mainHandler;
    private static Context appContext;
    private static SdkConfig config;
    private static boolean personalRecommend = true;
    /** The short-drama page now on screen, driven by pause/resumeCurrentPlayer. */
    private static KsContentPage currentPlayer;

    private KsAdSDK() {
    }

    /** Records the settings; succeeds when a context and an app id are given. */
    public static synchronized boolean init(Context context, SdkConfig sdkConfig) {
        if (context == null || sdkConfig == null || TextUtils.isEmpty(sdkConfig.appId)) {
            return false;
        }
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        config = sdkConfig;
        return true;
    }

    public static KsLoadManager getLoadManager() {
        return LOAD_MANAGER;
    }

    /**
     * The flag is only stored here and nothing in this stub reads it, whereas the Kuaishou SDK
     * uses it to turn personalized ad recommendation on or off.
     */
    public static void setPersonalRecommend(boolean enable) {
        personalRecommend = enable;
    }

    public static void pauseCurrentPlayer() {
        runOnMain(() -> {
            if (currentPlayer != null) {
                currentPlayer.pausePlayback();
            }
        });
    }

    public static void resumeCurrentPlayer() {
        runOnMain(() -> {
            if (currentPlayer != null) {
                currentPlayer.resumePlayback();
            }
        });
    }

    static synchronized boolean isInitialized() {
        return config != null;
    }

    static void setCurrentPlayer(KsContentPage page) {
        currentPlayer = page;
    }

    static void clearCurrentPlayer(KsContentPage page) {
        if (currentPlayer == page) {
            currentPlayer = null;
        }
    }

    static synchronized Handler main() {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        return mainHandler;
    }

    /** Callbacks reach the app on the main thread, after the call that asked for them has returned. */
    static void post(Runnable r) {
        main().post(r);
    }

    static void runOnMain(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            main().post(r);
        }
    }

    /** Runs r once, the first time the view is attached to a window. */
    static void onFirstAttach(View view, Runnable r) {
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                v.removeOnAttachStateChangeListener(this);
                r.run();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }
}
