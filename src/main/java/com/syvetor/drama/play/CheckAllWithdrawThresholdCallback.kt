/*
 * Reacts to the all-withdraw threshold check, doing nothing unless needShow is true. In that case
 * it derives the next count from the config, records it with the balance and the configured total,
 * stores it through DataCenter and sends it through DramaNetModel.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.model.DramaNetModel
import com.syvetor.drama.util.WithdrawUtil
import unnamed.UserProfile
import unnamed.StringDecoder
import unnamed.WithdrawalTracker

object CheckAllWithdrawThresholdCallback : (Boolean, Double, UserProfile.BalanceInfo.WithdrawConfig?) -> Unit {
    override fun invoke(
        needShow: Boolean,
        balance: Double,
        config: UserProfile.BalanceInfo.WithdrawConfig?
    ) {
        WithdrawUtil
        StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        ) + needShow
        if (needShow) {
            val configAllWithdrawTimes = if (config != null) config.reachConfigAllWithdrawTimes else 0
            val allWithdrawTimes = if (config != null) config.configAllWithdrawTimes else 0
            // addValue is reachConfigAllWithdrawTimes plus one, so a value of 2 gives 3, and a
            // null config gives 1.
            val addValue = configAllWithdrawTimes + 1
            WithdrawalTracker.trackWithdrawal(
                addValue,
                balance,
                allWithdrawTimes
            )
            DataCenter.getInstance().updateAwardTicket(addValue)
            DramaNetModel.getInstance().requestWithCode(addValue)
        }
    }
}
