/*
 * Formats a balance for display. When convertBalance is non-empty, the DataCenter's resolveText
 * builds the string from the BalanceInfo, and dealShowBalance receives it.
 */
package com.syvetor.drama.datacenter

import android.text.TextUtils
import unnamed.StringDecoder
import unnamed.UserProfile

class DealShowBalanceCallback(
    private val convertBalance: String,
    private val dealShowBalance: (String) -> Unit, private val center: DataCenter
) : (UserProfile.BalanceInfo) -> Unit {
    override fun invoke(balanceInfo: UserProfile.BalanceInfo) {
        if (!TextUtils.isEmpty(convertBalance)) {
            dealShowBalance.invoke(center.resolveText(balanceInfo,
                convertBalance))
        } else {
            // An empty convertBalance skips resolveText, and the StringDecoder result is handed
            // over instead.
            dealShowBalance.invoke(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
    }
}
