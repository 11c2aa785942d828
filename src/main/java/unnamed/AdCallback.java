/*
 * The full set of ad lifecycle callbacks. Implementers must supply every method except onResult.
 */
package unnamed;

/** Told what happens to an ad: loaded, failed, shown, clicked, rewarded, closed, and the like. */
public interface AdCallback {

    void onAdLoaded();

    void onAdFailed(String error);

    void onAdPrepared();

    void onAdStart();

    void onAdReward();

    void onVideoFinished();

    void onAdClicked();

    void onAdImpression();

    void onAdClosed();

    void onAdResult(Object result);

    void onSkippedVideo();

    /** The result of a load or start: told as loaded, or as failed with the message. */
    default void onResult(boolean success, String msg) {
        // Folds a success flag into the two load callbacks: true calls onAdLoaded and drops msg,
        // false passes msg to onAdFailed.
        if (success) {
            onAdLoaded();
        } else {
            onAdFailed(msg);
        }
    }
}
