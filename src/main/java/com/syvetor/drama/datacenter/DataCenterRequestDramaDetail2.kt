/*
 * Turns a list result into a single-item callback on the main thread: the first drama, or null
 * when the list is null or empty.
 */
package com.syvetor.drama.datacenter

import unnamed.DramaItem
import unnamed.MainThreadExecutor

internal class DataCenterRequestDramaDetail2(private val successCallback: Function1<DramaItem?,Unit> ) : Function1<List<DramaItem>?,Unit>{
    override fun invoke(dramaList: List<DramaItem>?) {
        MainThreadExecutor.runOnMainThread{
            if (dramaList.isNullOrEmpty()) {
                successCallback.invoke(null)
            }else {
                successCallback.invoke(dramaList?.get(0))
            }
        }
    }
}
