/*
 * Works out each cell's offsets from its adapter position alone. The column sets left and right,
 * and the row sets top and bottom.
 */
package com.syvetor.drama.util

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Spacing for a grid of [spanCount] columns: [spacing] between columns, [vSpacing] between rows, [headerNum]
 * above the first row and [footerNum] below the last.
 */
class GridSpaceItemDecoration(
    private val spanCount: Int,
    private val spacing: Int,
    private val vSpacing: Int,
    private val headerNum: Int,
    private val footerNum: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val count = parent.adapter?.itemCount ?: 0
        val column = position % spanCount
        // Left and right split spacing so that every cell loses the same width and neighbours add
        // up to spacing. With 3 columns and spacing 30, the columns get left/right of 0/20, 10/10
        // and 20/0.
        outRect.left = column * spacing / spanCount
        outRect.right = spacing - (column + 1) * spacing / spanCount
        val row = position / spanCount
        // With 7 items in 3 columns the last row is 2, and it holds only position 6.
        val lastRow = (count - 1) / spanCount
        outRect.top = if (row == 0) headerNum else vSpacing
        outRect.bottom = if (row == lastRow) footerNum else 0
    }
}
