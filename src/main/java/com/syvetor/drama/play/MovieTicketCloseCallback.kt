/*
 * First runs the dialog close handling with the animation flag. Then it spends the movie ticket on
 * this episode through the activity's presenter, cast to DramaPlayPresenter.
 */
package com.syvetor.drama.play

import unnamed.DramaItem
import unnamed.UserInfo3

/**
 * 升级弹窗关闭：上报并继续播放，用电影票解锁本集
 */
internal class MovieTicketCloseCallback(
    private val activity: DramaPlayActivity,
    private val movieTicketBalanceBean: UserInfo3,
    private val episode: DramaItem.Episode
) : (Boolean) -> Unit {
    override fun invoke(isAnimEnd: Boolean) {
        MovieTicketDialogCloseHandler(activity).invoke(isAnimEnd)
        (activity.presenter as DramaPlayPresenter).useMovieTicket(episode, movieTicketBalanceBean)
    }
}
