/*
 * Shows the overlay when an activity resumes. The OverlayManager decides first, and if it
 * declines, BaseTitleBarActivity subclasses are matched by class name. All other lifecycle
 * callbacks do nothing, and the watcher keeps no state beyond the manager passed in.
 */
package unnamed

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.syvetor.basis.base.activity.BaseTitleBarActivity

class ActivityLifecycleWatcher(private val overlay: OverlayManager) : Application.ActivityLifecycleCallbacks {

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) {
        if (overlay.canShow(activity)) {
            overlay.show(activity)
        } else if (activity is BaseTitleBarActivity) {
            val className = activity.javaClass.name
            val key = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            // The match is a case-insensitive substring test on the fully qualified class name.
            // Any activity whose package or simple name contains the decoded key therefore
            // qualifies.
            if (className.contains(key, ignoreCase = true)) {
                overlay.show(activity)
            }
        }
    }
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
