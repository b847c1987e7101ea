/*
 * After the view's first layout, moves the view left so its right edge sits on the container's
 * right edge, and saves that shift in the client.
 */
package com.brilator.module.ui.flight.lineupboard

import android.view.View
import android.view.ViewTreeObserver
import androidx.coordinatorlayout.widget.CoordinatorLayout

/**
 * 视图右边缘对齐监听器
 *
 * 视图首次布局完成后，检测其右边缘是否超出容器宽度
 * 如果超出，补偿偏移量使右边缘恰好贴齐容器右侧
 */
class RightEdgeAligner (
    private val view: View,
    private val layout: CoordinatorLayout,
    private val client: LineupBoardClient
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        // The listener removes itself first, so only the first layout pass makes an adjustment.
        view.viewTreeObserver.removeOnGlobalLayoutListener(this)
        val viewRight = view.right
        val containerWidth = layout.width
        if (viewRight > containerWidth) {
            // For example, a right edge of 1100 in a container 1080 wide stores -20 and moves the
            // view 20 px left.
            LineupBoardClient.setTranslationOffset(client = client, (containerWidth - viewRight).toFloat())
            view.translationX = LineupBoardClient.getTranslationOffset(client)
        }
    }
}
