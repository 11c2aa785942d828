/*
 * Reports a red-packet event for the activity's drama context, sending a fixed label followed by
 * the given alert type.
 */
package com.syvetor.drama.play

import unnamed.DramaTracker
import unnamed.StringDecoder

internal class RadarRedpackReporter(val activity: DramaPlayActivity): Function1<String?, Unit> {
    override fun invoke(alertType: String?) {
        // A null alertType skips the report entirely.
        if (alertType != null) {
            DramaTracker.reportRedpacket(
                activity.dramaItem,
                activity.moduleName,
                activity.moduleOrder,
                activity.searchKeywords,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                alertType,
            )
        }
    }
}
