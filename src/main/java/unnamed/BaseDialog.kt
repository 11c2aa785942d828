/*
 * Subclasses of AnimationDialog2 that, during window setup, paint the navigation bar with the
 * app's color_000000 resource.
 */
package unnamed

import android.content.Context
import android.view.Window
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.BarUtils
import com.syvetor.basis.base.dialog.AnimationDialog2
import com.syvetor.drama.R

abstract class BaseDialog(context: Context, themeResId: Int) : AnimationDialog2(context, themeResId) {
    override fun setupWindow() {
        val dialogWindow: Window? = window
        // The dialog's window can be null, and the color is applied only when a window exists.
        if (dialogWindow != null) {
            BarUtils.setNavBarColor(dialogWindow, ContextCompat.getColor(dialogWindow.context, R.color.color_000000))
        }
    }
}
