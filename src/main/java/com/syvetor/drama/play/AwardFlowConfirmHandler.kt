/*
 * Nothing is decided when the user confirms. Instead, OperateModeUtil's singleton is asked for the
 * operate mode and given an AwardDialogResultHandler. That handler carries the activity, the three
 * shared withdraw-guide flags, the runnable and both location arrays, so the outcome is settled
 * only when the mode arrives.
 */
package com.syvetor.drama.play

import com.syvetor.drama.util.OperateModeUtil
import kotlin.jvm.internal.Ref

/**
 * 奖励弹窗确认：按运营模式分发（见 AwardDialogResultHandler）
 */
class AwardFlowConfirmHandler(
    private val activity: DramaPlayActivity,
    private val isWithdrawGuideTest2: Ref.BooleanRef,
    private val isWithdrawGuideTest4: Ref.BooleanRef,
    private val isWithdrawGuideTest123: Ref.BooleanRef,
    private val successMovieTicketDramaDialogRunnable: (IntArray?, IntArray?) -> Unit
) : (IntArray?, IntArray?) -> Unit {
    override fun invoke(ivMoveTickectLocation: IntArray?, ivRedPocketLocation: IntArray?) {
        OperateModeUtil.getInstance().getOperateMode(
            AwardDialogResultHandler(
                activity,
                isWithdrawGuideTest2,
                isWithdrawGuideTest4,
                isWithdrawGuideTest123,
                successMovieTicketDramaDialogRunnable,
                ivMoveTickectLocation,
                ivRedPocketLocation
            )
        )
    }
}
