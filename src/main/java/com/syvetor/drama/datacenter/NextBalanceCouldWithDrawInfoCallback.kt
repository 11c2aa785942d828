/*
 * Finds the first withdrawal option that has withdrawStatus 0 and type 3, and whose first
 * condition has type 4 with a targetNum the given status has not reached yet. It posts that
 * option, or null, to withdrawInfoFun on the main thread.
 */
package com.syvetor.drama.datacenter

import unnamed.MainThreadExecutor
import unnamed.UserProfile

class NextBalanceCouldWithDrawInfoCallback(
    private val center: DataCenter,
    private val withdrawInfoFun: (UserProfile.WithdrawInfo?) -> Unit
) :
    (Long, Int) -> Unit {
    override fun invoke(requestTime: Long, status: Int) {
        center.seriesList?.let {
            for (withdrawAccountInfoX in it) {
                if (withdrawAccountInfoX.withdrawStatus == 0) {
                    if (withdrawAccountInfoX.type == 3) {
                        withdrawAccountInfoX.withdrawConditions?.let {
                            // only the first condition is checked
                            if (it.isNotEmpty()) {
                                val item = it[0]
                                // The comparison is strict: status 5 with targetNum 5 does not
                                // match, but targetNum 6 does. The earliest match in list order
                                // wins.
                                if (item.conditionType == 4 && item.targetNum > status) {
                                    MainThreadExecutor.post {
                                        withdrawInfoFun.invoke(withdrawAccountInfoX)
                                    }
                                    // This is a non-local return from invoke, so null is not
                                    // posted in addition to the match.
                                    return
                                }
                            }
                        }
                    }
                }
            }
        }
        MainThreadExecutor.post {
            withdrawInfoFun.invoke(null)
        }
    }

}
