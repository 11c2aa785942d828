/*
 * Combines watch history from dataCenter with the received drama list on a background thread. For
 * each history entry, it copies the viewing progress onto the built item and passes at most eight
 * items, in history order, to the callback on the main thread.
 */
package com.syvetor.drama.datacenter

import unnamed.BackgroundExecutor
import unnamed.DramaItem
import unnamed.MainThreadExecutor
import unnamed.UserProfile

internal class DataCenterRequestDramaListHistoryCallback
        (private val dataCenter: DataCenter, private val callback: Function1<List<DramaItem>, Unit>):Function1<List<DramaItem>,Unit> {

    /**
     * 请求历史信息成功
     */
    override fun invoke(dramaList: List<DramaItem>) {
        BackgroundExecutor.getInstance().enqueue {
            val tempList = ArrayList<DramaItem>()
            val history = dataCenter.getDramaList()
            // A null history gives the callback an empty list.
            if (history != null) {
                for (o in history) {
                    // Every history element is cast to ViewDramaDetail; any other type throws
                    // here.
                    val viewDramaDetail = o as UserProfile.ViewDramaDetail
                    val temp = dataCenter.buildEpisode(viewDramaDetail.dramaId, dramaList)
                    temp?.let {
                        // The last viewed number is stored both as gzDrama's current episode and
                        // as lastViewNo.
                        it.gzDrama.current = viewDramaDetail.lastViewNo
                        it.lastViewNo = viewDramaDetail.lastViewNo
                        it.lastViewTime = viewDramaDetail.lastViewTime
                        it.unlockEpisodes = viewDramaDetail.unLockEpisodes
                        it.finishEpisodes = viewDramaDetail.finishEpisodes
                        it.viewOrder = viewDramaDetail.viewOrder
                        tempList.add(it)
                    }
                    // The limit is checked after each entry, including entries that built no item,
                    // so the loop stops as soon as eight items are collected.
                    if (tempList.size >= 8) {
                        break
                    }
                }
            }
            MainThreadExecutor.runOnMainThread {
                callback.invoke(tempList)
            }
        }
    }


}
