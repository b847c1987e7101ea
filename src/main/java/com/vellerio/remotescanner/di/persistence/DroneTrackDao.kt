/*
 * Room access for the droneTrack table, which holds one summary row per local date. Its queries
 * select rows by a range of calendar days, by date string or all at once, and it inserts with
 * replace or updates rows. insertTrackAndPoints joins this table to DroneTrackPointDao. It finds
 * or creates today's row, adds the batch size to its running count and writes it. It then stamps
 * each point with the returned row id before inserting the points. The track row must be written
 * first so that its id exists for the points.
 */
package com.vellerio.remotescanner.di.persistence

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.vellerio.remotescanner.di.persistence.drone.DroneTrack
import com.vellerio.remotescanner.di.persistence.drone.DroneTrackPoint
import com.vellerio.remotescanner.utils.TimeCache
import com.vellerio.remotescanner.utils.formatDate
import com.vellerio.remotescanner.utils.logInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

@Dao
interface DroneTrackDao {

    /**
     * Compares local calendar days, not instants, so a range from 23:00 one day to 01:00 the next
     * matches tracks created at any time on both days. Stored times are in milliseconds, hence the
     * division by 1000 for 'unixepoch'.
     */
    @Query("SELECT * FROM droneTrack WHERE strftime('%Y-%m-%d', createTimeStamp / 1000, 'unixepoch', 'localtime') between strftime('%Y-%m-%d',:startTimestamp / 1000, 'unixepoch', 'localtime') and strftime('%Y-%m-%d', :endTimestamp / 1000, 'unixepoch', 'localtime')")
    suspend fun getDroneTracks(startTimestamp: Long, endTimestamp: Long)
    : List<DroneTrack>
    @Query("SELECT * FROM droneTrack")
    suspend fun getDroneTracks(): List<DroneTrack>

    /**
     * Returns null when no row has this date; the match is an exact string comparison, so the
     * argument must use DROneTrackDatabase.DATE_FORMAT.
     */
    @Query("SELECT * FROM droneTrack WHERE scannerDate = :scannerDate")
    suspend fun getDroneTrack(scannerDate: String): DroneTrack?

    @Query("SELECT * FROM droneTrack WHERE scannerDate = :scannerDate")
    fun getDroneTrackFlow(scannerDate: String): Flow<DroneTrack>

    /**
     * On a key conflict the existing row is replaced; the returned row id becomes each point's
     * trackId in insertTrackAndPoints.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertTrack(items: DroneTrack): Long

    @Update
    suspend fun updateTrack(items: DroneTrack)

    @Transaction
    suspend fun insertTrackAndPoints(trackPointDao: DroneTrackPointDao, trackPoints: List<DroneTrackPoint>) {
        // One reading of the time feeds the date key, the date-time text and the stamp, so all
        // three agree even across midnight.
        val now = TimeCache.getInstance().getCachedTimeMillis()
        val scannerDate = formatDate(now, DroneTrackDatabase.DATE_FORMAT)
        val createDateTime = formatDate(now, DroneTrackDatabase.DATE_TIME_FORMAT)

        // 查找或创建 DroneTrack
        val droneTrack = getDroneTrack(scannerDate) ?: DroneTrack().apply {
            this.scannerDate = scannerDate
            createDate = createDateTime
            createTimeStamp = now
        }

        // 更新 DroneTrack 的相关信息
        droneTrack.updateDate = createDateTime
        droneTrack.updateTimeStamp = now
        // A null count is treated as zero, so an existing count of 10 plus a batch of 5 points
        // gives 15.
        droneTrack.scannerCount = (droneTrack.scannerCount ?: 0L) + trackPoints.size

        // 插入 DroneTrack 并获取其 ID
        val droneTrackId = insertTrack(droneTrack)

        // 为 trackPoints 设置 TrackId
        val trackPointsWithTrackId = trackPoints.map { it.copy(trackId = droneTrackId) }

        // 插入 trackPoints 并获取其 ID
        val trackPointIds = trackPointDao.insertTrackPoints(trackPointsWithTrackId)
        // The log runs an extra query: first() suspends until the pending-points flow emits once.
        logInfo("processLocalTrackPoints","insertTrackAndPoints scannerDate:${droneTrack.scannerDate}" +
                " scannerCount:${droneTrack.scannerCount}" +
                " insertTrackPoints:$trackPointIds" +
                "  getPendingItemsFlow:${trackPointDao.getPendingItemsFlow(droneTrackId).first().size}" +
                "  pointsWithTrackId:$trackPointsWithTrackId")
    }

}
