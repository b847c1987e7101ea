/*
 * Inflates an empty-state layout and makes a tap on it start an automatic refresh of the given
 * refresh layout.
 */
package app.paging

import android.view.LayoutInflater
import android.view.View
import app.databinding2.LayoutEmptyBinding
import com.brilator.utils.setThrottleClickListener
import com.scwang.smart.refresh.layout.SmartRefreshLayout

object EmptyViewFactory {

/**
 * 创建空视图（空状态）
 */
fun createEmptyView(
    layoutInflater: LayoutInflater,
    swipeRefreshLayout: SmartRefreshLayout
): View {
    val layoutEmptyBinding = LayoutEmptyBinding.inflate(layoutInflater)
    val emptyLayout = layoutEmptyBinding.rootView

    // 点击重试刷新
    emptyLayout.setThrottleClickListener {
        // The throttled listener keeps rapid taps from calling autoRefresh() repeatedly.
        swipeRefreshLayout.autoRefresh()
    }

    // The listener is attached to rootView, but callers get the binding's root.
    return layoutEmptyBinding.root
}
}
