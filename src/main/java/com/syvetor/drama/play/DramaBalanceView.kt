/*
 * A FrameLayout that satisfies BalanceView by forwarding every interface call to delegateView. A
 * delegate exists only when OperateModeUtil reports mode 5, in which case a DramaBalanceView2 is
 * created and added as a child. In other modes a BalanceRefreshCallback is registered with
 * DataCenter instead, delegateView stays null, forwarded calls do nothing and onBackPressed
 * returns false. While attached, it also refreshes on every AwardToastEvent posted to EventBus.
 */
package com.syvetor.drama.play

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import com.blankj.utilcode.util.ActivityUtils
import com.syvetor.drama.constant.DramaRouterPath
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.OperateModeUtil

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import unnamed.AwardToastEvent
import unnamed.BalanceView
import unnamed.UserInfo3

/**
 * @description :余额展示
 */
class DramaBalanceView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
): FrameLayout(context, attrs), BalanceView {
    //余额view
    internal var delegateView: BalanceView? = null

    /**
     * Until this mode callback has assigned delegateView, refresh, show and the other forwarded
     * calls have no effect.
     */
    init {
        //查询操作模式
        OperateModeUtil.getInstance().getOperateMode { operateMode ->
            if(operateMode == 5) {
                DramaBalanceView2(context).apply {
                    delegateView = this
                    this@DramaBalanceView.addView(this)
                }
            }else {
                // 注册通知
                DataCenter.getInstance().registerListener(BalanceRefreshCallback(this, context))
            }
        }
    }

    override fun onHide() {
        delegateView?.onHide()
    }

    override fun setEnabledState(enabled: Boolean) {
        delegateView?.setEnabledState(enabled)
    }

    override fun show(
        container: ViewGroup?, vibrationArr: IntArray?, regionArr: IntArray?, info: UserInfo3
    ) {
        // The view becomes visible even when there is no delegate to draw anything.
        visibility = View.VISIBLE
        delegateView?.show(container, vibrationArr, regionArr, info)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Registration is paired with unregister in onDetachedFromWindow, so the bus drops this
        // view once it leaves the window.
        EventBus.getDefault().register(this)
    }

    override fun onBackPressed(): Boolean {
       // With no delegate, the back press is reported as not handled.
       return delegateView?.onBackPressed()?:false
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        EventBus.getDefault().unregister(this)
    }

    override fun refresh() {
        delegateView?.refresh()
    }

    // 播放页调用：显示余额并刷新
    fun showBalance() {
        visibility = View.VISIBLE
        refresh()
    }

    /**
     * Both this method and playBalanceAnimation pass their arguments unchanged to show.
     */
    fun showBalance(container: ViewGroup?, vibrationArr: IntArray?, regionArr: IntArray?, info: UserInfo3) {
        show(container, vibrationArr, regionArr, info)
    }

    fun playBalanceAnimation(container: ViewGroup?, vibrationArr: IntArray?, regionArr: IntArray?, info: UserInfo3) {
        show(container, vibrationArr, regionArr, info)
    }

    // 点击余额：带引导打开提现页
    fun click() {
        // Nothing opens when the context does not resolve to an Activity.
        ActivityUtils.getActivityByContext(context)?.let { DramaRouterPath.openWithdrawWithGuide(it, true) }
    }

    fun clickGotoSuccessPage(onOpened: () -> Unit) {
        click()
        // Runs right after click(), even if no page was opened.
        onOpened()
    }

    // 打开提现页（参数为埋点的来源、弹窗名、按钮名）
    @JvmOverloads
    fun gotoWithdraw(source: String = "", popupName: String = "", buttonName: String = "") {
        ActivityUtils.getActivityByContext(context)?.let { DramaRouterPath.openWithdraw(it) }
    }

    /**
     * MAIN delivery lets refresh touch views on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshBalanceEvent(awardToastEvent: AwardToastEvent) {
        refresh()
    }
}
