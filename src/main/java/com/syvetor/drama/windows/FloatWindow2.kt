/*
 * Keeps one web view floating over whichever activity is in front, moving it between activities'
 * content views and driving the page inside it by loading JavaScript URLs. show waits for
 * DataCenter to load and for the main service's privacy callback, then creates or reloads the
 * view, attaches it and registers the lifecycle watcher. Attaching is gated by showInProgress and
 * deferred 10 ms on the main looper. showOnActivity then adds and fades in the view, records
 * currentPageName and runs the page changes that onPageChanged queued meanwhile. navigateWebView
 * forwards each change through callJs, and hide tears everything down so the next show starts
 * fresh.
 */
package com.syvetor.drama.windows

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import com.alibaba.fastjson.JSONObject
import com.blankj.utilcode.util.JsonUtils
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.componentprovider.main.IMainService
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.play.DramaPlayActivity
import com.syvetor.drama.web.DramaOverallWebView
import com.syvetor.web.view.BaseWebView
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean
import org.greenrobot.eventbus.EventBus
import org.json.JSONException
import unnamed.ActivityLifecycleWatcher
import unnamed.AppHelper
import unnamed.BooleanListener
import unnamed.MainThreadExecutor
import unnamed.VideoStatusEvent
import unnamed.StringDecoder
import unnamed.ViewUtils
import unnamed.WebBridge
import unnamed.WebViewHelper

class FloatWindow2 : WebBridge {
    companion object {
        @JvmField
        val TAG: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    /**
     * The single floating view, moved from activity to activity; null before show's callback first
     * runs and again after hide.
     */
    private var webView: DramaOverallWebView? = null
    /**
     * Simple class name set by rememberActivityClass; showOnActivity fires onPageChanged only when
     * the shown activity's simple name differs from it, so while it is null any named activity
     * counts as a change.
     */
    private var activityClassName: String? = null

    /**
     * The same instance is passed to register and unregister, so hide removes exactly the
     * callbacks show added.
     */
    private val activityLifecycle: ActivityLifecycleWatcher by lazy { ActivityLifecycleWatcher(this@FloatWindow2) }
    /**
     * Stops repeated show calls from registering the watcher more than once; hide clears it so a
     * later show registers again.
     */
    private var lifecycleRegistered = false
    /**
     * localClassName of every activity the view has been shown on; hide does not clear it.
     */
    private val visitedActivities = mutableSetOf<String>()
    /**
     * Holds the localClassName of the activity now hosting the view, or is empty when none does;
     * onPageChanged queues work while it is empty.
     */
    private var currentPageName: String = ""
    /**
     * True from the start of an attach until showOnActivity finishes; attach calls made in between
     * fail compareAndSet and do nothing.
     */
    private val showInProgress = AtomicBoolean(false)
    private val showHandler: Handler by lazy { Handler(Looper.getMainLooper()) }
    /**
     * Navigation actions queued by onPageChanged, run in insertion order by
     * flushPendingPageChanges.
     */
    private val pendingPageChanges = CopyOnWriteArrayList<() -> Unit>()
    /**
     * True until the first delayed callJs in navigateWebView has run; hide sets it back so the
     * next first page change is delayed again.
     */
    private var readyToShow: Boolean = true

    override fun show(activity: Activity) {
        // Work continues only once DataCenter reports the data as loaded.
        DataCenter.get().whenLoaded { data ->
            if (DataCenter.get().isLoaded(data)) {
                val mainservice: IMainService =
                    ComponentManager.getInstance().getMainService()
                mainservice.applyPrivacyProtection {
                    // The privacy callback can run after the activity is gone, so a destroyed
                    // activity gets no view attached.
                    if (activity.isDestroyed) {
                        return@applyPrivacyProtection
                    }

                    // An existing view is reloaded rather than rebuilt, so its context stays the
                    // activity it was first created with.
                    if (webView == null) {
                        webView = DramaOverallWebView(activity)
                    } else {
                        webView?.reloadWebView()
                    }

                    attachToActivity(activity)

                    if (!lifecycleRegistered) {
                        lifecycleRegistered = true
                        AppHelper.getApplication()?.registerActivityLifecycleCallbacks(activityLifecycle)
                    }
                }
            }
        }
    }

    /**
     * Detaches and destroys the inner web view, then resets page, first-change and registration
     * state so a later show behaves like the first.
     */
    override fun hide() {
        webView?.let { ViewUtils.removeFromParent(it) }
        webView?.getWebView()?.destroy()
        webView = null
        currentPageName = ""
        readyToShow = true
        lifecycleRegistered = false
        AppHelper.getApplication()?.unregisterActivityLifecycleCallbacks(activityLifecycle)
    }

    /**
     * Only one attach runs at a time: if the view already sits in this activity's content root it
     * returns at once, otherwise it detaches and pauses the view and schedules showOnActivity.
     */
    private fun attachToActivity(activity: Activity) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + activity
        if (showInProgress.compareAndSet(false, true)) {
            webView?.let { dramaOverallWebView ->
                val root = activity.findViewById<View>(android.R.id.content)
                // already attached to this activity's content view
                if (root is ViewGroup && dramaOverallWebView.parent == root) {
                    // No showOnActivity will run on this path, so the flag must be cleared here or
                    // every later attach would be ignored.
                    showInProgress.set(false)
                    return
                }
                ViewUtils.removeFromParent(dramaOverallWebView)
                // Paused while detached; showOnActivity resumes it after re-adding.
                dramaOverallWebView.getWebView()?.onPause()
            }

            // Drops any earlier show still waiting, so only the latest activity gets the view.
            showHandler.removeCallbacksAndMessages(null)
            showHandler.postDelayed({
                showOnActivity(activity)
            }, 10L)

        }
    }

    /**
     * Loads a fixed URL into the inner web view and passes the same URL to the Sensors Analytics
     * helper; a JSONException is only printed.
     */
    override fun reload() {
        webView?.let { dramaWeb ->
            dramaWeb.getWebView()?.let { webView ->
                try {
                    val url = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    webView.loadUrl(url)
                    SensorsDataAutoTrackHelper.loadUrl2(webView, url)
                    logPayload(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                } catch (e: JSONException) {
                    e.printStackTrace()
                }

            }

        }
    }

    /**
     * Example: showing DramaPlayActivity sets currentPageName, but onPageChanged still sees
     * showInProgress true and queues navigation; the flag is cleared next and
     * flushPendingPageChanges runs it.
     */
    private fun showOnActivity(activity: Activity) {
        val root = activity.findViewById<View>(android.R.id.content)
        if (root is ViewGroup) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            if (webView != null) {
                webView?.setBackPressEnabled(false)
                webView?.let { root.addView(it) }
                webView?.getWebView()?.onResume()
                webView?.animate()?.cancel()
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                // Starting at alpha 0 and animating to 1 fades the view in; cancelling first keeps
                // an unfinished earlier animation from overriding this one.
                webView?.alpha = 0f
                webView?.animate()?.cancel()
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                webView?.animate()?.alpha(1f)?.start()
            }
        }

        // currentPageName uses localClassName, while the comparison below uses the simple class
        // name.
        currentPageName = activity.localClassName
        if (activity::class.simpleName != activityClassName) {
            onPageChanged(activity, activity::class.java.simpleName)
        }

        visitedActivities.add(activity.localClassName)
        showInProgress.set(false)
        flushPendingPageChanges()
    }

    /**
     * Null refresh data makes sendDataToWeb load its fixed URL.
     */
    override fun onActivityShown(activity: Activity) {
        sendDataToWeb(activity, null)
    }

    override fun onPageChanged(activity: Activity, className: String) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + className +
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + showInProgress.get() +
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + currentPageName
        // run now when a page is shown and no attach is pending, otherwise after the attach finishes
        if (currentPageName.isNotEmpty() && !showInProgress.get()) {
            navigateWebView(activity, className)
        } else {
            // The closure captures this activity; when it runs, navigateWebView does nothing
            // unless that activity is still current.
            pendingPageChanges += {
                navigateWebView(activity, className)
            }
        }
    }

    /**
     * Matching is by localClassName, so another instance of an already visited class also counts.
     */
    override fun hasVisitedActivity(activity: Activity): Boolean {
        return visitedActivities.contains(activity.localClassName)
    }

    /**
     * False when there is no view, back press is disabled, there is no inner web view, or
     * evaluating the script throws, including a failed BaseWebView cast; showOnActivity disables
     * back press, so a freshly attached view reports false.
     */
    override fun isWebViewReady(): Boolean {
        val ready = webView ?: return false
        if (!ready.getBackPressEnabled()) return false
        val web = ready.getWebView() ?: return false
        try {
            WebViewHelper.evaluateJs(web as BaseWebView, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        } catch (e: Exception) {
            return false
        }
        return true
    }

    override fun rememberActivityClass(activity: Activity) {
        activityClassName = activity::class.simpleName
    }

    /**
     * Packs category, activity class name and refresh type into a JSON object and embeds its text
     * between two fixed URL parts.
     */
    override fun postEventToWeb(refreshType: Int, category: Int, activityClassName: String) {
        webView?.let { web ->
            web.getWebView()?.let { webView ->
                try {
                    val jsonData = JSONObject().apply {
                        put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), category)
                        put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), activityClassName)
                        put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), refreshType)
                    }
                    val url = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + jsonData +
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    webView.loadUrl(url)
                    SensorsDataAutoTrackHelper.loadUrl2(webView, url)
                    log(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + jsonData +
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    )
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Posts VideoStatusEvent 0 or 1 for the two recognised actions, but only when currentPageName
     * contains the DramaPlayActivity simple name, e.g. play.DramaPlayActivity; any other action or
     * page is ignored.
     */
    override fun onPlayStateChanged(action: String) {
        if (action == StringDecoder.decode(byteArrayOf(), byteArrayOf())) {
            val playActivityName = DramaPlayActivity::class.simpleName
            if (playActivityName != null && currentPageName.contains(playActivityName)) {
                EventBus.getDefault().post(VideoStatusEvent(0))
            }
        } else if (action == StringDecoder.decode(byteArrayOf(), byteArrayOf())) {
            val playActivityName = DramaPlayActivity::class.simpleName
            if (playActivityName != null && currentPageName.contains(playActivityName)) {
                EventBus.getDefault().post(VideoStatusEvent(1))
            }
        }

    }

    /**
     * Skipped unless the activity is the one hosting the view; null data loads a fixed URL,
     * otherwise the data's text is embedded between two parts, and a JSONException is swallowed.
     */
    override fun sendDataToWeb(activity: Activity, refreshData: org.json.JSONObject?) {
        if (isCurrentActivity(activity)) {
            webView?.let { web ->
                web.getWebView()?.let { webview ->
                    try {
                        val url = if (refreshData == null) {
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        } else {
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + refreshData +
                                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        }
                        webview.loadUrl(url)
                        SensorsDataAutoTrackHelper.loadUrl2(webview, url)
                        logPayload(url)
                    } catch (e: JSONException) {
                    }
                }
            }
        }
    }

    /**
     * The URL is a fixed prefix, the JSON text holding the argument, then a closing parenthesis.
     */
    override fun callJs(hidden: String) {
        webView?.let { web ->
            web.getWebView()?.let { webview ->
                try {
                    val jsonData = JSONObject().apply {
                        put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), hidden)
                    }
                    val url = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + jsonData + ")"
                    webview.loadUrl(url)
                    SensorsDataAutoTrackHelper.loadUrl2(webview, url)
                    logPayload(StringDecoder.decode(byteArrayOf(), byteArrayOf()), jsonData)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Runs every queued navigation, then empties the queue so each runs once.
     */
    private fun flushPendingPageChanges() {
        if (pendingPageChanges.isNotEmpty()) {
            pendingPageChanges.forEach { pendingAction ->
                pendingAction.invoke()
            }
            pendingPageChanges.clear()
        }
    }

    /**
     * Registers a callback on the view; only a non-null true result leads to callJs. The first
     * time, callJs waits 200 ms and readyToShow turns false only when it runs, so two true results
     * within that window both take the delayed path.
     */
    private fun navigateWebView(activity: Activity, className: String) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + className +
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + currentPageName +
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + webView +
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + webView?.getWebView()
        if (isCurrentActivity(activity)) {
            webView?.setResultCallback(object : BooleanListener<Boolean> {
                override fun onResult(result: Boolean?) {
                    result?.let {
                        if (result) {
                            // the first page change is delayed
                            if (readyToShow) {
                                MainThreadExecutor.postDelayed(Runnable {
                                    callJs(className)
                                    readyToShow = false

                                }, 200L)
                            } else {
                                callJs(className)

                            }
                        }
                    }

                }
            })
        }


    }

    /**
     * Compares localClassName values, so any instance of the hosting activity's class counts as
     * current.
     */
    private fun isCurrentActivity(activity: Activity): Boolean {
        return currentPageName == activity.localClassName
    }

    private fun logPayload(scene: String, refreshData: JSONObject = JSONObject()) {
        scene + StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
            JsonUtils.formatJson(refreshData.toJSONString())
    }

    private fun log(message: String) {
    }

}
