/*
 * Handles the web-page version of the movie-ticket success callback. Each call reports the popup.
 * The label depends on unLockDramaDialogOptimizeGroup, and the shared isWithdrawGuideTest3 Ref is
 * read at call time to pick a branch. When the Ref is true, the episode and balance bean are
 * stored on the activity and a web page opens for the drama; no ticket is spent and no animation
 * plays here. When it is false, the animation arrays pass to the wrapped dialog runnable.
 */
package com.syvetor.drama.play

import com.syvetor.drama.web.DramaCommonWebView

import kotlin.jvm.internal.Ref

import unnamed.DramaEventTracker
import unnamed.DramaItem
import unnamed.DramaTracker
import unnamed.StringDecoder
import unnamed.UserInfo3

class DramaPlayActivityMovieTicketSuccessWebCallback(private val isWithdrawGuideTest3: Ref.BooleanRef, private val activity: DramaPlayActivity, private val unLockDramaDialogOptimizeGroup: Boolean, private val episode: DramaItem.Episode?, private val movieTicketBalanceBean: UserInfo3, private val successMovieTicketDramaDialogRunnable: (IntArray?, IntArray?) -> Unit) : (IntArray?, IntArray?) -> Unit {
    override fun invoke(diamondAnim: IntArray?, moneyAnim: IntArray?) {
        if (isWithdrawGuideTest3.element) {
            DramaTracker.reportPopup(activity.dramaItem, activity.moduleName, activity.moduleOrder, activity.searchKeywords,
                if (unLockDramaDialogOptimizeGroup) StringDecoder.decode(byteArrayOf(), byteArrayOf()) else StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            DramaEventTracker.trackPopupClick(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity.dramaItem)
            // These activity fields are overwritten on each true-branch call, and the episode
            // stored may be null.
            activity.isWithdrawGuideTest3CurrentEpisode = episode
            activity.isWithdrawGuideTest3CurrentMovieTicketBalanceBean = movieTicketBalanceBean;
            // diamondAnim and moneyAnim are ignored in this branch; only the activity's dramaId
            // reaches the web page.
            DramaCommonWebView.getInstance().openWebPage(3, 0, activity.dramaId)
        } else {
            DramaTracker.reportPopup(activity.dramaItem, activity.moduleName, activity.moduleOrder, activity.searchKeywords,
                if (unLockDramaDialogOptimizeGroup) StringDecoder.decode(byteArrayOf(), byteArrayOf()) else StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            // Same delegation as in the presenter callback, but the popup report above this line
            // runs in both branches here.
            successMovieTicketDramaDialogRunnable(diamondAnim, moneyAnim)
        }
    }
}
