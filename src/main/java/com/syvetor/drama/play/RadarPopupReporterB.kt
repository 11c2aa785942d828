/*
 * Sends a popup report through DramaTracker.reportPopup with two fixed labels and the activity's
 * drama item, module name, order and keywords.
 */
package com.syvetor.drama.play

import unnamed.DramaTracker
import unnamed.StringDecoder

internal class RadarPopupReporterB(val activity: DramaPlayActivity): Function1<String?, Unit> {
    /**
     * The moduleName argument is not read; the activity's own value is sent.
     */
    override fun invoke(moduleName: String?) {
        DramaTracker.reportPopup(
            activity.dramaItem,
            activity.moduleName, activity.moduleOrder, activity.searchKeywords,
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
        )
    }
}
