/*
 * Gives every balance-view operation an empty default, so an implementation overrides only what it
 * supports; onBackPressed returns false, leaving back presses unconsumed.
 */
package unnamed

import android.view.ViewGroup

/**
 * 余额视图（DramaBalanceView 及其按运营模式选用的 DramaBalanceView1/2）
 */
interface BalanceView {
    fun onHide() {}

    fun setEnabledState(enabled: Boolean) {}

    // 余额/电影票增加的动画：从给定位置飞入
    fun show(container: ViewGroup?, vibrationArr: IntArray?, regionArr: IntArray?, info: UserInfo3) {}

    fun onBackPressed(): Boolean = false

    fun refresh() {}

    fun release() {}

    fun reset(clear: Boolean) {}

    fun showWithdrawHint() {}
}
