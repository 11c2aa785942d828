/*
 * Extends AdListener2 with callbacks that carry a ConfigEntry, and with more names for the same
 * events. Every default funnels into a few base hooks: failures end in onDefaultError, start and
 * impression names in onShow, dismissal in onAdClosed, and reward in onComplete. The entry travels
 * only as far as onRequestFailed or onEvent, and every other entry is dropped on the way.
 */
package unnamed;

/**
 * 带错误详情与结果的广告监听
 */
public interface AdListener extends AdListener2 {

    /**
     * onAdError and onLoadFailed both land here before onRequestFailed and onDefaultError, so
     * overriding this method catches all three failure names that carry an entry.
     */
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

    /**
     * The entry is dropped, and the no-argument onResult receives the call.
     */
    default void onResult(ConfigEntry entry) {
        onResult();
    }

    default void onEvent(ConfigEntry entry) {
    }

    /**
     * The chain runs onAdEvent, then onAdVideoInfo, then onEvent, and keeps the entry.
     */
    default void onAdEvent(ConfigEntry entry) {
        onAdVideoInfo(entry);
    }

    default void onAdVideoInfo(ConfigEntry entry) {
        onEvent(entry);
    }

    default void onAdEventWithInfo(ConfigEntry entry) {
        onAdLoadedInfo(entry);
    }

    /** 广告加载完成，带广告信息 */
    default void onAdLoadedInfo(ConfigEntry entry) {
        onEvent(entry);
    }

    default void onAdStarted() {
        onAdStart();
    }

    default void onAdStart() {
        onShow();
    }

    default void onAdImpression() {
        onAdShown();
    }

    default void onAdShown() {
        onShow();
    }

    default void onAdExposed() {
        onExposed();
    }

    /**
     * Overrides the base version, which goes straight to onAdClosed, to add the onAdCloseRequested
     * step, so an override of onAdCloseRequested sees every dismissal.
     */
    @Override
    default void onAdDismissed() {
        onAdCloseRequested();
    }

    default void onAdCloseRequested() {
        onAdClosed();
    }

    /**
     * The AdInfo4 is not passed on; the call goes through onReward to onComplete.
     */
    default void onAdRewarded(AdInfo4 info) {
        onReward();
    }

    /**
     * Pause and resume have no base hook and do nothing unless overridden.
     */
    default void onAdPaused() {
    }

    default void onAdResumed() {
    }

    default void onAdCompleted() {
        onVideoComplete();
    }

    default void onAdSkipped() {
        onSkippedVideo();
    }
}
