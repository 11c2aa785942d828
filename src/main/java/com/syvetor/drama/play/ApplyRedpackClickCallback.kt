/*
 * Takes a ProgressRedpackBean but never reads it, and reports a popup event to DramaTracker with
 * the activity's drama item, module name, module order, search keywords and two decoded labels.
 */
package com.syvetor.drama.play

import unnamed.DramaTracker
import unnamed.ProgressRedpackBean
import unnamed.StringDecoder

class ApplyRedpackClickCallback(
    private val activity: DramaPlayActivity
) :(ProgressRedpackBean?) -> Unit {
    override fun invoke(redpackBean: ProgressRedpackBean?) {
        activity.let {
            DramaTracker.reportPopup(it.dramaItem, it.moduleName, it.moduleOrder, it.searchKeywords, StringDecoder.decode(
                byteArrayOf(), byteArrayOf()
            ),StringDecoder.decode(byteArrayOf(), byteArrayOf()
            ))
        }
    }
}
