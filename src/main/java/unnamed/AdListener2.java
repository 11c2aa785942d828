/*
 * Many of the default methods are alias names: each group forwards to one empty terminal hook
 * (onShow, onAdClosed, onComplete, onVideoStarted, onVideoComplete or onDefaultError). An
 * implementation overrides the terminal hook it needs; overriding an alias instead cuts that name
 * off from the shared hook. Callbacks that forward nowhere, such as onAdFailed, onError,
 * onAdClicked and onResponse, are separate and reach no other method.
 */
package unnamed;

/**
 * 广告事件监听：加载、展示、点击、关闭、激励与失败。
 * 各广告源在不同时机回调的同一事件（展示 / 曝光、关闭、视频播完）都汇到一个方法上，实现者只需覆盖它关心的那个。
 */
public interface AdListener2 {

    /** 广告加载成功 */
    default void onAdLoaded() {
    }

    /** 广告加载失败 */
    default void onAdFailed(String error) {
    }

    /** 没有广告可用（链上的广告源都失败） */
    default void onFailed() {
        onDefaultError();
    }

    /**
     * Terminal hook for onFailed, onRequestFailed and notifyError, and through onFailed also for
     * onAdUnavailable. onAdFailed(String) and onError(ConfigEntry) do not reach it.
     */
    default void onDefaultError() {
    }

    /**
     * The entry is dropped here; only the no-argument hook runs.
     */
    default void onRequestFailed(ConfigEntry entry) {
        onDefaultError();
    }

    default void onError(ConfigEntry entry) {
    }

    default void notifyError() {
        onDefaultError();
    }

    default void onPrepare() {
    }

    /** 广告展示（曝光） */
    default void onShow() {
    }

    default void onAdShow() {
        onShow();
    }

    default void onAdShowed() {
        onShow();
    }

    default void onAdPresent() {
        onShow();
    }

    default void onExposure() {
        onShow();
    }

    default void onAdExposure() {
        onShow();
    }

    default void onHide() {
    }

    default void onAdClicked() {
    }

    /** 广告关闭 */
    default void onAdClosed() {
    }

    default void onAdClose() {
        onAdClosed();
    }

    default void onClose() {
        onAdClosed();
    }

    default void onVideoClosed() {
        onAdClosed();
    }

    default void onPageDismissed() {
        onAdClosed();
    }

    /** 激励达成 */
    default void onComplete() {
    }

    default void onReward() {
        onComplete();
    }

    default void onAdReward() {
        onComplete();
    }

    default void onRewardFinish() {
        onComplete();
    }

    default void onSkippedVideo() {
    }

    /** 视频播放开始 / 完成 */
    default void onVideoStarted() {
    }

    default void onVideoPlayStarted() {
        onVideoStarted();
    }

    default void onVideoComplete() {
    }

    default void onAdVideoComplete() {
        onVideoComplete();
    }

    default void onVideoFinish() {
        onVideoComplete();
    }

    default void onVideoPlayCompleted() {
        onVideoComplete();
    }

    /** 开屏倒计时将尽 */
    default void onAdTick() {
    }

    default void onResult() {
    }

    default void onResponse(AdInfo adInfo) {
    }

    /**
     * onExposed and onRewardShown count as a show too, so a listener that counts impressions in
     * onShow sees every one of these names.
     */
    default void onExposed() {
        onShow();
    }

    default void onRewardShown() {
        onShow();
    }

    /**
     * Subinterfaces may add a step here; AdListener routes this through onAdCloseRequested before
     * onAdClosed.
     */
    default void onAdDismissed() {
        onAdClosed();
    }

    /**
     * Reward verification ends in the same onComplete as the reward itself, so onComplete runs
     * once for each of these names the network calls.
     */
    default void onAdRewardVerify() {
        onComplete();
    }

    default void onRewardVerified() {
        onComplete();
    }

    default void onVideoStart() {
        onVideoStarted();
    }

    default void onVideoEnd() {
        onVideoComplete();
    }

    default void onPlayCompleted() {
        onVideoComplete();
    }

    /** 没有可展示的广告 */
    default void onAdUnavailable() {
        // Goes through onFailed, so overriding onFailed also changes what this path does.
        onFailed();
    }

    default void check() {
    }

    default void report() {
    }

    default void release() {
    }
}
