/*
 * Settles loading after a radar reward request: a ticket hides it and goes to callback; no ticket
 * shows a message that hides after 1000 ms.
 */
package com.syvetor.drama.play

import org.greenrobot.eventbus.EventBus
import unnamed.VideoStatusEvent
import unnamed.StringDecoder

internal class RadarWatchVideoCallback(val activity: DramaPlayActivity,
    val callback: Function1<String, Unit>
): Function1<String?, Unit> {
    override fun invoke(ticketNo: String?) {
        if (ticketNo == null) {
            activity.showLoading(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            // Drops any pending posts on this handler so only the hide queued below stays pending.
            activity.loadingV2DialogNoADHandler.removeCallbacksAndMessages(null)
            val loadingV2DialogNoADHandler = activity.loadingV2DialogNoADHandler
            loadingV2DialogNoADHandler.postDelayed({
                activity.hideLoading()
            }, 1000)
        } else {
            activity.hideLoading()
            callback(ticketNo)
        }
        // Sent whether or not a ticket came back.
        EventBus.getDefault().post(VideoStatusEvent(0))
    }
}
