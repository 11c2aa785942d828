/*
 * Runs two steps in order. onGoCallback, if set, gets num with false, and then the radar view gets
 * the position and num.
 */
package com.syvetor.drama.play

/**
 * 返利成功弹窗前往：通知前往，余额飞入
 */
class StartWatchVideoGoRunnable(
    private val radarView: RadarRedPacketsView,
    private val num: String
) : (IntArray?) -> Unit {
    override fun invoke(ivRedPocketPosition: IntArray?) {
        radarView.onGoCallback?.invoke(num, false)
        radarView.doubleItSuccessRedEnvelopeViewDone(ivRedPocketPosition, num)
    }
}
