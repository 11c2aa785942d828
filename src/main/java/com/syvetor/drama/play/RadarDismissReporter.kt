/*
 * Reports a fixed popup name to DramaTracker.reportPopupName with the activity's drama item,
 * module name, module order and search keywords; it takes no input.
 */
package com.syvetor.drama.play

import unnamed.DramaTracker
import unnamed.StringDecoder

internal class RadarDismissReporter(val activity: DramaPlayActivity): Function0<Unit> {
    override fun invoke() {
        DramaTracker.reportPopupName(
            activity.dramaItem,
            activity.moduleName,
            activity.moduleOrder,
            activity.searchKeywords,
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
        )
    }
}
