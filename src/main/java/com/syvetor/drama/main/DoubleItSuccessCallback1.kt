/*
 * Makes the red envelope view visible and plays its reward animation using the fetched balance. It
 * then posts two main-thread tasks: the new-user tip after 1000 ms and hiding the view after 3000
 * ms.
 */
package com.syvetor.drama.main

import android.view.View
import unnamed.MainThreadExecutor
import unnamed.MathUtils
import unnamed.RedPackBean
import unnamed.UserProfile

/**
 * 显示红包入账动画，随后弹出新手提示并隐藏动画视图
 */
class DoubleItSuccessCallback1(private val fragment: DramaMainFragment, private val redPackBean: RedPackBean, private val ivRedPocketPosition :IntArray): (UserProfile.BalanceInfo) -> Unit{
    override fun invoke(balanceInfo: UserProfile.BalanceInfo) {
        fragment.doubleItRedEnvelopeView?.visibility = View.VISIBLE
        // The first argument combines balance and redPackBean.amount through
        // MathUtils.subtractToDecimal, and the second is the amount itself.
        fragment.doubleItRedEnvelopeView?.playRewardAnimation(
            MathUtils.subtractToDecimal(balanceInfo.balance.toString(),redPackBean.amount.toString()).toString(), redPackBean.amount.toString(), ivRedPocketPosition,
            1f
        )
        MainThreadExecutor.postDelayed({ fragment.showNewUserTip(true) },1000)
        // Both delays count from invoke. The view is looked up when each task runs, so a null view
        // is skipped silently while the tip still shows.
        MainThreadExecutor.postDelayed({ fragment.doubleItRedEnvelopeView?.visibility = View.INVISIBLE }, 3000)
    }
}
