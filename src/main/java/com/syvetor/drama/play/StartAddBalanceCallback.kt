/*
 * Fills the big reward dialog and opens it when the red-packet animation hands over its start size
 * and end actions. The go and close actions both carry the same amount, cache, active flag and
 * dialog-close function, plus the caller's goEnd or closeEnd. The double-it listener is notified
 * before the radar pauses.
 */
package com.syvetor.drama.play

import com.syvetor.basis.componentprovider.syh.bean.ValidCache

class StartAddBalanceCallback(
    private val radarView: RadarRedPacketsView,
    private val addBalance: String,
    private val validCache: ValidCache,
    private val active: Boolean,
    private val showRadarRedPacketsDialogCloseFun: () -> Unit
) : (IntArray, () -> Unit, () -> Unit) -> Unit {
    override fun invoke(
        startWidthHeight: IntArray,
        closeEnd: () -> Unit,
        goEnd: () -> Unit
    ) {
        radarView.bigDialog.apply {
            this.addBalance = this@StartAddBalanceCallback.addBalance
            this.goRunnable =
                StartGoRunnable(
                    goEnd,
                    radarView,
                    validCache,
                    active,
                    showRadarRedPacketsDialogCloseFun,
                    this@StartAddBalanceCallback.addBalance
                )
            this.closeRunnable =
                StartCloseRunnable(
                    closeEnd,
                    radarView,
                    showRadarRedPacketsDialogCloseFun,
                    this@StartAddBalanceCallback.addBalance,
                    validCache,
                    active
                )
            xy(startWidthHeight)
        }
        // Nothing is sent if onDoubleItResult is null; otherwise it receives the amount, the
        // cached value as a string and the active flag.
        radarView.onDoubleItResult?.invoke(
            addBalance,
            validCache.cacheValue.toString(),
            active
        )
        radarView.pauseRadar()
        // The dialog is shown last, after both runnables are set and the radar is paused.
        radarView.bigDialog.show()
    }
}
