/*
 * Uses the same column split as GridSpaceItemDecoration, but the first row gets no top offset and
 * no row gets a bottom offset.
 */
package com.syvetor.drama.util

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Spacing for a grid of [spanCount] columns: [spacing] between columns and [vSpacing] between rows. */
class GridSpaceItemDecoration2(
    private val spanCount: Int,
    private val spacing: Int,
    private val vSpacing: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val column = position % spanCount
        outRect.left = column * spacing / spanCount
        outRect.right = spacing - (column + 1) * spacing / spanCount
        // Positions below spanCount form the first row. With 3 columns, positions 0 to 2 get top 0
        // and position 3 gets vSpacing.
        outRect.top = if (position < spanCount) 0 else vSpacing
    }
}
