/*
 * Passes isOnStop to MovieTicketDialogResultHandler first, then spends the ticket on the episode
 * through the presenter. The episode is unlocked whatever the handler decides.
 */
package com.syvetor.drama.play

import unnamed.DramaItem
import unnamed.UserInfo3

/**
 * 升级弹窗“我知道了”：上报，按结果标记去提现页，用电影票解锁本集
 */
internal class MovieTicketSeeCallback(
    private val activity: DramaPlayActivity,
    private val episode: DramaItem.Episode,
    private val movieTicketBalanceBean: UserInfo3
) : (Boolean) -> Unit {
    override fun invoke(isOnStop: Boolean) {
        MovieTicketDialogResultHandler(activity).invoke(isOnStop)
        (activity.presenter as DramaPlayPresenter).useMovieTicket(episode, movieTicketBalanceBean)
    }
}
