/*
 * Draws a filled disc with a gradient progress ring that grows clockwise from the top, driven by a
 * ValueAnimator. startSweep builds the animator and its listeners. The update listener turns
 * progress into sweepAngle and redraws, and onDraw paints the disc and then the arc over it.
 * onLayout sets the centre, radius and arc bounds that both paints and onDraw depend on. The
 * pause, resume, repeat-count and cancel methods act on the current animator, and isCancelled
 * stops the repeat and end callbacks once cancelAnimation has been called.
 */
package com.syvetor.drama.play

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.SweepGradient
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import com.syvetor.drama.R
import unnamed.DimenUtil
import unnamed.StringDecoder

class DoubleItRedEnvelopeCirqueView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    // 居中大圆的画笔
    private val circlePaintHolder = lazy {
        Paint().apply {
            isAntiAlias = true
            style = Paint.Style.FILL
            color = Color.parseColor(
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
        }
    }
    private val circlePaint get() = circlePaintHolder.value

    // 外圈弧线的画笔
    private val strokeWidth = DimenUtil.getDimension(R.dimen.gz_dp_3)
    private val gradientColors = intArrayOf()
    /**
     * Lazy so it is built on first use in onDraw, after onLayout has set centerX and centerY. The
     * gradient is rotated by -90 degrees so it starts at the top, matching the arc's -90 start
     * angle.
     */
    private val arcPaintHolder = lazy {
        Paint().apply {
            isAntiAlias = true
            strokeWidth = this@DoubleItRedEnvelopeCirqueView.strokeWidth
            strokeCap = Paint.Cap.ROUND
            style = Paint.Style.STROKE
            color = Color.parseColor(
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )

            // 创建扫描渐变
            val shader = SweepGradient(centerX, centerY, gradientColors, null)
            // 创建矩阵变换，将渐变的起始角度调整至从 -90度开始
            val matrix = Matrix().apply {
                setRotate(-90f, centerX, centerY)
            }
            shader.setLocalMatrix(matrix)
            this.shader = shader
        }
    }
    private val arcPaint get() = arcPaintHolder.value

    // 中心点 X 坐标和 Y 坐标，以及半径
    private var centerX = 0f
    private var centerY = 0f
    private var radius = 0f
    private var arcBounds: RectF ? = null

    // 当前绘制的弧度
    private var sweepAngle = 0f

    private var animator: ValueAnimator? = null
    // 是否取消了，用于判断是否继续执行回调的标记
    private var isCancelled: Boolean = false

    /**
     * 开启扫描动画，动画是一个进度从 0 到 360° 的过程，表现为一个不断绘制的圆环。
     *
     * @param durationSeconds 每轮动画时长（秒）
     * @param repeatCount     重复次数；小于0时不设置重复，只播放一次300毫秒的动画
     * @param onRepeat        每次重复时回调（未取消时）
     * @param onEnd           动画结束时回调（未取消时）
     */
    fun startSweep(
        durationSeconds: Int,
        repeatCount: Int,
        onRepeat: () -> Unit,
        onEnd: () -> Unit,
    ) {
        animator = ValueAnimator.ofFloat(0f, 360f).apply {
            // animatedFraction restarts from 0 on each cycle, so the ring fills from empty to full
            // once per repeat.
            addUpdateListener { animation: ValueAnimator ->
                sweepAngle = (animation.animatedFraction * 360)
                invalidate()
            }
            interpolator = LinearInterpolator()
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator?) {
                    super.onAnimationEnd(animation)
                    if (isCancelled) return
                    onEnd.invoke()
                }

                override fun onAnimationRepeat(animation: Animator?) {
                    super.onAnimationRepeat(animation)
                    if (isCancelled) return
                    onRepeat.invoke()
                }
            })
        }

        // A negative repeatCount ignores durationSeconds and plays one 300 ms sweep. Otherwise the
        // sweep runs repeatCount + 1 times: durationSeconds 5 with repeatCount 2 gives three 5000
        // ms sweeps, two onRepeat calls and one onEnd.
        val duration = if (repeatCount < 0) {
            // 不重复动画
            300L
        } else {
            // 重复动画
            animator?.repeatCount = repeatCount
            durationSeconds * 1000L
        }
        animator?.duration = duration
        animator?.start()
    }

    fun pauseAnimation() {
        animator?.pause()
    }

    fun resumeAnimation() {
        animator?.resume()
    }

    /**
     * Raises the count the running animator checks at each cycle end, adding one more sweep.
     */
    fun addRepeat() {
        animator?.let {
            val oldCount = it.repeatCount
            it.repeatCount = oldCount + 1
        }
    }

    /**
     * Clamped at 0 so the count never becomes negative, since -1 is ValueAnimator.INFINITE; for
     * example 1 becomes 0 and 0 stays 0.
     */
    fun decreaseRepeat() {
        animator?.let {
            val oldCount = it.repeatCount
            val newCount = oldCount - 1
            it.repeatCount = if (newCount <= 0) 0 else newCount
        }
    }

    /**
     * 取消动画，并标记为已取消
     */
    fun cancelAnimation() {
        // Set before cancel because cancelling a ValueAnimator also fires onAnimationEnd, which
        // would otherwise call onEnd.
        isCancelled = true
        animator?.cancel()
    }

    fun startAnimation() {
        animator?.start()
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        // 绘制居中大圆
        canvas?.drawCircle(centerX, centerY, radius, circlePaint)
        // 绘制外圈进度环
        arcBounds?.let {
            canvas?.drawArc(it, -90f, sweepAngle, false, arcPaint)
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        centerX = width / 2f
        centerY = height / 2f
        // Half the width, so the disc spans the full width of the view.
        radius = width / 2f
        // Inset by half the stroke width so the stroke stays inside the view; for example, a 100
        // px view with a 6 px stroke gives bounds from 3 to 97.
        arcBounds = RectF(
            0 + strokeWidth / 2, 0 + strokeWidth / 2,
            width - strokeWidth / 2, height - strokeWidth / 2
        )
    }

}
