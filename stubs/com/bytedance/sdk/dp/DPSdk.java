/* Stand-in for ByteDance content / short-drama SDK (com.bytedance.sdk.dp): not the vendor's code; only the members this app calls, written from its callers. */
package com.bytedance.sdk.dp;

import android.content.Context;

/** Entry point: init, start, then build widgets and ask for dramas through {@link #factory()}. */
public final class DPSdk {

    private static Context appContext;
    private static String configName;
    private static DPSdkConfig config;
    private static boolean started;
    private static final IDPWidgetFactory FACTORY = new WidgetFactory();

    private DPSdk() {
    }

    public interface StartListener {
        void onStartComplete(boolean success, String message);
    }

    public static synchronized void init(Context context, String name, DPSdkConfig sdkConfig) {
        appContext = context == null || context.getApplicationContext() == null ? context : context.getApplicationContext();
        configName = name;
        config = sdkConfig;
        started = false;
    }

    /** Succeeds once {@link #init} got a context; nothing is fetched. */
    public static void start(StartListener listener) {
        boolean ok;
        synchronized (DPSdk.class) {
            ok = appContext != null;
            started = ok;
        }
        if (listener != null) {
            listener.onStartComplete(ok, ok ? "" : StandIn.message(StandIn.ERROR_NOT_STARTED));
        }
    }

    public static IDPWidgetFactory factory() {
        return FACTORY;
    }

    static synchronized boolean isStarted() {
        return started;
    }
}
