/*
 * Handles the open tap on the big red packet popup. It runs goEnd first, then has the radar view
 * start the big video watch with the cache, the active flag and the close function.
 */
package com.syvetor.drama.play

import com.syvetor.basis.componentprovider.syh.bean.ValidCache

/**
 * 大红包弹窗“开”：看视频领返利
 */
class StartGoRunnable(
    private val goEnd: () -> Unit,
    private val radarView: RadarRedPacketsView,
    private val validCache: ValidCache,
    private val active: Boolean,
    private val showRadarRedPacketsDialogCloseFun: () -> Unit,
    private val addBalance: String
) : (IntArray?) -> Unit {
    override fun invoke(ivRedPocketPosition: IntArray?) {
        goEnd()
        radarView.startWatchBigVideo(validCache, active, showRadarRedPacketsDialogCloseFun)
    }
}
