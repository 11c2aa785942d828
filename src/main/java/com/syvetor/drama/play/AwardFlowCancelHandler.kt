/*
 * Reports the popup to DramaTracker with the activity's drama, module name, module order and
 * search keywords plus two labels from StringDecoder. It then runs the stored dialog runnable with
 * the same two location arrays.
 */
package com.syvetor.drama.play

import kotlin.jvm.internal.Ref
import unnamed.DramaTracker
import unnamed.StringDecoder

/**
 * 奖励弹窗取消：上报后执行弹窗动画
 */
class AwardFlowCancelHandler(
    private val activity: DramaPlayActivity,
    private val isWithdrawGuideTest2: Ref.BooleanRef,
    private val isWithdrawGuideTest4: Ref.BooleanRef,
    private val isWithdrawGuideTest123: Ref.BooleanRef,
    private val successMovieTicketDramaDialogRunnable: (IntArray?, IntArray?) -> Unit
) : (IntArray?, IntArray?) -> Unit {
    override fun invoke(ivMoveTickectLocation: IntArray?, ivRedPocketLocation: IntArray?) {
        DramaTracker.reportPopup(activity.dramaItem, activity.moduleName,
            activity.moduleOrder, activity.searchKeywords,
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        // Both locations are passed through unchanged, nulls included, and only after the report
        // call has returned.
        successMovieTicketDramaDialogRunnable(ivMoveTickectLocation, ivRedPocketLocation)
    }
}
