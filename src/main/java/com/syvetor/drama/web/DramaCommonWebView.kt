/*
 * A single shared object, built lazily on the first getInstance call. It forwards the requests of
 * screens and pages to one FloatWindow2 bridge and keeps the last play state and page name.
 */
package com.syvetor.drama.web

import android.app.Activity
import com.syvetor.drama.windows.FloatWindow2
import org.json.JSONObject
import unnamed.WebBridge

/** The app's one floating web page ([FloatWindow2]): what screens and web pages ask of it. */
class DramaCommonWebView private constructor() {

    /**
     * Every method except saveLastPage calls into this bridge.
     */
    private val bridge: WebBridge = FloatWindow2()

    /** The page's last state, as it told it. */
    var state: String = ""
        private set

    /** The screen the page was last left on. */
    var lastPage: String = ""
        private set

    fun attach(activity: Activity) = bridge.rememberActivityClass(activity)

    fun show(activity: Activity) = bridge.show(activity)

    fun hide() = bridge.hide()

    fun onPageChanged(activity: Activity, className: String) = bridge.onPageChanged(activity, className)

    /** The back key: the page takes it while it is open over the screen. */
    fun handleBackPressed(): Boolean = bridge.isWebViewReady()

    /**
     * The state is stored before it is forwarded, so the state property already holds the new
     * value while the bridge handles it.
     */
    fun onStateChange(state: String) {
        this.state = state
        bridge.onPlayStateChanged(state)
    }

    fun saveLastPage(name: String) {
        lastPage = name
    }

    fun open(activity: Activity, data: JSONObject?) = bridge.sendDataToWeb(activity, data)

    /**
     * Opens with no data, so sendDataToWeb gets null.
     */
    fun openWithdrawPage(activity: Activity) = open(activity, null)

    /**
     * openWithdraw, openPage and openWebPage all pass the same three values to postEventToWeb.
     */
    fun openWithdraw(refreshType: Int, category: Int, dramaId: String) = bridge.postEventToWeb(refreshType, category, dramaId)

    fun openPage(refreshType: Int, category: Int, dramaId: String) = bridge.postEventToWeb(refreshType, category, dramaId)

    fun openWebPage(refreshType: Int, category: Int, dramaId: String) = bridge.postEventToWeb(refreshType, category, dramaId)

    fun setText(text: String) = bridge.callJs(text)

    companion object {
        // Kotlin's default lazy is synchronized, so concurrent first calls still build only one
        // instance.
        private val INSTANCE by lazy { DramaCommonWebView() }

        @JvmStatic
        fun getInstance(): DramaCommonWebView = INSTANCE
    }
}
