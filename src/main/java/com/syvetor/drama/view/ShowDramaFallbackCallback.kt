/*
 * Listens to a fallback ad loader used by showDramaA. Once the ad loads, it resets the tip view
 * and shows the ad in the host activity. On a load failure, a show failure or a close, it resets
 * the view and then calls goToWatch.
 */
package com.syvetor.drama.view

import unnamed.AdListener5
import unnamed.AdLoaderWrapper
import unnamed.Item
import unnamed.StringDecoder

/**
 * showDramaA 中广告加载器的回调，加载完成后展示广告
 */
class ShowDramaFallbackCallback(
    private val tipView: NewUserTipView,
    private val adLoader: AdLoaderWrapper,
) : AdListener5() {

    override fun onAdLoaded() {
        super.onAdLoaded()
        // The reset comes before show; if showing then fails, onAdShowFailed resets again and goes
        // on to goToWatch.
        NewUserTipView.resetStatic(tipView)
        adLoader.show(NewUserTipView.getHostActivityOf(tipView))
    }

    override fun onAdShowed() {
        // Only the base listener runs here, so the view is not changed while the ad is on screen.
        super.onAdShowed()
    }

    override fun onAdFailed(detail: String?) {
        super.onAdFailed(detail)
        // 解码结果未使用
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val msg = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + detail
        NewUserTipView.resetStatic(tipView)
        tipView.goToWatch()
    }

    override fun onAdShowFailed(item: Item?) {
        super.onAdShowFailed(item)
        NewUserTipView.resetStatic(tipView)
        tipView.goToWatch()
    }

    override fun onAdClosed() {
        super.onAdClosed()
        NewUserTipView.resetStatic(tipView)
        tipView.goToWatch()
    }
}
