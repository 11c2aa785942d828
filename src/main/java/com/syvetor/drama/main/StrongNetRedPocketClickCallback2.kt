/*
 * When invoked with true, reports a popup click for firstDrama through
 * DramaEventTracker.trackPopupClick, with both labels taken from StringDecoder; false does
 * nothing.
 */
package com.syvetor.drama.main

import unnamed.DramaEventTracker
import unnamed.DramaItem
import unnamed.StringDecoder

/**
 * 测试分组命中时上报事件
 */
class StrongNetRedPocketClickCallback2(private val firstDrama: DramaItem): (Boolean) -> Unit {
    override fun invoke(isClick: Boolean) {
        if (isClick) {
            DramaEventTracker.trackPopupClick(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()), firstDrama)
        }
    }
}
