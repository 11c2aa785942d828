/*
 * Starts the new-user red pocket flow when invoked with true. On the main service it shows the
 * loading view and stamps the start time on the presenter. It then asks the presenter to load the
 * inner screen ad with result and timeout callbacks, and finally starts the ad timeout with a
 * fallback callback.
 */
package com.syvetor.drama.main

import android.app.Activity
import com.syvetor.basis.componentprovider.ComponentManager
import unnamed.StringDecoder

/**
 * On success, shows the new-user red pocket loading view, records the start
 * time, loads the inner screen ad and starts its timeout.
 */
class NewUserFlowHandler(
    private val presenter: DramaMainPresenter,
    private val activity: Activity
) : Function2<Boolean, Int, Unit> {

    override fun invoke(dataCenterSuccess: Boolean, integer: Int) {
        // A false result does nothing, and the Int argument is never read.
        if (dataCenterSuccess) {
            ComponentManager.getInstance().getMainService().execute {
                runNewUserFlow(presenter, activity)
            }
        }
    }

    private fun runNewUserFlow(presenter: DramaMainPresenter, activity: Activity) {
        val view = presenter.newUserView
        view?.showNewUserRedPocketLoadingView()
        DramaMainPresenter.setStartTime(presenter, System.currentTimeMillis())
        DramaMainPresenter.callLoadNewUserInnerScreenAd(
            presenter,
            activity,
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            NewUserRedPocketResultCallback(presenter, activity),
            NewUserRedPocketTimeoutCallback(presenter)
        )
        DramaMainPresenter.callStartInnerScreenAdTimeout(
            presenter,
            NewUserRedPocketFallbackCallback(presenter, activity)
        )
    }
}
