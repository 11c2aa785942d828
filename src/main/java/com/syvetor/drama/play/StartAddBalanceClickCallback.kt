/*
 * Starts the red-packet animation when an amount arrives. It passes the negated active flag, so
 * true becomes false. It also builds a StartAddBalanceCallback for that amount and a
 * StartRadarErrorCallback for the view.
 */
package com.syvetor.drama.play

import com.syvetor.basis.componentprovider.syh.bean.ValidCache

class StartAddBalanceClickCallback(
    private val radarView: RadarRedPacketsView,
    private val active: Boolean,
    private val validCache: ValidCache,
    private val showRadarRedPacketsDialogCloseFun: () -> Unit
) : (String) -> Unit {
    override fun invoke(addBalance: String) {
        radarView.startRadarRedPacketAnimation(
            !active,
            StartAddBalanceCallback(
                radarView,
                addBalance,
                validCache,
                active,
                showRadarRedPacketsDialogCloseFun
            ),
            StartRadarErrorCallback(
                radarView
            )
        )
    }
}
