/*
 * Base RecyclerView view holder that reports a bound item to DramaTracker once its view has been
 * seen fully visible in the list. onBind stores the item and re-arms a flag, and onBind, onResume
 * and onScrollStop all go through trackModuleShow. The visibility test needs recyclerView to be
 * set by the owner and to use a LinearLayoutManager. The flag is cleared the first time the item
 * is fully visible, so repeat scrolls stay silent until the next onBind.
 */
package com.syvetor.drama.base

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import unnamed.DramaItem
import unnamed.DramaTracker
import unnamed.StringDecoder

open class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView){

    val TAG: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    var dramaItem: DramaItem? = null
    var moduleOrder = 0
    var moduleName: String? = null
    var recyclerView: RecyclerView? = null


    /**
     * 判断item view是否完全可见
     */
    fun checkViewFullVisible(): Boolean {
        if (!checkViewInListVisible()) {
            return false
        }
        val rect = Rect()
        val fullVisible = itemView.getLocalVisibleRect(rect)
        val fullVisibleText = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + fullVisible
        if (fullVisible) {
            val visibleHeight = rect.height()
            val bottomText = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + rect.bottom
            val realViewHeight = itemView.measuredHeight
            val heightText = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + realViewHeight
            // A measured height of 0 means the view has not been measured, so it is not counted.
            // With height 300, a visible rect bottom of 300 passes, while a bottom clipped to 200
            // fails.
            if (realViewHeight > 0 && rect.bottom >= realViewHeight) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                return true
            }
        }
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        return false
    }

    /**
     * 判断item view是否在列表可见范围内
     */
    fun checkViewInListVisible(): Boolean {
        // The owner must assign recyclerView; without it every visibility check reports false.
        recyclerView ?: return false
        val manager = recyclerView?.layoutManager
        if (manager is LinearLayoutManager) {
            val lManager = manager
            val firstPos = lManager.findFirstVisibleItemPosition()
            val lastPos = lManager.findLastVisibleItemPosition()
            val pos = layoutPosition
            val firstPosText = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + firstPos
            val lastPosText = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + lastPos
            val posText = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + pos
            // NO_POSITION occurs while the holder has no laid-out position.
            if (pos == RecyclerView.NO_POSITION) {
                return false
            }
            if (lastPos > pos) {
                return true
            }
            return pos in firstPos..lastPos
        }
        return false
    }

    fun onScrollStop() {
        trackModuleShow()
    }

    fun trackModuleShow() {
        // Posting delays the check until the view's queued layout work has run, so the measured
        // size and visible rect reflect the new binding.
        itemView.post {
            if (callOnBindTrackModuleShow) {
                dramaItem?.let {
                    if (checkViewFullVisible()) {
                        if (checkViewFullVisible()) {
                            DramaTracker.reportSimple(it, moduleName, moduleOrder)
                        }
                        callOnBindTrackModuleShow = false
                    }
                }
            }
        }
    }

    /**
     * True while the current binding has not yet been seen fully visible; onBind sets it back to
     * true.
     */
    private var callOnBindTrackModuleShow = true

    open fun onBind(dramaItem: DramaItem, position: Int) {
        this.dramaItem = dramaItem
        callOnBindTrackModuleShow = true
        trackModuleShow()
    }

    open fun onResume() {
        trackModuleShow()
    }
}
