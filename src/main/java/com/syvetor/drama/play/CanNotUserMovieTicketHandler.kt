/*
 * Routes an episode unlock after a movie ticket can't be used. `invoke` picks a path from the type
 * code and the user group in `DataCenter`: a red-envelope progress fetch, a selected ad load, a
 * fast ad config fetch, or the plain unlock dialog. The top-level `checkWatchVideo` decides
 * whether a video is forced, using a `FastAdConfig`, the user's ticket-add count and a session
 * counter. `unLockDramaGuideTest5` and `watchVideoUnlock` start presenter calls whose callbacks
 * carry the activity and episode onward; both cast `presenter` to `DramaPlayPresenter`.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.UserUtil
import unnamed.AppSessionStore
import unnamed.StringDecoder
import unnamed.UserProfile
import unnamed.DramaItem

/**
 * Used as an `(Int) -> Unit` callback, so the caller supplies the type code and this class keeps
 * the activity and episode to unlock.
 */
class CanNotUserMovieTicketHandler constructor(
    private val activity: DramaPlayActivity,
    private val unLockEpisode: DramaItem.Episode
) : (Int) -> Unit {
    override fun invoke(type: Int) {
        // For type 5, group 2001 goes to the red-envelope guide; every other group gets a loading
        // animation first, and then the selected ad is loaded.
        if(type == 5) {
            val group = DataCenter.getInstance().userGroup
            if(UserUtil.isCode2001(group)) {
                unLockDramaGuideTest5(activity, unLockEpisode)
            } else {
                activity.showLoadingWithAni()
                activity.presenter.loadSelectedAd(CanNotUserMovieTicketAdCallback(activity, unLockEpisode))
            }
        } else if(type == 4) {
            val group = DataCenter.getInstance().userGroup
            // Type 4 splits groups into three sets: codes 4, 5, 7 and 9 go to the guide, codes 6,
            // 8 and 10 fetch the fast ad config, and the rest see the unlock dialog.
            if (UserUtil.isCode5(group) || UserUtil.isCode7(group) || UserUtil.isCode9(group) || UserUtil.isCode4(group)) {
                unLockDramaGuideTest5(activity, unLockEpisode)
            } else if (UserUtil.isCode6(group) || UserUtil.isCode8(group) || UserUtil.isCode10(group)) {
                // The activity is passed twice, as both constructor arguments of the check
                // callback.
                DataCenter.getInstance().getFastAdConfig(CanNotUserMovieTicketCheckCallback(activity, activity, unLockEpisode))
            } else {
                activity.unlockDramaDialogShow(unLockEpisode)
            }
        } else {
            // Any type other than 4 or 5 falls back to the unlock dialog.
            activity.unlockDramaDialogShow(unLockEpisode)
        }
    }
}

// 下面三个函数来自 CanNotUserMovieTicketHandler.2.kt 的 companion（该文件其余部分是另一版本的同名类，不编译），供各解锁回调直接调用
// Decides whether a video must be watched, based on the red packet index and the interval count
internal fun checkWatchVideo(fastAdConfig: UserProfile.FastAdConfig?): Boolean {
    // A null config skips the whole block and returns false.
    fastAdConfig?.let {
        // If `forceViewAdIntervalTimes` is null, the `run` branch is taken instead, and the result
        // is false.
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
            // The next red packet index is one past `totalAddTicketTimes`, so 3 gives 4; a missing
            // profile, statistics object or count is treated as 1, giving 2.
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
            // Before the start index is reached no video is forced; for example, with a start of 5
            // and a next index of 4, the result is false.
            if (nextRedPacketIndex >= it.forceViewAdStartRedPacketIndex) {
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf())
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf())
                val session = AppSessionStore.getCounterValue()
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf())
                val counterMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + session

                // The threshold is the start index plus the interval minus 1; with a start of 3
                // and an interval of 2, a counter of 4 returns true and 3 falls through to false.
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
    // Every path except the met threshold ends here.
    return false
}


/**
 * Only starts the red-envelope progress fetch; `UnlockDramaGuideTest5Lambda` receives the result
 * and continues the unlock.
 */
internal fun unLockDramaGuideTest5(
    dramaActivity: DramaPlayActivity,
    unLockEpisode: DramaItem.Episode
) {
    dramaActivity.run {
        (presenter as DramaPlayPresenter).fetchRedEnvelopeProgress(this, UnlockDramaGuideTest5Lambda(this, unLockEpisode))
    }
}

internal fun watchVideoUnlock(
    dramaActivity: DramaPlayActivity,
    unLockEpisode: DramaItem.Episode
) {
    dramaActivity.run {
        val item = dramaItem
        // With no current `dramaItem` nothing happens, not even the loading animation.
        if (item != null) {
            showLoadingWithAni()
            (presenter as DramaPlayPresenter)
                .watchUnlockMovieSkitAd(
                    item,
                    item.awardNo,
                    unLockEpisode,
                    WatchVideoUnlockCallback(this)
                )
        }
    }
}
