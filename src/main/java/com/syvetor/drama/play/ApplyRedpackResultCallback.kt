/*
 * Handles the outcome of a redpack request by its redpack number. A null number shows a loading
 * message for one second. A non-null number hides loading, starts the watch-video function passed
 * in by ApplyRedpackShowCallback with that number, and reports the redpacket.
 */
package com.syvetor.drama.play

import android.os.Handler
import org.greenrobot.eventbus.EventBus
import unnamed.DramaTracker
import unnamed.VideoStatusEvent
import unnamed.StringDecoder

class ApplyRedpackResultCallback(
    private val activity: DramaPlayActivity,
    private val startWatchVideoFunctionIt: (String) -> Unit
): (String?) -> Unit {
    override fun invoke(redpackNo: String?) {
        if (redpackNo == null) {
            activity.showLoading(StringDecoder.decode(byteArrayOf(), byteArrayOf()
            ))
            // Clears everything pending on this handler, so a second null result restarts the
            // one-second window instead of letting an earlier hide close the new message early.
            activity.loadingV2DialogNoADHandler.removeCallbacksAndMessages(null)
            val handler: Handler = activity.loadingV2DialogNoADHandler
            handler.postDelayed({
                activity.hideLoading()
            }, 1000)
        } else {
            activity.hideLoading()
            startWatchVideoFunctionIt.invoke(redpackNo)
            DramaTracker.reportRedpacket(
                activity.dramaItem,
                activity.moduleName,
                activity.moduleOrder,
                activity.searchKeywords,StringDecoder.decode(byteArrayOf(), byteArrayOf()
            ), redpackNo
            )
        }
        // Posted after either branch, so VideoStatusEvent(0) goes out for null and non-null
        // results alike.
        EventBus.getDefault().post(VideoStatusEvent(0))
    }
}
