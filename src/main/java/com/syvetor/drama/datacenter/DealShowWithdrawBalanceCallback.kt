/*
 * Builds a display string from a BalanceInfo. When convertBalance is non-empty, it passes the
 * BalanceInfo and convertBalance to the DataCenter's signRequest and forwards the output to
 * callback.
 */
package com.syvetor.drama.datacenter

import android.text.TextUtils
import unnamed.StringDecoder
import unnamed.UserProfile

class DealShowWithdrawBalanceCallback(
    private val convertBalance: String,
    private val callback: (String) -> Unit, private val center: DataCenter
) : (UserProfile.BalanceInfo) -> Unit {
    override fun invoke(balanceInfo: UserProfile.BalanceInfo) {
        if (!TextUtils.isEmpty(convertBalance)) {
            callback.invoke(center.signRequest(balanceInfo,
                convertBalance))
        } else {
            // An empty convertBalance bypasses signRequest, and callback gets the StringDecoder
            // result instead.
            callback.invoke(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
    }
}
