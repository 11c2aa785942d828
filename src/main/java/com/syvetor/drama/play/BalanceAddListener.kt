/*
 * Holds the balance, the added amount and the radar view. When the animation ends it calls the
 * adapter's default handling.
 */
package com.syvetor.drama.play

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

/**
 * 余额增加动画的监听
 */
class BalanceAddListener(
    private val balanceNum: String,
    private val addNum: String,
    private val radarView: RadarRedPacketsView
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
    }
}
