/* Stand-in for Shuzilm device-ID SDK (cn.shuzilm.core): not the library's code; only the members this app calls, written from its callers. */
package cn.shuzilm.core;

import android.content.Context;

/** Device-ID stand-in: every identifier is answered as "" at once. */
public final class Main {

    private Main() {
    }

    public static void init(Context context, String appKey) {
    }

    public static void setConfig(String key, String value) {
    }

    public static void getOpenAnmsID(Context context, Listener listener) {
        answerEmpty(listener);
    }

    public static void getHMSOpenAnmsID(Context context, Listener listener) {
        answerEmpty(listener);
    }

    public static void getQueryID(Context context, String channel, String message, int option, Listener listener) {
        answerEmpty(listener);
    }

    private static void answerEmpty(Listener listener) {
        if (listener != null) {
            listener.handler("");
        }
    }
}
