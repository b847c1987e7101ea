/*
 * Builds display fields for scanner results and drone track points. Each enrichment step copies
 * the items, then fills in an elapsed-time label and distances from the caller-supplied current
 * location. Track points also get a model lookup when no manufacturer is set. The sort helpers
 * then order the enriched lists by number, recency or distance, and tickerFlow supplies a
 * repeating trigger. No state is held between calls, because the time and location arrive as
 * arguments each time.
 */
package com.vellerio.remotescanner.data.scan

import android.annotation.SuppressLint
import android.location.Location
import com.vellerio.remotescanner.data.drone.DroneModelProvider
import com.vellerio.remotescanner.di.persistence.drone.DeviceInfo
import com.vellerio.remotescanner.di.persistence.drone.DroneModelInfo
import com.vellerio.remotescanner.di.persistence.drone.DroneTrackPoint
import com.vellerio.remotescanner.utils.CoordinateValidator
import com.vellerio.remotescanner.utils.FormatUtils
import com.vellerio.remotescanner.utils.log
import com.vellerio.remotescanner.vo.BaseScannerData
import com.vellerio.remotescanner.vo.ScannerSortType
import com.vellerio.remotescanner.vo.Source5GA
import com.vellerio.remotescanner.vo.SourceADSB
import com.vellerio.remotescanner.vo.SourceBeiDou
import com.vellerio.remotescanner.vo.SourceWifiBeacon
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import java.util.Locale

@SuppressLint("DefaultLocale")
fun formatDistance(currentLocation: Location?, lat: Double?, lng: Double?): Pair<Float, String>? =
    if (currentLocation != null && lat != null && lng != null) {
        // Any exception while building the target location or formatting gives null, so callers
        // leave their distance fields as they were.
        runCatching {
            val builder = Location("gps").apply { latitude = lat; longitude = lng }
            val d = currentLocation.distanceTo(builder)
            // Below 1 km the metres are truncated to an integer, for example 742.6 becomes "742m";
            // with at most three digits, the grouping adds no comma.
            val s = if (d < 1000) {
                val v = d.toInt().toString()
                "${v.substringBefore(".").trim().chunked(3).joinToString(",").trim()}m"
            } else {
                // From 1 km the value is formatted to two decimals and only the whole-kilometre
                // part is kept, grouped in threes from the right: 1234567 m gives "1234.57" and
                // then "1,234km".
                val km = String.format(Locale.US, "%.2f", d / 1000.0)
                "${km.substringBefore(".").trim().reversed().chunked(3).joinToString(",").reversed().trim()}km"
            }
            // The first value is the raw metres, used by the distance sorts; the second is the
            // display text.
            d to s
        }.getOrNull()
    } else null

/**
 * A null or unparsable coordinate becomes null, so the result is null.
 */
fun formatDistanceFromText(
    currentLocation: Location?,
    lat: String?,
    lng: String?
) = formatDistance(currentLocation, lat?.toDoubleOrNull(), lng?.toDoubleOrNull())

fun formatElapsedTime(currentTimeMillis: Long?, oldTimeMillis: Long?, defaultValue: String = "--"): String {
    if (currentTimeMillis == null || oldTimeMillis == null) return defaultValue
    return runCatching {
        // 10 位时间戳按秒处理
        val difference = (currentTimeMillis - oldTimeMillis.let { if (it.toString().length == 10) it * 1000L else it }) / 1000.0
        // The gap in seconds is rounded up: 1.2 s becomes 2, 0.4 s becomes 1, and a future old
        // time gives 0 or less; both of the last two show the just-now label.
        val seconds = difference.let(Math::ceil).toInt()
        if (seconds <= 1) "刚刚" else FormatUtils.formatDuration(seconds.toLong()) + " 前"
    }.getOrElse {
        log("formatLastSeen", "formatLastSeen ignore:" + it.message)
        defaultValue
    }
}


/**
 * Each item is copied before lastSeen and the distances are set, so the top-level fields of the
 * input objects are not written. A null location or null coordinates leave the copied distance
 * values unchanged.
 */
internal fun enrichBaseScannerData(
    list: List<BaseScannerData>,
    now: Long,
    currentLocation: Location?
): List<BaseScannerData> =
    list.map { raw ->
        copyItem(raw).apply {
            lastSeen = formatElapsedTime(now, raw.sortedTimestamp(), "--")
            formatDistance(currentLocation, commonLat(), commonLng())?.let { (d, f) ->
                distanceFromDevice = d
                distanceFromDeviceFormat = f
            }
            // Only Wi-Fi beacon items carry operator coordinates, and they are measured the same
            // way.
            if (this is SourceWifiBeacon) {
                formatDistance(currentLocation, commonOperatorLat(), commonOperatorLng())?.let { (d, f) ->
                    operatorDistanceFromDevice = d
                    operatorDistanceFromDeviceFormat = f
                }
            }
        }
    }


/**
 * This works like enrichBaseScannerData for track points. If anything throws for an item, the
 * unmodified input item is returned in its place.
 */
internal suspend fun refreshSerialPortItems(
    list: List<DroneTrackPoint>,
    now: Long,
    currentLocation: Location?,
    droneModelProvider: DroneModelProvider
): List<DroneTrackPoint> =
    list.map { raw ->
        runCatching {
            raw.copy().apply {
                lastSeen = formatElapsedTime(now, scanTimeStamp, "--")
                // 设备位置
                currentLocation?.apply {
                    // A missing DeviceInfo is created. The position and fix time come from the
                    // current location, and distances are set only for coordinates that pass
                    // validation.
                    deviceInfo = (deviceInfo ?: DeviceInfo()).apply {
                        deviceLat = latitude.toString()
                        deviceLng = longitude.toString()
                        deviceLocationTimestamp = time
                        if (CoordinateValidator.isValidLatitude(lat) && CoordinateValidator.isValidLongitude(lng)) formatDistanceFromText(currentLocation, lat, lng)
                            ?.let { (d, f) ->
                                distanceWithDrone = d
                                distanceWithDroneFormat = f
                            }
                        if (CoordinateValidator.isValidLatitude(operatorInfo?.operatorLatitude) && CoordinateValidator.isValidLongitude(operatorInfo?.operatorLongitude)) {
                            formatDistanceFromText(
                                currentLocation, operatorInfo?.operatorLatitude, operatorInfo?.operatorLongitude
                            )?.let { (d, f) ->
                                distanceWithOperator = d
                                distanceWithOperatorFormat = f
                            }
                        }
                    }
                }
                // 型号
                droneModelInfo = (droneModelInfo ?: DroneModelInfo()).apply {
                    // The provider is queried by uavNum only when no manufacturer is known; a null
                    // answer leaves the model info unchanged.
                    if (manufacturer.isNullOrEmpty()) {
                        droneModelProvider.getUavModel(uavNum)?.let { model ->
                            manufacturer = model.uavMake
                            this.model = model.uavModel
                        }
                    }
                }
            }
        }.getOrElse {
            log("refreshSerialPortItems", "DroneTrackPoint refreshSerialPortItems error: ${it.message}")
            raw
        }
    }

/**
 * Type 0 orders by sortedNum ascending with nulls first, and type 1 puts the newest timestamp
 * first with missing ones last. Any other value orders by distance ascending, where a missing
 * distance becomes Float.MIN_VALUE, the smallest positive float, so it sorts ahead of every
 * positive distance.
 */
internal fun sortBaseScannerList(list: List<BaseScannerData>, @ScannerSortType sortType: Int): List<BaseScannerData> =
    when (sortType) {
        0 -> list.sortedWith(Comparator { a, b -> compareValues(a.sortedNum(), b.sortedNum()) })
        1 -> list.sortedWith(Comparator { a, b ->
            (b.sortedTimestamp() ?: Long.MIN_VALUE).compareTo(a.sortedTimestamp() ?: Long.MIN_VALUE)
        })
        else -> list.sortedWith(Comparator { a, b ->
            (a.sortedDistance() ?: Float.MIN_VALUE).compareTo(b.sortedDistance() ?: Float.MIN_VALUE)
        })
    }

internal fun sortDroneTrackPointList(
    list: List<DroneTrackPoint>,
    @ScannerSortType sortType: Int
): List<DroneTrackPoint> =
    when (sortType) {
        0 -> list.sortedWith(Comparator { a, b -> compareValues(a.uavNum, b.uavNum) })
        // Recency uses the later of the scan and creation times, so scan 5 and create 9 rank as 9.
        1 -> list.sortedWith(Comparator { a, b ->
            (b.scanTimeStamp ?: Long.MIN_VALUE).coerceAtLeast(b.createTimeStamp ?: Long.MIN_VALUE)
                .compareTo(
                    (a.scanTimeStamp ?: Long.MIN_VALUE).coerceAtLeast(a.createTimeStamp ?: Long.MIN_VALUE)
                )
        })
        else -> list.sortedWith(Comparator { a, b ->
            (a.deviceInfo?.distanceWithDrone ?: Float.MIN_VALUE).compareTo(
                b.deviceInfo?.distanceWithDrone ?: Float.MIN_VALUE
            )
        })
    }

// 每 periodMs 毫秒发射一次 Unit
fun tickerFlow(periodMs: Long): Flow<Unit> = flow {
    // The flow is cold and endless: the first emission is immediate, each later one follows a
    // delay, and it ends only when the collector is cancelled at a delay.
    while (true) {
        emit(Unit); delay(periodMs)
    }
}


/**
 * Known source types get a data-class copy, while any other value comes back as the same instance.
 * The cast is unchecked.
 */
internal fun <T> copyItem(item: T): T = when (item) {
    is Source5GA -> item.copy()
    is SourceWifiBeacon -> item.copy()
    is SourceBeiDou -> item.copy()
    is SourceADSB -> item.copy()
    is DroneTrackPoint -> item.copy()
    else -> item
} as T
