/*
 * Wraps another page listener. For each of the four overridden events, it runs the base handler,
 * copies this listener's drama onto the wrapped one and relays the event. Ad failures and closes
 * also post a page state change to the presenter on the main thread, passing the activity.
 */
package com.syvetor.drama.play

import android.app.Activity

import com.syvetor.drama.a.style.CPOnSPage
import unnamed.MainThreadExecutor

class PageListener(
    private val listener: CPOnSPage.DramaListenerAdapter,
    private val DramaPlayPresenter: DramaPlayPresenter,
    private val activity: Activity
) : CPOnSPage.DramaListenerAdapter() {
    override fun onShow() {
        super.onShow()
        // drama is copied before every relay, so the wrapped listener reads the same drama this
        // one holds.
        listener.drama = drama
        listener.onShow()
    }

    override fun onAdClicked() {
        super.onAdClicked()
        listener.drama = drama
        listener.onAdClicked()
    }

    override fun onAdFailed(error: String?) {
        super.onAdFailed(error)
        listener.drama = drama
        listener.onAdFailed(error)
        MainThreadExecutor.post { notifyPresenterPageResume(DramaPlayPresenter, activity) }
    }

    override fun onAdClosed() {
        super.onAdClosed()
        listener.drama = drama
        listener.onAdClosed()
        MainThreadExecutor.post { notifyPresenterPageLeave(DramaPlayPresenter, activity) }
    }

    companion object {
        /**
         * Both helpers make the same onPageStateChanged call, so resume and leave differ only in
         * name.
         */
        private fun notifyPresenterPageResume(DramaPlayPresenter: DramaPlayPresenter, act: Activity) {
            DramaPlayPresenter.onPageStateChanged(act)
        }
    
        private fun notifyPresenterPageLeave(DramaPlayPresenter: DramaPlayPresenter, act: Activity) {
            DramaPlayPresenter.onPageStateChanged(act)
        }
    }
}
