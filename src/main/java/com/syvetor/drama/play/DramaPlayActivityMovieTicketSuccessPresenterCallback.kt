/*
 * Handles the success dialog's callback when the ticket is spent through the presenter. Every call
 * first reports the popup, using one of two labels chosen by unLockDramaDialogOptimizeGroup.
 * isWithdrawGuideTest3 is a shared Ref, so its value is read when the callback fires, not when it
 * is built. When that value is true, the ticket is spent directly. Otherwise the animation arrays
 * go to the wrapped dialog runnable.
 */
package com.syvetor.drama.play

import org.greenrobot.eventbus.EventBus

import kotlin.jvm.internal.Ref

import unnamed.DramaEventTracker
import unnamed.DramaItem
import unnamed.DramaTracker
import unnamed.VideoStatusEvent
import unnamed.StringDecoder
import unnamed.UserInfo3

class DramaPlayActivityMovieTicketSuccessPresenterCallback(private val activity: DramaPlayActivity, private val unLockDramaDialogOptimizeGroup: Boolean, private val isWithdrawGuideTest3: Ref.BooleanRef, private val episode: DramaItem.Episode?, private val movieTicketBalanceBean: UserInfo3, private val successMovieTicketDramaDialogRunnable: (IntArray?, IntArray?) -> Unit) : (IntArray?, IntArray?) -> Unit {
    override fun invoke(diamondAnim: IntArray?, moneyAnim: IntArray?) {
        DramaTracker.reportPopup(activity.dramaItem, activity.moduleName, activity.moduleOrder, activity.searchKeywords,
            if (unLockDramaDialogOptimizeGroup) StringDecoder.decode(byteArrayOf(), byteArrayOf()) else StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        if (isWithdrawGuideTest3.element) {
            DramaEventTracker.trackPopupClick(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity.dramaItem)
            EventBus.getDefault().post(VideoStatusEvent(1))
            // A null episode skips spending the ticket. A presenter that is not a
            // DramaPlayPresenter throws ClassCastException.
            episode?.let { (activity.presenter as DramaPlayPresenter).useMovieTicket(it, movieTicketBalanceBean) }
        } else {
            successMovieTicketDramaDialogRunnable(diamondAnim, moneyAnim)
        }
    }
}
