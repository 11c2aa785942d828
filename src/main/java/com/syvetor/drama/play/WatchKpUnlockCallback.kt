/*
 * Continues an unlock once a splash ad reports its id: it asks the presenter to add a movie ticket
 * for the episode, tagged with the `SPLASH` source type, and `UnlockLoadingCallback` handles the
 * outcome.
 */
package com.syvetor.drama.play

import com.syvetor.basis.componentprovider.syh.bean.AInfoAdSourceType
import unnamed.DramaItem
import unnamed.StringDecoder

class WatchKpUnlockCallback constructor(
    private val activity: DramaPlayActivity,
    private val dramaItem: DramaItem,
    private val unLockEpisode: DramaItem.Episode
) : (String?) -> Unit {
    override fun invoke(adId: String?) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + adId
        // A null ad id is sent as an empty string, and the episode index is narrowed with
        // `toInt()`.
        activity.presenter.addMovieTicket5(
            dramaItem,
            dramaItem.awardNo,
            unLockEpisode.episodeIndex.toInt(),
            adId ?: "",
            AInfoAdSourceType.SPLASH.type,
            UnlockLoadingCallback(activity)
        )
    }
}
