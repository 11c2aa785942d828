/*
 * Runs three steps in order: first closeEnd, then the radar view's completion with the given
 * position (possibly null) and the added balance, and finally the dialog-close function.
 */
package com.syvetor.drama.play

import com.syvetor.basis.componentprovider.syh.bean.ValidCache

/**
 * 大红包弹窗关闭：领取当前金额，余额飞入
 */
class StartCloseRunnable(
    private val closeEnd: () -> Unit,
    private val radarView: RadarRedPacketsView,
    private val showRadarRedPacketsDialogCloseFun: () -> Unit,
    private val addBalance: String,
    private val validCache: ValidCache,
    private val active: Boolean
) : (IntArray?) -> Unit {
    override fun invoke(ivRedPocketPosition: IntArray?) {
        closeEnd()
        radarView.doubleItSuccessRedEnvelopeViewDone(ivRedPocketPosition, addBalance)
        showRadarRedPacketsDialogCloseFun()
    }
}
