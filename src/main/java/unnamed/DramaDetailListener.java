package unnamed;

import java.util.Map;

/**
 * The caller's side of a drama detail (player) widget: playback events and the lock of an episode
 * (DramaDetailListenerAdapter hands the content SDK's events over). A listener overrides the events it needs.
 */
public abstract class DramaDetailListener {

    /** Given with an unlock request; called once the episode may play. */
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

    /** Whether the episode at index stays locked (and goes to onDPUnlockRequest); unlocked unless a listener says so. */
    public boolean onDPUnlockCheck(DramaInfo drama, int index, Map<String, Object> extra) {
        return false;
    }

    public void onDPUnlockRequest(DramaInfo drama, AdCallback callback, Map<String, Object> extra) {
    }
}
