/*
 * Reports a popup event with the activity's four tracking fields and two decoded labels. It makes
 * the same call as ApplyRedpackClickCallback and also ignores its ProgressRedpackBean argument.
 */
package com.syvetor.drama.play

import unnamed.DramaTracker
import unnamed.ProgressRedpackBean
import unnamed.StringDecoder

class ApplyRedpackExposureCallback(
    private val activity: DramaPlayActivity
) : (ProgressRedpackBean?) -> Unit {
    override fun invoke(redpackBean: ProgressRedpackBean?) {
        DramaTracker.reportPopup(activity.dramaItem,activity.moduleName, activity.moduleOrder,activity.searchKeywords, StringDecoder.decode(
            byteArrayOf(), byteArrayOf()
        ),StringDecoder.decode(byteArrayOf(), byteArrayOf()
        ))
    }
}
