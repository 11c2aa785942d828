/*
 * Reports a dialog-show tracking event from two eCPM values, then connects the buttons of two
 * unlock dialogs to three shared actions before requesting the fast ad config. The dialogs share
 * the same runnables on swapped buttons. Dialog 2's double button and dialog 3's open button start
 * the video unlock. The other open/double pair runs the splash-style unlock, and both close
 * buttons run the close flow.
 */
package com.syvetor.drama.play

import com.syvetor.basis.componentprovider.syh.bean.AInfoAdSourceType
import com.syvetor.drama.datacenter.DataCenter
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import unnamed.AppSessionStore
import unnamed.DramaItem
import unnamed.DramaTracker
import unnamed.StringDecoder

class UnlockDramaGuideTest5Lambda(
    private val activity: DramaPlayActivity,
    private val unLockEpisode: DramaItem.Episode,
) : Lambda<Unit>(2), Function2<Double, Double, Unit> {

    override fun invoke(p1: Double, p2: Double) {
        val track50Data = DramaTracker.Track50Data()
        val userProfile = DataCenter.getInstance().getUserProfile()
        track50Data.dramaItem =activity. dramaItem
        track50Data.moduleName = activity.moduleName
        track50Data.moduleOrder = activity.moduleOrder
        track50Data.searchKeywords = activity.searchKeywords
        track50Data.eventName = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        track50Data.remark = ""
        track50Data.isFree = false
        // Ad position is the user's total add-ticket count plus one. A user with 3 prior additions
        // gets 4, and a missing profile or missing statistics falls back to 1, giving 2.
        track50Data.adPosition = (userProfile?.userStatisticalData?.totalAddTicketTimes ?: 1) + 1
        // Kept on the activity so invokeLambda4 can build its Track51 report from this show event.
        activity.lastUnlockDramaDialog2ShowTrack50Data = track50Data
        DramaTracker.reportTrack50(track50Data)

        // p1 goes to both dialogs as kpEcpm and p2 as jlEcpm; only p1 is passed on to the splash
        // and close flows.
        activity.unlockDramaDialog2.kpEcpm = p1
        activity.unlockDramaDialog2.jlEcpm = p2
        activity.unlockDramaDialog3.kpEcpm = p1
        activity.unlockDramaDialog3.jlEcpm = p2

        val  rewardRunnable= Runnable {
            invokeLambda4(activity,unLockEpisode)
        }
        activity.unlockDramaDialog2.doubleRunnable = rewardRunnable
        activity.unlockDramaDialog3.openRunnable = rewardRunnable

        // One mutable box is shared by the config callback below and every splash unlock callback,
        // so all of them read and write the same flag.
        val kpUnlock = Ref.BooleanRef()
        val watchKpRunnable =Runnable {
            //  看广告解锁  开屏式诱导
            invokeLambda5(kpUnlock,activity,unLockEpisode,p1)

        }
        activity.unlockDramaDialog2.openRunnable = watchKpRunnable
        activity.unlockDramaDialog3.doubleRunnable = watchKpRunnable

        val  watchProfile=Runnable {
            invokeLambda6(unLockEpisode, activity,p1)

        }
        activity.unlockDramaDialog2.closeRunnable=watchProfile
        activity.unlockDramaDialog3.closeRunnable = watchProfile

        DataCenter.getInstance().getFastAdConfig(UnLockDramaGuideTestCallback(kpUnlock, activity, unLockEpisode))
    }

    companion object {
        fun invokeLambda4(activity: DramaPlayActivity, unLockEpisode: DramaItem.Episode) {
            // The stored show event is reported as Track51 and then cleared, so a second tap skips
            // the report but still starts the video unlock.
            activity.lastUnlockDramaDialog2ShowTrack50Data?.let {
                val track51Data = DramaTracker.Track51Data(it)
                track51Data.subInfo = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                DramaTracker.reportTrack51(track51Data)
                activity.lastUnlockDramaDialog2ShowTrack50Data = null
            }
            watchVideoUnlock(activity, unLockEpisode)
        }

        fun invokeLambda5(
            kpUnlock: Ref.BooleanRef,
            activity: DramaPlayActivity,
            unLockEpisode: DramaItem.Episode,
            p0: Double
        ) {
            DataCenter.getInstance().getFastAdConfig(WatchKpUnlockRunnableCallback(
                kpUnlock,
                activity,
                unLockEpisode,
                p0
            ))
        }

        fun invokeLambda6(
            unLockEpisode: DramaItem.Episode,
            activity: DramaPlayActivity,
            p0: Double
        ) {

            // Any episode other than index 1, including a null index, goes to the close-config
            // request; only the first episode checks the user's ticket history.
            if (unLockEpisode.episodeIndex == null || unLockEpisode.episodeIndex != 1) {
                DataCenter.getInstance().requestUnlockCloseConfig(UnLockDramaCloseCallback(activity,unLockEpisode))
            } else {
                // A missing profile counts as 0, so on episode 1 such a user is offered the splash
                // unlock instead of leaving the screen.
                var count = DataCenter.getInstance().getUserProfile()?.userStatisticalData?.totalAddTicketTimes ?: 0
                if (count == 0) {
                    invokeWatchKpUnlock(activity, p0, unLockEpisode)
                } else {
                    activity.onBackPressed()
                }
            }
        }

        fun invokeWatchKpUnlock(
            activity: DramaPlayActivity,
            p0: Double,
            unLockEpisode: DramaItem.Episode,
        ) {

            activity.dramaItem?.let { dramaItem ->
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val aInfoAdSourceType = AInfoAdSourceType.SPLASH
                val ecpmText =
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + p0 + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + aInfoAdSourceType + ""
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())

                // The session counter rises on each splash unlock attempt;
                // WatchVideoUnlockCallback resets it when an unlock succeeds.
                AppSessionStore.incrementCounter()
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val counterText =
                    StringDecoder.decode(byteArrayOf(),
                        byteArrayOf()).plus(
                        AppSessionStore.getCounterValue()
                    )

                activity.showLoading("")
                // A positive eCPM adds the ticket directly with p0 as a string and the splash
                // source type; zero or negative first asks for the minimum eCPM. From
                // invokeLambda6 the episode index is 1 here, so the non-null assertion holds on
                // that path.
                if (p0 > 0) {
                    activity.presenter.addMovieTicket(
                        dramaItem,
                        dramaItem.getAwardNo(),
                        unLockEpisode.episodeIndex!!,
                        p0.toString(),
                        aInfoAdSourceType.type,
                        UnlockLoadingCallback(activity))
                } else {
                    DataCenter.getInstance().requestMinEcpm(WatchKpUnlockCallback(activity,dramaItem,unLockEpisode))
                }
            }
        }
    }


}
