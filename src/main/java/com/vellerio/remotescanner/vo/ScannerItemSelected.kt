/*
 * Pairs a selected source type with optional scanner data and an optional serial-port track point.
 */
package com.vellerio.remotescanner.vo

import com.vellerio.remotescanner.di.persistence.drone.DroneTrackPoint

data class ScannerItemSelected(
    val sourceType: SourceType?,
    var baseScannerData: BaseScannerData? = null,
    var serialPortItem: DroneTrackPoint?= null,
)
