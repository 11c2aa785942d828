/*
 * Radar red packet: a no-argument callback that sends one popup report to DramaTracker for the
 * owning activity.
 */
package com.syvetor.drama.play

import unnamed.DramaTracker
import unnamed.StringDecoder

/**
 * 雷达红包：上报埋点的回调
 */
class ApplyRadarRedpackBeanLambda10(private val owner: DramaPlayActivity) : Function0<Unit> {
    override fun invoke() {
        reportRadarEnter本短剧()
    }

    private fun reportRadarEnter本短剧() {
        // The owner's fields are read at call time, so the report reflects the activity's state
        // when the callback fires.
        DramaTracker.reportPopup(owner.dramaItem, owner.moduleName, owner.moduleOrder, owner.searchKeywords, StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
    }
}
