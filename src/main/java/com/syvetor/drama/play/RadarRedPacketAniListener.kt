/*
 * Once the animation ends, calls the dialog function with the centre bounds and two callbacks.
 * Closing gets a RadarAniStartCallback holding the start and end coordinates to fly back along.
 * Going gets a RadarAniStartEndCallback, which finishes at once.
 */
package com.syvetor.drama.play

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

/**
 * 红包移到中心后弹出大红包弹窗；关闭时红包飞回原位，前往时直接结束
 */
class RadarRedPacketAniListener(
    private val showAnimationDialog: (anchorBounds: IntArray, onCloseFromAd: () -> Unit, onGoFromAd: () -> Unit) -> Unit,
    private val centerBounds: IntArray,
    private val radarView: RadarRedPacketsView,
    private val endX: Float,
    private val startX: Float,
    private val endY: Float,
    private val startY: Float,
    private val showRadarRedPacket: () -> Unit
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        showAnimationDialog(
            centerBounds,
            RadarAniStartCallback(radarView, endX, startX, endY, startY, showRadarRedPacket),
            RadarAniStartEndCallback(showRadarRedPacket, radarView)
        )
    }
}
