/*
 * Marks each item as deleted, hidden and not for upload, saves those flags, and then removes the
 * items from the database.
 */
package com.brilator.module.di.repository

import com.brilator.module.di.persistence.mapping.MapItem

/**
 * 将同步列表中的项目标记为已删除并从数据库中删除。
 *
 * @receiver FlightItemRepository 仓库实例。
 * @param syncList 要标记为删除的项目列表。
 */
internal suspend fun FlightItemRepository.markSyncListDeleted(syncList: List<MapItem>) {
    syncList.forEach {
        it.delete = true
        it.visible = false
        it.upload = false
    }
    // The flags are saved before the items are removed.
    updateItems2(syncList)
    deleteItems(syncList)
}
