package unnamed

import android.app.Activity
import com.syvetor.drama.R

abstract class AnimationDialog3(context: Activity) : BaseDialog(context, R.style.drama_common_animation_dialog2) {
    var onConfirm : ((de: IntArray, de2: IntArray)-> Unit)? = null
    var onCancel : ((de: IntArray, de2: IntArray)-> Unit)? = null
    var listener: UserInfo3? = null
}
