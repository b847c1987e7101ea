/*
 * Suspend-only Room DAO for AirportItem: inserts replace any row with the same primary key, and
 * reads return one airport by airportId, all airports, or clear the table.
 */
package com.brilator.module.di.persistence.runway

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface AirportItemDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertItem(item: AirportItem): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertItems(items: List<AirportItem>): Array<Long>

    /**
     * Filters on airportId, not on the primary key, and returns null when no row matches.
     */
    @Query(value = "SELECT * FROM AirportItem where airportId = :airportId")
    suspend fun getItem(airportId: String): AirportItem?

    @Query(value = "SELECT * FROM AirportItem")
    suspend fun getItems(): List<AirportItem>

    @Query(value = "DELETE FROM AirportItem")
    suspend fun deleteItems()
}
