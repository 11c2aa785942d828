/*
 * Chooses the follow-up UI after withdraw info is fetched for a movie ticket. The choice depends
 * on whether the info is present and whether the bean's nickname equals a decoded label. With info
 * present, it arms the level-up dialog and then opens a CPOnSPage page or shows the balance with
 * the dialog delayed. Without info, it loads an earn ad or shows the balance, either spending the
 * ticket or deferring it. The location arrays only locate the balance animation.
 */
package com.syvetor.drama.play

import com.syvetor.drama.a.style.CPOnSPage
import org.greenrobot.eventbus.EventBus
import unnamed.DramaItem
import unnamed.VideoStatusEvent
import unnamed.StringDecoder
import unnamed.TaskScheduler
import unnamed.TextProvider
import unnamed.UserInfo3
import unnamed.UserProfile

internal class MovieTicketDialogCallback(
    private val movieTicketBalanceBean: UserInfo3,
    private val activity: DramaPlayActivity,
    private val episode: DramaItem.Episode,
    private val ivMoveTicketLocation: IntArray?,
    private val ivRedPocketLocation: IntArray?
) : (UserProfile.WithdrawInfo?) -> Unit {
    override fun invoke(withdrawInfo: UserProfile.WithdrawInfo?) {
        // Close and see callbacks are set before refreshWithdrawInfo so the dialog has its
        // handlers once it shows the new info.
        if (withdrawInfo != null) {
            activity.upLevelDramaDialog.closeRunnable = MovieTicketCloseCallback(activity, movieTicketBalanceBean, episode)
            activity.upLevelDramaDialog.iSeeRunnable = MovieTicketSeeCallback(activity, episode, movieTicketBalanceBean)
            activity.upLevelDramaDialog.refreshWithdrawInfo(withdrawInfo)
            // Cancels any pending level-up dialog post, so the page branch never shows that dialog
            // on a stale timer.
            TaskScheduler.remove(activity.upLevelDramaDialogRunnable)
            if (movieTicketBalanceBean.nickname == StringDecoder.decode(
                    byteArrayOf(), byteArrayOf()
                )
            ) {

                CPOnSPage.showPage(
                    activity,
                    TextProvider.getLabel(),
                    MovieTicketShowCallback(activity)
                )
            } else {
                activity.dramaBalanceView.showBalance(
                    activity.flAni,
                    ivMoveTicketLocation,
                    ivRedPocketLocation,
                    movieTicketBalanceBean
                )
                // Removing before posting keeps only one pending post, so the dialog shows once,
                // 800 ms after the balance appears.
                TaskScheduler.remove(activity.upLevelDramaDialogRunnable)
                TaskScheduler.postDelayed(activity.upLevelDramaDialogRunnable, 800L)
            }
        } else {
            if (movieTicketBalanceBean.nickname == StringDecoder.decode(
                    byteArrayOf(), byteArrayOf()
                )
            ) {
                // A decoded loading message covers the wait while showEarnAd loads;
                // MovieTicketLoadCallback receives the episode and bean for later use.
                activity.showLoading(
                    StringDecoder.decode(
                        byteArrayOf(), byteArrayOf()
                    )
                )
                (activity.presenter as DramaPlayPresenter).showEarnAd(
                    activity,
                    MovieTicketLoadCallback(activity, episode,movieTicketBalanceBean)
                )
            } else {
                // In the guide branch the ticket is not spent here. The episode is stored on the
                // bean and the bean is kept as lastLockMovieTicketBalanceBean, so later code can
                // still reach both.
                if (activity.withdrawGuideTest8ShowGuide()) {
                    movieTicketBalanceBean.isNewUser = true
                    movieTicketBalanceBean.accountInfo = episode
                    activity.lastLockMovieTicketBalanceBean = movieTicketBalanceBean
                    activity.dramaBalanceView.showBalance(
                        activity.flAni,
                        ivMoveTicketLocation,
                        ivRedPocketLocation,
                        movieTicketBalanceBean
                    )
                } else {
                    activity.dramaBalanceView.showBalance(
                        activity.flAni,
                        ivMoveTicketLocation,
                        ivRedPocketLocation,
                        movieTicketBalanceBean
                    )
                    // The event is posted before useMovieTicket, matching the order in
                    // AddMovieTicketSuccessCallback.
                    EventBus.getDefault().post(VideoStatusEvent(1))
                    (activity.presenter as DramaPlayPresenter).useMovieTicket(episode, movieTicketBalanceBean)
                }
            }
        }
    }
}
