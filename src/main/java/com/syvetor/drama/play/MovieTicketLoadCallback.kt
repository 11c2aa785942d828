/*
 * A closed ad and a failed ad both end in unlock. Unlock hides the loading view, posts
 * VideoStatusEvent(1) and spends the ticket on the episode through the presenter.
 */
package com.syvetor.drama.play

import com.syvetor.drama.a.style.CPOnSPage
import org.greenrobot.eventbus.EventBus
import unnamed.DramaItem
import unnamed.VideoStatusEvent
import unnamed.UserInfo3

/**
 * 插屏广告结束（关闭或失败）后继续播放，用电影票解锁本集
 */
internal class MovieTicketLoadCallback(
    private val activity: DramaPlayActivity,
    private val episode: DramaItem.Episode,
    private val movieTicketBalanceBean: UserInfo3
) : CPOnSPage.DramaListenerAdapter() {
    override fun onAdShowed() {
        super.onAdShowed()
        // Showing the ad only hides the loading view; unlocking waits until the ad closes or
        // fails.
        activity.hideLoading()
    }

    override fun onAdClosed() {
        super.onAdClosed()
        unlock()
    }

    override fun onAdFailed(info: String?) {
        super.onAdFailed(info)
        unlock()
    }

    private fun unlock() {
        activity.hideLoading()
        EventBus.getDefault().post(VideoStatusEvent(1))
        (activity.presenter as DramaPlayPresenter).useMovieTicket(episode, movieTicketBalanceBean)
    }
}
