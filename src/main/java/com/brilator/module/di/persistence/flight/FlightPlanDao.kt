/*
 * Room access to the FlightPlan table: Flow queries for all rows, one row or a timestampString
 * range, plus suspend insert, update and range delete. insertOrUpdate merges an incoming plan with
 * the stored row of the same id inside one transaction.
 */
package com.brilator.module.di.persistence.flight

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import kotlinx.coroutines.flow.Flow

@Dao
interface FlightPlanDao {

    @Query("SELECT * FROM FlightPlan")
    fun getItems(): Flow<List<FlightPlan>>

    @Query("SELECT * FROM FlightPlan where id=:id")
    suspend fun getItemById(id: String?): FlightPlan?

    @Query("SELECT * FROM FlightPlan where id=:id")
    fun getItem(id: String): Flow<FlightPlan>

    /**
     * This between is a text comparison on timestampString, inclusive at both ends.
     */
    @Query("SELECT * FROM FlightPlan where timestampString between :dateStart and :dateEnd")
    fun getItemsByTimestamp(dateStart: String, dateEnd: String): Flow<List<FlightPlan>>


    /**
     * REPLACE deletes a row with a conflicting key and inserts this one; the returned Long is the
     * new rowid.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertItem(items: FlightPlan): Long

    @Update(onConflict = OnConflictStrategy.REPLACE)
    suspend fun updateItem(vararg items: FlightPlan): Int

    @Query("DELETE FROM FlightPlan where timestampString between :dateStart and :dateEnd")
    suspend fun deleteItems(dateStart: String, dateEnd: String)

    @Transaction
    suspend fun insertOrUpdate(item: FlightPlan): FlightPlan {
        // A null id matches no row, since SQL equality with NULL is never true, so such items fall
        // through to insert.
        val itemDb = getItemById(item.id)

        return if (itemDb != null) {
            // Copying leaves the caller's object untouched; planId and timestampString come from
            // the stored row, so an update never overwrites them.
            val newItem = item.copy()

            // persists internal params
            newItem.planId = itemDb.planId
            newItem.timestampString = itemDb.timestampString

            updateItem(newItem)
            newItem
        } else {
            // The caller's item is returned as is, and the rowid from insertItem is discarded.
            insertItem(item)
            item
        }
    }

}
