/*
 * Builds a full-size transparent web view at construction, wires in the JS interface and the load
 * callback, and starts loading at once. Callers learn that the page has loaded through
 * setResultCallback, and the page limits its own touch region through setDisableTouchAreas.
 */
package com.syvetor.drama.web

import android.app.Activity
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.FrameLayout
import com.syvetor.drama.constant.DramaRouterPath
import com.syvetor.drama.debug.DramaDebug
import com.syvetor.web.view.BaseWebView
import unnamed.BooleanListener
import unnamed.InjectJSContainer
import unnamed.TouchAreaReceiver

/**
 * The floating web page laid over a screen: a web view on the float-window page (the debug panel's address
 * when one is set), with [DramaWebInterface] on its JS bridge. Touches reach the page inside the areas it
 * names, and the screen under it elsewhere.
 */
class DramaOverallWebView(activity: Activity) : FrameLayout(activity), InjectJSContainer, TouchAreaReceiver {

    private val webView: BaseWebView? = BaseWebView(activity)
    private val webInterface = DramaWebInterface()
    private var backPressEnabled = true
    private var loaded = false
    private var resultCallback: BooleanListener<Boolean>? = null
    private var touchAreas: List<DisableTouchAreaBean> = emptyList()

    init {
        webView?.let { web ->
            web.setBackgroundColor(0)
            // The interface gets the web view and this container before it is registered on the
            // bridge.
            webInterface.onCreate(web, this)
            web.addJavascriptObject(webInterface, null)
            web.setLoadFinishCallback {
                // loaded is set before the callback runs, so a callback registered later is
                // answered at once.
                loaded = true
                resultCallback?.onResult(true)
            }
            addView(web, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        }
        reloadWebView()
    }

    fun getWebView(): BaseWebView? = webView

    fun reloadWebView() {
        // Clearing loaded first makes a new callback wait for this load instead of being answered
        // by the previous one.
        loaded = false
        webView?.loadUrl(DramaDebug.getFloatWindowUrl().ifEmpty { DramaRouterPath.getDefaultUrl() })
    }

    fun setBackPressEnabled(enabled: Boolean) {
        backPressEnabled = enabled
    }

    fun getBackPressEnabled(): Boolean = backPressEnabled

    /** Told true once the page has loaded (at once if it has). */
    fun setResultCallback(callback: BooleanListener<Boolean>) {
        // Only one callback is held, and each call replaces the last.
        resultCallback = callback
        if (loaded) {
            callback.onResult(true)
        }
    }

    override fun setDisableTouchAreas(areas: List<DisableTouchAreaBean>?) {
        touchAreas = areas ?: emptyList()
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Only ACTION_DOWN is checked. Refusing the down means this view gets none of that
        // gesture, so it goes to the views beneath. With one area (0, 0, 100, 50), a touch at (50,
        // 60) passes through, and an empty list lets every touch reach the page.
        if (touchAreas.isNotEmpty() && ev.actionMasked == MotionEvent.ACTION_DOWN &&
            touchAreas.none { it.contains(ev.x, ev.y) }
        ) {
            return false
        }
        return super.dispatchTouchEvent(ev)
    }
}
