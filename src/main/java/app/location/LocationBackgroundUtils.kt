/*
 * Works out the numbers behind a flight display: status-bar values for altitude, heading, speed,
 * vertical speed and height above ground, and route progress over a list of MiveNiaItem route
 * points. Each status-bar builder writes into a shared FlightStatusBar value and returns that same
 * object, and syncStatusBars later copies content into the fragment's bars by name. Route methods
 * mutate the items in place: updatePassedState moves the isPassed flags forward, and
 * computeSegmentDistances reads those flags, so passed state should be refreshed for a position
 * before distances are computed. Two pieces of state persist between calls: a five-slot ring
 * buffer of altitude samples used only by buildVerticalSpeedBar, and the cached ground elevation
 * that updateGroundElevation writes and the height-above-ground builders read.
 */
package app.location

import android.annotation.SuppressLint
import android.location.Location
import android.os.Looper
import app.airline.AirLineViewModel
import com.dj.util.elevation.GdalElevationSampler
import com.dj.util.wmm.GeomagneticHelper
import com.brilator.module.ui.location.flightstatusbar.FlightStatusBar
import com.brilator.module.ui.mivenia.MiveNiaItem
import com.brilator.utils.AppConfig
import com.brilator.utils.AppUtils
import com.brilator.views.fragment.flightmap.FlightFragment
import com.garsarel.map.EfbLatLngPoint
import com.garsarel.utils.TopoUtils
import geometry.PolygonUtils
import org.locationtech.jts.geom.Coordinate
import org.oscim.utils.geom.GeomBuilder
import java.text.SimpleDateFormat
import java.util.concurrent.TimeUnit
import kotlin.math.sqrt

/**
 * 位置窗口后台任务工具类。
 * 负责飞行状态栏数据计算、航线进度计算、地面高程更新等纯数据计算逻辑。
 */
object LocationBackgroundUtils {

    private const val TAG = "LocationBackgroundUtils"

    // ==================== 纵向速度缓冲（环形缓冲） ====================
    private val altitudeSamples = DoubleArray(5) { Double.NaN }
    /**
     * Wall-clock timestamps in milliseconds, one per altitudeSamples slot and at the same index.
     */
    private val timeSamples = LongArray(5)
    /**
     * Slot the next sample is written to; it wraps modulo 5, so after five samples the oldest is
     * overwritten.
     */
    private var sampleIndex = 0
    /**
     * Number of filled slots, capped at 5; it tells buildVerticalSpeedBar how far back the oldest
     * valid sample lies.
     */
    private var sampleCount = 0

    // ==================== 地面高程缓存 ====================
    @Volatile
    private var groundElevation = Double.NaN

    // ==================== 经过点判定 ====================

    private fun isPointInSegmentArea(startP: MiveNiaItem, endP: MiveNiaItem, lastKnownLatLng: EfbLatLngPoint): Boolean {
        // Builds a four-cornered corridor around the leg from startP to endP, extending
        // getCorridorWidth() to each side of the leg's bearing, and tests whether the position
        // lies inside it.
        val geomBuilder = GeomBuilder()
        val angleOfNorth = TopoUtils.angleOfNorth(startP.latLngPoint, endP.latLngPoint)

        // Bearing minus 90 is the side to the left of travel and bearing plus 90 the right; for a
        // leg heading north (0), the corners lie due west (270) and due east (90) of the start
        // point.
        val latLngPointLeftStart = TopoUtils.destinationPoint(startP.latLngPoint, getCorridorWidth(), (angleOfNorth - 90).toFloat())
        val latLngPointRightStart = TopoUtils.destinationPoint(startP.latLngPoint, getCorridorWidth(), (angleOfNorth + 180 - 90).toFloat())
        val latLngPointLeftEnd = TopoUtils.destinationPoint(endP.latLngPoint, getCorridorWidth(), (angleOfNorth - 90).toFloat())
        val latLngPointRightEnd = TopoUtils.destinationPoint(endP.latLngPoint, getCorridorWidth(), (angleOfNorth + 180 - 90).toFloat())
        // Corners are added in perimeter order (left start, right start, right end, left end) so
        // the polygon does not cross itself; latitude is passed as the first axis.
        geomBuilder.point(latLngPointLeftStart.lat, latLngPointLeftStart.lng)
        geomBuilder.point(latLngPointRightStart.lat, latLngPointRightStart.lng)
        geomBuilder.point(latLngPointRightEnd.lat, latLngPointRightEnd.lng)
        geomBuilder.point(latLngPointLeftEnd.lat, latLngPointLeftEnd.lng)
        val polygon = geomBuilder.toPolygon()
        // The coordinate also puts latitude first, matching the axis order used to build the
        // polygon.
        return PolygonUtils.isPointInPolygon(Coordinate(lastKnownLatLng.lat, lastKnownLatLng.lng), polygon)
    }

    private fun getCorridorWidth(): Double {
        // 10,000 m on each side, so the corridor is 20 km wide in total.
        return 10_000.0
    }

    // ==================== 公共工具 ====================

    private fun formatDuration(second: Int): String {
        return try {
            // Hours are not wrapped at 24: 3725 s gives "01:02:05", and 90000 s gives "25:00:00".
            String.format("%02d:%02d:%02d", second / 3600, second % 3600 / 60, second % 60)
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    private fun isWithinPassRange(distance: Double): Boolean {
        // Strictly less than defaultRatio kilometres, expressed in metres; with defaultRatio 2 the
        // limit is 2000 m, and a distance of exactly 2000 m is out of range.
        return distance < AppConfig.defaultRatio * 1000
    }

    // ==================== 纯计算: 状态栏构建 ====================

    fun buildAltitudeBar(mLastKnownLocation: Location?): FlightStatusBar {
        // When the location is null, the shared bar keeps whatever content it held from an earlier
        // call.
        val altitudeBar = FlightStatusBar.GDM
        mLastKnownLocation?.let {
            altitudeBar.content = AppUtils.truncateToScale(it.altitude, 1)
            altitudeBar.extendContent = "m"
        }
        return altitudeBar
    }

    fun buildAltitudeFeetBar(mLastKnownLocation: Location?): FlightStatusBar {
        val altitudeFeetBar = FlightStatusBar.GDFT
        mLastKnownLocation?.let {
            // 3.28084 converts metres to feet, truncated to whole feet; no unit suffix is set
            // here.
            altitudeFeetBar.content = AppUtils.truncateToScale(it.altitude * 3.28084, 0)
        }
        return altitudeFeetBar
    }

    fun buildBearingBar(mLastKnownLocation: Location?): FlightStatusBar {
        val bearingBar = FlightStatusBar.HX
        mLastKnownLocation?.let {
            bearingBar.content = AppUtils.truncateToScale(it.bearing.toDouble(), 1)
            bearingBar.extendContent = "\u00b0"
        }
        return bearingBar
    }

    @SuppressLint("SimpleDateFormat")
    fun formatArrivalTime(flyTime: Int, currentTimeMillis: Long): String {
        // Multiplying by 1000L makes the arithmetic Long, so large second counts do not overflow
        // Int; flyTime 3600 gives a clock time one hour ahead.
        val arriveTime = currentTimeMillis + flyTime * 1000L
        return try {
            // Only the time of day is shown, in the device's default time zone, so arrivals past
            // midnight show no date change.
            val formatter = SimpleDateFormat("HH:mm:ss")
            formatter.format(arriveTime)
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    @SuppressLint("SimpleDateFormat")
    fun updateRemainingDistanceAndTime(
        miveNiaItems: List<MiveNiaItem>,
        currentTimeMillis: Long,
        totalDistance: Double,
        meterSpeed: Double
    ) {
        try {
            // Both branches express the result in km; a total above 1000 m keeps 2 decimals, and
            // shorter totals keep 3 so that sub-kilometre distances stay visible.
            val distanceStr = if (totalDistance > 1000)
                AppUtils.truncateToScale(totalDistance / 1000, 2)
            else
                AppUtils.truncateToScale(totalDistance / 1000, 3)
            // With zero or negative speed no arrival time can be derived, so an empty string is
            // written.
            val timeStr = if (meterSpeed > 0) {
                formatArrivalTime((totalDistance / meterSpeed).toInt(), currentTimeMillis)
            } else {
                ""
            }
            // Every item receives the same route-wide remaining distance and arrival time.
            miveNiaItems.forEach {
                it.remainingDistance = distanceStr
                it.finalAdvanceTime = timeStr
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun updateAirLineDistance(airLineViewModel: AirLineViewModel, previousLocation: EfbLatLngPoint, latestPos: LocationPosition, items: List<LocationPosition>) {
        // Distance is accumulated only when the position actually changed, so repeated identical
        // fixes add nothing.
        if (previousLocation.lat != latestPos.latLngPoint.lat || previousLocation.lng != latestPos.latLngPoint.lng) {
            val distance = TopoUtils.distance(previousLocation, latestPos.latLngPoint)
            val data = airLineViewModel.getDistanceLiveData().value
            // A missing LiveData value counts as 0.0 before the leg distance is added.
            val total = (data
                ?: 0.0) as Double + distance
            // LiveData.setValue may only be called on the main thread, so background callers use
            // postValue instead.
            if (Looper.myLooper() != Looper.getMainLooper()) airLineViewModel.getDistanceLiveData().postValue(total) else airLineViewModel.getDistanceLiveData().setValue(total)
        }
    }

    fun buildMagneticDeclinationBar(latLngPoint: EfbLatLngPoint): FlightStatusBar {
        val magneticDeclinationBar = FlightStatusBar.CC
        // Declination comes from the geomagnetic model at the given latitude and longitude,
        // truncated to one decimal place.
        magneticDeclinationBar.content = AppUtils.truncateToScale(GeomagneticHelper.magneticField(latLngPoint.lat, latLngPoint.lng).declination, 1)
        magneticDeclinationBar.extendContent = "°"
        return magneticDeclinationBar
    }

    fun buildTrueHeadingBar(angle: String, magneticDif: String): FlightStatusBar {
        val trueHeadingBar = FlightStatusBar.CHX
        try {
            // Results of 360 or more are wrapped, and exactly 360 is shown as "0". Negative results
            // wrap into 0-360 as well.
            val dif = (angle.toDouble()) - (magneticDif.toDouble())
            // Example: angle 350 and magneticDif -15 give 365, shown as "5.0"; a difference of -10
            // falls to the else branch and becomes 350.
            if (dif >= 360) {
                if (dif == 360.0) {
                    trueHeadingBar.content = "0"
                    trueHeadingBar.extendContent = "°"
                    return trueHeadingBar
                } else {
                    trueHeadingBar.content = AppUtils.truncateToScale(dif - 360, 1)
                }
            } else {
                // Adding 360 before the second modulo maps negative differences into the 0-360
                // range; values already in range pass through unchanged.
                trueHeadingBar.content = AppUtils.truncateToScale((dif % 360.0 + 360) % 360, 1)
            }
        } catch (e: NumberFormatException) {
            // If either string is not numeric, the content stays as before, but the degree unit is
            // still set below.
            e.printStackTrace()
        }
        trueHeadingBar.extendContent = "°"
        return trueHeadingBar
    }

    fun updateHeadingInfo(miveNiaItems: List<MiveNiaItem>?, firstLocPoint: LocationPosition, lastLocPoint: LocationPosition) {
        try {
            // Track from the earlier fix to the later one gives the direction actually flown, in
            // true degrees.
            val angleOfNorth = TopoUtils.angleOfNorth(firstLocPoint.latLngPoint, lastLocPoint.latLngPoint)
            val flightHeading = AppUtils.truncateToScale(angleOfNorth, 1)
            // Declination is taken at the first fix, including its altitude; for example, a track
            // of 10 with declination 15 gives -5, which wraps to 355.
            val magneticDif = angleOfNorth - GeomagneticHelper.magneticFieldAt(
                firstLocPoint.latLngPoint.lat, firstLocPoint.latLngPoint.lng, firstLocPoint.altitude
            ).declination
            // Uses the same wrapping rules as buildTrueHeadingBar, with exactly 360 shown as "0".
            val flightMagneticHeading = if (magneticDif >= 360) {
                if (magneticDif == 360.0) {
                    "0"
                } else {
                    AppUtils.truncateToScale(magneticDif - 360, 1)
                }
            } else {
                AppUtils.truncateToScale((magneticDif % 360.0 + 360) % 360, 1)
            }
            miveNiaItems?.forEach {
                it.flightHeading = flightHeading
                it.flightMagneticHeading = flightMagneticHeading
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // ==================== 纯计算: 地面高度计算 ====================

    fun buildHeightAboveGroundFeetBar(mLastKnownLocation: Location?): FlightStatusBar {
        // Ground elevation is NaN until updateGroundElevation succeeds; until then the bar keeps
        // its earlier content.
        val heightFtBar = FlightStatusBar.XDGDFT
        if (mLastKnownLocation != null) {
            try {
                if (!groundElevation.isNaN()) {
                    val diffHeightM = mLastKnownLocation.altitude - groundElevation
                    // Example: altitude 500 m over ground at 120 m gives 380 m, about 1246.7 ft
                    // before truncation to scale 0.
                    val diffHeightFt = diffHeightM * 3.28084
                    heightFtBar.content = AppUtils.truncateToScale(diffHeightFt, 0)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return heightFtBar
    }

    fun buildHeightAboveGroundBar(mLastKnownLocation: Location?): FlightStatusBar {
        val heightMBar = FlightStatusBar.XDGDM
        if (mLastKnownLocation != null) {
            try {
                if (!groundElevation.isNaN()) {
                    val diffHeightM = mLastKnownLocation.altitude - groundElevation
                    heightMBar.content = AppUtils.truncateToScale(diffHeightM, 1)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return heightMBar
    }

    // ==================== 纯计算: 航程与段距离 ====================

    fun computeRemainingDistance(miveNiaItems: List<MiveNiaItem>?, lastKnownLatLng: Location?): Double {
        // Uses the current clock and the fix's own speed; a null fix or an empty route gives 0.0
        // and leaves the items untouched.
        return if (lastKnownLatLng == null || miveNiaItems.isNullOrEmpty()) 0.0
        else computeSegmentDistances(
            miveNiaItems, EfbLatLngPoint(lastKnownLatLng.latitude, lastKnownLatLng.longitude),
            System.currentTimeMillis(), lastKnownLatLng.speed.toDouble()
        )
    }

    /**
     * Returns the remaining distance along the route from the position to the last point. It
     * writes cumulative distance (km), arrival clock time and flying duration into each unpassed
     * item and clears those fields on all other items.
     */
    fun computeSegmentDistances(miveNiaItems: List<MiveNiaItem>, lastKnownLatLng: EfbLatLngPoint?, currentTimeMillis: Long, meterSpeed: Double): Double {
        var totalD = 0.0
        try {
            // With fewer than two points nothing is computed and the items' fields are not
            // cleared.
            if (miveNiaItems.isEmpty() || miveNiaItems.size < 2)
                return 0.0

            // 全部已通过场景
            var firstNotPassedIdx = miveNiaItems.indexOfFirst { !it.isPassed }
            // When every point is passed, only the straight distance from the position to the last
            // point is counted, and only the last item shows it.
            if (firstNotPassedIdx == -1) {
                totalD = lastKnownLatLng?.let { TopoUtils.distance(it, miveNiaItems.last().latLngPoint) } ?: 0.0
                miveNiaItems.forEachIndexed { idx, it ->
                    it.segmentRemainingDistance = ""
                    it.segmentAdvanceTime = ""
                    it.segmentFlyTime = ""
                    // A zero distance, or a null position, leaves the last item blank as well.
                    if (idx == miveNiaItems.size - 1 && totalD > 0) {
                        it.segmentRemainingDistance = AppUtils.truncateToScale(totalD / 1000, 2)
                        if (meterSpeed > 0) {
                            val advanceTimeSecond = (totalD / meterSpeed).toInt()
                            it.segmentAdvanceTime = formatArrivalTime(advanceTimeSecond, currentTimeMillis)
                            it.segmentFlyTime = formatDuration(advanceTimeSecond)
                        }
                    }
                }
                return totalD
            }

            totalD = 0.0
            miveNiaItems.forEachIndexed { idx, it ->
                it.segmentRemainingDistance = ""
                it.segmentAdvanceTime = ""
                it.segmentFlyTime = ""
                // Items before the first unpassed one stay blank; later items whose isPassed flag
                // is already set are also left blank.
                if (idx >= firstNotPassedIdx) {
                    if (!it.isPassed) {
                        if (idx == firstNotPassedIdx) {
                            // The first open leg starts at the current position; without one it
                            // falls back to the previous point, and for index 0 with no position
                            // the distance is 0.
                            val distance = if (lastKnownLatLng != null) {
                                TopoUtils.distance(lastKnownLatLng, it.latLngPoint)
                            } else if (idx != 0) {
                                TopoUtils.distance(miveNiaItems[idx - 1].latLngPoint, it.latLngPoint)
                            } else 0.0
                            totalD = distance
                            it.segmentRemainingDistance = AppUtils.truncateToScale(distance / 1000, 2)
                            if (meterSpeed > 0) {
                                val advanceTimeSecond = (distance / meterSpeed).toInt()
                                it.segmentAdvanceTime = formatArrivalTime(advanceTimeSecond, currentTimeMillis)
                                it.segmentFlyTime = formatDuration(advanceTimeSecond)
                            }
                        } else {
                            val distance = TopoUtils.distance(miveNiaItems[idx - 1].latLngPoint, it.latLngPoint)
                            totalD += distance
                            // Values are cumulative, so each item shows the distance from the
                            // current position: position→P2 = 3000 m and P2→P3 = 5000 m give
                            // "3.00" and "8.00"; at 100 m/s, P3's flying time is "00:01:20".
                            it.segmentRemainingDistance = AppUtils.truncateToScale(totalD / 1000, 2)
                            if (meterSpeed > 0) {
                                val advanceTimeSecond = (totalD / meterSpeed).toInt()
                                it.segmentAdvanceTime = formatArrivalTime(advanceTimeSecond, currentTimeMillis)
                                it.segmentFlyTime = formatDuration(advanceTimeSecond)
                            }
                        }
                    }
                }
            }
            return totalD
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return totalD
    }

    // ==================== 纯计算: 速度 ====================

    fun buildSpeedKphBar(meterSpeed: Double): FlightStatusBar {
        val speedBar = FlightStatusBar.DSKPH
        // Formatting and the unit label both come from AppUtils, so the unit shown follows that
        // helper, not the bar's name.
        speedBar.content = AppUtils.formatSpeed(meterSpeed)
        speedBar.extendContent = AppUtils.getSpeedUnitLabel()
        return speedBar
    }

    fun buildSpeedKnotsBar(meterSpeed: Double): FlightStatusBar {
        val speedBar = FlightStatusBar.DSKN
        // 1.94384 knots per m/s: 100 m/s gives 194.4 kn.
        speedBar.content = AppUtils.truncateToScale(meterSpeed * 1.94384, 1)
        return speedBar
    }

    fun buildVerticalSpeedBar(mLastKnownLocation: Location?): FlightStatusBar {
        // Each call adds a sample stamped with the wall clock, not the fix time, so the rate
        // depends on how often this method is called per new location.
        val vsi = FlightStatusBar.JJSD
        if (mLastKnownLocation == null) return vsi
        try {
            val alt = mLastKnownLocation.altitude
            val now = System.currentTimeMillis()

            altitudeSamples[sampleIndex] = alt
            timeSamples[sampleIndex] = now
            // The index advances before the check below, so a single sample is stored but no rate
            // is shown until a second call.
            sampleIndex = (sampleIndex + 1) % 5
            if (sampleCount < 5) sampleCount++

            if (sampleCount < 2) return vsi

            // Example: after two calls, index 2 and count 2 give oldest 0 and newest 1; after
            // seven calls, index 2 and count 5 give oldest 2 and newest 1.
            val oldest = (sampleIndex - sampleCount + 5) % 5
            val newest = (sampleIndex + 4) % 5

            val deltaTime = (timeSamples[newest] - timeSamples[oldest]) / 1000.0
            // Two samples within the same millisecond give zero elapsed time; the bar then keeps
            // its previous content instead of dividing by zero.
            if (deltaTime <= 0) return vsi
            val deltaAlt = altitudeSamples[newest] - altitudeSamples[oldest]
            // Metres per second across up to four intervals: a rise of 20 m over 4 s gives 5.0.
            vsi.content = AppUtils.truncateToScale(deltaAlt / deltaTime, 1)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return vsi
    }

    /**
     * For each point, writes the bearing from the position to that point (true and magnetic), the
     * cross-track distance from the leg that ends there and the side of that leg. The first point
     * uses the leg to the second point instead. A null position resets all these fields.
     */
    fun updateTargetHeadings(miveNiaItems: List<MiveNiaItem>?, lastKnownLatLng: EfbLatLngPoint?) {
        try {
            miveNiaItems?.forEachIndexed { i, it ->
                if (lastKnownLatLng == null) {
                    it.shouldFlightHeading = ""
                    it.shouldFlightMagneticHeading = ""
                    it.yawDistance = "0"
                    it.yawDistanceUnit = "km"
                    it.yawDirection = ""
                } else {
                    val angleOfNorth = TopoUtils.angleOfNorth(lastKnownLatLng, it.latLngPoint)
                    it.shouldFlightHeading = AppUtils.truncateToScale(angleOfNorth, 1)
                    // Declination is taken at the target point, not the current position, and the
                    // result is wrapped into [0, 360).
                    val magneticDif = ((angleOfNorth - GeomagneticHelper.magneticField(it.latLngPoint.lat, it.latLngPoint.lng).declination) % 360.0 + 360) % 360
                    it.shouldFlightMagneticHeading = if (magneticDif == 0.0) "0" else AppUtils.truncateToScale(magneticDif, 1)
                    var yawDistance = 0.0
                    var flag = 0.0
                    // 偏航距离：由海伦公式求三角形面积，再得到当前位置到航段的高
                    if (i == 0 && miveNiaItems.size < 2) {
                        // 仅一个航路点：没有航段，偏航距离为 0
                    } else if (i == 0) {
                        // 第一个航路点：取第一、第二个航路点构成的航段
                        val startLatLng = it.latLngPoint
                        val endLatLng = miveNiaItems[1].latLngPoint
                        val distanceB = TopoUtils.distance(lastKnownLatLng, startLatLng)
                        val distanceC = TopoUtils.distance(startLatLng, endLatLng)
                        val distanceA = TopoUtils.distance(lastKnownLatLng, endLatLng)
                        val s = (distanceA + distanceB + distanceC) / 2
                        // Heron's formula gives the triangle's area, and height = 2·area / leg
                        // length. Sides 4 and 3 from the position with a leg of 5 give s = 6, area
                        // 6 and cross-track 2.4. A zero-length leg (coincident points) returns 0
                        // to avoid dividing by zero.
                        yawDistance = if (distanceC == 0.0) 0.0 else (sqrt(s * (s - distanceA) * (s - distanceB) * (s - distanceC)) * 2) / distanceC
                        // Argument order is end, start, position; a positive result is labelled
                        // "L", a negative one "R" and zero is left blank.
                        flag = TopoUtils.leftSideOfLineSegment(endLatLng, startLatLng, lastKnownLatLng)
                    } else {
                        // 其余航路点：取前一航路点到当前航路点的航段
                        val startLatLng = miveNiaItems[i - 1].latLngPoint
                        val endLatLng = miveNiaItems[i].latLngPoint
                        val distanceB = TopoUtils.distance(lastKnownLatLng, startLatLng)
                        val distanceC = TopoUtils.distance(startLatLng, endLatLng)
                        val distanceA = TopoUtils.distance(lastKnownLatLng, endLatLng)
                        val s = (distanceA + distanceB + distanceC) / 2
                        yawDistance = if (distanceC == 0.0) 0.0 else (sqrt(s * (s - distanceA) * (s - distanceB) * (s - distanceC)) * 2) / distanceC
                        flag = TopoUtils.leftSideOfLineSegment(endLatLng, startLatLng, lastKnownLatLng)
                    }
                    // Both branches use km; only the precision differs, with 3 decimals below 1000
                    // m.
                    if (yawDistance > 1000) {
                        it.yawDistance = AppUtils.truncateToScale((yawDistance / 1000), 2)
                        it.yawDistanceUnit = "km"
                    } else {
                        it.yawDistance = AppUtils.truncateToScale((yawDistance / 1000), 3)
                        it.yawDistanceUnit = "km"
                    }
                    it.yawDirection = if (flag == 0.0) "" else if (flag > 0) "L" else "R"
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /** 计算速度：无 GPS 速度时用距离/时间；否则仅当距离/时间落在 GPS 速度精度范围内时采用，其余情况用 GPS 速度 */
    fun computeSpeed(firstLocPoint: LocationPosition, lastLocPoint: LocationPosition): Double {
        try {
            // Nanosecond timestamps are converted to milliseconds and then to seconds, so an
            // interval under 1 ms counts as zero and falls back to the GPS speed.
            val nanos = lastLocPoint.nanoTime - firstLocPoint.nanoTime
            val millis = TimeUnit.NANOSECONDS.toMillis(nanos)
            val second = millis / 1000.0
            if (second == 0.0) {
                return lastLocPoint.currentSpeed.toDouble()
            } else if (!lastLocPoint.isSpeedEnabled) {
                // Without a GPS speed, the speed is the straight-line distance between the two
                // fixes divided by the elapsed time.
                return (TopoUtils.distance(lastLocPoint.latLngPoint, firstLocPoint.latLngPoint)) / second
            } else if (lastLocPoint.currentSpeed == 0.0f) {
                return 0.0
            } else {
                val meterSpeed = (TopoUtils.distance(lastLocPoint.latLngPoint, firstLocPoint.latLngPoint)) / second
                // A zero accuracy gives no tolerance band, so the derived speed is used as is.
                if (lastLocPoint.speedAccuracyMetersPerSecond == 0.0f) {
                    return meterSpeed
                }
                val min = lastLocPoint.currentSpeed - lastLocPoint.speedAccuracyMetersPerSecond
                val max = lastLocPoint.currentSpeed + lastLocPoint.speedAccuracyMetersPerSecond
                // Example: GPS 50 m/s with accuracy 2 accepts a derived 51 m/s, while a derived 55
                // m/s falls through to the GPS value returned at the end.
                if (min <= meterSpeed && meterSpeed <= max) {
                    return meterSpeed
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return lastLocPoint.currentSpeed.toDouble()
    }

    // ==================== 纯计算: 通过点判定 ====================

    fun updatePassedState(miveNiaItems: List<MiveNiaItem>?, lastKnownLatLng: EfbLatLngPoint) {
        // Moves the passed marker along the route; every marking pass sets isPassed for items up
        // to and including the chosen index and clears it for the rest.
        if (miveNiaItems.isNullOrEmpty() || miveNiaItems.size < 2) {
            return
        }

        val firstPassedIdx = miveNiaItems.indexOfFirst { it.isPassed }
        // No point passed yet: the nearest point decides where the route is joined.
        if (firstPassedIdx == -1) {
            // 所有航路点均未通过，判断最近区间
            val distances = miveNiaItems.map { TopoUtils.distance(lastKnownLatLng, it.latLngPoint) }
            val minIndex = distances.withIndex().minByOrNull { it.value }?.index ?: return
            if (isWithinPassRange(distances[minIndex])) {
                // Example: nearest index 2 within range marks items 0, 1 and 2 as passed.
                val newPassedEndIndex = minIndex + 1
                miveNiaItems.forEachIndexed { index, item ->
                    item.isPassed = index < newPassedEndIndex
                }
                return
            }
            // If the nearest point is the last one, the whole route is marked passed even when it
            // lies outside the pass range.
            if (minIndex == miveNiaItems.size - 1) {
                miveNiaItems.forEach { it.isPassed = true }
            } else {
                val startPoint = miveNiaItems[minIndex]
                val endPoint = miveNiaItems[minIndex + 1]
                if (isPointInSegmentArea(startPoint, endPoint, lastKnownLatLng)) {
                    miveNiaItems.forEachIndexed { index, item ->
                        item.isPassed = index < minIndex + 1
                    }
                }
            }
            return
        }

        // 找到第一个未通过的航路点
        val firstUnpassedIdx = miveNiaItems.indexOfFirst { !it.isPassed }
        // Nothing is done when all points are passed or when only the last point remains, so this
        // branch never marks the final point.
        if (firstUnpassedIdx != -1 && firstUnpassedIdx != miveNiaItems.size - 1) {
            val targetItem = miveNiaItems[firstUnpassedIdx]
            val distance = TopoUtils.distance(lastKnownLatLng, targetItem.latLngPoint)

            // Near the target, it counts as passed only when the leg geometry also agrees. Every
            // marking here resets userChangePosition to -1 on all items.
            if (isWithinPassRange(distance)) {
                // 当前位于该航路点附近
                if (targetItem.userChangePosition > 0) {
                    // 用户手动调整过位置，按其前一个航路点构成的航段判定
                    val prevPoint = miveNiaItems[targetItem.userChangePosition - 1]
                    // Unlike the branch below, this marks the point passed when the position is
                    // outside the corridor to the referenced point.
                    if (!isPointInSegmentArea(targetItem, prevPoint, lastKnownLatLng)) {
                        val newPassedEndIndex = targetItem.userChangePosition + 1
                        miveNiaItems.forEachIndexed { index, item ->
                            item.isPassed = index < newPassedEndIndex
                            item.userChangePosition = -1
                        }
                    }
                } else if (firstUnpassedIdx == 0) {
                    // The first point has no earlier leg, so being within range is enough.
                    val newPassedEndIndex = firstUnpassedIdx + 1
                    miveNiaItems.forEachIndexed { index, item ->
                        item.isPassed = index < newPassedEndIndex
                        item.userChangePosition = -1
                    }
                } else {
                    val prevPoint = miveNiaItems[firstUnpassedIdx - 1]
                    if (isPointInSegmentArea(targetItem, prevPoint, lastKnownLatLng)) {
                        val newPassedEndIndex = firstUnpassedIdx + 1
                        miveNiaItems.forEachIndexed { index, item ->
                            item.isPassed = index < newPassedEndIndex
                            item.userChangePosition = -1
                        }
                    }
                }
            } else {
                // Out of range of the target, it counts as passed once the position sits inside
                // the corridor of the leg leading from it to the next point.
                val nextPoint = miveNiaItems[firstUnpassedIdx + 1]
                if (isPointInSegmentArea(targetItem, nextPoint, lastKnownLatLng)) {
                    val newPassedEndIndex = firstUnpassedIdx + 1
                    miveNiaItems.forEachIndexed { index, item ->
                        item.isPassed = index < newPassedEndIndex
                        item.userChangePosition = -1
                    }
                }
            }
        }
    }

    // ==================== 状态栏数据同步 ====================

    fun syncStatusBars(flightFragment: FlightFragment, items: List<FlightStatusBar>) {
        // Missing bars, or a missing bar list, make this a no-op.
        val sb = flightFragment.flightStatusBar ?: return
        val statusBars = sb.statusBars ?: return
        items.forEach { item ->
            statusBars.find { it.name == item.name }?.let {
                it.content = item.content
                it.extendContent = item.extendContent
            }
        }
    }

    // ==================== 地面高程 ====================

    fun updateGroundElevation(lat: Double, lng: Double) {
        try {
            val path = AppConfig.tifFilePath
            // Samples the raster at AppConfig.tifFilePath; a null result keeps the previous
            // elevation, and the volatile write makes the new value visible to the readers on
            // other threads.
            val d = GdalElevationSampler.getElevation(path, lat, lng)
            if (d != null) groundElevation = d
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
