/*
 * Page starts are ignored. Every finished load, whatever its URL, calls DramaFuliFragment's static
 * notifyLoadFinish, so each reload notifies again.
 */
package com.syvetor.drama.fuli

import com.syvetor.web.view.BaseWebView

/** The welfare page's web view: once its page has loaded, those waiting on the welfare tab are told. */
class QuanWebViewListener : BaseWebView.WebViewListener {
    override fun onPageStarted(url: String?) {}

    override fun onPageFinished(url: String?) {
        DramaFuliFragment.notifyLoadFinish()
    }
}
