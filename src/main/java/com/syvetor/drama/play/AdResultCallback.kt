/*
 * Bridges an AdListener5 load outcome to a plain callback: a successful load passes the wrapped
 * loader back, and a failure passes null and then has the presenter finish ad playback.
 */
package com.syvetor.drama.play

import unnamed.AdListener5
import unnamed.AdLoaderWrapper
import unnamed.TaskScheduler

/**
 * 广告加载结果回调,成功时回传广告,失败时回传 null
 */
class AdResultCallback(
    private val callback: (AdLoaderWrapper?) -> Unit,
    private val presenter: DramaPlayPresenter,
    private val adLoader: AdLoaderWrapper
) : AdListener5() {

    override fun onAdLoaded() {
        super.onAdLoaded()
        callback(adLoader)
    }

    override fun onAdFailed(errMsg: String?) {
        super.onAdFailed(errMsg)
        callback(null)
        // Deferred through TaskScheduler, so it runs after callback(null) returns.
        TaskScheduler.post {
            finishAdPlayback(presenter)
        }
    }

    private companion object {
        fun finishAdPlayback(presenter: DramaPlayPresenter) = presenter.finishAdPlayback()
    }
}
