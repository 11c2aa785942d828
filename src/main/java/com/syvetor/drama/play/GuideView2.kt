/*
 * Draws a white 4-pixel outline with round ends around the bound holder's target view, widened by
 * the holder's padding. Nothing is drawn until a holder with a target is bound. startGuide makes
 * the view visible.
 */
package com.syvetor.drama.play

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import unnamed.BalanceAnimHolder

/**
 * 余额引导：在目标控件周围画出高亮框
 */
class GuideView2 @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : View(context, attrs) {

    private var holder: BalanceAnimHolder? = null
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        color = Color.WHITE
        strokeWidth = 4f
    }
    private val rect = RectF()

    fun bindHolder(holder: BalanceAnimHolder) {
        this.holder = holder
    }

    fun startGuide() {
        visibility = VISIBLE
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val target = holder?.targetView ?: return
        // Padding is read as left, top, right, bottom, and falls back to zeros when the holder
        // gives none.
        val padding = holder?.padding ?: intArrayOf(0, 0, 0, 0)
        val self = IntArray(2)
        val other = IntArray(2)
        getLocationInWindow(self)
        target.getLocationInWindow(other)
        // Subtracting the window positions puts the rectangle in this view's coordinates. For
        // example, a target at x 200 with this view at x 0 and a left padding of 10 gives left
        // 190.
        val left = (other[0] - self[0] - padding[0]).toFloat()
        val top = (other[1] - self[1] - padding[1]).toFloat()
        rect.set(left, top, left + target.width + padding[0] + padding[2], top + target.height + padding[1] + padding[3])
        // A corner radius of half the height makes both ends semicircles.
        canvas.drawRoundRect(rect, rect.height() / 2, rect.height() / 2, paint)
    }
}
