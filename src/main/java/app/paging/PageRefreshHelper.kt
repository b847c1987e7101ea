package app.paging

import com.scwang.smart.refresh.layout.api.RefreshLayout

/**
 * 根据当前页和最大页更新刷新/加载状态
 */
fun updateFooterState(
    currentPage: Int,
    maxPage: Int,
    smartRefreshLayout: RefreshLayout?,
    isFirstPage: Callback2<Boolean>
) {
    // finishRefresh() and finishLoadMore() run in opposite order for page 1. isFirstPage is reported first on page 1 and
    // last otherwise.
    if (currentPage == 1) {
        isFirstPage.accept(true)
        smartRefreshLayout?.finishRefresh()
        smartRefreshLayout?.finishLoadMore()
    } else {
        smartRefreshLayout?.finishLoadMore()
        smartRefreshLayout?.finishRefresh()
        isFirstPage.accept(false)
    }

    // 已加载全部数据
    if (currentPage == maxPage) {
        smartRefreshLayout?.finishLoadMoreWithNoMoreData()
    }
}

/**
 * 按每页 20 条计算当前页和最大页后更新刷新状态
 */
fun updatePageState(
    dataSize: Int,
    listSize: Int,
    smartRefreshLayout: RefreshLayout?,
    isFirstPage: Callback2<Boolean>
) {
    // Ceiling division by 20: 41 items give page 3, 40 give 2, 0 give 0.
    val currentPage = if (listSize % 20 != 0) listSize / 20 + 1 else listSize / 20
    val maxPage = if (dataSize % 20 != 0) dataSize / 20 + 1 else dataSize / 20
    updateFooterState(currentPage, maxPage, smartRefreshLayout, isFirstPage)
}
