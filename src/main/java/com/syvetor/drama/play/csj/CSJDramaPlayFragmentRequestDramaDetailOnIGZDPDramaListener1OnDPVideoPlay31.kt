/*
 * On a successful unlock, records the episode, clears the locked flag of the episode at
 * cachedEpisodeCount, reports the entry with the fragment's module and search data, then signals a
 * page change to index.
 */
package com.syvetor.drama.play.csj

import kotlin.jvm.internal.Lambda
import unnamed.DramaItem
import unnamed.DramaTracker

class CSJDramaPlayFragmentRequestDramaDetailOnIGZDPDramaListener1OnDPVideoPlay31(
    private val fragment: CSJDramaPlayFragment,
    private val dramaItem: DramaItem,
    private val index: Int,
) : Lambda<Unit>(1), Function1<Int, Unit> {

    override fun invoke(position: Int) {
        fragment.hasUnLockList.add(dramaItem.getEpisode(index))
        // Nothing is unlocked if cachedEpisodeCount or that episode is null.
        dramaItem.cachedEpisodeCount?.let {
            dramaItem.getEpisode(it)?.run {
                locked = false
            }
        }
        DramaTracker.reportEntry(
            dramaItem,
            fragment.moduleName,
            fragment.moduleOrder,
            fragment.searchKeywords
        )
        fragment.dramaPlayCallBack?.onPageChanged(index)
    }

}
