/*
 * Pairs a source type with optional scanner records and serial-port track points, both null by
 * default.
 */
package com.vellerio.remotescanner.vo

import com.vellerio.remotescanner.di.persistence.drone.DroneTrackPoint

data class SourceResult(
    var sourceType: SourceType,
    var items: List<BaseScannerData>? = null,
    var serialPortItems: List<DroneTrackPoint>? = null
)
