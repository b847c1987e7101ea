package app.callback

import com.google.common.util.concurrent.ListenableFuture

/**
 * 下拉刷新和上拉加载回调接口
 */
interface RefreshLoadCallback {
    /**
     * 异步刷新数据
     */
    fun refreshAsync(): ListenableFuture<Void>

    /**
     * 异步加载更多数据
     */
    fun loadMoreAsync(): ListenableFuture<Void>
}
