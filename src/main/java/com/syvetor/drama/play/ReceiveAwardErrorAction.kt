/*
 * Receives the failure message and takes no further action.
 */
package com.syvetor.drama.play

/**
 * [DataCenter.requestPlaybackInfo]失败后回调
 */
object ReceiveAwardErrorAction : Function1<String, Unit> {

    override fun invoke(errorMsg: String) {
    }
}
