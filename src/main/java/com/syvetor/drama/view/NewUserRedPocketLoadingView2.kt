/*
 * A loading overlay that inflates its layout into itself, sets a description text and plays a
 * Lottie animation when the host calls playLottie. The lazy view lookups read rootView, so they
 * work only once init has assigned it.
 */
package com.syvetor.drama.view

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.blankj.utilcode.util.ActivityUtils
import com.syvetor.drama.R
import kotlin.jvm.JvmOverloads
import unnamed.StringDecoder

class NewUserRedPocketLoadingView2 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleRes: Int = 0) : FrameLayout(context, attrs, defStyleRes) {

    companion object {
        @JvmField
        val TAG: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    var callback: ((Boolean) -> Unit)? = null
    private val lottieView: LottieAnimationView? by lazy {
        rootView.findViewById(R.id.lottie_animation_view)
    }
    private val tvDesc: TextView? by lazy {
        rootView.findViewById(R.id.tv_desc)
    }
    private lateinit var rootView: View

    init {
        // With attachToRoot set to true, inflate returns this view itself. The empty click
        // listener therefore makes the whole overlay consume taps, so they do not reach views
        // underneath.
        rootView = LayoutInflater.from(context).inflate(R.layout.gz_drama_new_user_red_pocket_loading2, this, true)
        rootView.setOnClickListener {
            // do nothing
        }
        // tvDesc is first resolved here, which is safe only because rootView was assigned on the
        // line above.
        tvDesc?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    /**
     * Contexts that are not an Activity, such as wrapped ones, are resolved through ActivityUtils,
     * which may return null.
     */
    private fun getActivity(): Activity? {
        return if (context is Activity) {
            context as Activity
        } else {
            ActivityUtils.getActivityByContext(context)
        }
    }

    /**
     * If the animation view is not found in the layout, this does nothing.
     */
    fun playLottie() {
        lottieView?.playAnimation()
    }
}
