/*
 * Ends a list's refresh and load-more animations and tells the caller whether page 1 was loaded.
 */
package app.ui.util

import com.scwang.smart.refresh.layout.api.RefreshLayout

//刷新处理公共函数
/**
 * 刷新状态通用辅助函数
 *
 * @param currentPage 当前页码
 * @param maxPage 总页码
 * @param smartRefreshLayout SmartRefreshLayout实例可为null
 * @param isFirstPage 标记是否是第一页数据
 */
fun updateRefreshState(currentPage: Int, maxPage: Int, smartRefreshLayout: RefreshLayout?, isFirstPage: ValueCallback<Boolean>) {
    if (currentPage == 1) {
        isFirstPage.onResult(true)
        smartRefreshLayout?.apply {
            finishRefresh()
            finishLoadMore()
        }
    } else {
        smartRefreshLayout?.finishLoadMore()
        smartRefreshLayout?.finishRefresh()
        isFirstPage.onResult(false)
    }
    // Reaching the last page also blocks further load-more.
    if (currentPage == maxPage) {
        smartRefreshLayout?.finishLoadMoreWithNoMoreData()
    }
}

fun updateRefreshStateBySize(dataSize: Int, listSize: Int, smartRefreshLayout: RefreshLayout?, isFirstPage: ValueCallback<Boolean>) {
    // With pages of 10, listSize 21 gives page 3 and dataSize 25 gives max page 3, so no more data
    // is loaded; an empty list gives page 0, reported as not first.
    val nowPage = if (listSize % 10 == 0) listSize / 10 else listSize / 10 + 1
    val maxPage = if (dataSize % 10 == 0) dataSize / 10 else dataSize / 10 + 1
    updateRefreshState(nowPage, maxPage, smartRefreshLayout, isFirstPage)
}
