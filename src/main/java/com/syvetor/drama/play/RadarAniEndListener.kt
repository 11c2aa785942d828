/*
 * When the animation ends, builds a RadarAniStartEndCallback from the stored show function and
 * radar view and runs it at once.
 */
package com.syvetor.drama.play

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

/**
 * 红包飞回原位后结束动画
 */
class RadarAniEndListener(
    private val radarView: RadarRedPacketsView,
    private val showRadarRedPacket: () -> Unit
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        RadarAniStartEndCallback(showRadarRedPacket, radarView).invoke()
    }
}
