/*
 * Invoking it starts the radar view's watch-video flow.
 */
package com.syvetor.drama.play

/**
 * 翻倍弹窗看视频：看视频翻倍
 */
class ClickFanliWatchRunnable(
    private val radarView: RadarRedPacketsView,
    private val addBalance: String
) : () -> Unit {
    override fun invoke() {
        radarView.startWatchVideo()
    }
}
