/*
 * Shows database designated points as markers on a flight map layer, limited to those inside the
 * current view. attachToMap must run first to keep the fragment and create the layer. updateLayer
 * then either resets the caches and starts loadAllItems in the view lifecycle scope, or clears the
 * layer. loadAllItems builds markers once off the main thread, filters them by map bounds, and
 * applies only the difference on the main thread, rechecking layerEnabled so that switching off
 * mid-load stops further changes.
 */
package com.brilator.module.ui.meltano.naip.routepoint

import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import app.mapsearch.MapSearch
import com.brilator.entities.NaipDesignatedPoint
import com.brilator.entities.daoutil.DBController
import com.brilator.module.ui.meltano.naip.NaipMeltaNo
import com.brilator.utils.AppConfig
import com.brilator.utils.AppUtils
import com.brilator.utils.ToastUtil
import com.brilator.views.fragment.flightmap.FlightFragment
import com.brilator.views.sanhu.R
import com.garsarel.map.EfbLatLngPoint
import com.garsarel.map.EfbMarker
import com.garsarel.map.vtm.VtmEfbMap
import com.garsarel.map.vtm.VtmEfbMarkerLayer
import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class RoutePointPresenter() {

    private val tag = RoutePointPresenter::class.java.simpleName
    /**
     * Every marker built from the database; while empty, loadAllItems rebuilds it.
     */
    private val markers = CopyOnWriteArrayList<EfbMarker>()
    /**
     * Per layer name, the markers currently on the layer, used to compute what to add and remove.
     */
    private val markersByLayer = ConcurrentHashMap<String, List<EfbMarker>>()
    private var markerLayer: VtmEfbMarkerLayer? = null
    /**
     * Held weakly; each method returns early once the fragment is gone.
     */
    private var fragmentRef: WeakReference<FlightFragment>? = null
    @Volatile
    private var layerEnabled: Boolean = false

    /**
     * Keeps the built marker list, so only the layer and its placed-marker record are emptied.
     */
    fun clearMarkers() {
        markerLayer?.clear()
        markerLayer?.update()
        markersByLayer.clear()
    }

    suspend fun loadAllItems() {
        if (!layerEnabled) return
        val fragment = fragmentRef?.get() ?: return
        val map = fragment.efbMap ?: return
        // Bounds are read before switching to the IO dispatcher and reused for the whole filter.
        val bounds = map.map.getBoundingBox(0)

        withContext(Dispatchers.IO) {
            if (markers.isEmpty()) {
                val allItems = DBController.getDaoSession().naipDesignatedPointDao.loadAll()
                if (allItems.isNullOrEmpty()) return@withContext

                val context = fragment.requireContext()
                val newMarkers = allItems.mapNotNull { item ->
                    if (item.geo_lat.isNullOrEmpty() || item.geo_long.isNullOrEmpty()) return@mapNotNull null
                    val lat = AppUtils.parseDms(item.geo_lat, 2)
                    val lng = AppUtils.parseDms(item.geo_long, 3)
                    val drawableRes = getMarkerIcon(item)
                    
                    // A failure building one marker drops only that marker from the result.
                    try {
                        EfbMarker().apply {
                            id = item.id
                            point = EfbLatLngPoint(lat, lng)
                            title = item.txt_name
                            icon = ContextCompat.getDrawable(context, drawableRes)
                            // Stores the drawable's index within AppConfig.ICON_RES_IDS.
                            iconType = MapSearch.findIndexInArray(drawableRes, AppConfig.ICON_RES_IDS)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                }
                markers.addAll(newMarkers)
            }

            if (markers.isEmpty()) return@withContext

            // A marker counts only if it has a point whose swap() result is non-null and inside
            // the bounds.
            val visible = markers.filter { marker ->
                marker.point?.let { geo ->
                    val pos = geo.swap()
                    pos != null && bounds.contains(pos)
                } == true
            }

            // Only markers that left or entered the visible bounds are touched on the layer
            val oldMarkers: List<EfbMarker> = markersByLayer.getOrDefault("RoutePoint_NAIPMarkerLayer", ArrayList())
            // Example: on-layer {A,B} and visible {B,C} remove A and add C, leaving B untouched.
            val removedMarkers = oldMarkers.filterNot { it in visible }
            val addedMarkers = visible.filterNot { it in oldMarkers }
            // The layer may have been switched off while the list was built; then nothing is
            // recorded.
            if (!layerEnabled) return@withContext
            markersByLayer["RoutePoint_NAIPMarkerLayer"] = visible

            withContext(Dispatchers.Main) {
                if (!layerEnabled) return@withContext
                removedMarkers.forEach { markerLayer?.remove(it) }
                addedMarkers.forEach { markerLayer?.add(it) }
                // Redraws only when the diff changed something.
                if (removedMarkers.isNotEmpty() || addedMarkers.isNotEmpty()) markerLayer?.update()
            }
        }
    }

    fun attachToMap(fragment: FlightFragment) {
        fragmentRef = WeakReference(fragment)
        // This cast throws if the map is not a VtmEfbMap.
        val map = fragment.efbMap as VtmEfbMap
        markerLayer = VtmEfbMarkerLayer(map)
        map.addLayer(markerLayer)
    }

    fun updateLayer(checked: Boolean) {
        layerEnabled = checked
        val fragment = fragmentRef?.get() ?: return
        val map = fragment.efbMap
        val owner = fragment.viewLifecycleOwner
        // Only a warning toast; loading still goes ahead when checked.
        if (!NaipMeltaNo.ScaleLimits.isScaleBarAtMost50000(map) && checked)
            ToastUtil.getDefault().showToast("当前缩放级别不支持显示！")
        if (checked) {
            // Emptying both caches forces a fresh database load and a full re-add.
            markers.clear()
            markersByLayer.clear()
            owner.lifecycleScope.launch {
                loadAllItems()
            }
        } else {
            clearMarkers()
        }
    }

    companion object {
        /**
         * Flags match "Y" ignoring case, so is_pbn "y" with is_rep_atc "N" gives hangludian1; null
         * flags count as not set.
         */
        fun getMarkerIcon(item: NaipDesignatedPoint): Int {
            val isPbn = "Y".equals(item.is_pbn, true)
            val isRepAtc = "Y".equals(item.is_rep_atc, true)
            return when {
                isPbn && isRepAtc -> R.mipmap.hangludian2
                isPbn -> R.mipmap.hangludian1
                isRepAtc -> R.mipmap.hangludian4
                else -> R.mipmap.hangludian3
            }
        }
    }
}
