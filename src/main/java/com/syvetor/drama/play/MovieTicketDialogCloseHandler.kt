/*
 * Handles the dialog's close callback by reporting a popup event and then posting
 * VideoStatusEvent(1).
 */
package com.syvetor.drama.play

import org.greenrobot.eventbus.EventBus

import unnamed.DramaTracker
import unnamed.VideoStatusEvent
import unnamed.StringDecoder

/**
 * 移票弹窗关闭回调处理器
 * 职责：上报埋点并发送刷新事件
 */
class MovieTicketDialogCloseHandler(
    private val activity: DramaPlayActivity
) : (Boolean) -> Unit {

    override fun invoke(isAnimEnd: Boolean) {
        DramaTracker.reportPopup(activity.dramaItem, activity.moduleName,
            activity.moduleOrder, activity.searchKeywords,
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        // This posts the same status 1 that the other handlers send when the dialog flow ends.
        EventBus.getDefault().post(VideoStatusEvent(1))
    }
}
