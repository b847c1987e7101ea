/*
 * Turns a successful scan result into map markers, keeping only points inside the current map
 * bounds, and passes them to refreshMapLayers on ioDispatcher. Each item yields a key,
 * coordinates, a label with an altitude suffix and an icon. The icon comes from two caches shared
 * across calls: typeIconPairs, keyed by source type, and iconCache, keyed by rotated heading. The
 * selected item goes into a separate list along with its operator marker. Cancellation propagates
 * to the caller, while every other failure is only logged.
 */
package com.brilator.module.ui.flight.wanfeng

import android.graphics.drawable.BitmapDrawable
import androidx.core.content.ContextCompat
import com.vellerio.remotescanner.data.scan.ScanResult
import com.vellerio.remotescanner.di.persistence.drone.DroneTrackPoint
import com.vellerio.remotescanner.utils.logError
import com.vellerio.remotescanner.vo.BaseScannerData
import com.vellerio.remotescanner.vo.SourceADSB
import com.vellerio.remotescanner.vo.SourceBeiDou
import com.vellerio.remotescanner.vo.SourceResult
import com.vellerio.remotescanner.vo.SourceType
import com.brilator.app.BaseApplication
import com.brilator.views.sanhu.R
import com.garsarel.map.EfbLatLngPoint
import com.garsarel.map.EfbMap
import com.garsarel.map.EfbMarker
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.withContext
import org.oscim.core.GeoPoint

internal suspend fun WFScannerClient.refreshMapLayersInBackground(
    scannerResult: ScanResult<SourceResult>,
    efbMap: EfbMap,
    client: WFScannerClient
) {
    try {
        // Non-success results return at once and leave the map as it is.
        val result = scannerResult as? ScanResult.SuccessResult ?: return
        val data = (result as ScanResult.SuccessResult<SourceResult>).data
        val sourceType = data.sourceType
        // Above a scale bar value of 50000 no markers are built, and the marker layers are
        // cleared.
        if (efbMap.scaleBarValue > 50000) {
            withContext(ioDispatcher) { client.clearMarkerLayers(efbMap) }
            return
        }
        // Serial port sources read serialPortItems and all other types read items; a null list is
        // treated as empty, so no markers are drawn.
        val dataList = data.items ?: emptyList()
        val dataList2 = data.serialPortItems ?: emptyList()
        val items: List<Any> =
            if (sourceType == SourceType.TYPE_SERIAL_PORT) dataList2 else dataList
        val context = BaseApplication.instance.applicationContext
        val droneSelectedDrawable =
            ContextCompat.getDrawable(context, R.drawable.scanner_ic_operator_selected)
        // putIfAbsent returns the pair already stored if another call added one first, so every
        // caller ends up using the same cached pair for a type.
        val drawablesNormal = typeIconPairs[sourceType] ?: run {
            val created = when (sourceType) {
                // BeiDou and ADS-B use airplane icons, and every other type uses drone icons.
                SourceType.TYPE_BEIDOU,
                SourceType.TYPE_ADS_B,
                -> Pair(
                    ContextCompat.getDrawable(context, R.drawable.scanner_iv_airplane),
                    ContextCompat.getDrawable(context, R.drawable.scanner_iv_airplane_selected),
                )
                else -> Pair(
                    ContextCompat.getDrawable(context, R.drawable.scanner_ic_drone),
                    ContextCompat.getDrawable(context, R.drawable.scanner_ic_drone_selected),
                )
            }
            typeIconPairs.putIfAbsent(sourceType, created) ?: created
        }
        val (droneDrawable, droneDrawableSelected) = drawablesNormal
        val currentItem = scannerViewModel?.getSelectedItem()?.value
        // The selected number is kept only when the selected item has the same source type. It is
        // normalised like markerKey so the two can be compared, for example "ab_1 2" becomes
        // "AB12".
        val selectedUavNum: String? = if (
            currentItem == null || sourceType != currentItem.sourceType
        ) {
            null
        } else {
            if (currentItem.baseScannerData != null) {
                currentItem.baseScannerData?.sortedNum()
                    ?.replace("[_ ]".toRegex(), "")?.uppercase()
            } else {
                currentItem.serialPortItem?.uavNum
                    ?.replace("[_ ]".toRegex(), "")?.uppercase()
            }
        }
        val mapBox = efbMap.map.getBoundingBox(0)
        val markers = ArrayList<EfbMarker>()
        val selectedMarkers = ArrayList<EfbMarker>()
        val markerIdToLabel = HashMap<String, String>()
        val resources = BaseApplication.instance.resources
        items.forEachIndexed { _, item ->
            val scannerData = when (item) {
                is DroneTrackPoint -> MarkerData(
                    sortedNum = item.uavNum,
                    lat = item.lat?.toDoubleOrNull(),
                    lng = item.lng?.toDoubleOrNull(),
                    altitude = item.height,
                )
                is BaseScannerData -> MarkerData(
                    sortedNum = item.sortedNum(),
                    lat = item.commonLat(),
                    lng = item.commonLng(),
                    altitude = item.commonAltitude(),
                )
                else -> null
            }
            // Items that are neither DroneTrackPoint nor BaseScannerData are skipped.
            scannerData ?: return@forEachIndexed
            val markerKey =
                scannerData.sortedNum?.replace("[_ ]".toRegex(), "")?.uppercase()
            // Items with no key, a missing coordinate, or a point outside the visible bounding box
            // get no marker.
            if (markerKey.isNullOrEmpty()) return@forEachIndexed
            val markerLat = scannerData.lat ?: return@forEachIndexed
            val markerLng = scannerData.lng ?: return@forEachIndexed
            if (!mapBox.contains(GeoPoint(markerLat, markerLng))) return@forEachIndexed
            // Altitude label such as "-123m", empty when unavailable
            val addr = runCatching {
                // Example: "12345.6" becomes "12345", chunks "12" and "345" from the right, then
                // "-12,345m". Any failure gives an empty suffix.
                scannerData.altitude?.substringBefore(".")?.trim()
                    ?.reversed()?.chunked(3)?.joinToString(",")?.reversed()?.trim()?.plus("m")
                    ?.let { "-$it" } ?: ""
            }.getOrDefault("")
            // ADS-B labels use callsign, else acs, with runs of underscores and spaces removed,
            // and fall back to the uppercased icao when the result is empty.
            val uavNum = when (item) {
                is SourceADSB -> (item.callsign ?: item.acs)
                    ?.replace("[_ ]+".toRegex(), "")?.uppercase()
                    ?.takeIf { it.isNotEmpty() } ?: item.icao?.uppercase()
                is SourceBeiDou -> item.fromCard?.replace("[_ ]".toRegex(), "")?.uppercase()
                else -> markerKey
            }
            // Only ADS-B icons are rotated by heading. A missing or unparsable heading counts as
            // 0.
            val renderIcon = (if (selectedUavNum == markerKey) droneDrawableSelected else droneDrawable).let { icon ->
                if (item !is SourceADSB || icon == null) return@let icon
                try {
                    val rawHeading = item.heading?.toFloatOrNull() ?: 0f
                    val isSelected = selectedUavNum == markerKey
                    // The key rounds the heading to 10 degrees, for example 347 gives
                    // round(34.7)=35, so 350, and 356 gives 36, so 360 % 360 = 0. Headings in the
                    // same bucket share the bitmap rotated by whichever heading filled the key
                    // first.
                    val cacheKey = "${sourceType.name}_${if (isSelected) "s" else "d"}_${
                        Math.round(rawHeading / 10) * 10 % 360
                    }"
                    iconCache[cacheKey] ?: run {
                        val rotatedIcon = BitmapDrawable(
                            resources, icon.toBitmap().rotateBitmap(rawHeading)
                        )
                        iconCache.putIfAbsent(cacheKey, rotatedIcon) ?: rotatedIcon
                    }
                } catch (e: Throwable) {
                    // Any failure while rotating falls back to the unrotated icon.
                    icon
                }
            }
            val marker = EfbMarker().apply {
                // Items with the same normalised key get the same id, and the later one overwrites
                // the earlier one's markerIdToLabel entry.
                id = tokenKeyPrefix + markerKey
                title = "${uavNum ?: ""}$addr"
                point = EfbLatLngPoint(markerLat, markerLng)
                icon = renderIcon
            }
            if (selectedUavNum == markerKey) {
                val baseTitle = if (item is SourceADSB) (item.heading ?: "") else ""
                // The label holds lat, lng, heading (ADS-B only) and title, separated by "|", with
                // a trailing "S" that marks the selected marker.
                markerIdToLabel[marker.id] =
                    "$markerLat|$markerLng|$baseTitle|${marker.title}|S"
                selectedMarkers.add(marker)
                // Operator coordinates come from the common accessors or from parsing operatorInfo
                // strings. Other item kinds give no operator position.
                val (pilotLat, pilotLng) = when (item) {
                    is BaseScannerData -> item.commonOperatorLat() to item.commonOperatorLng()
                    is DroneTrackPoint -> (item.operatorInfo?.operatorLatitude
                        ?.toDoubleOrNull()) to (item.operatorInfo
                        ?.operatorLongitude?.toDoubleOrNull())
                    else -> null to null
                }
                val pilotId = tokenKeyPrefix + markerKey + "-飞手"
                // The operator marker is added only when both coordinates are present, and its
                // label holds only "lat|lng".
                if (pilotLat != null && pilotLng != null) {
                    markerIdToLabel[pilotId] = "$pilotLat|$pilotLng"
                    selectedMarkers.add(EfbMarker().apply {
                        id = pilotId
                        title = "$uavNum-飞手"
                        point = EfbLatLngPoint(pilotLat, pilotLng)
                        icon = droneSelectedDrawable
                    })
                }
            } else {
                val baseTitle = if (item is SourceADSB) (item.heading ?: "") else ""
                markerIdToLabel[marker.id] =
                    "$markerLat|$markerLng|$baseTitle|${marker.title}"
                markers.add(marker)
            }
        }
        withContext(ioDispatcher) {
            // Unselected and selected markers are passed separately, with the selected list
            // wrapped in an ObjectRef, together with the id-to-label map.
            refreshMapLayers(client, sourceType, markers, kotlin.jvm.internal.Ref.ObjectRef<List<EfbMarker>>().apply { element = selectedMarkers }, markerIdToLabel, efbMap)
        }
    } catch (e: Throwable) {
        // Any failure other than cancellation is logged here and not rethrown.
        if (e is CancellationException) throw e
        logError(logTag, "refreshMapLayers onFailure e:${e.message}")
    }
}
