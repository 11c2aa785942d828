/*
 * Completes the radar view with a null position and the stored added balance.
 */
package com.syvetor.drama.play

/**
 * 翻倍弹窗关闭：领取当前返利，余额飞入
 */
class ClickFanliCloseRunnable(
    private val radarView: RadarRedPacketsView,
    private val addBalance: String
) : () -> Unit {
    override fun invoke() {
        radarView.doubleItSuccessRedEnvelopeViewDone(null, addBalance)
    }
}
