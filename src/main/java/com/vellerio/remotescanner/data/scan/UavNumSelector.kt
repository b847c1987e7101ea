/*
 * Provides a lambda that reads uavNum from each drone track point.
 */
package com.vellerio.remotescanner.data.scan

import com.vellerio.remotescanner.di.persistence.drone.DroneTrackPoint

internal val uavNumSelector: (DroneTrackPoint) -> String = { it.uavNum }
