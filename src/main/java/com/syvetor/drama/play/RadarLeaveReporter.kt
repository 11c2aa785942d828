/*
 * Given a button position, reports a leave event and then a popup name for the activity's current
 * drama context; btnPos only gates the reports and is not sent.
 */
package com.syvetor.drama.play

import unnamed.DramaTracker
import unnamed.StringDecoder

internal class RadarLeaveReporter(val activity: DramaPlayActivity): Function1<String?, Unit> {
    override fun invoke(btnPos: String?) {
        // A null position sends neither report.
        if (btnPos != null) {
            DramaTracker.reportLeave(
                activity.dramaItem,
                activity.moduleName,
                activity.moduleOrder,
                activity.searchKeywords,
            )
            DramaTracker.reportPopupName(
                activity.dramaItem,
                activity.moduleName,
                activity.moduleOrder,
                activity.searchKeywords,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            )
        }
    }
}
