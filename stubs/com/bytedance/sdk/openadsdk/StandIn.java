/* Stand-in for Pangle/CSJ ads SDK (com.bytedance.sdk.openadsdk): not the vendor's code; only the members this app calls, written from its callers. */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.Map;

/** Shared bits of the stand-in: error codes, main-thread delivery, ad numbering. */
final class StandIn {

    static final int ERROR_NOT_STARTED = 40000;
    static final int ERROR_NO_CODE_ID = 40001;
    static final int ERROR_INIT_CONFIG = 40002;
    static final int ERROR_DESTROYED = 40003;

    /** Interaction type of the stand-in's ads: a click opens a page, nothing is downloaded. */
    static final int INTERACTION_TYPE_PAGE = 3;

    private static Handler handler;
    private static int serial;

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

    static synchronized int nextSerial() {
        return ++serial;
    }

    /** 0 when a load request may go ahead, else the error code it fails with. */
    static int requestError(AdSlot slot) {
        if (!TTAdSdk.isStarted()) {
            return ERROR_NOT_STARTED;
        }
        if (slot == null || TextUtils.isEmpty(slot.codeId)) {
            return ERROR_NO_CODE_ID;
        }
        return 0;
    }

    static String message(int code) {
        switch (code) {
            case ERROR_NOT_STARTED:
                return "ad sdk not started";
            case ERROR_NO_CODE_ID:
                return "slot code id is empty";
            case ERROR_INIT_CONFIG:
                return "init config has no app id";
            case ERROR_DESTROYED:
                return "ad destroyed";
            default:
                return "error " + code;
        }
    }

    static Map<String, Object> extraInfo(AdSlot slot, int serial) {
        Map<String, Object> map = new HashMap<>();
        map.put("code_id", slot.codeId);
        map.put("request_id", "csj-" + slot.codeId + "-" + serial);
        return map;
    }

    static int dp(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    static void detach(View view) {
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
