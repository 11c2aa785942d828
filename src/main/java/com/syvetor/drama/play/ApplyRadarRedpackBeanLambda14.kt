/*
 * Radar red packet: a three-argument callback that sends an ecpm popup report to DramaTracker with
 * the activity's drama context, two StringDecoder.decode results, and its second argument as the
 * final field.
 */
package com.syvetor.drama.play

import unnamed.DramaTracker
import unnamed.StringDecoder

/**
 * 雷达红包：按第三个参数上报埋点的回调
 */
class ApplyRadarRedpackBeanLambda14(private val owner: DramaPlayActivity) : Function3<String?, String, Boolean, Unit> {
    override fun invoke(
        p0: String?,
        p1: String,
        p2: Boolean,
    ) {
        // p2 chooses the branch; each branch calls reportPopupEcpm with p1 forwarded unchanged as
        // the last argument.
        if (p2) {
            DramaTracker.reportPopupEcpm(owner.dramaItem, owner.moduleName, owner.moduleOrder, owner.searchKeywords,
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()), p1)
        } else {
            DramaTracker.reportPopupEcpm(owner.dramaItem, owner.moduleName, owner.moduleOrder, owner.searchKeywords,
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()), p1)
        }
    }
}
