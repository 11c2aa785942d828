/*
 * Rounds the corners by giving the view an outline provider that returns a rounded rectangle the
 * size of the view, and by clipping to that outline. The image and the background are both
 * clipped.
 */
package com.syvetor.basis.widget;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;

/** An image view with rounded corners (clipped to a rounded outline, 6dp). */
public class RoundImageView extends ImageView {

    private static final float CORNER_DP = 6f;

    public RoundImageView(Context context) {
        this(context, null);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 6dp in pixels, e.g. 18 px at density 3; it is taken once, at construction.
        final float radius = CORNER_DP * context.getResources().getDisplayMetrics().density;
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // Reads the current size each time the outline is asked for, so the rounding
                // follows resizes.
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        });
        setClipToOutline(true);
    }
}
