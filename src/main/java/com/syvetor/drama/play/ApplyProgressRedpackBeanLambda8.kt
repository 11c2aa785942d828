/*
 * Progress red packet: a no-argument callback that sends one popup report to DramaTracker for the
 * owning activity.
 */
package com.syvetor.drama.play

import unnamed.DramaTracker
import unnamed.StringDecoder

/**
 * 进度红包：上报埋点的回调
 */
class ApplyProgressRedpackBeanLambda8(private val owner: DramaPlayActivity) : Function0<Unit> {
    override fun invoke() {
        reportEnter本短剧()
    }

    private fun reportEnter本短剧() {
        // Owner fields are read each time the callback runs, so the report carries the activity's
        // current values, not those at construction.
        DramaTracker.reportPopup(owner.dramaItem, owner.moduleName, owner.moduleOrder, owner.searchKeywords, StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
    }
}
