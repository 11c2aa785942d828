/*
 * Forwards a non-null string as the final argument of DramaTracker.reportRedpacket, together with
 * the activity's tracking fields and a decoded label.
 */
package com.syvetor.drama.play

import unnamed.DramaTracker
import unnamed.StringDecoder

class ApplyRedpackPopupCallback(
    private val activity: DramaPlayActivity
):(String?) -> Unit {
    override fun invoke(str: String?) {
        // A null string is dropped silently, with no report.
        if (str != null) {
            DramaTracker.reportRedpacket(
                activity.dramaItem,
                activity.moduleName,
                activity.moduleOrder,
                activity.searchKeywords, StringDecoder.decode(
                    byteArrayOf(), byteArrayOf()
                ), str
            )
        }
    }
}
