/*
 * Ignores the Boolean result and posts the center's errorCode and pageIndex to the callback on the
 * main thread.
 */
package com.syvetor.drama.datacenter

import unnamed.MainThreadExecutor

class UserMovieTicketCallback(
    private val callback: (Int, Int) -> Unit,
    private val center: DataCenter,
) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        MainThreadExecutor.post { callback(center.errorCode, center.pageIndex) }
    }
}
