/*
 * Draws a rounded-rectangle outline with a bitmap-shaded stroke and makes a dash pattern run
 * around it without end. On the first layout the view builds the path, measures its perimeter and
 * four dash lengths, and starts a ValueAnimator. Each animator value becomes the dash phase of a
 * new DashPathEffect on the paint, followed by an invalidate. onDraw only strokes the cached path.
 * Detaching from the window cancels the animator.
 */
package com.syvetor.drama.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator

import com.blankj.utilcode.util.SizeUtils
import com.syvetor.drama.R

import unnamed.DimenUtil
import unnamed.StringDecoder

class KSNewUserTipAnimatorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleRes: Int = 0,
) : View(context, attrs, defStyleRes) {

    private var animator: ValueAnimator? = null
    /**
     * Perimeter of the outline. Zero means it has not been measured yet, which is the guard
     * onLayout uses. It is also the animator's end value, so one animation cycle moves the dashes
     * exactly one loop.
     */
    private var pathLength: Float = 0f
    /**
     * On/off lengths for DashPathEffect: two dash-gap pairs whose sum equals pathLength.
     */
    private var dashIntervals: FloatArray? = null
    /**
     * Created in the first onLayout. While it is null, onDraw draws nothing.
     */
    private var bubblePath: Path? = null

    val logTag = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private var cornerRadius = DimenUtil.getDimensionPixelSize(R.dimen.gz_dp_20)
    val strokeWidth = SizeUtils.dp2px(6f).toFloat()
    /**
     * The stroke colour comes from a bitmap clamped at its edges rather than a flat colour. Round
     * caps soften each dash end.
     */
    private var paint: Paint = Paint().apply {
        isAntiAlias = true
        style = Paint.Style.STROKE
        strokeWidth = this@KSNewUserTipAnimatorView.strokeWidth
        strokeCap = Paint.Cap.ROUND
        strokeJoin = Paint.Join.ROUND
        val bitmap = BitmapFactory.decodeResource(resources, R.drawable.new_user_tip_color_bg)
        shader = BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
    }


    /**
     * Appends the outline to the new path: down the left edge, across the bottom, up the right
     * edge, back along the top, with a quarter arc at each corner. Every coordinate is inset by
     * half the stroke so the whole stroke stays inside the view. Each line ends exactly where the
     * next arc starts, so arcTo adds no extra segment.
     */
    private fun buildBubblePath(height: Int, width: Int) {
        bubblePath?.let { bubblePath ->
            val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + left +
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + top +
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + right +
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + bottom
            bubblePath.moveTo(strokeWidth / 2, strokeWidth / 2 + cornerRadius)
            bubblePath.lineTo(strokeWidth / 2, height - cornerRadius - strokeWidth / 2)
            // Corner arcs use a 2r-square box. For example, with height 100, stroke 6 and radius
            // 20, this box runs from (3,57) to (43,97). A sweep of -90 from 180° ends at its
            // bottom point (23,97).
            bubblePath.arcTo(
                RectF(
                    strokeWidth / 2,
                    height - strokeWidth / 2 - cornerRadius * 2,
                    strokeWidth / 2 + cornerRadius * 2,
                    height - strokeWidth / 2,
                ),
                180f,
                -90f
            )
            bubblePath.lineTo(width - cornerRadius - strokeWidth / 2, height - strokeWidth / 2)
            bubblePath.arcTo(
                RectF(
                    width - strokeWidth / 2 - 2 * cornerRadius,
                    height - strokeWidth / 2 - 2 * cornerRadius,
                    width - strokeWidth / 2,
                    height - strokeWidth / 2,
                ),
                90f,
                -90f
            )
            bubblePath.lineTo(width - strokeWidth / 2, strokeWidth / 2 + cornerRadius)
            bubblePath.arcTo(
                RectF(
                    width - strokeWidth / 2 - 2 * cornerRadius,
                    strokeWidth / 2,
                    width - strokeWidth / 2,
                    strokeWidth / 2 + 2 * cornerRadius
                ),
                0f,
                -90f
            )
            bubblePath.lineTo(strokeWidth / 2 + cornerRadius, strokeWidth / 2)
            bubblePath.arcTo(
                RectF(
                    strokeWidth / 2,
                    strokeWidth / 2,
                    strokeWidth / 2 + 2 * cornerRadius,
                    strokeWidth / 2 + 2 * cornerRadius
                ),
                270f,
                -90f
            )
        }
    }

    private fun startDashAnimation() {
        // The animator is built once, and later calls restart the same one.
        if (animator == null) {
            // A linear 3 s run from 0 to the perimeter, repeated forever. Because the intervals
            // add up to the perimeter, phase pathLength draws the same as phase 0, so the jump
            // back on restart is invisible.
            animator = ValueAnimator.ofFloat(0f, pathLength).apply {
                duration = 3000L
                interpolator = LinearInterpolator()
                repeatCount = -1
                repeatMode = ValueAnimator.RESTART
                addUpdateListener {
                    updateDashPhase(this@KSNewUserTipAnimatorView, it)
                }
            }
        }
        animator?.start()
    }

    companion object {
        /**
         * Takes the view as a parameter because it lives in the companion. A new effect is made
         * each frame because a DashPathEffect's phase is fixed when it is built.
         */
        private fun updateDashPhase(
            self: KSNewUserTipAnimatorView,
            need: ValueAnimator,
        ) {
            self.dashIntervals?.let {
                self.paint.pathEffect = DashPathEffect(
                    it,
                    need.animatedValue as Float
                )
                self.invalidate()
            }
        }
    }

    private fun stopDashAnimation() {
        animator?.cancel()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopDashAnimation()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        bubblePath?.let { canvas?.drawPath(it, paint) }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // The path is built only from the first layout size, and later size changes do not rebuild
        // it.
        if (bubblePath == null) {
            bubblePath = Path()
            buildBubblePath(bottom - top, right - left)
        }
        if (pathLength == 0f) {
            // Straight edges between the rounded corners, plus the four quarter arcs
            val innerHeight = bottom - top - strokeWidth - cornerRadius * 2
            val innerWidth = right - left - strokeWidth - cornerRadius * 2
            val cornerArcs = cornerRadius * 2 * Math.PI
            // Worked example: width 200, height 100, stroke 6, radius 20 give innerHeight 54,
            // innerWidth 154 and arcs 40π ≈ 125.66, so pathLength ≈ 541.66.
            pathLength = (2 * innerHeight + 2 * innerWidth + cornerArcs).toFloat()
            val quarterArcs = cornerArcs / 4
            // The entries alternate dash, gap, dash, gap. With the example above they are about
            // 187.4, 96.9, 109.8 and 147.6, which add back to the perimeter.
            dashIntervals = floatArrayOf(
                (3 * innerHeight / 4 + quarterArcs + 3 * innerWidth / 4).toFloat(),
                (innerWidth / 4 + quarterArcs + innerHeight / 2).toFloat(),
                (innerHeight / 2 + quarterArcs + innerWidth / 3).toFloat(),
                (2 * innerWidth / 3 + quarterArcs + innerHeight / 4).toFloat(),
            )
            startDashAnimation()
        }
    }
}
