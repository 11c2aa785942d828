/*
 * Handles the end of an unlock attempt. It posts a `VideoStatusEvent(1)` on the default
 * `EventBus`, resumes red packet scanning, turns any pending track-50 record into one track-51
 * report, and tells the activity the reward failed for the episode.
 */
package com.syvetor.drama.play

import org.greenrobot.eventbus.EventBus
import unnamed.UserProfile
import unnamed.DramaItem
import unnamed.DramaTracker
import unnamed.VideoStatusEvent
import unnamed.StringDecoder

class UnLockDramaCloseCallback constructor(
    private val activity: DramaPlayActivity,
    private val unLockEpisode: DramaItem.Episode
) : (UserProfile.UserStatistics) -> Unit {
    override fun invoke(userStatistics: UserProfile.UserStatistics) {
        val refreshEvent2 = VideoStatusEvent(1)
        EventBus.getDefault().post(refreshEvent2)
        activity.resumeScanRedPacked()
        activity.lastUnlockDramaDialog2ShowTrack50Data?.let {
            val track51Data = DramaTracker.Track51Data(it).apply {
                subInfo = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
            DramaTracker.reportTrack51(track51Data)
            // Clearing the pending record stops a later callback from reporting it again.
            activity.lastUnlockDramaDialog2ShowTrack50Data = null
        }

        activity.dramaRewardArrivedFail(unLockEpisode)
    }
}
