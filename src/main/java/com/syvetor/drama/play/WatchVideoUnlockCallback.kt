/*
 * Handles the boolean result of an unlock attempt. On true it resets the session counter that
 * invokeWatchKpUnlock increments and hides the loading indicator; on false it shows a self-hiding
 * loading message instead.
 */
package com.syvetor.drama.play

import kotlin.jvm.internal.Lambda
import unnamed.AppSessionStore
import unnamed.StringDecoder

class WatchVideoUnlockCallback(private val activity: DramaPlayActivity) :
    Lambda<Unit>(1),Function1<Boolean,Unit> {
    override fun invoke(p1: Boolean) {
        if (p1) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            AppSessionStore.resetCounter()
            activity.hideLoading()
        } else {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            activity.showLoadingAutoHide(
                StringDecoder.decode(
                    byteArrayOf(), byteArrayOf()
                ))
        }
    }

}
