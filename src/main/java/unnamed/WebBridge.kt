/*
 * Only canShow has a body here: it answers with hasVisitedActivity, so an implementer's own record
 * of visited screens decides it unless canShow is overridden as well. show overrides the
 * OverlayManager member, and sendDataToWeb accepts a null refreshData.
 */
package unnamed

import android.app.Activity
import org.json.JSONObject

/** The floating web page shown over the app's screens, and what the app tells it. */
interface WebBridge : OverlayManager {
    /** On a screen it was shown on before, the page comes back when the screen does. */
    override fun canShow(activity: Activity): Boolean = hasVisitedActivity(activity)
    override fun show(activity: Activity)
    fun hide()
    fun reload()
    fun onActivityShown(activity: Activity)
    fun onPageChanged(activity: Activity, className: String)
    fun hasVisitedActivity(activity: Activity): Boolean
    fun isWebViewReady(): Boolean
    fun rememberActivityClass(activity: Activity)
    fun postEventToWeb(refreshType: Int, category: Int, activityClassName: String)
    fun onPlayStateChanged(action: String)
    fun sendDataToWeb(activity: Activity, refreshData: JSONObject?)
    fun callJs(hidden: String)
}
