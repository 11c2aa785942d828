/*
 * Takes a reward amount, sets it on the double-it dialog and builds that dialog's close and
 * watch-video actions from the same amount.
 */
package com.syvetor.drama.play

class ClickFanliBalanceCallback(
    private val radarView: RadarRedPacketsView
) : (String) -> Unit {
    override fun invoke(addBalance: String) {

        radarView.doubleItDialog.apply {
            this.addBalance = addBalance
            this.closeRunnable =
                ClickFanliCloseRunnable(
                    radarView,
                    addBalance
                )
            this.watchVideoRunnable =
                ClickFanliWatchRunnable(
                    radarView,
                    addBalance
                )
        }
        // The award listener is called only if it is set; the radar is then paused and the dialog
        // is shown last, once both actions are in place.
        radarView.onAwardCallback?.invoke(addBalance)
        radarView.pauseRadar()
        radarView.doubleItDialog.show()
    }
}
