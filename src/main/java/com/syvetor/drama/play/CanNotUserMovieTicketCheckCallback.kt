/*
 * Decides how to unlock an episode from the fast ad config. If checkWatchVideo accepts the config,
 * watchVideoUnlock takes over; otherwise the presenter shows an ad with a listener attached. When
 * that ad closes and its data is present, the presenter adds a movie ticket with the ad's ecpm and
 * source type and is given UnlockLoadingCallback. When the ad fails, a ticket is added with an
 * empty ecpm and the ERROR source type, and OnAdFailedCallback is passed instead. runActivity
 * supplies the loading indicator, presenter and dramaItem, while activity is what the ad and video
 * calls receive.
 */
package com.syvetor.drama.play

import com.syvetor.basis.componentprovider.syh.bean.AInfoAdSourceType
import com.syvetor.drama.a.style.CPOnSPage
import unnamed.AppSessionStore
import unnamed.DramaItem
import unnamed.StringDecoder
import unnamed.UserProfile

class CanNotUserMovieTicketCheckCallback(
    private val runActivity: DramaPlayActivity,
    private val activity: DramaPlayActivity,
    private val unLockEpisode: DramaItem.Episode
) : (UserProfile.FastAdConfig?) -> Unit {

    override fun invoke(unlockInfo: UserProfile.FastAdConfig?) {
        if (checkWatchVideo(unlockInfo)) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            // 去播放激励视频
            watchVideoUnlock(activity, unLockEpisode)
            // Returning here keeps the ad path from also running.
            return
        }
        // The indicator is hidden again in onAdShowed or onAdFailed.
        runActivity.showLoading(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        (runActivity.presenter as DramaPlayPresenter).showUnLockShowKPA6(activity, object : CPOnSPage.DramaListenerAdapter() {
            override fun onAdShowed() {
                super.onAdShowed()
                runActivity.hideLoading()
            }

            override fun onAdClosed() {
                super.onAdClosed()
                val dramaItem = runActivity.dramaItem
                // Without a dramaItem or the listener's drama, no ticket is added.
                if (dramaItem != null) {
                    val drama = this.drama
                    if (drama != null) {
                        val type = runActivity
                        val ecpm = drama.getAdInfo().getEcpm()
                        val adSourceType = drama.getAdInfo().getSourceType()
                        // A null source type is sent as 1.
                        val sourceType = adSourceType?.type ?: 1
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        val adInfo = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + ecpm +
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + sourceType + ""
                        // The session store is refreshed before its info is read.
                        AppSessionStore.refresh()
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        val sessionInfo = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + AppSessionStore.getInfo()
                        // The loading indicator shows again while addMovieTicket runs.
                        type.showLoading(StringDecoder.decode(byteArrayOf(), byteArrayOf()))

                        (type.presenter as DramaPlayPresenter).addMovieTicket(dramaItem, dramaItem.awardNo, unLockEpisode.episodeIndex, ecpm.toString(), sourceType, UnlockLoadingCallback(type))
                    }
                }
            }

            override fun onAdFailed(errorMsg: String?) {
                super.onAdFailed(errorMsg)
                runActivity.hideLoading()

                AppSessionStore.refresh()
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val adInfo = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + AppSessionStore.getInfo()
                val dramaItem = runActivity.dramaItem
                if (dramaItem != null) {
                    val type = runActivity
                    (type.presenter as DramaPlayPresenter).addMovieTicket(dramaItem, dramaItem.awardNo, unLockEpisode.episodeIndex, "", AInfoAdSourceType.ERROR.type, OnAdFailedCallback)
                }

            }
        }
        )
    }
}
