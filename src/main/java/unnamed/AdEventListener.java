/*
 * Every callback has an empty default, so a listener overrides only the events it needs and other
 * events are ignored. onAdShowFailed passes the Item that failed.
 */
package unnamed;

/**
 * 激励 / 插屏广告的事件
 */
public interface AdEventListener {

    default void onAdLoaded() {
    }

    default void onAdFailed(String errorInfo) {
    }

    default void onAdShowed() {
    }

    default void onAdShowFailed(Item item) {
    }

    default void onAdClicked() {
    }

    default void onAdClosed() {
    }

    default void onVideoCompleted() {
    }

    default void onVideoSkipped() {
    }

    default void onRewardVerified() {
    }

    default void onRewardGranted() {
    }
}
