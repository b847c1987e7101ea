/*
 * Reads and writes BiasItem rows, finding them by lineID rather than by the generated key.
 * insertOrUpdate runs in one transaction: it fetches the row for the item's lineID and inserts the
 * item if there is none; otherwise it updates that row through a copy that carries the stored
 * biasID.
 */
package com.brilator.module.di.persistence.bias

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.brilator.utils.LogUtil2
import kotlinx.coroutines.flow.Flow

@Dao
interface BiasItemDao {

  @Query("SELECT * FROM BiasItem")
  fun getAll(): Flow<List<BiasItem>>

  /**
   * If several rows share a lineID, Room returns only the first one.
   */
  @Query("SELECT * FROM BiasItem WHERE lineID = :lineID")
  suspend fun getItem(lineID: String?): BiasItem?

  @Query("SELECT * FROM BiasItem WHERE lineID = :lineID")
  fun getItemByLineID(lineID: String): Flow<BiasItem?>

  @Insert(onConflict = OnConflictStrategy.REPLACE)
  suspend fun insert(items: BiasItem): Long

  @Update
  suspend fun update(vararg items: BiasItem?): Int

  @Delete
  suspend fun delete(vararg item: BiasItem)

  @Query("DELETE FROM BiasItem")
  suspend fun deleteItems()

  @Query("DELETE FROM BiasItem WHERE lineID IN (:ids)")
  suspend fun deleteByIds(ids: List<String>)

  /**
   * Upsert : combination of insert and update.
   */
  @Transaction
  suspend fun insertOrUpdate(item: BiasItem): Long {
    // A null lineID never matches a row, because SQL "= NULL" is never true, so such items are
    // always inserted.
    val itemFromDB: BiasItem? = getItem(item.lineID)
    LogUtil2.errorTagged("BiasItemDao", "insertOrUpdate itemFromDB:$itemFromDB")
    if (itemFromDB == null) {
        return insert(item)
    } else {
        // Working on a copy leaves the caller's item and its biasID unchanged.
        val update = item.copy()
        update.biasID = itemFromDB.biasID
        // The update matches by primary key, so the count is 1 if the row was written and 0 if no
        // row matched.
        return update(update).toLong()
    }
  }


}
