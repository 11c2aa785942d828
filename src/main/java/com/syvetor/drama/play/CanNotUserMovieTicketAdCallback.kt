/*
 * Handles the result of an ad load for unlocking an episode. It hides the loading indicator,
 * builds a Track50 tracking record, stores that record on the activity, reports it and opens the
 * unlock dialog for unLockEpisode. When an ad with an id was loaded, the ecpm is turned into a
 * price and sent to DataCenter.queryAddBalance. In that case the tracking and dialog steps wait
 * for the query's callback, and the dialog shows the balance it returns. Otherwise the same steps
 * run at once, the record is marked not free and the balance is empty.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.UserGroupTestManager
import unnamed.AdLoaderWrapper
import unnamed.DramaItem
import unnamed.DramaTracker
import unnamed.MathUtils
import unnamed.StringDecoder

class CanNotUserMovieTicketAdCallback(
    private val activity: DramaPlayActivity,
    private val unLockEpisode: DramaItem.Episode
) : (AdLoaderWrapper?) -> Unit {

    override fun invoke(adLoader: AdLoaderWrapper?) {
        activity.hideLoading()

        // A null loader and a loaded ad without an id both take the else branch.
        if (adLoader != null && adLoader.getAdInfo().getAdId() != null) {
            val ecpm = adLoader.getAdInfo().getEcpm()
            val price = MathUtils.divideDoubles(ecpm, 1000.0).toString()
            // Everything in this block runs only when the balance query calls back, and `it` is
            // the balance text that the dialog receives.
            DataCenter.getInstance().queryAddBalance(price) {
                val track50Data = DramaTracker.Track50Data()
                // With no profile or statistics the count falls back to 1, so adPosition becomes
                // 2. With 3 earlier additions it would be 4.
                val totalInviteTimes = DataCenter.getInstance().getUserProfile()?.userStatisticalData?.totalAddTicketTimes ?: 1
                track50Data.dramaItem = activity.dramaItem
                track50Data.moduleName = activity.moduleName
                track50Data.moduleOrder = activity.moduleOrder
                track50Data.searchKeywords = activity.searchKeywords
                track50Data.eventName = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                track50Data.remark = ecpm.toString()
                track50Data.isFree = true
                track50Data.adPosition = totalInviteTimes + 1
                // Kept on the activity so that CanNotUserMovieTicketStatisticsCallback can later
                // turn it into a Track51 report and clear it.
                activity.lastUnlockDramaDialogShowTrack50Data = track50Data
                DramaTracker.reportTrack50(track50Data)

                activity.unlockDramaDialog.addBalance = it
                // The dialog opens in mode 2 when the ks fragment exists or the group key is
                // allowed, and in mode 1 otherwise. The else branch below follows the same rule.
                if (activity.ksDramaPlayFragment != null || UserGroupTestManager.getInstance().isGroupKeyAllowed()) {
                    activity.unlockDramaDialog.show(activity.dramaItem, unLockEpisode, 2)
                } else {
                    activity.unlockDramaDialog.show(activity.dramaItem, unLockEpisode, 1)
                }
            }
        } else {
            val track50Data = DramaTracker.Track50Data()
            val totalInviteTimes = DataCenter.getInstance().getUserProfile()?.userStatisticalData?.totalAddTicketTimes ?: 1
            track50Data.dramaItem = activity.dramaItem
            track50Data.moduleName = activity.moduleName
            track50Data.moduleOrder = activity.moduleOrder
            track50Data.searchKeywords = activity.searchKeywords
            track50Data.eventName = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            track50Data.remark = ""
            track50Data.isFree = false
            track50Data.adPosition = totalInviteTimes + 1
            activity.lastUnlockDramaDialogShowTrack50Data = track50Data
            DramaTracker.reportTrack50(track50Data)

            activity.unlockDramaDialog.addBalance = ""
            if (activity.ksDramaPlayFragment != null || UserGroupTestManager.getInstance().isGroupKeyAllowed()) {
                activity.unlockDramaDialog.show(activity.dramaItem, unLockEpisode, 2)
            } else {
                activity.unlockDramaDialog.show(activity.dramaItem, unLockEpisode, 1)
            }
        }
    }
}
