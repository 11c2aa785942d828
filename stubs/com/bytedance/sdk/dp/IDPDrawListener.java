/* Stand-in for ByteDance content / short-drama SDK (com.bytedance.sdk.dp): not the vendor's code; only the members this app calls, written from its callers. */
package com.bytedance.sdk.dp;

/** Events of a draw widget. */
public abstract class IDPDrawListener {

    /** The feed moved to page {@code position} (from 0). */
    public void onDPPageChange(int position) {
    }

    public void onDPRefreshFinish() {
    }
}
