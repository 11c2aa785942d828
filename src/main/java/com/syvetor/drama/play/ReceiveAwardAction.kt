/*
 * Starts the award flow: once the pre-award balance arrives, it requests playback info from
 * DataCenter and passes that balance, the drama item and the episode index on to
 * ReceiveAwardResultAction, with failures going to ReceiveAwardErrorAction.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter

import unnamed.DramaItem
import unnamed.UserProfile

/**
 * 获取领奖前余额后的回调
 */
class ReceiveAwardAction(
    private val dramaItem: DramaItem,
    private val ecpm: Double?,
    private val presenter: DramaPlayPresenter,
    private val episodeIndex: Int
) :
    Function1<UserProfile.BalanceInfo, Unit> {

    override fun invoke(it: UserProfile.BalanceInfo) {
        DataCenter.getInstance().requestPlaybackInfo(
            dramaItem,
            ecpm,
            ReceiveAwardResultAction(presenter, it.balance, dramaItem, episodeIndex),
            ReceiveAwardErrorAction
        )
    }
}
