/*
 * Gives each RecyclerView item half of verticalMargin above and half below, so neighbouring items
 * are separated by about the full margin. The first item also gets firstItemTopMargin on top, and
 * the last gets lastItemMargin at the bottom.
 */
package com.vellerio.remotescanner.utils

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class VerticalSpacingDecoration(
    private val verticalMargin: Int, // 垂直间距
    private val firstItemTopMargin: Int, // 首个元素顶部间距
    private val lastItemMargin: Int // 最后一个元素底部间距
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
    ) {
        val adapter = parent.adapter ?: return
        val lastPosition = adapter.itemCount - 1
        val position = parent.getChildAdapterPosition(view)
        if (position == 0) {
            // A list with one item is both first and last, so it gets both extra margins; with
            // verticalMargin 11, integer halves give 5 and 5, a gap of 10.
            outRect.top = firstItemTopMargin + verticalMargin / 2
            outRect.bottom = verticalMargin / 2 + if (position == lastPosition) lastItemMargin else 0
        } else if (position == lastPosition) {
            outRect.top = verticalMargin / 2
            outRect.bottom = verticalMargin / 2 + lastItemMargin
        } else {
            outRect.top = verticalMargin / 2
            outRect.bottom = verticalMargin / 2
        }
    }
}
