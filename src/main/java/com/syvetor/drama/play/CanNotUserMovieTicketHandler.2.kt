/*
 * Handles a ticket-unlock request for an episode when a movie ticket cannot be used, choosing the
 * next step from the user's statistics and membership. First it asks UserUtil for the
 * withdraw-guide test group and does all further work in that callback: it may track a popup, then
 * either shows the unlock dialog to members with tracking data or hands non-members to
 * OperateModeUtil. The companion holds the forced-ad rule, which compares DataCenter's ticket
 * count and AppSessionStore's counter against FastAdConfig. It also holds two helpers that pass
 * the episode to DramaPlayPresenter along with a callback object.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.OperateModeUtil
import com.syvetor.drama.util.UserUtil
import unnamed.AppSessionStore
import unnamed.DramaEventTracker
import unnamed.DramaItem
import unnamed.DramaTracker
import unnamed.StringDecoder
import unnamed.UserProfile

/**
 * Built with the activity, the membership flag and the episode to unlock, and invoked like a plain
 * Kotlin function with the user's statistics.
 */
class CanNotUserMovieTicketHandler(
    private val dramaActivity: DramaPlayActivity,
    private val isMemberUser: Boolean,
    private val unLockEpisode: DramaItem.Episode
) : Function1<UserProfile.UserStatistics, Unit> {

    override fun invoke(userStatistics: UserProfile.UserStatistics) {
        // Every later step runs inside this callback, so nothing happens until UserUtil reports
        // the test-group flag.
        UserUtil.isWithdrawGuideTestGroup { withdrawGuideTestGroup ->
            if (withdrawGuideTestGroup && userStatistics.totalAddTicketTimes == 0) {
                DramaEventTracker.trackPopupShow(StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()),dramaActivity.dramaItem)
            }
            // Members skip the operate-mode lookup and get the unlock dialog directly.
            if (isMemberUser) {
                val track50Data = DramaTracker.Track50Data()
                dramaActivity.run {
                    track50Data.dramaItem = dramaItem
                    track50Data.moduleName = moduleName
                    track50Data.moduleOrder = moduleOrder
                    track50Data.searchKeywords = searchKeywords
                    track50Data.eventName = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    // The position is one past the stored ticket count, falling back to 1 when the
                    // profile or its statistics are null: 4 added tickets give position 5, and no
                    // profile gives 2.
                    track50Data.adPosition = (DataCenter.dataCenter()
                        .userProfile()?.userStatisticalData?.totalAddTicketTimes ?: 1) + 1

                    // The same data object is kept on the activity and also reported before the
                    // dialog opens.
                    lastUnlockDramaDialogShowTrack50Data = track50Data
                    DramaTracker.reportTrack50(track50Data)
                    unlockDramaDialog.show(dramaItem, unLockEpisode, 3)
                }
            } else {
                // Non-members are passed to OperateModeCallback together with the same activity
                // and episode.
                OperateModeUtil.getInstance()
                    .getOperateMode(
                        OperateModeCallback(dramaActivity, unLockEpisode))
            }
        }
    }

    companion object {

        // Decides whether a video must be watched, based on the red packet index and the interval count
        @JvmStatic
        internal fun checkWatchVideo(fastAdConfig: UserProfile.FastAdConfig?): Boolean {
            fastAdConfig?.let {
                // When forceViewAdIntervalTimes is null, the run block below executes and the
                // method falls through to false.
                it.forceViewAdIntervalTimes?.let { intervalTimes ->
                    StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf())
                    val intervalTimesMessage =
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + it.forceViewAdIntervalTimes + StringDecoder.decode(
                            byteArrayOf(),
                            byteArrayOf())
                    StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf())
                    val startIndexMessage =
                        "" + it.forceViewAdStartRedPacketIndex + StringDecoder.decode(
                            byteArrayOf(),
                            byteArrayOf())
                    // This uses the same fallback as adPosition: a missing profile counts as 1
                    // added ticket, so the next index is 2.
                    val nextRedPacketIndex = (DataCenter.dataCenter().userProfile()
                        ?.userStatisticalData?.totalAddTicketTimes ?: 1) + 1
                    StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf())
                    val nextIndexMessage =
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                                nextRedPacketIndex + StringDecoder.decode(
                            byteArrayOf(),
                            byteArrayOf())
                    if (nextRedPacketIndex >= it.forceViewAdStartRedPacketIndex) {
                        StringDecoder.decode(
                            byteArrayOf(),
                            byteArrayOf())
                        StringDecoder.decode(
                            byteArrayOf(),
                            byteArrayOf())
                        val session = AppSessionStore.counterValue
                        StringDecoder.decode(
                            byteArrayOf(),
                            byteArrayOf())
                        val counterMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + session

                        // The counter threshold is measured from the start index, so with interval
                        // 1 the counter only needs to equal the start index.
                        if (session >= it.forceViewAdStartRedPacketIndex + intervalTimes - 1) {
                            StringDecoder.decode(
                                byteArrayOf(),
                                byteArrayOf())
                            val resultMessage =
                                StringDecoder.decode(
                                    byteArrayOf(),
                                    byteArrayOf()) + it.forceViewAdIntervalTimes + StringDecoder.decode(
                                    byteArrayOf(),
                                    byteArrayOf())
                            return true
                        } else {
                            StringDecoder.decode(
                                byteArrayOf(),
                                byteArrayOf())
                            val resultMessage =
                                StringDecoder.decode(
                                    byteArrayOf(),
                                    byteArrayOf()) + it.forceViewAdIntervalTimes + StringDecoder.decode(
                                    byteArrayOf(),
                                    byteArrayOf())
                        }
                    } else {
                        StringDecoder.decode(
                            byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(
                            byteArrayOf(),
                            byteArrayOf())
                    }
                } ?: run {
                    StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf())
                    val intervalTimesMessage =
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + it.forceViewAdIntervalTimes + StringDecoder.decode(
                            byteArrayOf(),
                            byteArrayOf())
                }
            }
            // This is reached for a null config, a null interval, a next index below the start
            // index, or a counter below the threshold.
            return false
        }


        @JvmStatic
        internal fun unLockDramaGuideTest5(
            dramaActivity: DramaPlayActivity,
            unLockEpisode: DramaItem.Episode
        ) {
            // The cast requires the activity's presenter to be a DramaPlayPresenter, and it throws
            // if the presenter has another type.
            dramaActivity.run {
                (presenter as DramaPlayPresenter).unLockDramaGuideTest(this, UnLockDramaGuideTestCallback(this, unLockEpisode))
            }
        }

        @JvmStatic
        internal fun watchVideoUnlock(
            dramaActivity: DramaPlayActivity,
            unLockEpisode: DramaItem.Episode
        ) {
            dramaActivity.run {
                val item = dramaItem
                // With no dramaItem, nothing is shown and no request is made; otherwise the
                // loading animation starts before the presenter call, and WatchVideoUnlockCallback
                // is given the activity.
                if (item != null) {
                    showLoadingWithAni()
                    (presenter as DramaPlayPresenter)
                        .watchVideoUnlock(
                            item,
                            item.awardNo,
                            unLockEpisode,
                            WatchVideoUnlockCallback(this)
                        )
                }
            }
        }
    }
}
