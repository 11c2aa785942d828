/*
 * Handles a successful ticket-add request: it sets dramaItem as the returned user's account,
 * passes true to the caller's callback, then sends the user, current index and episode at
 * unLockCurrent to the view from getView().
 */
package com.syvetor.drama.play

import unnamed.DramaItem
import unnamed.UserInfo3

class AddMovieTicketSuccessCallback(
    private val dramaItem: DramaItem,
    private val unLockCurrent: Int,
    private val callback: (Boolean) -> Unit,
    private val DramaPlayPresenter: DramaPlayPresenter,
    private val current: Int
) : (UserInfo3) -> Unit {
    override fun invoke(userInfo: UserInfo3) {
        userInfo.account = dramaItem
        val ep = dramaItem.getEpisode(unLockCurrent)
        callback(true)
        DramaPlayPresenter.getView()?.addMovieTicketSuccess(
            userInfo,
            current,
            ep
        )
    }
}
