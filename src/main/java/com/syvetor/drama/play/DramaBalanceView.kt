package com.syvetor.drama.play

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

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
    private var delegateView: BalanceView? = null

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
        visibility = View.VISIBLE
        delegateView?.show(container, vibrationArr, regionArr, info)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        EventBus.getDefault().register(this)
    }

    override fun onBackPressed(): Boolean {
       return delegateView?.onBackPressed()?:false
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        EventBus.getDefault().unregister(this)
    }

    override fun refresh() {
        delegateView?.refresh()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshBalanceEvent(awardToastEvent: AwardToastEvent) {
        refresh()
    }
}
