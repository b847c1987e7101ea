/*
 * Room data-access interface for the ThAirport table, offering plain and Flow reads, recent-browse
 * queries, filtered and name searches, and insert, update and upsert writes. The two default
 * methods insertOrUpdate and insertOrUpdateAll decide between insert and update by first looking
 * up which ids are already stored, then calling the generated insert or update methods.
 */
package com.brilator.entities.airport

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.brilator.beans.airport.ThAirport
import kotlinx.coroutines.flow.Flow

/**
 * 机场数据封装
 */
@Dao
interface ThAirportDao {

    /**
     * The Flow emits the whole table again each time Room sees ThAirport change; getThAirportsFlow
     * runs the same query.
     */
    @Query("select * from ThAirport")
    fun getItems(): Flow<List<ThAirport>>

    /**
     * A blocking read, which Room rejects on the main thread unless the database allows
     * main-thread queries.
     */
    @Query("select * from ThAirport")
    fun getThAirports(): List<ThAirport>

    @Query("select * from ThAirport")
    fun getThAirportsFlow(): Flow<List<ThAirport>>

    /**
     * Returns the ten most recently browsed airports. last_browse_time is written as a String, so rows
     * are ordered by its stored text.
     */
    @Query("select * from ThAirport ORDER BY `last_browse_time` DESC LIMIT 10")
    fun getThAirportsLastTime(): List<ThAirport>

    /**
     * The Flow version of getThAirportsLastTime, emitting the ten rows again whenever the table
     * changes.
     */
    @Query("select * from ThAirport ORDER BY `last_browse_time` DESC LIMIT 10")
    fun getThAirportsLastTimeFlow(): Flow<List<ThAirport>>

    /**
     * Returns the new rowid; with no conflict strategy set, a row that breaks a constraint makes
     * the insert throw.
     */
    @Insert
    fun insertItem(item: ThAirport): Long

    /**
     * Matches rows by primary key and returns the count changed, so items not yet stored add
     * nothing to it.
     */
    @Update
    fun updateItem(vararg items: ThAirport): Int

    @Insert
    fun insertItems(items: List<ThAirport>)

    @Update
    fun updateItems(items: List<ThAirport>): Int


    /**
     * A null id never matches, since SQL `id = NULL` is never true, so the result is null.
     */
    @Query("select * from ThAirport where `id`=:id")
    fun getItemById(id: String?): ThAirport?

    @Query("select * from ThAirport where `id` in(:ids)")
    fun getItemsByIds(ids: List<String>): List<ThAirport>

    /**
     * Returns item itself after an insert, and the result of item.copy() after an update.
     */
    fun insertOrUpdate(item: ThAirport): ThAirport {
        var airport = item
        if (getItemById(item.id) == null) {
            insertItem(item)
        } else {
            airport = item.copy()
            updateItem(airport)
        }
        return airport
    }



    /**
     * Splits items into inserts and updates with a single id lookup; for example, items a, b and c
     * where only b is stored give toInsert [a, c] and toUpdate [b].
     */
    fun insertOrUpdateAll(items: List<ThAirport>) {
        if (items.isEmpty()) return

        // Items with a null id are left out of the lookup, so they never appear in existingIds and
        // always go to insert.
        val ids = items.mapNotNull { it.id }
        val existingIds: Set<String> =
            if (ids.isEmpty()) emptySet() else getItemsByIds(ids).mapNotNull { it.id }.toSet()

        val (toInsert, toUpdate) = items.partition { it.id !in existingIds }
        if (toInsert.isNotEmpty()) insertItems(toInsert)
        if (toUpdate.isNotEmpty()) updateItems(toUpdate)
    }



    /**
     * 按照指定条件查询机场列表
     *
     * @return List<ThAirport> 查询的机场列表
     */
    @Query("SELECT * FROM ThAirport WHERE (CASE WHEN :area == 0 THEN area > 0 ELSE area = :area END) AND (CASE WHEN :level == 0 THEN level > 0 ELSE level = :level END) AND (CASE WHEN :type == 0 THEN type > 0 ELSE type = :type END) AND (CASE WHEN :rule == 0 THEN rule > 0 ELSE rule = :rule END)")
    fun getThAirportsSelect(area: Int, level: Int, type: Int, rule: Int): List<ThAirport>



    /**
     * 根据关键字查询机场
     *
     * @return List<ThAirport> 机场列表
     */
    @Query("SELECT * FROM ThAirport WHERE name LIKE '%'||:search||'%'")
    fun getThAirportsByName(search: String): List<ThAirport>

    /**
     * 更新最后显示时间
     */
    @Query("update ThAirport set last_browse_time =:time where `id`=:id")
    fun updateBrowseTimeById(time: String, id: String)


}
