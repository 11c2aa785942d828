/*
 * Draws a rounded gradient stroke, inset by half its width so the whole line stays inside the
 * view. While the view is attached, a self-reposting Runnable flips showSecond every 500 ms and
 * redraws. onDraw uses the second colour set only for style 3 and only when one was given; for
 * every other style the timer just redraws the same gradient.
 */
package com.talratra.guang.pack.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

/**
 * Running-light frame drawn around an ad. Style 2 draws one gradient (setColors); style 3 switches between two
 * gradients (setMultiColors) so the frame blinks; other styles draw the frame in the first colour set given.
 */
public class AdMarqueeView extends View {
    private static final long BLINK_MILLIS = 500L;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF frame = new RectF();
    private int style;
    /**
     * White to white until colours are set. LinearGradient needs at least two colours, so every
     * array passed in must hold two or more.
     */
    private int[] colors = {0xFFFFFFFF, 0xFFFFFFFF};
    private int[] secondColors;
    private boolean showSecond;
    private final Runnable blink = new Runnable() {
        @Override
        public void run() {
            showSecond = !showSecond;
            invalidate();
            // Reposts itself, so the blinking runs until removeCallbacks stops it on detach.
            postDelayed(this, BLINK_MILLIS);
        }
    };

    public AdMarqueeView(Context context) {
        this(context, null);
    }

    public AdMarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        // 4 dp converted to pixels: at density 3 the stroke is 12 px.
        paint.setStrokeWidth(4 * context.getResources().getDisplayMetrics().density);
    }

    public void setAdMarqueeViewStyle(int style) {
        this.style = style;
        invalidate();
    }

    public void setColors(int[] colors) {
        this.colors = colors;
        // Clearing the second set stops style 3 from switching colours.
        this.secondColors = null;
        invalidate();
    }

    public void setMultiColors(int[] colors, int[] secondColors) {
        this.colors = colors;
        this.secondColors = secondColors;
        invalidate();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Removing the callback first keeps a repeated attach from starting a second loop.
        removeCallbacks(blink);
        postDelayed(blink, BLINK_MILLIS);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks(blink);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int[] current = style == 3 && showSecond && secondColors != null ? secondColors : colors;
        float inset = paint.getStrokeWidth() / 2f;
        frame.set(inset, inset, getWidth() - inset, getHeight() - inset);
        // A new gradient is made on each draw, so it follows the current size and colour set. With
        // null positions the colours spread evenly from the top-left corner to the bottom-right
        // corner.
        paint.setShader(new LinearGradient(0, 0, getWidth(), getHeight(), current, null, Shader.TileMode.CLAMP));
        // The corner radius equals the stroke width: a 12 px stroke gives an inset of 6 and a
        // radius of 12.
        canvas.drawRoundRect(frame, inset * 2, inset * 2, paint);
    }
}
