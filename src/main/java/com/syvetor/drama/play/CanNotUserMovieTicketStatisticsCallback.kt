/*
 * Handles user statistics for a locked episode inside the asynchronous withdraw-guide test group
 * check. A popup click is tracked only for users in that group with no ticket additions so far. In
 * every case it then posts VideoStatusEvent(1), resumes red packet scanning and reports the stored
 * unlock dialog data. It finally calls dramaRewardArrivedFail for the episode.
 */
package com.syvetor.drama.play

import com.syvetor.drama.util.UserUtil
import org.greenrobot.eventbus.EventBus
import unnamed.DramaEventTracker
import unnamed.DramaItem
import unnamed.DramaTracker
import unnamed.VideoStatusEvent
import unnamed.StringDecoder
import unnamed.UserProfile

class CanNotUserMovieTicketStatisticsCallback(private val activity: DramaPlayActivity, private val unLockEpisode: DramaItem.Episode) : (UserProfile.UserStatistics) -> Unit {
    override fun invoke(userStatistics: UserProfile.UserStatistics) {
        UserUtil.isWithdrawGuideTestGroup { zeroYuanOpen ->
            if (zeroYuanOpen) {
                if (userStatistics.totalAddTicketTimes == 0) {
                    DramaEventTracker.trackPopupClick(StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity.dramaItem)
                }
            }
            EventBus.getDefault().post(VideoStatusEvent(1))

            activity.resumeScanRedPacked()
            // 用上次解锁弹窗的展示数据上报，然后清空
            val track50Data = activity.lastUnlockDramaDialogShowTrack50Data
            // The Track51 report copies the Track50 data saved by CanNotUserMovieTicketAdCallback.
            // Clearing it afterwards keeps the same dialog from being reported twice.
            if (track50Data != null) {
                val track51Data: DramaTracker.Track51Data = DramaTracker.Track51Data(track50Data)
                track51Data.subInfo = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                DramaTracker.reportTrack51(track51Data)
                activity.lastUnlockDramaDialogShowTrack50Data = null
            }
            activity.dramaRewardArrivedFail(unLockEpisode)
        }
    }
}
