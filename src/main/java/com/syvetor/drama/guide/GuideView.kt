/*
 * Paints a translucent black layer over the whole view and clears a rounded rectangle over the
 * bound holder's target view. The hole is recomputed from on-screen positions on every draw and on
 * every tap release. The view starts hidden, so callers bind a holder and a listener and then call
 * show. Software layering makes the CLEAR mode leave transparent pixels that show what lies
 * beneath.
 */
package com.syvetor.drama.guide

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import unnamed.BooleanListener
import unnamed.DramaHolderBUI

/**
 * The new-user guide's mask: dims the screen but for a hole over the guided drama holder. A tap in the hole
 * opens that drama and is told as true, a tap elsewhere on the mask as false.
 */
class GuideView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    private val maskPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = MASK_COLOR }
    private val holePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR) }
    private val hole = RectF()
    private var holder: DramaHolderBUI? = null
    private var onMaskClickListener: BooleanListener<Boolean>? = null

    init {
        setLayerType(LAYER_TYPE_SOFTWARE, null)
        visibility = GONE
    }

    fun bindDramaHolder(holder: DramaHolderBUI) {
        this.holder = holder
    }

    fun setOnMaskClickListener(listener: BooleanListener<Boolean>) {
        onMaskClickListener = listener
    }

    fun show() {
        visibility = VISIBLE
        invalidate()
    }

    /**
     * Returns false and leaves the hole as it was when no holder or target is bound or the target
     * has no size yet. Otherwise it turns the target's screen position into this view's
     * coordinates. For example, a target at (100, 500) with the mask at (0, 80) gives a hole whose
     * top-left corner is at (100, 420).
     */
    private fun updateHole(): Boolean {
        val target = holder?.targetView ?: return false
        if (target.width <= 0 || target.height <= 0) return false
        val targetPos = IntArray(2)
        val selfPos = IntArray(2)
        target.getLocationOnScreen(targetPos)
        getLocationOnScreen(selfPos)
        val left = (targetPos[0] - selfPos[0]).toFloat()
        val top = (targetPos[1] - selfPos[1]).toFloat()
        hole.set(left, top, left + target.width, top + target.height)
        return true
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), maskPaint)
        if (updateHole()) {
            // The holder's offset is used as the corner radius of the hole.
            val radius = (holder?.offset ?: 0).toFloat()
            canvas.drawRoundRect(hole, radius, radius, holePaint)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.actionMasked == MotionEvent.ACTION_UP) {
            // Only the release counts. With no valid target, every tap counts as outside the hole.
            val inHole = updateHole() && hole.contains(event.x, event.y)
            if (inHole) {
                holder?.targetView?.performClick()
            }
            onMaskClickListener?.onResult(inHole)
        }
        // Returning true claims every gesture, so ACTION_UP arrives here and nothing beneath
        // reacts.
        return true
    }

    private companion object {
        val MASK_COLOR = Color.parseColor("#B3000000")
    }
}
