/*
 * Passes the popup's position, which may be null, and num to the radar view's
 * doubleItSuccessRedEnvelopeViewDone, and does nothing else.
 */
package com.syvetor.drama.play

/**
 * 返利成功弹窗关闭：余额飞入
 */
class StartWatchVideoCloseRunnable(
    private val radarView: RadarRedPacketsView,
    private val num: String
) : (IntArray?) -> Unit {
    override fun invoke(ivRedPocketPosition: IntArray?) {
        radarView.doubleItSuccessRedEnvelopeViewDone(ivRedPocketPosition, num)
    }
}
