/*
 * Keeps the drama items whose gzDrama title contains dramaName and appends them to a shared result
 * list. It then posts the whole list to the callback on the main thread.
 */
package com.syvetor.drama.datacenter

import unnamed.DramaItem
import unnamed.MainThreadExecutor

class SearchDramaCallback(
    private val dramaName: String,
    private val dramaItemResult: MutableList<DramaItem>,
    private val callback: (List<DramaItem>) -> Unit,
) : (List<DramaItem>) -> Unit {
    override fun invoke(p1: List<DramaItem>) {
        p1.forEach { dramaItem ->
            if (dramaItem.gzDrama?.let { it.title.contains(dramaName) } == true) {
                dramaItemResult.add(dramaItem)
            }
        }
        MainThreadExecutor.post { callback(dramaItemResult) }
    }
}
