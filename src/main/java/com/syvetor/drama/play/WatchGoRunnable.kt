/*
 * Runs three steps in order. onGoCallback, if set, gets moreAward and the active flag, then the
 * radar view gets the position and moreAward, then the close function runs. Unlike
 * StartWatchVideoGoRunnable, it passes active on instead of false.
 */
package com.syvetor.drama.play

import com.syvetor.basis.componentprovider.syh.bean.ValidCache

/**
 * 返利成功弹窗前往：通知前往，余额飞入，结束本次红包
 */
class WatchGoRunnable(
    private val radarView: RadarRedPacketsView,
    private val validCache: ValidCache,
    private val active: Boolean,
    private val showRadarRedPacketsDialogCloseFun: () -> Unit,
    private val moreAward: String
) : (IntArray?) -> Unit {
    override fun invoke(ivRedPocketPosition: IntArray?) {
        radarView.onGoCallback?.invoke(moreAward, active)
        radarView.doubleItSuccessRedEnvelopeViewDone(ivRedPocketPosition, moreAward)
        showRadarRedPacketsDialogCloseFun()
    }
}
