/*
 * Handles a failed ticket-add request: it passes false to the caller's callback, then forwards the
 * message, current index and the episode at unLockCurrent to the presenter's view, if one is
 * attached.
 */
package com.syvetor.drama.play

import unnamed.DramaItem

class AddMovieTicketFailureCallback(
    private val dramaItem: DramaItem,
    private val unLockCurrent: Int,
    private val callback: (Boolean) -> Unit,
    private val DramaPlayPresenter: DramaPlayPresenter,
    private val current: Int
) : (String) -> Unit {
    override fun invoke(msg: String) {
        val ep = dramaItem.getEpisode(unLockCurrent)
        callback(false)
        DramaPlayPresenter.view?.addMovieTicketError(
            msg,
            current,
            ep
        )
    }
}
