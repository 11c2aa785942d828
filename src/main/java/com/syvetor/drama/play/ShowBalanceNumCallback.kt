/*
 * Dims the radar view to 0.6 alpha and shows the added amount at the bounds of the red-packet
 * image.
 */
package com.syvetor.drama.play

import unnamed.MathUtils
import unnamed.UserProfile
import unnamed.ViewBoundsHelper

class ShowBalanceNumCallback(
    private val radarView: RadarRedPacketsView,
    private val addBalance: String
) : (UserProfile.BalanceInfo) -> Unit {
    override fun invoke(userBalanceInfo: UserProfile.BalanceInfo) {
        radarView.alpha = 0.6f
        //刷新余额
        val balance =
            MathUtils.subtractToDecimal(userBalanceInfo.showBalance, addBalance)
                .toString()
        val balanceText = MathUtils.formatNumberString(balance)
        radarView.showBalanceAdd(
            balanceText,
            addBalance, ViewBoundsHelper.getBounds(radarView.redPocketImage), 8f
        )
    }
}
