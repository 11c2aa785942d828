/*
 * Runs the same sequence as NewUserFlowHandler on the main service after a true result. It differs
 * only in showing the second loading view and passing the LoadingNewUser callbacks for ad loaded,
 * ad failed and timeout.
 */
package com.syvetor.drama.main

import android.app.Activity
import com.syvetor.basis.componentprovider.ComponentManager
import unnamed.StringDecoder

/**
 * Like [NewUserFlowHandler], but shows the second loading view variant
 * (`showNewUserRedPocketLoadingView2`) before loading the inner screen ad.
 */
class LoadingNewUserFlowHandler(
    private val presenter: DramaMainPresenter,
    private val activity: Activity
) : Function2<Boolean, Int, Unit> {

    override fun invoke(dataCenterSuccess: Boolean, integer: Int) {
        if (dataCenterSuccess) {
            ComponentManager.getInstance().getMainService().execute {
                runLoadingNewUserFlow(presenter, activity)
            }
        }
    }

    private fun runLoadingNewUserFlow(presenter: DramaMainPresenter, activity: Activity) {
        val view = presenter.newUserView
        view?.showNewUserRedPocketLoadingView2()
        // The start time is stamped before the ad load and the timeout start. A null view skips
        // only the loading view, not these calls.
        DramaMainPresenter.setStartTime(presenter, System.currentTimeMillis())
        DramaMainPresenter.callLoadNewUserInnerScreenAd(
            presenter,
            activity,
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            LoadingNewUserAdLoadedCallback(presenter),
            LoadingNewUserAdFailedCallback(presenter)
        )
        DramaMainPresenter.callStartInnerScreenAdTimeout(
            presenter,
            LoadingInnerScreenTimeoutCallback(presenter)
        )
    }
}
