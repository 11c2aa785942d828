/*
 * Clips everything the ImageView draws to either a centred circle or a rounded rectangle, and
 * rebuilds the clip path on every draw from the current size. The corner setters and setAutoCircle
 * only store values and invalidate. When circle mode is on, it wins over the corner radii.
 */
package com.talratra.guang.pack.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Image view clipped to rounded corners: a circle (setAutoCircle), one radius for every corner, or one per corner.
 */
public class RoundImageView extends ImageView {
    private boolean autoCircle;
    /**
     * Eight floats, an x and y radius per corner, in the clockwise order Path.addRoundRect reads:
     * top-left, top-right, bottom-right, bottom-left. All zero gives square corners.
     */
    private final float[] radii = new float[8];
    private final Path clipPath = new Path();
    private final RectF bounds = new RectF();

    public RoundImageView(Context context) {
        super(context);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAutoCircle(boolean autoCircle) {
        this.autoCircle = autoCircle;
        invalidate();
    }

    public void setCusCorner(int radius) {
        setCusCorner(radius, radius, radius, radius);
    }

    /**
     * The argument order differs from the array order: the second argument lands on bottom-right
     * and the third on top-right.
     */
    public void setCusCorner(int topLeft, int bottomRight, int topRight, int bottomLeft) {
        radii[0] = radii[1] = topLeft;
        radii[2] = radii[3] = topRight;
        radii[4] = radii[5] = bottomRight;
        radii[6] = radii[7] = bottomLeft;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        clipPath.reset();
        bounds.set(0, 0, getWidth(), getHeight());
        if (autoCircle) {
            // Uses the shorter side, so a 200×100 view gets a circle of radius 50 centred at (100,
            // 50).
            float radius = Math.min(getWidth(), getHeight()) / 2f;
            clipPath.addCircle(getWidth() / 2f, getHeight() / 2f, radius, Path.Direction.CW);
        } else {
            clipPath.addRoundRect(bounds, radii, Path.Direction.CW);
        }
        // Saving and restoring around the clip keeps it from affecting anything drawn after the
        // image.
        int save = canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
