/*
 * Copies the adapter's selected items, clears the selection, and then deletes those copies.
 */
package com.brilator.module.di.repository

import app.meltano.MapItemAdapter

/**
 * 复制适配器中的项目，清空适配器后删除这些副本。
 *
 * @receiver FlightItemRepository 仓库实例。
 * @param adapter 要从中删除项目的适配器。
 */
internal suspend fun FlightItemRepository.deleteAdapterItemsCopy(adapter: MapItemAdapter) {
    // The list is built before the clear; built afterwards, it would be empty and nothing would be
    // deleted.
    val syncList = adapter.selectedPointIds.values.map { it.copy() }.toList()
    adapter.selectedPointIds.clear()
    deleteAdapterItems(syncList)
}
