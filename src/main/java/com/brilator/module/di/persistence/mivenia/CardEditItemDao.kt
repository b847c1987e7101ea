/*
 * Room DAO for CardEditItem rows: Flow queries emit the whole table or rows filtered by itemType,
 * and suspend calls write or clear it.
 */
package com.brilator.module.di.persistence.mivenia

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import kotlinx.coroutines.flow.Flow

@Dao
interface CardEditItemDao {
    @Query(value = "select * from CardEditItem")
    fun getItems(): Flow<List<CardEditItem>>

    /**
     * Looks the row up by id, then either inserts or updates it, all in one transaction.
     */
    @Transaction
    suspend fun insertOrUpdate(item: CardEditItem): Long {
        // A null id matches no row, because SQL comparison with NULL is never true, so new items
        // always take the insert branch.
        val existingItem = getItem(item.id)
        return if (existingItem == null) {
            insert(item)
        } else {
            // Returns the count of updated rows as a Long, so the result means something different
            // from the row id that the insert branch returns.
            update(arrayOf(item.copy().apply {
                id = existingItem.id
            })).toLong()
        }
    }

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(items: CardEditItem): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertItems(items: List<CardEditItem>): Array<Long>

    @Update(onConflict = OnConflictStrategy.REPLACE)
    suspend fun update(items: Array<CardEditItem>): Int

    @Query(value = "select * from CardEditItem where id = :id")
    suspend fun getItem(id: Long?): CardEditItem?

    @Query(value = "select * from CardEditItem where itemType = '1'")
    fun getCurrentItems(): Flow<List<CardEditItem>>

    /**
     * The entity's default itemType of "0" places new rows in this list, not in getCurrentItems.
     */
    @Query(value = "select * from CardEditItem where itemType ='-1' or itemType = '0'")
    fun getElseItems(): Flow<List<CardEditItem>>

    @Query(value = "DELETE from CardEditItem")
    suspend fun deleteItems()
}
