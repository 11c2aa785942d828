/*
 * Each call creates a new DramaBalanceView1 and makes it both the delegate and a child of the
 * given balance view. Calling twice therefore adds two children.
 */
package com.syvetor.drama.play

import android.content.Context
import unnamed.UserProfile

/**
 * 非模式5：数据就绪后以 DramaBalanceView1 作为余额视图
 */
class BalanceRefreshCallback(
    private val balanceView: DramaBalanceView,
    private val context: Context
) : (UserProfile.BalanceInfo) -> Unit {
    override fun invoke(balanceInfo: UserProfile.BalanceInfo) {
        DramaBalanceView1(context).apply {
            balanceView.delegateView = this
            balanceView.addView(this)
        }
    }
}
