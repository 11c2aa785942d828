/*
 * A one-argument function called with a coin amount. Whatever the amount, it reports a play action
 * for dramaItem, tagged with the fragment's module name, module order and search keywords.
 */
package com.syvetor.drama.play.csj

import kotlin.jvm.internal.Lambda
import unnamed.DramaItem
import unnamed.DramaTracker

/**
 * 看完本集的时长奖励到账后上报完播
 */
class CSJDramaPlayFragmentRequestDramaDetailOnIGZDPDramaListener1OnDPVideoPlay411111(
    private val dramaItem: DramaItem,
    private val index: Int,
    private val fragment: CSJDramaPlayFragment,
    private val currentVideoPlayTimeSec: Long,
) : Lambda<Unit>(1), Function1<Double, Unit> {
    override fun invoke(coin: Double) {
        DramaTracker.reportPlayAction(dramaItem, fragment.moduleName, fragment.moduleOrder, fragment.searchKeywords)
    }
}
