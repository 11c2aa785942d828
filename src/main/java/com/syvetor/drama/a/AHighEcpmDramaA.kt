/*
 * Wraps one ad unit in an AdLoaderWrapper that reports each successful load to the constructor
 * callback and, on failure, schedules a new request on the main thread after TIMEOUT_MS. Callers
 * start it with requestAd, and showAd shows the current ad and starts loading the next one, so the
 * unit keeps refilling itself.
 */
package com.syvetor.drama.a

import android.app.Activity
import android.os.Handler
import android.os.Looper
import unnamed.AdInfo3
import unnamed.AdListener5
import unnamed.AdLoaderWrapper
import unnamed.AdRequestBuilder
import unnamed.AppHelper

class AHighEcpmDramaA(var adUnitId: String, var callback: (AHighEcpmDramaA) -> Unit) {
    companion object {
        /**
         * 60秒后重新请求。
         */
        private const val TIMEOUT_MS = 60000L
    }

    /**
     * Lazy, so the main-thread Handler is created only once a load first fails.
     */
    private val checkEcpmHandler: Handler by lazy {
        Handler(Looper.getMainLooper())
    }
    private var adLoader: AdLoaderWrapper

    val ad: AdInfo3?
        get() = adLoader.adInfo

    /**
     * 订阅广告请求是否成功的事件。
     */
    private var adListener: AdListener5? = null

    fun requestAd() {
        adLoader.loadWithDefaultTimeout()
    }

    fun showAd(activity: Activity) {
        adLoader.show(activity)
        // Starts the next load right after showing, so the slot refills without another requestAd
        // call.
        adLoader.loadWithDefaultTimeout()
    }

    init {
        val adParam = AdRequestBuilder().apply {
            setApplication(AppHelper.getApplication())
            setAdUnitId(adUnitId)
            setEnabled(true)
            setAdListener(object : AdListener5() {
                override fun onAdLoaded() {
                    super.onAdLoaded()
                    callback(this@AHighEcpmDramaA)
                }

                override fun onAdFailed(error: String?) {
                    super.onAdFailed(error)
                    checkEcpmHandler.postDelayed({
                        this@AHighEcpmDramaA.requestAd()
                    }, TIMEOUT_MS)
                }
            })
        }
        adLoader = AdLoaderWrapper(adParam)
    }
}
