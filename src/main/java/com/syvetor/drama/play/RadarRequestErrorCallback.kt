/*
 * Error callback handed to requestRadarReward; invoking it has no effect.
 */
package com.syvetor.drama.play

internal class RadarRequestErrorCallback(val activity: DramaPlayActivity): Function0<Unit> {
    override fun invoke() {}
}
