/*
 * Handles the ad events of the compare-load request that ShowDramaRequestAction builds. When the
 * ad loads, it resets the tip view, opens the page for the request and then removes the request
 * from ACompareLoadCenter. When the ad is shown, it posts a toast. A load failure, a show failure
 * or a close resets the view and falls through to goToWatch.
 */
package com.syvetor.drama.view

import com.syvetor.drama.a.ACompareLoadCenter
import unnamed.AdListener5
import unnamed.Item
import unnamed.StringDecoder

/**
 * showDramaA 中比价加载请求的广告回调
 */
class ShowDramaLoadCallback(
    private val tipView: NewUserTipView,
    private val request: ACompareLoadCenter.LoadRequest,
) : AdListener5() {

    override fun onAdLoaded() {
        super.onAdLoaded()
        NewUserTipView.resetStatic(tipView)
        ACompareLoadCenter.getInstance().openPage(request)
        // removeLoads runs after openPage, so the request is still registered with the center
        // while its page opens.
        ACompareLoadCenter.getInstance().removeLoads(request)
    }

    override fun onAdShowed() {
        super.onAdShowed()
        // The toast appears only once the ad is actually shown, not when it loads.
        NewUserTipView.showToast(tipView)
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
        // 解码结果未使用
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val msg = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + item?.name
        NewUserTipView.resetStatic(tipView)
        tipView.goToWatch()
    }

    override fun onAdClosed() {
        super.onAdClosed()
        NewUserTipView.resetStatic(tipView)
        tipView.goToWatch()
    }
}
