/*
 * Draws a stroke arc that sweeps the stored fraction of a full turn. updateProcess clamps and
 * stores the fraction, then redraws. The animator given to setAnimator is cancelled and released
 * when the view is detached.
 */
package com.talratra.guang.pack.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Ring drawn clockwise from the top as the splash countdown runs (updateProcess 0..1); the countdown animator
 * is held so that it stops when the view leaves the window.
 */
public class CircleProgressView2 extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private float process;
    private ValueAnimator animator;

    public CircleProgressView2(Context context) {
        this(context, null);
    }

    public CircleProgressView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(Color.WHITE);
        // The width is 4 raw pixels, not dp, until setProcessWidth changes it.
        paint.setStrokeWidth(4);
    }

    public void setProcessColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    public void setProcessWidth(int width) {
        paint.setStrokeWidth(width);
        invalidate();
    }

    public void updateProcess(float process) {
        // Clamped to 0..1: 1.5 draws a full ring and -0.2 draws nothing.
        this.process = Math.max(0f, Math.min(1f, process));
        invalidate();
    }

    public void setAnimator(ValueAnimator animator) {
        this.animator = animator;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (animator != null) {
            // Cancelling on detach stops the animator from driving a view that is no longer shown;
            // the reference is then dropped.
            animator.cancel();
            animator = null;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The half-width inset keeps the round-capped stroke inside the view's bounds.
        float inset = paint.getStrokeWidth() / 2f;
        oval.set(inset, inset, getWidth() - inset, getHeight() - inset);
        // -90° is twelve o'clock; a fraction of 0.25 sweeps 90° clockwise to three o'clock.
        canvas.drawArc(oval, -90f, 360f * process, false, paint);
    }
}
