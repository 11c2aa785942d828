/*
 * Helpers for a play session. Each newSessionId call returns a fresh random UUID. preloadAward
 * fires the award-state request and ignores its callback. showInterAd builds a loader for the top
 * activity, shows the ad once it loads, and reports back through two lambdas.
 */
package unnamed

import com.blankj.utilcode.util.ActivityUtils
import com.syvetor.drama.datacenter.DataCenter
import java.util.UUID

/**
 * 播放会话：会话标识、奖励状态预取、插屏广告
 */
object SessionHelper {

    @JvmStatic
    fun newSessionId(): String = UUID.randomUUID().toString()

    // 预取奖励状态
    @JvmStatic
    fun preloadAward() {
        // The empty lambda drops the result, so any effect comes from the request itself.
        DataCenter.getInstance().requestAwardState { }
    }

    // 加载并展示插屏广告；展示时 onShow，关闭或失败时 onClose
    @JvmStatic
    fun showInterAd(adPosition: String, scene: String, onShow: () -> Unit, onClose: () -> Unit) {
        val adLoader = AdLoaderWrapper(AdRequestBuilder().apply {
            // The top activity is read at call time, not when the ad later loads.
            activity = ActivityUtils.getTopActivity()
            adCode = adPosition
        })
        // Set before loading, so no load event is missed. Failure and close both end in onClose,
        // which is the caller's single end signal whether or not an ad appeared.
        adLoader.setAdListener(object : AdListener5() {
            override fun onAdLoaded() {
                super.onAdLoaded()
                adLoader.tryShow()
            }

            override fun onAdShowed() {
                super.onAdShowed()
                onShow()
            }

            override fun onAdClosed() {
                super.onAdClosed()
                onClose()
            }

            override fun onAdFailed(info: String?) {
                super.onAdFailed(info)
                onClose()
            }
        })
        adLoader.loadWithDefaultTimeout()
    }
}
