/* Stand-in for ByteDance content / short-drama SDK (com.bytedance.sdk.dp): not the vendor's code; only the members this app calls, written from its callers. */
package com.bytedance.sdk.dp;

/** Settings the app may change after start. */
public final class DPUpdate {

    private static volatile boolean personalRec = true;

    private DPUpdate() {
    }

    public static void setPersonalRec(boolean allow) {
        personalRec = allow;
    }

    public static boolean getPersonRec() {
        return personalRec;
    }
}
