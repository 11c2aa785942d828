/*
 * Finishes the award flow: logs the estimated red packet price, runs withdraw-threshold checks by
 * operating mode against the balance captured before the award, then tags the result with its
 * drama item and hands it to the view.
 */
package com.syvetor.drama.play

import com.syvetor.drama.util.OperateModeUtil

import unnamed.AwardResult
import unnamed.DramaEventTracker
import unnamed.DramaItem

/**
 * [DataCenter.requestPlaybackInfo]成功后回调
 */
class ReceiveAwardResultAction(
    private val presenter: DramaPlayPresenter,
    private val beforeAwardBalance: Double,
    private val dramaItem: DramaItem,
    private val episodeIndex: Int
) :
    Function1<AwardResult, Unit> {

    override fun invoke(result: AwardResult) {
        //广告预估金额
        DramaEventTracker.trackRedpacketPrice(
            result.redpacketPrice
        )

        // Only the first matching branch runs: promotion mode and mode seven run both threshold
        // checks, mode five runs the single one, and any other mode runs neither.
        when {
            OperateModeUtil.getInstance().isPromotionMode() || OperateModeUtil.getInstance()
                .isModeSeven() -> {
                presenter.checkWhetherReachWithdrawThreshold(beforeAwardBalance)
                presenter.checkWhetherReachAllWithdrawThreshold(beforeAwardBalance)
            }
            OperateModeUtil.getInstance().isModeFive() -> {
                presenter.checkWhetherReachWithdrawThreshold(beforeAwardBalance)
            }
        }

        result.dramaItem = dramaItem
        presenter.view?.receiveAward1Success(episodeIndex, result)
    }
}
