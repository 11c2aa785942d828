/*
 * Swaps the radar animation for a big red-packet image and slides that image back along a straight
 * path over 500 ms. It first cancels any running red-packet and radar animators and hides the
 * lottie and center views. It then hands the finished slide to RadarAniEndListener.
 */
package com.syvetor.drama.play

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.graphics.Color
import android.view.View
import android.view.animation.AccelerateInterpolator
import unnamed.StringDecoder

class RadarAniStartCallback(
    private val radarView: RadarRedPacketsView,
    private val endX: Float,
    private val startX: Float,
    private val endY: Float,
    private val startY: Float,
    private val showRadarRedPacket: () -> Unit
) : () -> Unit {
    override fun invoke() {
        // The container gets the decoded background color only when the red-packet animation was
        // still running at the time of the call.
        if (radarView.redPocketAnimator?.isRunning() == true) {
            radarView.aniContainer.setBackgroundColor(
                Color.parseColor(
                    StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    )
                )
            )
        }
        radarView.redPocketAnimator?.cancel()
        radarView.lottieView?.visibility = View.INVISIBLE
        radarView.centerImage?.visibility = View.INVISIBLE
        radarView.bigPocketImage?.visibility = View.VISIBLE
        radarView.radarAnimator?.cancel()


        val animatorSet = AnimatorSet()

        // Both axes run from end to start with the same duration and interpolator, so the image
        // moves in a straight line and speeds up toward the start point.
        val animatorX = ValueAnimator.ofFloat(endX, startX).apply {
            interpolator = AccelerateInterpolator()
            duration = 500
            addUpdateListener { animator ->
                radarView.bigPocketImage?.translationX = animator.animatedValue as Float
            }
        }

        val animatorY = ValueAnimator.ofFloat(endY, startY).apply {
            interpolator = AccelerateInterpolator()
            duration = 500
            addUpdateListener { animator ->
                radarView.bigPocketImage?.translationY = animator.animatedValue as Float
            }
        }

        // 同时执行位移动画
        animatorSet.playTogether(
            animatorX,
            animatorY
        )

        // RadarAniEndListener is given showRadarRedPacket along with the view.
        animatorSet.addListener(RadarAniEndListener(radarView, showRadarRedPacket))
        animatorSet.start()
        // The set is stored as radarAnimator, so the next invocation's cancel call stops this
        // slide before a new one begins.
        radarView.radarAnimator = animatorSet
    }
}
