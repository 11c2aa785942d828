/*
 * Handles the dialog result by reporting a popup event whose arguments depend on the flag. It then
 * either marks the activity for a later withdraw-page jump or posts VideoStatusEvent(1).
 */
package com.syvetor.drama.play

import org.greenrobot.eventbus.EventBus

import unnamed.DramaTracker
import unnamed.VideoStatusEvent
import unnamed.StringDecoder

/**
 * 移票弹窗结果回调处理器
 * 职责：按结果分别上报埋点，并标记可跳转提现页或发送刷新事件
 */
class MovieTicketDialogResultHandler(
    private val activity: DramaPlayActivity
) : (Boolean) -> Unit {

    override fun invoke(isOnStop: Boolean) {
        if (isOnStop) {
            DramaTracker.reportPopup(activity.dramaItem, activity.moduleName,
                activity.moduleOrder, activity.searchKeywords,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            // When isOnStop is true, no status event is posted. Instead the activity flag is set,
            // which leaves later handling to code that reads it.
            activity.whenCanUserMovieTicketGotoWithdrawPage = true
        } else {
            DramaTracker.reportPopup(activity.dramaItem, activity.moduleName,
                activity.moduleOrder, activity.searchKeywords,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            EventBus.getDefault().post(VideoStatusEvent(1))
        }
    }
}
