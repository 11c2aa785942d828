/*
 * Handles a Boolean result during an episode unlock: records tracking events, then shows loading
 * and asks the presenter to play the unlock ad, which UnlockLoadingCallback settles.
 */
package com.syvetor.drama.play

import unnamed.DramaEventTracker
import unnamed.DramaItem
import unnamed.DramaTracker
import unnamed.StringDecoder
import unnamed.UserProfile

internal class UnlockTicketResultCallback(val userStatisticalData: UserProfile.UserStatistics, val activity: DramaPlayActivity, val unLockEpisode: DramaItem.Episode): Function1<Boolean, Unit> {
    override fun invoke(isSuccess: Boolean) {
        // The popup click is tracked only on success when the user has never added tickets, that
        // is totalAddTicketTimes is 0.
        if (isSuccess && userStatisticalData.totalAddTicketTimes == 0) {
            DramaEventTracker.trackPopupClick(StringDecoder.decode(byteArrayOf(), byteArrayOf()) ,StringDecoder.decode(byteArrayOf(), byteArrayOf()) ,activity.dramaItem)
        }
        val data = activity.lastUnlockDramaDialogShowTrack50Data
        if (data != null) {
            // Track51 data is built from the saved dialog-show data, so it is only sent when that
            // data exists.
            val track51Data = DramaTracker.Track51Data(data)
            track51Data.subInfo = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            DramaTracker.reportTrack51(track51Data)
            // Cleared after reporting so the same saved data is not sent twice.
            activity.lastUnlockDramaDialogShowTrack50Data = null
        }

        // Without a drama item, return before loading is shown or the ad is requested.
        val drama = activity.dramaItem ?: return
        val episode = unLockEpisode

        activity.showLoadingWithAni()
        (activity.presenter as DramaPlayPresenter).watchUnlockMovieSkitAd(
            drama,
            drama.awardNo,
            episode,
            UnlockLoadingCallback(activity)
        )
    }
}
