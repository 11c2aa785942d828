/*
 * Supplies a Runnable that, when run, reports the popup to DramaTracker, posts VideoStatusEvent(0)
 * on the default EventBus and shows the activity's upLevelDramaDialog.
 */
package com.syvetor.drama.play

import org.greenrobot.eventbus.EventBus
import unnamed.DramaTracker
import unnamed.VideoStatusEvent
import unnamed.StringDecoder

class DramaPlayActivityUpLevelDramaDialogRunnable2(private val activity: DramaPlayActivity) : Function0<Runnable> {
    override fun invoke(): Runnable = Runnable { showUpLevelDramaDialog(activity) }

    private fun showUpLevelDramaDialog(activity: DramaPlayActivity) {
        // Once the activity is destroyed, nothing is reported or shown.
        if (activity.isDestroyed) {
            return
        }
        DramaTracker.reportPopupName(activity.dramaItem,
            activity.moduleName,
            activity.moduleOrder,
            activity.searchKeywords,
            StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        EventBus.getDefault().post(VideoStatusEvent(0))
        activity.upLevelDramaDialog.show()
    }
}
