/*
 * Forwards a failed detail load to the view's ticket error display with the message, current index
 * and episode at unLockCurrent; it calls no completion callback.
 */
package com.syvetor.drama.play

import unnamed.DramaItem

class DetailLoadFailedCallback(
    private val dramaItem: DramaItem,
    private val unLockCurrent: Int,
    private val DramaPlayPresenter: DramaPlayPresenter,
    private val current: Int
) : (String) -> Unit {
    override fun invoke(msg: String) {
        val ep = dramaItem.getEpisode(unLockCurrent)
        DramaPlayPresenter.view?.addMovieTicketError(
            msg,
            current,
            ep
        )
    }
}
