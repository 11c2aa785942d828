/* Stand-in for ByteDance content / short-drama SDK (com.bytedance.sdk.dp): not the vendor's code; only the members this app calls, written from its callers. */
package com.bytedance.sdk.dp;

import android.os.Handler;
import android.os.Looper;

/** Shared bits of the stand-in: error codes and main-thread delivery. */
final class StandIn {

    static final int ERROR_NOT_STARTED = -1;
    static final int ERROR_BAD_REQUEST = -2;

    private static Handler handler;

    private StandIn() {
    }

    static synchronized Handler handler() {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        return handler;
    }

    static void post(Runnable r) {
        handler().post(r);
    }

    static void postDelayed(Runnable r, long delayMs) {
        handler().postDelayed(r, delayMs);
    }

    static void cancel(Runnable r) {
        handler().removeCallbacks(r);
    }

    static String message(int code) {
        switch (code) {
            case ERROR_NOT_STARTED:
                return "content sdk not started";
            case ERROR_BAD_REQUEST:
                return "bad request";
            default:
                return "error " + code;
        }
    }
}
