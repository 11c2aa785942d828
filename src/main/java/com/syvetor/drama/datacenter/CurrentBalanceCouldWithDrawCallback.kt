/*
 * Decides whether a pending withdrawal fits in the balance: given a BalanceInfo, it reports true
 * to couldWithDrawFun unless the withdrawal amount is greater than showBalance.
 */
package com.syvetor.drama.datacenter

import unnamed.MathUtils
import unnamed.UserProfile

class CurrentBalanceCouldWithDrawCallback(private val withdrawInfo: UserProfile.WithdrawInfo,
                                          private val couldWithDrawFun: (Boolean) -> Unit) :
    (UserProfile.BalanceInfo) -> Unit {
    override fun invoke(balanceInfo: UserProfile.BalanceInfo) {
        // An amount equal to showBalance still counts as withdrawable; the result goes out on the
        // calling thread.
        if (!MathUtils.isGreaterThan(withdrawInfo.amount, balanceInfo.showBalance)) {
            couldWithDrawFun.invoke(true)
        } else {
            couldWithDrawFun.invoke(false)
        }
    }
}
