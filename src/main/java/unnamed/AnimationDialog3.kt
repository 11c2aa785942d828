/*
 * Abstract dialog on BaseDialog with a fixed animation style; it holds a UserInfo3 listener and
 * two nullable callbacks, each taking two nullable IntArrays.
 */
package unnamed

import android.app.Activity
import com.syvetor.drama.R

abstract class AnimationDialog3(context: Activity) : BaseDialog(context, R.style.drama_common_animation_dialog2) {
    var onConfirm : ((de: IntArray?, de2: IntArray?)-> Unit)? = null
    var onCancel : ((de: IntArray?, de2: IntArray?)-> Unit)? = null
    /**
     * The JVM setter is renamed so it does not clash with the explicit setListener below, which
     * has the same signature.
     */
    @set:JvmName("assignListener")
    var listener: UserInfo3? = null
    val userInfo: UserInfo3?
        get() = listener

    fun setListener(info: UserInfo3?) { listener = info }
    /**
     * Both close setters store into onConfirm, and both go setters store into onCancel.
     */
    fun setCloseRunnable(runnable: (IntArray?, IntArray?) -> Unit) { onConfirm = runnable }
    fun setGoRunnable(runnable: (IntArray?, IntArray?) -> Unit) { onCancel = runnable }
    fun setOnCloseClick(runnable: (IntArray?, IntArray?) -> Unit) = setCloseRunnable(runnable)
    fun setOnGoClick(runnable: (IntArray?, IntArray?) -> Unit) = setGoRunnable(runnable)
}
