/*
 * Reports whether a balance change has just pushed the user's balance past a withdrawal threshold.
 * Each check asks DataCenter for fresh balance info and answers through a callback with a crossed
 * flag, the threshold used and the withdraw config. The "all money" variant reads its threshold
 * from userWithdrawInfo.configMinAllWithdrawMoney. The other variant compares against
 * withdrawMinMoney, after passing both balances through signRequest. Nothing is returned directly,
 * so callers must act inside the callback.
 */
package com.syvetor.drama.util

import com.syvetor.drama.datacenter.DataCenter
import unnamed.UserProfile as LADRAMAPP
import unnamed.StringDecoder

object WithdrawUtil {

    val cachedKey: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    /**
     * Returns the object itself, so this call and direct use of WithdrawUtil reach the same single
     * instance.
     */
    fun getInstance(): WithdrawUtil = this

    /** [isReachWithdrawThreshold] / [isReachAllMoneyWithdrawThreshold] under the names the play part uses. */
    fun checkWithdrawThreshold(beforeAwardBalance: Double, callback: (Boolean, Double, LADRAMAPP.BalanceInfo.WithdrawConfig?) -> Unit) =
        isReachWithdrawThreshold(beforeAwardBalance, callback)

    fun checkAllWithdrawThreshold(beforeAwardBalance: Double, callback: (Boolean, Double, LADRAMAPP.BalanceInfo.WithdrawConfig?) -> Unit) =
        isReachAllMoneyWithdrawThreshold(beforeAwardBalance, callback)

    fun isReachAllMoneyWithdrawThreshold(
        beforeAwardBalance: Double,
        callback: (Boolean, Double, LADRAMAPP.BalanceInfo.WithdrawConfig?) -> Unit
    ) {
        DataCenter.getInstance().requestBalanceInfo {
            val threshold = (it.userWithdrawInfo?.configMinAllWithdrawMoney ?: "0").toDouble()

            cachedKey
            val parseValue = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + beforeAwardBalance +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + threshold +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + it.balance

            // True only on the crossing itself: with threshold 1.0, before 0.5 and balance 1.2 it
            // reports true, but before 1.0 reports false because the threshold was already
            // reached.
            if (beforeAwardBalance < threshold && it.balance >= threshold) {
                callback(true, threshold, it.userWithdrawInfo)
            } else {
                callback(false, threshold, it.userWithdrawInfo)
            }
        }
    }

    fun isReachWithdrawThreshold(
        beforeAwardBalance: Double,
        callback: (Boolean, Double, LADRAMAPP.BalanceInfo.WithdrawConfig?) -> Unit
    ) {
        DataCenter.getInstance().requestBalanceInfo {

            val beforeSign = DataCenter.getInstance().signRequest(it, beforeAwardBalance.toString())
            val endSign = DataCenter.getInstance().signRequest(it, it.balance.toString())

            cachedKey
            val logs = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + beforeSign +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + it.withdrawMinMoney +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + endSign

            // Same crossing rule as the all-money check: with withdrawMinMoney 3.0, signed values
            // 2.5 then 3.1 give true, and 3.1 then 3.5 give false.
            if (beforeSign.toDouble() < it.withdrawMinMoney && endSign.toDouble() >= it.withdrawMinMoney) {
                callback(true, it.withdrawMinMoney, it.userWithdrawInfo)
            } else {
                callback(false, it.withdrawMinMoney, it.userWithdrawInfo)
            }
        }
    }
}
