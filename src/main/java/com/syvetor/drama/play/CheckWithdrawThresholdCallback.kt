/*
 * Reacts to the basic withdraw threshold check, doing nothing unless needShow is true. In that
 * case it derives the next count from the config, records it with the balance and withdrawTimes,
 * saves it as progress through DataCenter and submits it through DramaNetModel.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.model.DramaNetModel
import com.syvetor.drama.util.WithdrawUtil
import unnamed.UserProfile
import unnamed.StringDecoder
import unnamed.WithdrawalTracker

object CheckWithdrawThresholdCallback :
    (Boolean, Double, UserProfile.BalanceInfo.WithdrawConfig?) -> Unit {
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
            val configWithdrawTimes = if (config != null) config.withdrawTimes else 0
            val minWithdrawTimes = if (config != null) config.reachMinWithdrawTimes else 0
            // addValue is reachMinWithdrawTimes plus one, so a value of 4 gives 5, and a null
            // config gives 1.
            val addValue = minWithdrawTimes + 1
            WithdrawalTracker.trackWithdrawal(
                addValue,
                balance,
                configWithdrawTimes
            )
            DataCenter.getInstance().saveProgress(addValue)
            DramaNetModel.getInstance().submitType(addValue)
        }
    }
}
