/*
 * Sets up the award dialog, shows it, and then asks for the operating mode so the balance view can
 * be updated. On each invoke it creates three fresh Ref.BooleanRef flags from the hasAd argument
 * and the withdrawGuideTest code. It also adjusts hasAd and hasNewTasks on the balance bean. The
 * same flag objects are passed to the confirm, cancel and balance handlers, so all of them see the
 * values set here. The order of steps is fixed: configure the listener and callbacks, post status
 * 0, report, show, then request the mode.
 */
package com.syvetor.drama.play

import com.syvetor.drama.util.OperateModeUtil
import com.syvetor.drama.util.UserUtil

import kotlin.jvm.internal.Ref

import org.greenrobot.eventbus.EventBus

import unnamed.AnimationDialog3
import unnamed.DramaTracker
import unnamed.VideoStatusEvent
import unnamed.StringDecoder
import unnamed.UserInfo3

/**
 * 奖励流程处理器入口
 * 职责：初始化 3 个 Ref.BooleanRef，组装子 handler 并挂载到弹窗，展示弹窗后按运营模式更新余额视图
 *
 * - 内部 Ref.BooleanRef 由此类持有，子 handler 通过构造器注入共享状态
 */
class AwardFlowHandler(
    private val movieTicketBalanceBean: UserInfo3,
    private val withdrawGuideTest: Int,
    private val successMovieTicketDramaDialog: AnimationDialog3,
    private val activity: DramaPlayActivity
) : (Boolean) -> Unit {

    override fun invoke(hasAd: Boolean) {
        // The bean's hasAd starts from the guide step and may be set to false by the code checks
        // below.
        movieTicketBalanceBean.hasAd = UserUtil.getGuideStep() == 2
        val isWithdrawGuideTest2 = Ref.BooleanRef()
        val isWithdrawGuideTest4 = Ref.BooleanRef()
        val isWithdrawGuideTest123 = Ref.BooleanRef()
        // The 1/2/3 and 2 flags are only set when hasAd is true. The test-4 check below does not
        // depend on hasAd.
        if (hasAd) {
            if (UserUtil.isCode1(withdrawGuideTest) || UserUtil.isCode2(withdrawGuideTest) || UserUtil.isCode3(withdrawGuideTest)) {
                isWithdrawGuideTest123.element = true
            }
            if (UserUtil.isCode2(withdrawGuideTest)) {
                isWithdrawGuideTest2.element = true
                movieTicketBalanceBean.hasAd = false
                movieTicketBalanceBean.hasNewTasks = true
            }
        }
        // For example, a code matching isCode4 with hasAd false sets test4 to true, leaves the
        // 1/2/3 flag false, and ends with hasAd false and hasNewTasks true.
        if (UserUtil.isCode4(withdrawGuideTest) || UserUtil.isCode9(withdrawGuideTest) || UserUtil.isCode6(withdrawGuideTest) || UserUtil.isCode10(withdrawGuideTest)) {
            isWithdrawGuideTest4.element = true
            movieTicketBalanceBean.hasAd = false
            movieTicketBalanceBean.hasNewTasks = true
        }

        // The bean is assigned before the dialog is shown, so it already carries the adjusted
        // hasAd and hasNewTasks values.
        successMovieTicketDramaDialog.listener = movieTicketBalanceBean

        val successMovieTicketDramaDialogRunnable = MovieTicketDialogRunnable(activity, movieTicketBalanceBean)
        // 设置确认按钮点击事件
        successMovieTicketDramaDialog.onConfirm =
            AwardFlowConfirmHandler(
                activity,
                isWithdrawGuideTest2,
                isWithdrawGuideTest4,
                isWithdrawGuideTest123,
                successMovieTicketDramaDialogRunnable
            )
        // 设置取消按钮点击事件
        successMovieTicketDramaDialog.onCancel =
            AwardFlowCancelHandler(
                activity,
                isWithdrawGuideTest2,
                isWithdrawGuideTest4,
                isWithdrawGuideTest123,
                successMovieTicketDramaDialogRunnable
            )
        // Status 0 is posted before the dialog appears. The close and result handlers later post
        // status 1.
        EventBus.getDefault().post(VideoStatusEvent(0))
        DramaTracker.reportPopupName(activity.dramaItem, activity.moduleName,
            activity.moduleOrder, activity.searchKeywords,
            StringDecoder.decode(byteArrayOf(), byteArrayOf()))

        successMovieTicketDramaDialog.show()
        // The mode is requested after show(). The balance handler reads the same flag objects the
        // dialog callbacks hold.
        OperateModeUtil.getInstance().getOperateMode(
            AwardBalanceUpdateHandler(
                activity,
                movieTicketBalanceBean,
                isWithdrawGuideTest2,
                isWithdrawGuideTest4,
                isWithdrawGuideTest123
            )
        )
    }
}
