/* Stand-in for Pangle/CSJ ads SDK (com.bytedance.sdk.openadsdk): not the vendor's code; only the members this app calls, written from its callers. */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.text.TextUtils;

/** Entry point: init with a config, start, then ask {@link #getAdManager()} for ads. */
public final class TTAdSdk {

    private static Context appContext;
    private static TTAdConfig config;
    private static boolean started;
    private static final TTAdManager MANAGER = new TTAdManager();

    private TTAdSdk() {
    }

    public interface Callback {
        void success();

        void fail(int code, String msg);
    }

    public static synchronized void init(Context context, TTAdConfig adConfig) {
        appContext = context == null || context.getApplicationContext() == null ? context : context.getApplicationContext();
        config = adConfig;
        started = false;
    }

    /** Succeeds once {@link #init} got a context and a config with an app id; no network is used. */
    public static void start(Callback callback) {
        boolean ok;
        synchronized (TTAdSdk.class) {
            ok = appContext != null && config != null && !TextUtils.isEmpty(config.appId);
            started = ok;
        }
        if (callback == null) {
            return;
        }
        if (ok) {
            callback.success();
        } else {
            callback.fail(StandIn.ERROR_INIT_CONFIG, StandIn.message(StandIn.ERROR_INIT_CONFIG));
        }
    }

    /** Takes the {@code data} of the given config into the one passed to {@link #init}. */
    public static synchronized void updateAdConfig(TTAdConfig update) {
        if (config != null && update != null && update.data != null) {
            config.data = update.data;
        }
    }

    public static TTAdManager getAdManager() {
        return MANAGER;
    }

    static synchronized boolean isStarted() {
        return started;
    }
}
