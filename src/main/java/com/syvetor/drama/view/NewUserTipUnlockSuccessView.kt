/*
 * A tip overlay that inflates its layout into itself and reports through DramaTracker when it is
 * attached and when its close view is tapped. Closing only notifies dismissListener, so the host
 * owns removing the view. The host can call setTopMargin to position the animator view, whose
 * parent must be a ConstraintLayout. During init it also sets the navigation bar colour to the
 * black colour resource when an Activity can be found.
 */
package com.syvetor.drama.view

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.BarUtils
import com.syvetor.drama.R
import kotlin.jvm.JvmOverloads
import unnamed.DramaItem
import unnamed.DramaTracker
import unnamed.StringDecoder

class NewUserTipUnlockSuccessView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,
    defStyleRes: Int = 0) : FrameLayout(context, attrs, defStyleRes) {

    companion object {
         @JvmField
         val TAG: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    /**
     * The non-null assertion throws if the layout has no animator_view.
     */
    private val animatorView: KSNewUserTipAnimatorView by lazy() {
        rootView.findViewById<KSNewUserTipAnimatorView>(R.id.animator_view)!!
    }

    private val closeView: View? by lazy() {
        rootView.findViewById<View>(R.id.close_v)
    }

    private val tipRootGroup: ViewGroup? by lazy() {
        rootView.findViewById<ViewGroup>(R.id.tip_root_cl)
    }

    private lateinit var rootView: View

    /**
     * The value passed in is reduced by the animator's stroke width and truncated, so a topMargin
     * of 100 with strokeWidth 4.5 gives 95. Reassigning layoutParams makes the new margin take
     * effect.
     */
    fun setTopMargin(topMargin: Int) {
         (animatorView.layoutParams as ConstraintLayout.LayoutParams).apply {
            this.topMargin = (topMargin - animatorView.strokeWidth).toInt()
            animatorView.layoutParams = this
        }
    }

    var dismissListener: OnDismissListener? = null

    init {
        rootView = LayoutInflater.from(context).inflate(R.layout.gz_drama_new_user_tip_kuaishou, this, true)
        // The empty listener consumes taps on the tip area, so they are not passed on to views
        // beneath it.
        tipRootGroup?.setOnClickListener {
            // do nothing
        }
        // The close tap is reported before dismiss, so it is recorded even when no listener is
        // set.
        closeView?.setOnClickListener {
            DramaTracker.reportPopup(DramaItem().apply {
                this.dramaSourceType = 2
            }, StringDecoder.decode(byteArrayOf(), byteArrayOf()), 0, "", StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            dismiss()
        }
        // The navigation bar colour is only changed when an Activity is resolved; otherwise it is
        // skipped.
        getActivity()?.let {
            BarUtils.setNavBarColor(it, ContextCompat.getColor(context, R.color.color_000000))
        }
    }

    /**
     * A popup report is sent on every attach, so re-adding the same view reports again.
     */
    public override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        DramaTracker.reportPopupName(DramaItem().apply {
            this.dramaSourceType = 2
        }, StringDecoder.decode(byteArrayOf(), byteArrayOf()), 0, "", StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }

    private fun getActivity(): Activity? {
        return if (context is Activity) {
            context as Activity
        } else {
            ActivityUtils.getActivityByContext(context)
        }
    }

    /**
     * This does not detach the view. With a null listener, nothing happens.
     */
    fun dismiss() {
        dismissListener?.onDismiss(this)
    }

    /**
     * The listener receives this view so the host can remove it from its parent.
     */
    interface OnDismissListener {
        fun onDismiss(selfView: View)
    }


}
