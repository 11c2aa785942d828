/*
 * Shows a radar ring drawable stretched to fill the view and spins it. start builds an endlessly
 * repeating main animator whose repeats call the caller's callback, then startScanMode adds a
 * second endless animator that rotates the view once per sixth of that period. pause, resume and
 * destory act on both animators, and destory also sets a flag that mutes the callback. addCircle
 * and subCircle change only the main animator's repeat count.
 */
package com.syvetor.drama.play

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import com.syvetor.drama.R

/**
 * 红包雷达光圈动画
 */
class RadarRedPacketsCirqueView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private var sweepAngle = 0F
    private var animator: ValueAnimator? = null
    private var onlyRotation: ValueAnimator? = null
    /**
     * Set only by destory and checked in the repeat listener, so a late repeat after teardown
     * never reaches onRepeat.
     */
    private var isDestory = false

    init {
        scaleType = ImageView.ScaleType.FIT_XY
        setImageResource(R.drawable.radar_red_packets_cirque_view_ani)
    }

    private fun startScanMode(second: Int) {
        onlyRotation?.cancel()
        rotation = 0F
        visibility = VISIBLE
        onlyRotation =
            ValueAnimator.ofFloat(0F, 360F).apply {
                addUpdateListener {
                    sweepAngle = it.animatedFraction * 360F
                    rotation = sweepAngle
                }
                interpolator = LinearInterpolator()
                // Integer milliseconds: second = 3 gives 3000 / 6 = 500 ms per full turn.
                duration = (second * 1000/ 6).toLong()  // 每圈时长为主动画的六分之一
                repeatCount = ValueAnimator.INFINITE
                start()
            }
    }

    /**
     * 增加动画次数
     */
    fun addCircle() {
        animator?.run {
            repeatCount++
            start()
        }
    }

    /**
     * 减少动画次数
     */
    fun subCircle() {
        animator?.run {
            // Lowers the count by one but never below zero: 3 becomes 2, and 0 stays 0.
            repeatCount = if (0 <= repeatCount - 1) repeatCount - 1 else 0
        }
    }

    fun destory() {
        onlyRotation?.cancel()
        animator?.cancel()
        isDestory = true
    }

    fun pause(){
        onlyRotation?.pause()
        animator?.pause()
    }

    fun resume() {
        onlyRotation?.resume()
        animator?.resume()
    }

    /**
     * 开始动画
     * @param second 每圈动画时长（秒）
     * @param circleTimes 未使用
     * @param onRepeat 每一次循环动画结束回调
     */
    fun start(second: Int, circleTimes: Int, onRepeat: () -> Unit) {
        // No update listener is attached, so this animator draws nothing and acts as a repeating
        // timer of second seconds that drives onRepeat.
        animator = ValueAnimator.ofFloat(0F, 360F).apply {
            interpolator = LinearInterpolator()
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationRepeat(animation: Animator?) {
                    super.onAnimationRepeat(animation)
                    if (isDestory) {
                        return
                    }
                    onRepeat.invoke()
                }

                override fun onAnimationEnd(animation: Animator?) {
                    super.onAnimationEnd(animation)
                    if (isDestory) {
                        return
                    }
                }
            })
        }
        animator?.apply {
            repeatCount = ValueAnimator.INFINITE
            visibility = VISIBLE
            // The Long literal keeps second * 1000 in Long arithmetic before it becomes the
            // duration.
            setDuration(second * 1000L).start()
        }
        // Both animators are started here together.
        startScanMode(second)
    }
}
