/*
 * Returns a withdrawal option that has withdrawStatus 0 and type 3, and whose first condition has
 * type 4 with a targetNum at least the given status. It searches only when seriesList is non-empty
 * and movieTicketBalance's status is below the given status. The match, or null, goes to
 * withdrawInfo directly on the calling thread, without MainThreadExecutor.
 */
package com.syvetor.drama.datacenter

import unnamed.UserInfo3
import unnamed.UserProfile

class FindCurrentMaxWithdrawInfoCallback(private val center: DataCenter, private val withdrawInfo: (UserProfile.WithdrawInfo?) -> Unit, private val movieTicketBalance: UserInfo3) :
    (Long, Int) -> Unit {
    override fun invoke(requestTime: Long, status: Int) {
        center.seriesList?.let {
            // A movieTicketBalance.status of 3 against status 3 fails this check, so the scan is
            // skipped and null is delivered.
            if (it.isNotEmpty() && movieTicketBalance.status < status) {
                for (withdrawAccountInfoX in it) {
                    if (withdrawAccountInfoX.withdrawStatus == 0) {
                        if (withdrawAccountInfoX.type == 3) {
                            withdrawAccountInfoX.withdrawConditions?.let {
                                // only the first condition is checked
                                if (it.isNotEmpty()) {
                                    val item = it[0]
                                    // A targetNum at or above status matches; for example, status
                                    // 4 with targetNum 6 matches, while targetNum 3 does not.
                                    if (item.conditionType == 4 && item.targetNum >= status) {
                                            withdrawInfo.invoke(withdrawAccountInfoX)
                                        // return@invoke leaves invoke itself, so the null delivery
                                        // below is skipped.
                                        return@invoke
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        withdrawInfo.invoke(null)
    }
}
