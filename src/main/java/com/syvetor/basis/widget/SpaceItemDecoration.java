/*
 * Spaces the list through item offsets. Each item gets its space before it, and the last item also
 * gets endSpace after it. A vertical LinearLayoutManager gets top and bottom offsets; any other
 * layout manager gets left and right offsets.
 */
package com.syvetor.basis.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/** Spacing for a list: {@code startSpace} before the first item, {@code space} between items, {@code endSpace} after the last. */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int startSpace;
    private final int space;
    private final int endSpace;

    public SpaceItemDecoration(int startSpace, int space, int endSpace) {
        this.startSpace = startSpace;
        this.space = space;
        this.endSpace = endSpace;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // A view being removed or not yet bound has no adapter position and gets no offset.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int count = state.getItemCount();
        int before = position == 0 ? startSpace : space;
        // E.g. 3 items with (8, 4, 16) give 8, item, 4, item, 4, item, 16; a single item gets
        // startSpace before it and endSpace after it.
        int after = position == count - 1 ? endSpace : 0;
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        boolean vertical = lm instanceof LinearLayoutManager
                && ((LinearLayoutManager) lm).getOrientation() == LinearLayoutManager.VERTICAL;
        if (vertical) {
            outRect.set(0, before, 0, after);
        } else {
            outRect.set(before, 0, after, 0);
        }
    }
}
