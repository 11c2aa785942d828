/*
 * Chooses how to proceed with a movie ticket based on a Boolean argument and the activity's guide
 * check. True reports a popup, flags the activity for the withdraw page and uses the ticket at
 * once. False shows the guide through the balance view when withdrawGuideTest8ShowGuide() holds.
 * Otherwise it reports a popup, posts VideoStatusEvent(1) and uses the ticket.
 */
package com.syvetor.drama.play

import org.greenrobot.eventbus.EventBus
import unnamed.DramaItem
import unnamed.DramaTracker
import unnamed.VideoStatusEvent
import unnamed.StringDecoder
import unnamed.UserInfo3

    class AddMovieTicketSuccessRunnableLambda3(
        private val dramaPlayActivity: DramaPlayActivity,
        private val episode: DramaItem.Episode,
        private val movieTicketBalanceBean: UserInfo3
    ) : Function1<Boolean, Unit> {
        override fun invoke(p1: Boolean) {
            // The true branch never consults withdrawGuideTest8ShowGuide() and posts no
            // VideoStatusEvent, unlike the final branch.
            if (p1) {
                dramaPlayActivity.let {
                    DramaTracker.reportPopup(
                        it.dramaItem, it.moduleName,
                        it.moduleOrder, it.searchKeywords,
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    )
                }
                // whenCanUserMovieTicketGotoWithdrawPage is set only on this branch, and it is set
                // before useMovieTicket is called.
                dramaPlayActivity.whenCanUserMovieTicketGotoWithdrawPage = true
                dramaPlayActivity.presenter.useMovieTicket(episode, movieTicketBalanceBean)
            } else if (dramaPlayActivity.withdrawGuideTest8ShowGuide()) {
                // Reached only when the argument is false and the guide check holds: the bean is
                // flagged, linked to the episode and stored on the activity, and the ticket is not
                // used here.
                movieTicketBalanceBean.let {
                    it.isNewUsersWithWCode = true
                    it.accountInfo = episode
                    dramaPlayActivity.lastLockMovieTicketBalanceBean = it
                }

                dramaPlayActivity.dramaBalanceView.show(null, null, null, movieTicketBalanceBean)
            } else {
                // Fallback for a false argument with no guide: it reports a popup just like the
                // true branch, but does not set the withdraw-page flag.
                dramaPlayActivity.let {
                    DramaTracker.reportPopup(
                        it.dramaItem, it.moduleName,
                        it.moduleOrder, it.searchKeywords,
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    )
                }
                // Posted before useMovieTicket, in the same order as in
                // AddMovieTicketSuccessRunnableLambda2.
                EventBus.getDefault().post(VideoStatusEvent(1))
                dramaPlayActivity.presenter.useMovieTicket(episode, movieTicketBalanceBean)
            }
        }
    }
