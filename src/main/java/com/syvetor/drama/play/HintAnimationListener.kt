/*
 * When the animation ends, the text becomes the MathUtils sum of base and delta followed by the
 * suffix. An empty base leaves the text unchanged, and a null view is skipped.
 */
package com.syvetor.drama.play

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.text.TextUtils
import android.widget.TextView
import unnamed.MathUtils

/**
 * 数字滚动结束时显示最终数值
 */
class HintAnimationListener(
    private val base: String,
    private val delta: String,
    private val valueText: TextView?,
    private val suffix: String
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        if (!TextUtils.isEmpty(base)) {
            valueText?.text = MathUtils.addAndFormat(base, delta) + suffix
        }
    }
}
