/*
 * Handles a Boolean callback without reading its value. It always reports a popup first. If
 * withdrawGuideTest8ShowGuide() holds, the bean is flagged, linked to the episode and stored on
 * the activity, and the balance view is shown. Otherwise it posts VideoStatusEvent(1) and has the
 * presenter use the ticket for the episode.
 */
package com.syvetor.drama.play

import org.greenrobot.eventbus.EventBus
import unnamed.DramaItem
import unnamed.DramaTracker
import unnamed.VideoStatusEvent
import unnamed.StringDecoder
import unnamed.UserInfo3

    class AddMovieTicketSuccessRunnableLambda2(
        private val dramaPlayActivity: DramaPlayActivity,
        private val movieTicketBalanceBean: UserInfo3,
        private val episode: DramaItem.Episode
    ) : Function1<Boolean, Unit> {
        override fun invoke(p1: Boolean) {
            dramaPlayActivity.let {
                DramaTracker.reportPopup(
                    it.dramaItem, it.moduleName,
                    it.moduleOrder, it.searchKeywords,
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                )
            }
            if (dramaPlayActivity.withdrawGuideTest8ShowGuide()) {
                movieTicketBalanceBean.let {
                    it.isNewUsersWithWCode = true
                    // The episode is attached to the bean, and the bean is kept as
                    // lastLockMovieTicketBalanceBean; on this path the ticket is not used.
                    it.accountInfo = episode
                    dramaPlayActivity.lastLockMovieTicketBalanceBean = it
                }
                dramaPlayActivity.dramaBalanceView.show(null, null, null, movieTicketBalanceBean)
            } else {
                EventBus.getDefault().post(VideoStatusEvent(1))
                dramaPlayActivity.presenter.useMovieTicket(episode, movieTicketBalanceBean)
            }
        }
    }
