package com.brilator.module.di.repository

import kotlinx.coroutines.delay

/**
 * 显示已刷新的提示，稍后关闭进度对话框。
 *
 * @receiver FlightItemRepository 仓库实例。
 */
suspend fun FlightItemRepository.insertItemsFromServerRefresh() {
    updateProgress(1, "已刷新") // 更新进度
    // Keeps "已刷新" visible for 500 ms before the dialog closes.
    delay(500)
    dismissProgress() // 关闭进度对话框
}
