/*
 * Handles an incoming operating-mode value by showing the balance view over the activity's
 * animation container, reporting a popup exposure, or both. The three flags are Ref.BooleanRef
 * objects shared with the dialog handlers, so their values are read when invoke runs, not when
 * this handler is built.
 */
package com.syvetor.drama.play

import kotlin.jvm.internal.Ref

import unnamed.DramaEventTracker
import unnamed.StringDecoder
import unnamed.UserInfo3

/**
 * 奖励余额更新处理器
 * 职责：根据运营模式 + Ref 标志位，展示余额视图并上报曝光埋点
 */
class AwardBalanceUpdateHandler(
    private val activity: DramaPlayActivity,
    private val movieTicketBalanceBean: UserInfo3,
    private val isWithdrawGuideTest2: Ref.BooleanRef,
    private val isWithdrawGuideTest4: Ref.BooleanRef,
    private val isWithdrawGuideTest123: Ref.BooleanRef
) : (Int) -> Unit {

    /**
     * Branches are tried in order and the first match wins, so a mode of 5 takes the first branch
     * even if every flag is true.
     */
    override fun invoke(operateMode: Int) {
        when {
            operateMode == 5 -> {
                DramaEventTracker.trackPopupShow(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    activity.dramaItem
                )
                activity.dramaBalanceView.showBalance(activity.flAni, null, null, movieTicketBalanceBean)
            }
            isWithdrawGuideTest2.element -> {
                DramaEventTracker.trackPopupShow(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    activity.dramaItem
                )
                activity.dramaBalanceView.showBalance(activity.flAni, null, null, movieTicketBalanceBean)
            }
            // This branch shows the balance before reporting the exposure, which is the reverse
            // order of the two branches above it.
            isWithdrawGuideTest4.element -> {
                activity.dramaBalanceView.showBalance(activity.flAni, null, null, movieTicketBalanceBean)
                DramaEventTracker.trackPopupShow(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    activity.dramaItem
                )
            }
            else -> {
                // In the fallback the balance view is never shown, and the exposure is reported
                // only when the 1/2/3 flag is set.
                if (isWithdrawGuideTest123.element) {
                    DramaEventTracker.trackPopupShow(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        activity.dramaItem
                    )
                }
            }
        }
    }
}
