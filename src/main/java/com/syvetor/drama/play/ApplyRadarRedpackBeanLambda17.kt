/*
 * Radar red packet: a two-argument callback that sends an ecpm popup report to DramaTracker with
 * the activity's drama context, two StringDecoder.decode results, and its String argument last.
 */
package com.syvetor.drama.play

import unnamed.DramaTracker
import unnamed.StringDecoder

/**
 * 雷达红包：按第二个参数上报埋点的回调
 */
class ApplyRadarRedpackBeanLambda17(private val owner: DramaPlayActivity) : Function2<String, Boolean, Unit> {
    override fun invoke(
        p0: String,
        p1: Boolean,
    ) {
        if (p1) {
            // p1 chooses the branch; each branch calls reportPopupEcpm with p0 forwarded unchanged
            // as the final argument.
            DramaTracker.reportPopupEcpm(owner.dramaItem, owner.moduleName, owner.moduleOrder, owner.searchKeywords,
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()), p0)
        } else {
            DramaTracker.reportPopupEcpm(owner.dramaItem, owner.moduleName, owner.moduleOrder, owner.searchKeywords,
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()), p0)
        }
    }
}
