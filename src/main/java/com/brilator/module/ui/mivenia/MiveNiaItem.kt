package com.brilator.module.ui.mivenia

import com.brilator.beans.LocationType
import com.brilator.beans.PointBean
import com.brilator.utils.AppUtils
import com.dj.util.wmm.GeomagneticHelper
import com.garsarel.map.EfbLatLngPoint
import com.garsarel.utils.TopoUtils

/**
 * One waypoint row of the pilot card for the active route. The leg values (distance, true and
 * magnetic course) describe the leg that ends at this waypoint, so the first row has none. The
 * flight values (headings, off-track distance, remaining distance, times, passed state) are
 * filled in while flying; all values are display strings, empty while unknown.
 */
class MiveNiaItem {
    var pointId: String? = null
    var pointName: String? = null
    var latLngPoint: EfbLatLngPoint = EfbLatLngPoint(0.0, 0.0)

    /** The location unit latLngString was last formatted in; null before the first formatting. */
    var latLngFormatType: LocationType? = null
    var latLngString: String = ""

    var magneticDifference: String = ""
    var segmentDistance: String = ""
    var trueCourse: String = ""
    var magneticCourse: String = ""

    var flightHeading: String = ""
    var flightMagneticHeading: String = ""
    var shouldFlightHeading: String = ""
    var shouldFlightMagneticHeading: String = ""
    var yawDistance: String = ""
    var yawDistanceUnit: String = "km"
    var yawDirection: String = ""

    var segmentRemainingDistance: String = ""
    var segmentAdvanceTime: String = ""
    var segmentFlyTime: String = ""
    var remainingDistance: String = ""
    var finalAdvanceTime: String = ""

    var settingAdvanceTime: String? = null
    var settingElevation: String? = null
    var settingAircraftAltitude: String? = null
    var settingSecurityHeight: String? = null
    var settingObstacleHigh: String? = null

    var isPassed: Boolean = false

    /** The waypoint the user picked as the next one, or -1 when none was picked. */
    var userChangePosition: Int = -1

    companion object {
        /**
         * The row of waypoint i of the route: its own values, and the leg from waypoint i-1. The
         * magnetic course is the true course minus the declination at the waypoint, 0..360.
         */
        @JvmStatic
        fun swap(points: List<PointBean>, i: Int): MiveNiaItem {
            val point = points[i]
            val item = MiveNiaItem()
            item.pointId = point.id
            item.pointName = point.name
            item.latLngPoint = EfbLatLngPoint(point.latitude, point.longitude)
            item.isPassed = point.isPassed
            item.settingAdvanceTime = point.settingAdvanceTime
            item.settingElevation = point.settingElevation
            item.settingAircraftAltitude = point.settingAircraftAltitude
            item.settingSecurityHeight = point.settingSecurityHeight
            item.settingObstacleHigh = point.settingObstacleHigh
            val declination = GeomagneticHelper.magneticField(point.latitude, point.longitude).declination
            item.magneticDifference = AppUtils.truncateToScale(declination, 1)
            if (i > 0) {
                val prev = points[i - 1]
                val from = EfbLatLngPoint(prev.latitude, prev.longitude)
                item.segmentDistance = AppUtils.truncateToScale(TopoUtils.distance(from, item.latLngPoint) / 1000, 2)
                val trueCourse = TopoUtils.angleOfNorth(from, item.latLngPoint)
                item.trueCourse = AppUtils.truncateToScale(trueCourse, 1)
                item.magneticCourse = AppUtils.truncateToScale(((trueCourse - declination) % 360.0 + 360.0) % 360.0, 1)
            }
            return item
        }
    }
}
