/*
 * When given a non-null ProgressRedpackBean, sends a leave report followed by a popup-name report,
 * both built from the activity's drama item, module name, module order and search keywords.
 */
package com.syvetor.drama.play

import unnamed.DramaTracker
import unnamed.ProgressRedpackBean
import unnamed.StringDecoder

class ApplyRedpackLeaveCallback(
    private val activity: DramaPlayActivity
): (ProgressRedpackBean?) -> Unit{
    override fun invoke(b: ProgressRedpackBean?) {
        // A null bean makes the callback a no-op, so neither report goes out. The bean's contents
        // are never read.
        if (b != null) {
            DramaTracker.reportLeave(
                activity.dramaItem,activity.moduleName, activity.moduleOrder,
                activity.searchKeywords
            )
            DramaTracker.reportPopupName(
                activity.dramaItem, activity.moduleName, activity.moduleOrder,
                activity.searchKeywords,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()
                )
            )
        }
    }
}
