/*
 * Handles the result status of an award-claim popup in the play activity as a one-argument
 * function. Every call first reports the popup; then exactly one branch runs, checked in order:
 * status 5 navigates through DramaRouterPath, and otherwise the shared Ref.BooleanRef flags
 * decide, with each of the first two flags only tracking a click and posting a VideoStatusEvent
 * with code 1. Because the flags are Ref objects, the caller can change them after construction
 * and this callback reads their values at call time.
 */
package com.syvetor.drama.play

import com.blankj.utilcode.util.ActivityUtils
import com.syvetor.drama.constant.DramaRouterPath
import kotlin.jvm.internal.Ref
import org.greenrobot.eventbus.EventBus
import unnamed.DramaEventTracker
import unnamed.DramaTracker
import unnamed.VideoStatusEvent
import unnamed.StringDecoder

class ReceiveAward1SuccessCallback(
    val activity: DramaPlayActivity,
    val isWithdrawGuideTest2: Ref.BooleanRef,
    val isWithdrawGuideTest4: Ref.BooleanRef,
    val isWithdrawGuideTest123: Ref.BooleanRef,
    val successMovieTicketDramaDialogRunnable: (IntArray, IntArray) -> Unit,
    val ivMoveTickectLocation: IntArray,
    val ivRedPocketLocation: IntArray
) : (Int) -> Unit {

    override fun invoke(status: Int) {
        DramaTracker.reportPopup(
            activity.dramaItem,
            activity.moduleName,
            activity.moduleOrder,
            activity.searchKeywords,
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
        // Status 5 wins over every flag; for example, status 5 with isWithdrawGuideTest2 true
        // still takes this branch.
        if (status == 5) {
            DramaEventTracker.trackPopupClick(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                activity.dramaItem
            )

            // Navigation runs only if an Activity can be resolved from the context; if not, it is
            // skipped but the event below is still posted.
            ActivityUtils.getActivityByContext(activity)?.let {
                DramaRouterPath.navigateFrom(it)
            }

            EventBus.getDefault()
                .post(VideoStatusEvent(1))

        } else if (isWithdrawGuideTest2.element) {
            DramaEventTracker.trackPopupClick(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                activity.dramaItem
            )
            EventBus.getDefault()
                .post(VideoStatusEvent(1))
        } else if (isWithdrawGuideTest4.element) {
            DramaEventTracker.trackPopupClick(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                activity.dramaItem
            )
            EventBus.getDefault()
                .post(VideoStatusEvent(1))
        } else {
            // In the fallback branch the third flag only adds a click event; the ticket runnable
            // runs whether it is set or not.
            if (isWithdrawGuideTest123.element) {
                DramaEventTracker.trackPopupClick(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    activity.dramaItem
                )
            }
            // Both screen locations are passed exactly as captured at construction.
            successMovieTicketDramaDialogRunnable(ivMoveTickectLocation, ivRedPocketLocation)
        }
    }
}
