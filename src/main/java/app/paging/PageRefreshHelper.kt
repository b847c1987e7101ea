package app.paging

import jl.f_2

/**
 * 根据当前页和最大页更新刷新/加载状态
 */
fun updateFooterState(
    currentPage: Int,
    maxPage: Int,
    smartRefreshLayout: f_2?,
    isFirstPage: Callback2<Boolean>
) {
    // c() and g() run in opposite order for page 1. isFirstPage is reported first on page 1 and
    // last otherwise.
    if (currentPage == 1) {
        isFirstPage.accept(true)
        smartRefreshLayout?.c()
        smartRefreshLayout?.g()
    } else {
        smartRefreshLayout?.g()
        smartRefreshLayout?.c()
        isFirstPage.accept(false)
    }

    // 已加载全部数据
    if (currentPage == maxPage) {
        smartRefreshLayout?.i()
    }
}

/**
 * 按每页 20 条计算当前页和最大页后更新刷新状态
 */
fun updatePageState(
    dataSize: Int,
    listSize: Int,
    smartRefreshLayout: f_2?,
    isFirstPage: Callback2<Boolean>
) {
    // Ceiling division by 20: 41 items give page 3, 40 give 2, 0 give 0.
    val currentPage = if (listSize % 20 != 0) listSize / 20 + 1 else listSize / 20
    val maxPage = if (dataSize % 20 != 0) dataSize / 20 + 1 else dataSize / 20
    updateFooterState(currentPage, maxPage, smartRefreshLayout, isFirstPage)
}
