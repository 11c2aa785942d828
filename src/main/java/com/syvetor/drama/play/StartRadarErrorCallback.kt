/*
 * When invoked with no arguments, it sets the radar view's red packet image back to the big red
 * packet drawable.
 */
package com.syvetor.drama.play

import com.syvetor.drama.R

/**
 * 大红包动画结束后恢复红包图标
 */
class StartRadarErrorCallback(
    private val radarView: RadarRedPacketsView
) : () -> Unit {
    override fun invoke() {
        radarView.redPocketImage.setImageResource(R.drawable.hh_drama_detail_big_red_pocket)
    }
}
