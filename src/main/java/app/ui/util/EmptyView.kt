/*
 * Builds the placeholder view for empty content and, when a refresh layout is given, makes a tap
 * on it restart that layout's refresh.
 */
package app.ui.util

import android.view.LayoutInflater
import android.view.View
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import myevent.binding.EmptyLayoutBinding

/**
 * 创建一个占位布局
 * @param layoutInflater LayoutInflater
 * @param swipeRefreshLayout SmartRefreshLayout?
 * @return View
 */
fun createEmptyView(layoutInflater: LayoutInflater,swipeRefreshLayout: SmartRefreshLayout?):View{
    val emptyBinding = EmptyLayoutBinding.inflate(layoutInflater)
    // With a null layout the view gets no click handler; otherwise taps are throttled and each
    // accepted tap calls autoRefresh.
    swipeRefreshLayout?.run {
        emptyBinding.contentLayout.setThrottledClickListener { view ->
            onRetryClick(this, view)
        }
    }
    return emptyBinding.root
}

private fun onRetryClick(layout: SmartRefreshLayout, view: View){
    layout.autoRefresh()
}
