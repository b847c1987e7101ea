/*
 * Room data-access interface for the DirectPointPoi table, with suspend queries, inserts, updates
 * and deletes. Rows are addressed by the pointId string rather than by the generated directID key.
 * insertOrUpdate first looks up the row by pointId, then either inserts the item or updates a copy
 * of it that carries the stored directID.
 */
package com.brilator.module.di.persistence.direct

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.brilator.utils.AppLog

/**
 * 直飞数据操作接口。
 */
@Dao
interface DirectItemDao {

    @Query("SELECT * FROM DirectPointPoi")
    suspend fun getItems(): List<DirectPointPoi>

    @Query("SELECT * FROM DirectPointPoi WHERE pointType = 'POINT' AND coordType = 'GPS'")
    suspend fun getSearchHistoryItems(): List<DirectPointPoi>

    @Query("SELECT * FROM DirectPointPoi WHERE pointId = :pointId")
    suspend fun getItem(pointId: String): DirectPointPoi?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(items: DirectPointPoi): Long

    @Update(onConflict = OnConflictStrategy.REPLACE)
    suspend fun update(items: Array<DirectPointPoi>): Int

    @Delete
    suspend fun delete(item: Array<DirectPointPoi>)

    @Query("DELETE FROM DirectPointPoi where pointId in (:ids)")
    suspend fun delete(ids: List<String>)

    /**
     * Runs the lookup and the write in one database transaction so the row cannot change between
     * them.
     */
    @Transaction
    suspend fun insertOrUpdate(item: DirectPointPoi): Long {
        val itemFromDB = getItem(item.pointId)
        AppLog.errorTagged("DirectItemDao", "insertOrUpdate itemFromDB:$itemFromDB")
        return if (itemFromDB == null) {
            insert(item)
        } else {
            // Room's @Update matches rows by primary key, so the copy takes the stored directID;
            // this branch returns the count of updated rows, whereas insert returns the new row
            // id.
            val temp = item.copy().apply {
                directID = itemFromDB.directID
            }
            update(arrayOf(temp)).toLong()
        }
    }

    @Query("DELETE FROM DirectPointPoi")
    suspend fun deleteItems()

}
