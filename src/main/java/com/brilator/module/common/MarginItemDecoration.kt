/*
 * Adds spacing to RecyclerView items: a gap below each item and an optional gap above the first
 * one.
 */
package com.brilator.module.common

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Description: item之间的间距
 */

class MarginItemDecoration (
    private val verticalMargin: Int, // 中间的垂直间距
    private val firstItemTopMargin: Int, // 第一个Item的顶部 XXX=-1不设置
    private val lastItemMargin: Int // 最后一个Item的列表底部 XXX=-1和中间的垂直间距verticalMargin一样
) : RecyclerView.ItemDecoration() {

    companion object


    private fun isFirstItem(parent: RecyclerView, view: View): Boolean {
        return parent.getChildAdapterPosition(view) == 0
    }

    // 是否是列表最后一项
    private fun isLastItem(parent: RecyclerView, view: View, state: RecyclerView.State): Boolean {
        return parent.getChildAdapterPosition(view) == state.itemCount - 1
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView,state: RecyclerView.State) {
        // For example, firstItemTopMargin 16 gives the item at position 0 a top of 16 and every
        // other item 0, while -1 gives no top gap anywhere.
        outRect.top = if (isFirstItem(parent, view) && firstItemTopMargin != -1) firstItemTopMargin else 0
        outRect.bottom = when {
            // With -1 every item, the last included, gets verticalMargin below it; for example,
            // (8, -1, 24) gives 8 below each item, and (8, 0, 24) gives 8 below each item and 24
            // below the last.
            lastItemMargin == -1 -> verticalMargin
            isLastItem(parent, view, state) -> lastItemMargin
            else -> verticalMargin
        }
    }
}
