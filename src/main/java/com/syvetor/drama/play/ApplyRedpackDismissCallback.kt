/*
 * Takes no arguments and sends DramaTracker.reportPopupName with the activity's drama item, module
 * name, module order and search keywords plus one decoded label.
 */
package com.syvetor.drama.play

import unnamed.DramaTracker
import unnamed.StringDecoder

class ApplyRedpackDismissCallback(
    private val activity: DramaPlayActivity
) :  () -> Unit{
    override fun invoke() {
        DramaTracker.reportPopupName(activity.dramaItem, activity.moduleName, activity.moduleOrder, activity.searchKeywords, StringDecoder.decode(
            byteArrayOf(), byteArrayOf()
        ))
    }
}
