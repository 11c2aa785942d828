/*
 * Listens for the unlock ad load: on success it shows the CPOnSPage ad under TextProvider's label
 * through a PageListener that wraps the caller's listener; on failure it forwards the error to
 * that listener and posts a new preloadUnLockShowKPA call.
 */
package com.syvetor.drama.play

import android.app.Activity

import com.syvetor.drama.a.style.CPOnSPage

import unnamed.TaskScheduler
import unnamed.TextProvider

/**
 * 广告加载回调
 */
class UnlockAdCallback(
    private val activity: Activity,
    private val listener: CPOnSPage.DramaListenerAdapter,
    private val presenter: DramaPlayPresenter
) : CPOnSPage.DramaListenerAdapter() {

    override fun onAdLoaded() {
        super.onAdLoaded()
        CPOnSPage.show(
            activity,
            TextProvider.getLabel(),
            PageListener(listener, presenter, activity)
        )
    }

    override fun onAdFailed(error: String?) {
        super.onAdFailed(error)
        // Copies this listener's drama onto the wrapped listener before the error is forwarded, so
        // the wrapped listener also has it.
        listener.drama = drama
        listener.onAdFailed(error)
        TaskScheduler.post {
            loadAdForActivity(presenter, activity)
        }
    }

    private companion object {
        fun loadAdForActivity(presenter: DramaPlayPresenter, activity: Activity) =
            presenter.preloadUnLockShowKPA(activity)
    }
}
