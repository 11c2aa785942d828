/*
 * Its extra names forward to one hook per event: load success ends in onReady, failure text in
 * onAdFail, show failure in onAdError(Item), and clicks in onAdClick. Callbacks that carry an Item
 * or AdInfo mostly stop at their own empty method; onAdReward(Item) drops its item and goes on to
 * onComplete.
 */
package unnamed;

/**
 * 宿主侧的广告监听（由广告位控制器 AdController / AdLoaderWrapper 回调）：在 AdListener2 的事件上，
 * 加上带广告信息的展示失败、渲染、激励等回调。同一事件的几个名字汇到一个方法上，实现者只需覆盖它关心的那个。
 */
public abstract class AdListener5 implements AdListener2 {

    /** 广告加载成功 */
    @Override
    public void onAdLoaded() {
        onAdSuccess();
    }

    public void onAdSuccess() {
        onReady();
    }

    /** 广告已就绪，可以展示 */
    public void onReady() {
    }

    /** 广告加载失败 */
    @Override
    public void onAdFailed(String msg) {
        onAdFail(msg);
    }

    public void onAdFail(String msg) {
    }

    /** 控制器的提示消息（失败说明、跳过原因） */
    public void onMessage(String msg) {
        // Messages are treated as load failures and end in onAdFail, so a host that overrides
        // onAdFail sees both.
        onAdFailed(msg);
    }

    /** 广告展示失败，附失败的广告信息 */
    public void onAdShowFailed(Item item) {
        // Only the Item-taking onAdError runs; no no-argument failure hook is reached.
        onAdError(item);
    }

    public void onAdError(Item item) {
    }

    /** 展示成功，附广告信息 */
    public void onAdShowed(AdInfo adInfo) {
    }

    /**
     * Calls the inherited no-argument onAdShowed and so reaches onShow; it never reaches
     * onAdShowed(AdInfo).
     */
    public void onAdShown() {
        onAdShowed();
    }

    public void onAdExposed() {
        onExposed();
    }

    /** 广告视图渲染完成 */
    public void onAdRendered() {
    }

    @Override
    public void onAdClicked() {
        onAdClick();
    }

    public void onAdClick() {
    }

    /** 广告关闭，附关闭的广告信息 */
    public void onAdClosed(Item item) {
    }

    /** 激励达成，附广告信息 */
    public void onAdReward(Item item) {
        // The item is dropped; AdListener2's onAdReward leads to onComplete, and onAdRewarded
        // takes the same route.
        onAdReward();
    }

    public void onAdRewarded() {
        onAdReward();
    }

    public void onStimulateSuccess() {
    }

    public void onAdLoadedInfo(Item item) {
    }

    public void onAdStart() {
    }

    public void onAdPaused() {
    }

    public void onAdResumed() {
    }

    /** 切到了下一个广告 */
    public void onAdSwitched() {
    }

    /** 广告流程结束 */
    public void onAdFinished() {
    }

    public void onAdVisibilityChanged() {
    }
}
