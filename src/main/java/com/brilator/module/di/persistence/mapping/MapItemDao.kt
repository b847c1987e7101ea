/*
 * Declares Room data access for the MapItem table: inserts and updates that replace on conflict,
 * deletes by mapID or flyElementId, and reads filtered by jsonType, layerType and the
 * upload/delete flags, some as one-shot lists and some as Flows that emit again when the table
 * changes. insertOrUpdate merges an incoming item into the stored row that shares its
 * flyElementId, so callers that want the stored row's flags kept should call it rather than
 * insertItem. upsertInTransaction writes a batch through insertOrReplace inside one transaction.
 */
package com.brilator.module.di.persistence.mapping

import android.annotation.SuppressLint
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.RawQuery
import androidx.room.Transaction
import androidx.room.Update
import androidx.sqlite.db.SupportSQLiteQuery
import com.garsarel.utils.MapUtils
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import kotlinx.coroutines.flow.Flow

@Dao
interface MapItemDao {
    /**
     * With REPLACE, a row that conflicts on a unique key is removed and the new one inserted; the
     * returned Long is the new row id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertItem(items: MapItem): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertItems(items: List<MapItem>)

    /**
     * Returns how many rows matched and were updated, which is 0 when no row matched.
     */
    @Update
    suspend fun updateItem(vararg items: MapItem):Int

    @Update
    suspend fun updateItems(items: List<MapItem>)

    @Query("DELETE FROM MapItem WHERE mapID IN (:mapIds)")
    suspend fun deleteItemByIds(mapIds :List<Long>)

    @Query("DELETE FROM MapItem WHERE flyElementId = :flyElementId")
    suspend fun deleteItemByFlyElementId(flyElementId: String)

    @Query("DELETE FROM MapItem WHERE flyElementId IN (:flyElementIds)")
    suspend fun deleteItemByFlyElementIds(flyElementIds: List<String>)

    @Query("SELECT * FROM MapItem WHERE flyElementId = :flyElementId")
    suspend fun getItem(flyElementId: String?): MapItem?

    @Query("SELECT * FROM MapItem WHERE jsonType = :jsonType AND layerType = :layerType")
    fun getItems(jsonType: String, layerType: String): Flow<List<MapItem>>

    @Query("SELECT * FROM MapItem WHERE jsonType = :jsonType AND layerType = :layerType")
    suspend fun getItemsByFilter(jsonType: String, layerType: String): List<MapItem>

    @Query("SELECT * FROM MapItem WHERE jsonType = :jsonType")
    suspend fun getItemsByJsonType(jsonType: String): List<MapItem>

    @Query("SELECT * FROM MapItem WHERE layerType = :layerType")
    fun getItemsByLayerType(layerType: String): Flow<List<MapItem>>

    /**
     * `delete` is backquoted because DELETE is an SQL keyword.
     */
    @Query("SELECT * FROM MapItem WHERE jsonType = :jsonType AND `delete` = :isDelete")
    suspend fun getNeedDeleteItems(jsonType: String, isDelete: Boolean): List<MapItem>

    /**
     * The caller builds the whole SQL statement, so this interface does not fix which table or
     * column is read.
     */
    @RawQuery
    fun getPointDataBaseRowId(query: SupportSQLiteQuery): Int

    @Query("SELECT * FROM MapItem WHERE upload = :upload AND `delete` = :isDelete")
    suspend fun getUploadItems(upload: Boolean, isDelete: Boolean): List<MapItem>

    @Query("SELECT * FROM MapItem WHERE `delete` = 0")
    suspend fun getVisibilitySyncItem(): List<MapItem>

    /**
     * The name is matched as a substring, and any % or _ inside it acts as a LIKE wildcard.
     */
    @Query("SELECT * FROM MapItem WHERE jsonType = :jsonType AND layerType = :layerType AND name LIKE '%' || :name || '%' AND `delete` = :isDelete")
    fun searchItems(jsonType: String, layerType: String, name: String, isDelete: Boolean): Flow<List<MapItem>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertOrReplace(item: MapItem)

    /**
     * Inserts a new item, or updates the stored one with the same flyElementId while keeping
     * its id, delete/upload flags, creation time and (unless the new show time is later) visibility.
     */
    @SuppressLint("SimpleDateFormat")
    suspend fun insertOrUpdate(item: MapItem): MapItem {
        // A null or empty key gets a fresh generated one, so the lookup below finds nothing and
        // the item is inserted as new.
        if (item.flyElementId.isNullOrEmpty()) {
            item.flyElementId = MapUtils.UUIDGenerator()
        }
        val oldItem = getItem(item.flyElementId)
        if (oldItem != null) {
            val newItem = item.copy()
            newItem.mapID = oldItem.mapID
            newItem.delete = oldItem.delete
            newItem.upload = oldItem.upload
            newItem.createTime = oldItem.createTime
            // The incoming item's createTime is stored as the existing row's update time.
            newItem.updateTime = item.createTime
            try {
                newItem.visible = oldItem.visible
                // Visibility changes only when both show times are present and the new one is
                // strictly later. For example, an old time of 2020-01-01 10:00:00 and a new time
                // of 2020-01-01 10:00:01 take item.visible.
                if (!newItem.modifyShowTime.isNullOrEmpty() && !oldItem.modifyShowTime.isNullOrEmpty()) {
                    val format: DateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                    val oldDate: Date? = format.parse(oldItem.modifyShowTime!!)
                    val newDate: Date? = format.parse(newItem.modifyShowTime!!)
                    if (oldDate != null && oldDate.before(newDate)) {
                        newItem.visible = item.visible
                    }
                }
            } catch (e: Exception) {
                // If parsing fails, the old row's visibility set above is kept.
                e.printStackTrace()
            }
            // @Update finds the row by the entity's primary key; the values from oldItem are
            // copied onto newItem before this write.
            updateItem(newItem)
            return newItem
        }
        insertItem(item)
        return item
    }

    /**
     * 在事务中批量插入或替换点
     */
    @Transaction
    suspend fun upsertInTransaction(items: List<MapItem>) {
        // If any write throws, the transaction rolls back the rows already written in this batch.
        for (item in items) {
            insertOrReplace(item)
        }
    }
}
