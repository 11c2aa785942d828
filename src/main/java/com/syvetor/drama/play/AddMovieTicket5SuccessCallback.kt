/*
 * Handles a successful ticket-add request: it overwrites the returned user's nickname and sets
 * dramaItem as its account, passes true to the caller's callback, then sends that user, the
 * current index and the episode at unLockCurrent to the presenter's view.
 */
package com.syvetor.drama.play

import unnamed.DramaItem
import unnamed.StringDecoder
import unnamed.UserInfo3

class AddMovieTicket5SuccessCallback(
    private val dramaItem: DramaItem,
    private val unLockCurrent: Int,
    private val callback: (Boolean) -> Unit,
    private val DramaPlayPresenter: DramaPlayPresenter,
    private val current: Int
) : (UserInfo3) -> Unit {
    override fun invoke(userInfo: UserInfo3) {
        userInfo.nickname = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        userInfo.account = dramaItem
        val ep = dramaItem.getEpisode(unLockCurrent)
        callback(true)
        DramaPlayPresenter.view?.addMovieTicketSuccess(
            userInfo,
            current,
            ep
        )
    }
}
