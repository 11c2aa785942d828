/*
 * Receives the full drama list, then on a background thread builds at most one heat group from the
 * first cached type config and hands the resulting list to the callback on the main thread.
 */
package com.syvetor.drama.datacenter

import android.os.SystemClock
import unnamed.BackgroundExecutor
import unnamed.DramaItem
import unnamed.HeatTypeGroup
import unnamed.MainThreadExecutor

internal class DataCenterRequestAllDramaListByFirstHeatType1(private val startElapsedRealtime: Long,
                                                               private val dataCenter: DataCenter,
                                                               private val cacheTime: Long,
                                                             private val callback: Function1<List<HeatTypeGroup>,Unit>): Function1<List<DramaItem>,Unit>{

    /**
     * 根据热度排行榜的配置获取热度列表
     */
    override fun invoke(dramaList: List<DramaItem>) {
        var longCount = 0L
        longCount += (SystemClock.elapsedRealtime() - startElapsedRealtime)
        BackgroundExecutor.getInstance().enqueue {
            val tempList = ArrayList<HeatTypeGroup>()
            val configInfo = dataCenter.getCachedInfo()
            // When there is no cached info, or its type config list is null or empty, the callback
            // still runs, with an empty list.
            configInfo?.let {
                val configs = configInfo.dramaTypeConfigs
                if (!configs.isNullOrEmpty()) {
                    //默认获取热度
                    val config = configs.get(0)
                    val group = HeatTypeGroup()
                    group.type = config.type
                    group.typeName = config.typeName
                    // The group's dramas come from fetchItems, given the cache time, this config's
                    // excluded ids, type, name and special index configs, and the incoming list.
                    group.dramaList = dataCenter.fetchItems(cacheTime, config.excludeIds, config.type, config.typeName, config.specialIdxConfigs, dramaList)
                    tempList.add(group)
                }
            }
            // The callback runs only after the background work has finished.
            MainThreadExecutor.runOnMainThread {
                longCount += (SystemClock.elapsedRealtime() - startElapsedRealtime)
                callback.invoke(tempList)
            }
        }
    }
}
