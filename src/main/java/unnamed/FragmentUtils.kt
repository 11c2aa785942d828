/*
 * Decides whether a parent fragment is unusable. A null parent, a missing or destroyed activity,
 * or a detached or not-added parent all give true; only an added, attached parent with a live
 * activity gives false.
 */
package unnamed

import android.app.Activity
import androidx.fragment.app.Fragment

fun isFragmentInactive(fragment: Fragment,parent :Fragment?): Boolean {
    if(parent==null){
        return true
    }
    val activity:Activity? = parent!!.activity
    if (activity != null) {
        if (activity.isDestroyed) {
            return true
        }
        if (parent.isDetached) {
            return true
        }
        if (!parent!!.isAdded) {
            return true
        }
        return false
    }
    return true
}
