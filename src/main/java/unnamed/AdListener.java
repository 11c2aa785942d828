package unnamed;

/**
 * 带错误详情与结果的广告监听
 */
public interface AdListener extends AdListener2 {

    default void onFailed(ConfigEntry entry) {
        onRequestFailed(entry);
    }

    /** Other names the callers use for #onFailed(ConfigEntry). */
    default void onAdError(ConfigEntry entry) {
        onFailed(entry);
    }

    default void onLoadFailed(ConfigEntry entry) {
        onFailed(entry);
    }

    default void onResult(ConfigEntry entry) {
        onResult();
    }

    default void onEvent(ConfigEntry entry) {
    }

    default void onAdEvent(ConfigEntry entry) {
        onEvent(entry);
    }

    default void onAdEventWithInfo(ConfigEntry entry) {
        onEvent(entry);
    }

    default void onAdStarted() {
        onShow();
    }

    default void onAdImpression() {
        onShow();
    }

    default void onAdCompleted() {
        onVideoComplete();
    }

    default void onAdSkipped() {
        onSkippedVideo();
    }
}
