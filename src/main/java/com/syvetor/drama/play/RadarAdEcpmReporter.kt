/*
 * Forwards a cache's ecpm to DramaTracker.reportAdEcpm, tagged with the activity's drama item,
 * module name, module order and search keywords read at call time.
 */
package com.syvetor.drama.play

import com.syvetor.basis.componentprovider.syh.bean.ValidCache
import unnamed.DramaTracker

internal class RadarAdEcpmReporter(val activity: DramaPlayActivity): Function1<ValidCache, Unit> {
    override fun invoke(cache: ValidCache) {
        DramaTracker.reportAdEcpm(
            activity.dramaItem,
            activity.moduleName,
            activity.moduleOrder,
            activity.searchKeywords,
            cache.ecpm,
        )
    }
}
