/*
 * Deletes a single map item under a progress dialog: it shows the dialog, deletes, pauses, reports
 * success and then closes it.
 */
package com.brilator.module.di.repository

import com.brilator.module.di.persistence.mapping.MapItem
import kotlinx.coroutines.delay

/**
 * 从地图中运行删除地图项目过程。
 *
 * @receiver FlightItemRepository 仓库实例。
 * @param mapItem 要从地图中删除的地图项目。
 */
suspend fun FlightItemRepository.runDeleteFromMap(mapItem: MapItem) {
    showProgress("正在删除...")
    // Passes a copy in a one-element list, so the caller's own object is not the one handed to
    // deletion.
    deleteAdapterItems(listOf(mapItem.copy()))

    delay(1000)
    updateProgress(1, "删除成功")
    delay(500)
    dismissProgress()
}
