/*
 * Ad views are added at the layer's top-left with a given width and wrap-content height, then
 * moved by translation so that their top-left corner lands on a point given in window coordinates.
 * Hidden ads become INVISIBLE rather than GONE, so they keep their measured size.
 */
package com.syvetor.basis.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A layer over a page (a web page) that holds feed ad views at positions given in window coordinates, so that
 * they follow the places the page keeps for them.
 */
public class FeedAdContainerView extends FrameLayout {

    private final int[] location = new int[2];

    public FeedAdContainerView(Context context) {
        super(context);
    }

    public FeedAdContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Adds an ad view, {@code width} wide (or the full width when not positive). */
    public void addAdView(int width, ViewGroup adView) {
        // Adding a view that is already a child here does nothing; a view held by another parent
        // is detached first, because a view can have only one parent.
        if (adView.getParent() == this) {
            return;
        }
        if (adView.getParent() instanceof ViewGroup) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }
        LayoutParams lp = new LayoutParams(width > 0 ? width : LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        addView(adView, lp);
    }

    /** Moves an ad view to window position (x, y); it shows when the page shows it and its place is visible. */
    public void updateAdPosition(ViewGroup adView, int x, int y, boolean visible, boolean cacheVisible) {
        getLocationInWindow(location);
        // The layer's own window position is subtracted from the target, e.g. target (100, 500)
        // with the layer at (0, 200) gives a translation of (100, 300).
        adView.setTranslationX(x - location[0]);
        adView.setTranslationY(y - location[1]);
        setAdVisible(adView, visible && cacheVisible);
    }

    public void setAdVisible(ViewGroup adView, boolean visible) {
        adView.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }
}
