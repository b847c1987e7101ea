/*
 * Puts scanner records and drone track points on one timeline: compare accepts Any and pulls a
 * timestamp from each side.
 */
package com.vellerio.remotescanner.data.scan

import com.vellerio.remotescanner.di.persistence.drone.DroneTrackPoint
import com.vellerio.remotescanner.vo.BaseScannerData

// Orders scanner data and drone track points by timestamp; a missing timestamp counts as 0.
class TimestampComparator<T>() : Comparator<Any> {
    override fun compare(e1: Any?, e2: Any?): Int {
        return compareValues(
            (when (e1) {
                is BaseScannerData -> {
                    e1.sortedTimestamp()
                }
                is DroneTrackPoint -> {
                    e1.createTimeStamp
                }
                else -> {
                    // Null elements and unknown types land here and rank as 0L, so a point stamped
                    // 1500 compared with a string returns positive.
                    null
                }
            }) ?: 0L, (when (e2) {
                is BaseScannerData -> {
                    e2.sortedTimestamp()
                }
                is DroneTrackPoint -> {
                    e2.createTimeStamp
                }
                else -> {
                    null
                }
            }) ?: 0L
        )
    }
}
