/* Stand-in for ByteDance content / short-drama SDK (com.bytedance.sdk.dp): not the vendor's code; only the members this app calls, written from its callers. */
package com.bytedance.sdk.dp;

import java.util.Map;

/**
 * Events of a drama-detail widget. Maps carry "drama_id" (Long), "title", "index" (episode, from 1),
 * "total" and "duration" (episode seconds) as Integers.
 */
public abstract class IDPDramaListener {

    /** Given to {@link #onDPUnlockRequest}; call it once the episode may be played. */
    public interface Callback {
        void onDramaRewardArrived();
    }

    public void onDPVideoPlay(Map<String, Object> map) {
    }

    public void onDPVideoPause(Map<String, Object> map) {
    }

    public void onDPVideoResume(Map<String, Object> map) {
    }

    public void onDPVideoComplete(Map<String, Object> map) {
    }

    public void onDPVideoSeek(int index, long timeMs) {
    }

    /** Asked before an episode plays; true keeps it locked and leads to {@link #onDPUnlockRequest}. */
    public boolean onDPUnlockCheck(DPDrama drama, int index, Map<String, Object> map) {
        return false;
    }

    /** A locked episode was asked for; it plays when {@code callback} is called. */
    public void onDPUnlockRequest(DPDrama drama, Callback callback, Map<String, Object> map) {
    }
}
