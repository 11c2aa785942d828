/*
 * Item decoration for linear lists. getItemOffsets reserves dividerHeight pixels after every item:
 * below it in a vertical list, to its right in a horizontal one. onDraw then fills each gap with a
 * rectangle in the paint's colour, inset by startMargin and endMargin across the list.
 */
package com.syvetor.basis.base.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/** A line of the given height (thickness) and colour between the items of a list, inset at both ends. */
public class RecycleViewDivider extends RecyclerView.ItemDecoration {

    private final int orientation;
    private final int dividerHeight;
    private final int startMargin;
    private final int endMargin;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RecycleViewDivider(Context context, int orientation, int dividerHeight, int dividerColor) {
        this(context, orientation, dividerHeight, 0, 0, dividerColor);
    }

    public RecycleViewDivider(Context context, int orientation, int dividerHeight, int startMargin, int endMargin,
                              int dividerColor) {
        // Only LinearLayoutManager's two orientations are accepted; any other value throws at
        // construction.
        if (orientation != LinearLayoutManager.VERTICAL && orientation != LinearLayoutManager.HORIZONTAL) {
            throw new IllegalArgumentException("orientation " + orientation);
        }
        this.orientation = orientation;
        this.dividerHeight = dividerHeight;
        this.startMargin = startMargin;
        this.endMargin = endMargin;
        paint.setColor(dividerColor);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        if (orientation == LinearLayoutManager.VERTICAL) {
            // Every item gets the gap, the last one included, so a divider also follows the final
            // item.
            outRect.set(0, 0, 0, dividerHeight);
        } else {
            outRect.set(0, 0, dividerHeight, 0);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Only attached children are visited, so dividers are drawn only for items currently laid
        // out.
        int count = parent.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (orientation == LinearLayoutManager.VERTICAL) {
                // The bar spans the list's inner width, less the margins. For example, width 1080,
                // no padding and margins of 16 give a bar from 16 to 1064.
                int left = parent.getPaddingLeft() + startMargin;
                int right = parent.getWidth() - parent.getPaddingRight() - endMargin;
                // The bar starts just below the child's bottom margin, which is exactly where the
                // offset reserved space. For example, bottom 300, margin 8 and height 2 fill 308
                // to 310.
                int top = child.getBottom() + lp.bottomMargin;
                c.drawRect(left, top, right, top + dividerHeight, paint);
            } else {
                // Horizontal lists mirror the vertical case: the bar runs from top padding plus
                // startMargin down to the height minus bottom padding and endMargin.
                int top = parent.getPaddingTop() + startMargin;
                int bottom = parent.getHeight() - parent.getPaddingBottom() - endMargin;
                // The bar begins past the child's right margin and runs dividerHeight pixels to
                // the right.
                int left = child.getRight() + lp.rightMargin;
                c.drawRect(left, top, left + dividerHeight, bottom, paint);
            }
        }
    }
}
