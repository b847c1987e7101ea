/*
 * Displays airports from the local database as markers on the flight map, in one of two marker
 * styles chosen by map scale. attachToFragment must run first: it keeps a weak reference to the
 * fragment and creates the marker layer. updateLayer checks the scale and launches loadAllItems in
 * the fragment's view lifecycle scope. loadAllItems builds a cache of per-airport marker pairs
 * from the database once, keeps the markers inside the current viewport and applies only the
 * differences to the layer on the main thread. items, markersByKey and markerLayer are shared
 * across these calls.
 */
package com.brilator.module.ui.meltano.naip.airport

import android.annotation.SuppressLint
import androidx.lifecycle.lifecycleScope
import com.brilator.app.BaseApplication
import com.brilator.module.di.persistence.AppDatabase
import com.brilator.module.ui.meltano.naip.NaipMeltaNo
import com.brilator.module.ui.meltano.naip.toBitmap
import com.brilator.utils.AppSettings
import com.brilator.utils.LogUtil2
import com.brilator.utils.ToastUtil
import com.brilator.views.fragment.flightmap.FlightFragment
import com.brilator.views.sanhu.R
import com.garsarel.map.EfbLatLngPoint
import com.garsarel.map.EfbMarker
import com.garsarel.map.vtm.VtmEfbMap
import com.garsarel.map.vtm.VtmEfbMarkerLayer
import com.garsarel.org.oscim.custom.AirportText
import com.garsarel.org.oscim.custom.MarkerPlace
import com.garsarel.utils.NAIPUtil
import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.oscim.core.BoundingBox
import app.mapsearch.MapSearch.findIndexInArray

class NAIPGeneralPresenter {

    /**
     * Held weakly so the presenter does not keep the fragment alive; loadAllItems and updateLayer
     * return early once it is gone.
     */
    private var fragmentRef: WeakReference<FlightFragment>? = null

    private val tag: String = NAIPGeneralPresenter::class.java.simpleName

    private var markerLayer: VtmEfbMarkerLayer? = null

    /**
     * Cache of both marker styles per airport. It is built only when empty, and updateLayer(true)
     * clears it to force a rebuild from the database.
     */
    private val items = CopyOnWriteArrayList<ThAirportMarkers>()

    /**
     * Markers currently on the layer, keyed by style. After each load at most one style key
     * remains, and loadAllItems diffs against it.
     */
    private val markersByKey = ConcurrentHashMap<String, List<EfbMarker>>()

    /**
     * Clears items from the layer and also forgets the record, so the next load treats every
     * visible marker as new; the items cache is kept.
     */
    fun clearLayer() {
        markerLayer?.clear()
        markerLayer?.update()
        markersByKey.clear()
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    suspend fun loadAllItems(isIntroMarkerLayer: Boolean) {
        val fragment = fragmentRef?.get() ?: return
        val mapView = fragment.getEfbMap() ?: return
        // The bounding box is read before switching to IO, so filtering uses the viewport as it
        // was when the call started.
        val bb: BoundingBox = mapView.map.getBoundingBox(0)
        withContext(Dispatchers.IO) {
            if (items.isEmpty()) {
                val thAirports = withContext(Dispatchers.IO) {
                    AppDatabase.getInstance(BaseApplication.getAppContext()).thAirportDao().getThAirports()
                }
                // With an empty table, items stays empty and the check at 158 ends the load.
                if (thAirports.isEmpty()) {
                    return@withContext
                }

                LogUtil2.error("debug===$thAirports")

                // Reset before the rebuild; every airport with coordinates adds its id at 152,
                // even if both of its markers failed to build.
                AppSettings.completedItems.clear()

                val resources = BaseApplication.getAppContext().resources
                items.addAll(thAirports
                    .mapNotNull { airport ->
                        val lng = airport.lng
                        val lat = airport.lat
                        // Airports missing either coordinate get no item at all.
                        if (lng.isNullOrEmpty() || lat.isNullOrEmpty()) return@mapNotNull null

                        val id = airport.id
                        val name = airport.name
                        val point = EfbLatLngPoint(lat.toDouble(), lng.toDouble())
                        val iconType = findIndexInArray(R.drawable.airport_navigation, AppSettings.iconResIds)
                        val drawable = resources.getDrawable(R.drawable.airport_navigation)

                        // Plain icon marker; a failure yields null so the airport can still keep
                        // the other marker.
                        val introMarker = try {
                            EfbMarker()
                                .apply {
                                    this.id = id
                                    this.point = point
                                    this.title = name
                                    this.icon = drawable
                                    this.type = 1
                                    this.iconType = iconType
                                }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            null
                        }

                        // Bitmap marker: an AirportText is filled from the airport and rendered by
                        // NAIPUtil.getNAIPBitmap.
                        val naipMarker = try {
                            // 用机场数据
                            val airPortText = AirportText()
                            airPortText.setAirportType(1)
                            airPortText.id = id
                            airPortText.ad_hp_id = id
                            airPortText.txt_name = name
                            // Types 1 to 4 each set a fixed label; any other value leaves code_id
                            // untouched.
                            when (airport.type) {
                                1 -> {
                                    airPortText.code_id = "跑道型机场"
                                }

                                2 -> {
                                    airPortText.code_id = "直升机场"
                                }

                                3 -> {
                                    airPortText.code_id = "水上机场"
                                }

                                4 -> {
                                    airPortText.code_id = "跑道型兼表面直升机场"
                                }

                                else -> {}
                            }

                            var val_elev = 0
                            val elev = airport.airportElevation ?: ""
                            if (elev.isNotBlank()) {
                                // strip letters and CJK unit text, keep the numeric part
                                val numericPart = elev.replace(Regex("[a-zA-Z\\u4e00-\\u9fa5]"), "")
                                // Example: "1520.5m" becomes "1520.5" and then 1520; text with no
                                // parseable number, such as "abc", becomes 0.
                                val_elev = numericPart.toDoubleOrNull()?.toInt() ?: 0
                            }

                            airPortText.val_elev = val_elev
                            // The unit is always set to "m", whatever unit the source text
                            // carried.
                            airPortText.uom_dist_ver = "m"

                            // The airport icon is drawn as a prefix inside the generated bitmap.
                            airPortText.prefixBitmap = drawable.toBitmap()
                            val naipBitmap = NAIPUtil.getNAIPBitmap(airPortText)

                            EfbMarker()
                                .apply {
                                    this.id = id
                                    this.point = point
                                    this.title = name
                                    this.type = 1
                                    this.iconType = iconType

                                    // for drawing
                                    markerPlace = MarkerPlace.CUSTOM
                                    this.naipBitmap = naipBitmap
                                }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            null
                        }
                        AppSettings.completedItems.add(id)
                        ThAirportMarkers(airport, naipMarker, introMarker)
                    }
                )
            }

            if (items.isEmpty()) {
                return@withContext
            }

            // key is the style being shown and keyOld is the other style, whose markers must be
            // taken off the layer.
            val key = if (isIntroMarkerLayer) "General_IntroMarkerLayer" else "General_NAIPMarkerLayer"
            val keyOld = if (isIntroMarkerLayer) "General_NAIPMarkerLayer" else "General_IntroMarkerLayer"
            // Copied so that the later writes to markersByKey cannot change the lists used for
            // diffing.
            val oldMarkers = markersByKey.getOrDefault(key, mutableListOf()).toMutableList()
            val oldDifferentTypeList = markersByKey.getOrDefault(keyOld, mutableListOf()).toMutableList()

            // The style flag picks one marker per item. Items are dropped if that marker is null,
            // if its swapped point is null or if the point lies outside the viewport.
            val markers = items.mapNotNull { item ->
                val marker = if (isIntroMarkerLayer) item.pointMarker else item.lineMarker
                val itemPoint = marker?.point ?: return@mapNotNull null
                val point = itemPoint.swap() ?: return@mapNotNull null
                if (bb.contains(point)) marker else null
            }
            // Diff by contains. Example: A and B were shown and B and C are now visible, so C is
            // added, A is removed and B stays untouched.
            val addedMarkers = markers.filterNot { oldMarkers.contains(it) }
            val removedMarkers = oldMarkers.filterNot { markers.contains(it) }
            // The record is updated before the UI work. The other style's entry is dropped because
            // its markers are removed at 180.
            markersByKey[key] = markers
            markersByKey.remove(keyOld)

            // All layer mutations run on the main thread.
            withContext(Dispatchers.Main) {

                for (m in oldDifferentTypeList) {
                    markerLayer?.remove(m)
                }

                for (m in removedMarkers) {
                    markerLayer?.remove(m)
                }

                for (m in addedMarkers) {
                    markerLayer?.add(m)
                }

                // Redraws only on change, so panning within the same visible set triggers no
                // update.
                if (oldDifferentTypeList.isNotEmpty() || removedMarkers.isNotEmpty() || addedMarkers.isNotEmpty()) {
                    markerLayer?.update()
                }
            }
        }
    }

    /**
     * Must be called before updateLayer and loadAllItems. The cast assumes the map is a VtmEfbMap,
     * and each call creates a new layer and adds it to the map.
     */
    fun attachToFragment(fragment: FlightFragment) {
        fragmentRef = WeakReference(fragment)
        val mapView = (fragment.getEfbMap() as VtmEfbMap)
        markerLayer = VtmEfbMarkerLayer(mapView)
        mapView.addLayer(markerLayer)
    }

    /**
     * With checked true, it clears the cache and the layer and then reloads; with false it only
     * clears the layer.
     */
    fun updateLayer(checked: Boolean) {
        LogUtil2.errorTagged(tag, "updateLayer checked:$checked")
        val fragment = fragmentRef?.get() ?: return
        val mapView = fragment.getEfbMap()
        val lifecycleOwner = fragment.viewLifecycleOwner

        // When checked and the scale is beyond the 1:50000 limit, a toast is shown, but loading
        // still proceeds below.
        val showNaipMarkerLayer = NaipMeltaNo.ScaleLimits.isScaleBarAtMost50000(mapView!!)
        if (!showNaipMarkerLayer && checked) {
            ToastUtil.getDefault().showToast("当前缩放级别不支持显示！")
        }
        // At scale 1:20000 or finer the intro markers are used; otherwise the bitmap markers are
        // used.
        val isIntroMarkerLayer = NaipMeltaNo.ScaleLimits.isScaleBarAtMost20000(mapView)
        if (checked) {
            items.clear()
            clearLayer()
            // Runs in the view lifecycle scope, so the load is cancelled when the fragment's view
            // is destroyed.
            lifecycleOwner.lifecycleScope.launch {
                loadAllItems(isIntroMarkerLayer)
            }
        } else {
            clearLayer()
        }
    }

    companion object {

    }
}
