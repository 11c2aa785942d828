/*
 * Decides what happens after a movie ticket is added, based on the result message. It acts only
 * when the message passes DataCenter's cache check or keyword check, or the ticket balance is
 * non-zero. In that case it builds a MovieTicketDialogRunnable for the same bean, activity and
 * episode. For users in groups 6, 8 or 10 with a valid cache, it shows the balance and runs that
 * runnable directly. Every other qualifying case hands the runnable to the success dialog through
 * AddMovieTicketSuccessLambda2.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.UserUtil
import org.greenrobot.eventbus.EventBus
import unnamed.DramaItem
import unnamed.VideoStatusEvent
import unnamed.UserInfo3

internal class AddMovieTicketSuccessCallback(
    private val movieTicketBalanceBean: UserInfo3,
    private val activity: DramaPlayActivity,
    private val episode: DramaItem.Episode
) : (String?) -> Unit {
    override fun invoke(message: String?) {
        // When all three checks fail, invoke does nothing: no runnable, no dialog and no balance
        // update.
        if (DataCenter.instance.isCacheValid(message)
            || DataCenter.instance.containsKeyword(message)
            || movieTicketBalanceBean.currentMovieTicket != 0
        ) {

            val runnable = MovieTicketDialogRunnable(
                movieTicketBalanceBean,
                activity,
                episode
            )
            // The cache check is repeated, so a message that only matched the keyword or non-zero
            // balance condition skips straight to the success dialog.
            if (DataCenter.instance.isCacheValid(message)) {
                val userGroup = DataCenter.instance.getUserGroup()
                if (UserUtil.instance.isCode6(userGroup)
                    || UserUtil.instance.isCode8(userGroup)
                    || UserUtil.instance.isCode10(userGroup)
                ) {
                    // Both branches set isFirstLaunch, show the balance and run the runnable with
                    // null arguments. Only the else branch posts VideoStatusEvent(1) and spends
                    // the ticket through useMovieTicket first.
                    if (activity.withdrawGuideTest8ShowGuide()) {
                        movieTicketBalanceBean.isFirstLaunch = true
                        activity.dramaBalanceView.showBalance(
                            activity.flAni,
                            null,
                            null,
                            movieTicketBalanceBean
                        )
                        runnable.invoke(null, null)
                    } else {
                        EventBus.getDefault().post(VideoStatusEvent(1))
                        (activity.presenter as DramaPlayPresenter).useMovieTicket(
                            episode,
                            movieTicketBalanceBean
                        )
                        movieTicketBalanceBean.isFirstLaunch = true
                        activity.dramaBalanceView.showBalance(
                            activity.flAni,
                            null,
                            null,
                            movieTicketBalanceBean
                        )
                        runnable.invoke(null, null)
                    }
                    // Returning here keeps the success dialog from also opening for these user
                    // groups.
                    return
                }
            }
            // A null message is passed on as an empty string because AddMovieTicketSuccessLambda2
            // takes a non-null message.
            activity.successMovieTicketDramaDialog(
                AddMovieTicketSuccessLambda2(
                    movieTicketBalanceBean,
                    message ?: "",
                    activity,
                    episode,
                    runnable
                )
            )
        }
    }
}
