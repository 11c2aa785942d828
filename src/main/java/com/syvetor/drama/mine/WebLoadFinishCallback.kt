/*
 * Each finished load calls DramaMineFragment's static notifyLoadFinished, so repeated loads notify
 * again.
 */
package com.syvetor.drama.mine

import com.syvetor.web.view.BaseWebView

/** The mine page's web view has loaded: those waiting on the mine tab are told. */
class WebLoadFinishCallback : BaseWebView.LoadFinishCallback {
    override fun onLoadFinish() {
        DramaMineFragment.notifyLoadFinished()
    }
}
