/*
 * Handles a loaded drama detail. Depending on the operate mode, it first has the presenter check
 * withdraw thresholds against the balance captured before the load. It then sets dramaItem as the
 * user's account and shows ticket success on the view.
 */
package com.syvetor.drama.play

import com.syvetor.drama.util.OperateModeUtil
import unnamed.DramaItem
import unnamed.UserInfo3

class DetailLoadedCallback(
    private val DramaPlayPresenter: DramaPlayPresenter,
    private val curBalance: Double,
    private val dramaItem: DramaItem,
    private val unLockCurrent: Int,
    private val current: Int
) : (UserInfo3) -> Unit {
    override fun invoke(userInfo: UserInfo3) {
        // Promotion mode and mode seven check both thresholds, mode five checks only the basic
        // one, and any other mode checks neither.
        if (OperateModeUtil.getInstance().isPromotionMode() || OperateModeUtil.getInstance().isModeSeven()
        ) {
            DramaPlayPresenter.checkWhetherReachWithdrawThreshold(curBalance)
            DramaPlayPresenter.checkWhetherReachAllWithdrawThreshold(curBalance)
        } else if (OperateModeUtil.getInstance().isModeFive()) {
            DramaPlayPresenter.checkWhetherReachWithdrawThreshold(curBalance)
        }
        userInfo.account = dramaItem
        val ep = dramaItem.getEpisode(unLockCurrent)
        DramaPlayPresenter.view?.addMovieTicketSuccess(
            userInfo,
            current,
            ep
        )
    }
}
