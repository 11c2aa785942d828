/*
 * Every method has an empty default, so a subclass overrides only what it needs. The unlock pair
 * works together: onDPUnlockCheck says whether an episode is locked, and onDPUnlockRequest hands
 * over an AdCallback through which the reward is reported back.
 */
package unnamed;

import java.util.Map;

/**
 * Events of the drama detail widget (DramaDetailListenerAdapter hands the SDK's events over): playback, and the
 * unlock check and request of an episode. A listener overrides the events it needs.
 */
public abstract class DramaDetailListener {

    /** Told when the unlock (e.g. a rewarded ad) has given its reward. */
    public interface AdCallback {
        void onDramaRewardArrived();
    }

    public void onDPVideoPlay(Map<String, Object> extra) {
    }

    public void onDPVideoPause(Map<String, Object> extra) {
    }

    public void onDPVideoResume(Map<String, Object> extra) {
    }

    public void onDPVideoComplete(Map<String, Object> extra) {
    }

    public void onDPVideoProgress(int progress, Map<String, Object> extra) {
    }

    public void onDPVideoSeek(int index, long timeMs) {
    }

    /** Whether the episode at index must be unlocked before it plays; a listener that doesn't lock answers false. */
    public boolean onDPUnlockCheck(DramaInfo drama, int index, Map<String, Object> extra) {
        return false;
    }

    /**
     * The default never calls the callback, so a subclass that reports episodes as locked has to
     * override this to report the reward.
     */
    public void onDPUnlockRequest(DramaInfo drama, AdCallback callback, Map<String, Object> extra) {
    }
}
