/*
 * Starts the detail load once balance info arrives. It builds a request from the drama id, unlock
 * index and episode count, and asks DataCenter to load it. The outcome goes to
 * DetailLoadedCallback, which carries the balance, or to DetailLoadFailedCallback.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import unnamed.UserProfile
import unnamed.DetailRequest
import unnamed.DramaItem

class LoadBalanceInfoCallback(
    private val dramaItem: DramaItem,
    private val unLockCurrent: Int,
    private val DramaPlayPresenter: DramaPlayPresenter,
    private val current: Int
) : (UserProfile.BalanceInfo) -> Unit {
    override fun invoke(info: UserProfile.BalanceInfo) {
        val curBalance = info.balance
        val request = DetailRequest()
        request.dramaId = dramaItem.getId().toString()
        request.unlockIndex = unLockCurrent
        // A null episode list sends a count of 0.
        request.episodeCount = dramaItem.episodes?.size ?: 0
        DataCenter.getInstance().loadDramaDetail(
            dramaItem, request,
            DetailLoadedCallback(DramaPlayPresenter, curBalance, dramaItem, unLockCurrent, current),
            DetailLoadFailedCallback(dramaItem, unLockCurrent, DramaPlayPresenter, current)
        )
    }
}
