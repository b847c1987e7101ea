/*
 * Deletes the adapter's items under a progress dialog: it shows the dialog, deletes, pauses,
 * reports success and then dismisses it.
 */
package com.brilator.module.di.repository

import app.meltano.MapItemAdapter
import kotlinx.coroutines.delay

/**
 * 运行删除适配器项目过程。
 *
 * @receiver FlightItemRepository 仓库实例。
 * @param adapter 要删除项目的适配器。
 */
suspend fun FlightItemRepository.runDeleteAdapterItems(adapter: MapItemAdapter) {
    showProgress("正在删除...")
    deleteAdapterItems(adapter)

    // Fixed pauses of one second and then half a second.
    delay(1000)
    updateProgress(1, "删除成功")
    delay(500)
    dismissProgress()
}
