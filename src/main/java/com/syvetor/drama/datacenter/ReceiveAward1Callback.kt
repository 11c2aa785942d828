/*
 * Stores a received string in the AwardResult, then passes that same object to the optional
 * successCallback on the main thread.
 */
package com.syvetor.drama.datacenter

import unnamed.AwardResult
import unnamed.MainThreadExecutor

class ReceiveAward1Callback(private val receiveAwardBean: AwardResult, private val successCallback: ((receiveAwardBean: AwardResult)->Unit)?) :
    (String) -> Unit {
    override fun invoke(value: String) {
        // The value is written before posting, so the callback sees it. A null successCallback
        // leaves only this update.
        receiveAwardBean.value = value
        MainThreadExecutor.post {
            successCallback?.invoke(receiveAwardBean)
        }
    }
}
