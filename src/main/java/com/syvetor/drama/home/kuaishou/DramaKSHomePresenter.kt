/*
 * Forwards balance queries from DataCenter to the attached view, and destroy detaches that view.
 */
package com.syvetor.drama.home.kuaishou

import com.syvetor.drama.datacenter.DataCenter
import unnamed.HomeView
import unnamed.Presenter

class DramaKSHomePresenter: Presenter {

    var view: HomeView? = null

    override fun destroy() {
        view = null
    }

    override fun resume() {
    }

    override fun pause() {
    }

    fun requestBalanceInfo() {
        DataCenter.getInstance().queryBalanceInfo {
            // After destroy the view is null, so results that arrive late are dropped.
            view?.balanceInfoCallback(it)
        }
    }
}
