/*
 * Formats a value for display. When convertFanli is non-empty, the DataCenter's resolveValue
 * builds the string from the BalanceInfo, and dealShowFanli receives it.
 */
package com.syvetor.drama.datacenter

import android.text.TextUtils
import unnamed.StringDecoder
import unnamed.UserProfile

class DealShowFanliCallback(
    private val convertFanli: String,
    private val dealShowFanli: (String) -> Unit, private val center: DataCenter
) : (UserProfile.BalanceInfo) -> Unit {
    override fun invoke(balanceInfo: UserProfile.BalanceInfo) {
        if (!TextUtils.isEmpty(convertFanli)) {
            dealShowFanli.invoke(center.resolveValue(balanceInfo,
                convertFanli))
        } else {
            // An empty convertFanli skips resolveValue, and the StringDecoder result is passed on
            // instead.
            dealShowFanli.invoke(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
    }
}
