/*
 * Room access for individual track points. It inserts and updates points singly or in batches. Its
 * queries find points not yet uploaded, where isUploaded is 0, filtered by scanner type, by track
 * id or capped by a count. Other queries return a drone's history by time range or by calendar
 * day. Queries that are neither suspend nor Flow run on the calling thread, and Room rejects these
 * on the main thread unless main-thread queries are allowed, which neither shown builder does.
 */
package com.vellerio.remotescanner.di.persistence

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.vellerio.remotescanner.di.persistence.drone.DroneTrackPoint
import com.vellerio.remotescanner.vo.ScannerType
import kotlinx.coroutines.flow.Flow

@Dao
interface DroneTrackPointDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertTrackPoint(items: DroneTrackPoint) : Long

    /**
     * Returns one row id per input point, in the same order; conflicting rows are replaced.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertTrackPoints(items: List<DroneTrackPoint>) : List<Long>

    @Update
    suspend fun updateTrackPoint(items: DroneTrackPoint)

    @Update
    suspend fun updateTrackPoints(items: List<DroneTrackPoint>)

    /** 查询指定类型中待上传的轨迹点：isUploaded = 0 */
    @Query("SELECT * FROM droneTrackPoint WHERE isUploaded = 0 AND trackType = :scannerType")
    fun getNeedUploadServerPoints(@ScannerType scannerType: Int): List<DroneTrackPoint>

    /** 查询指定轨迹中待上传的轨迹点：isUploaded = 0 */
   @Query("SELECT * FROM droneTrackPoint WHERE trackId = :trackId AND isUploaded = 0")
   fun getPendingItemsFlow(trackId: Long): Flow<List<DroneTrackPoint>>

    /**
     * There is no ORDER BY, so SQLite decides which pending points come back when more than remain
     * exist. A remain of 0 returns none, and a negative value means no limit in SQLite.
     */
    @Query("SELECT * FROM droneTrackPoint WHERE isUploaded = 0 LIMIT :remain")
    fun getNeedUploadServerPointsLimit(remain: Int): List<DroneTrackPoint>

    /** 查询指定轨迹中待上传的轨迹点：isUploaded = 0 */
    @Query("SELECT * FROM droneTrackPoint WHERE isUploaded = 0 AND trackId = :trackId")
    fun getNeedUploadServerPoints(trackId: Long): List<DroneTrackPoint>

    /**
     * Compares raw millisecond timestamps, and BETWEEN includes both ends.
     */
    @Query("""
        SELECT * FROM droneTrackPoint 
        WHERE trackType = :scannerType 
        AND droneNum = :uavNum 
        AND dateTimeStamp BETWEEN :startTimeStamp AND :endTimeStamp
    """)
    fun getDroneHistoryTrackPoints(
        @ScannerType scannerType:Int,
        uavNum: String,
        startTimeStamp: Long,
        endTimeStamp: Long
    ): Flow<List<DroneTrackPoint>>

    /**
     * Unlike the query above, this compares local calendar days, so every point on the start and
     * end days matches whatever time of day the bounds carry.
     */
    @Query("SELECT * FROM droneTrackPoint " +
            "WHERE trackType = :scannerType AND droneNum = :uavNum " +
            "AND strftime('%Y-%m-%d',dateTimeStamp / 1000, 'unixepoch', 'localtime') " +
            "BETWEEN strftime('%Y-%m-%d',:startTimeStamp / 1000, 'unixepoch', 'localtime') " +
            "AND strftime('%Y-%m-%d', :endTimeStamp / 1000, 'unixepoch', 'localtime')")
    suspend fun getTrackPointsByDate(
        @ScannerType scannerType:Int,
        uavNum: String,
        startTimeStamp: Long,
        endTimeStamp: Long
    ): List<DroneTrackPoint>

}
