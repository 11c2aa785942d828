package com.syvetor.drama.play

class ClickFanliBalanceCallback(
    private val radarView: RadarRedPacketsView
) : (String) -> Unit {
    override fun invoke(addBalance: String) {

        radarView.doubleItDialog.apply {
            setAddBalance(addBalance)
            setCloseRunnable(
                ClickFanliCloseRunnable(
                    radarView,
                    addBalance
                )
            )
            setWatchVideoRunnable(
                ClickFanliWatchRunnable(
                    radarView,
                    addBalance
                )
            )
        }
        radarView.onAwardCallback?.invoke(addBalance)
        radarView.pauseRadar()
        radarView.doubleItDialog.show()
    }
}
