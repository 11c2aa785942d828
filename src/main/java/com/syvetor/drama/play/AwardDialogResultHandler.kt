/*
 * Reacts to the award dialog's result code by reporting the click and then choosing the next step.
 * A code of 5 navigates by route and resumes video. Otherwise the shared Ref.BooleanRef flags are
 * read at call time to choose between two web pages and the dialog animation runnable. Every
 * branch first calls DramaTracker.reportPopup. Only the fallback makes the click report depend on
 * a flag.
 */
package com.syvetor.drama.play

import com.blankj.utilcode.util.ActivityUtils
import com.syvetor.drama.constant.DramaRouterPath
import com.syvetor.drama.web.DramaCommonWebView

import kotlin.jvm.internal.Ref

import org.greenrobot.eventbus.EventBus

import unnamed.DramaEventTracker
import unnamed.DramaTracker
import unnamed.VideoStatusEvent
import unnamed.StringDecoder

/**
 * 奖励弹窗结果处理器
 * 职责：按结果码和提现引导标志位上报埋点，并分发跳转或执行弹窗动画
 */
class AwardDialogResultHandler(
    private val activity: DramaPlayActivity,
    private val isWithdrawGuideTest2: Ref.BooleanRef,
    private val isWithdrawGuideTest4: Ref.BooleanRef,
    private val isWithdrawGuideTest123: Ref.BooleanRef,
    private val successMovieTicketDramaDialogRunnable: (IntArray?, IntArray?) -> Unit,
    private val ivMoveTickectLocation: IntArray?,
    private val ivRedPocketLocation: IntArray?
) : (Int) -> Unit {

    /**
     * Precedence follows the when order: clickCode 5 wins over both flags, and the test-2 flag
     * wins over the test-4 flag when both are true.
     */
    override fun invoke(clickCode: Int) {
        when {
            clickCode == 5 -> {
                DramaTracker.reportPopup(activity.dramaItem, activity.moduleName,
                    activity.moduleOrder, activity.searchKeywords,
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                DramaEventTracker.trackPopupClick(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity.dramaItem
                )
                // If no activity can be resolved from the context, navigation is skipped, but the
                // status event below is still posted.
                ActivityUtils.getActivityByContext(activity)?.let { DramaRouterPath.navigate(it) }
                // VideoStatusEvent(1) is the counterpart of the VideoStatusEvent(0) that
                // AwardFlowHandler posts before showing the dialog.
                EventBus.getDefault().post(VideoStatusEvent(1))
            }
            isWithdrawGuideTest2.element -> {
                DramaTracker.reportPopup(activity.dramaItem, activity.moduleName,
                    activity.moduleOrder, activity.searchKeywords,
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                DramaEventTracker.trackPopupClick(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    activity.dramaItem
                )
                // The test-2 branch opens a web page through openPage with the current dramaId and
                // posts no status event here.
                DramaCommonWebView.getInstance().openPage(2, 1, activity.dramaId)
            }
            isWithdrawGuideTest4.element -> {
                DramaTracker.reportPopup(activity.dramaItem, activity.moduleName,
                    activity.moduleOrder, activity.searchKeywords,
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                DramaEventTracker.trackPopupClick(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    activity.dramaItem
                )
                // The test-4 branch opens the withdraw page with the activity as its argument.
                DramaCommonWebView.getInstance().openWithdrawPage(activity)
            }
            else -> {
                DramaTracker.reportPopup(activity.dramaItem, activity.moduleName,
                    activity.moduleOrder, activity.searchKeywords,
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                // Here the click report depends on the 1/2/3 flag, while reportPopup above runs
                // unconditionally.
                if (isWithdrawGuideTest123.element) {
                    DramaEventTracker.trackPopupClick(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity.dramaItem
                    )
                }
                // The fallback runs the animation runnable with the two icon locations. Both are
                // nullable and are passed through unchanged.
                successMovieTicketDramaDialogRunnable(ivMoveTickectLocation, ivRedPocketLocation)
            }
        }
    }
}
