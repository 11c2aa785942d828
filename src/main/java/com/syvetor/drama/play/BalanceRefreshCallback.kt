package com.syvetor.drama.play

import android.content.Context

/**
 * 非模式5：数据就绪后以 DramaBalanceView1 作为余额视图
 */
class BalanceRefreshCallback(
    private val balanceView: DramaBalanceView,
    private val context: Context
) : () -> Unit {
    override fun invoke() {
        DramaBalanceView1(context).apply {
            balanceView.delegateView = this
            balanceView.addView(this)
        }
    }
}
