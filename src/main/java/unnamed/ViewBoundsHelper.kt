/*
 * Returns a view's window position and size as [x, y, width, height], or null while either
 * dimension is not positive, e.g. before layout.
 */
package unnamed

import android.view.View

object ViewBoundsHelper {
    fun getBounds(view: View): IntArray? {
        if (view.width > 0 && view.height > 0) {
            val intArray = intArrayOf(0, 0)
            view.getLocationInWindow(intArray)
            return intArrayOf(intArray[0], intArray[1], view.width, view.height)
        }
        return null
    }
}
