/*
 * Runs the show callback first, then sets the animation container's background to a decoded color
 * and removes every child view, leaving the container empty.
 */
package com.syvetor.drama.play

import android.graphics.Color
import unnamed.StringDecoder

class RadarAniStartEndCallback(
    private val showRadarRedPacket: () -> Unit,
    private val radarView: RadarRedPacketsView
) : () -> Unit {
    override fun invoke() {
        showRadarRedPacket()

        radarView.aniContainer.setBackgroundColor(
            Color.parseColor(
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                )
            )
        )
        radarView.aniContainer.removeAllViews()
    }
}
