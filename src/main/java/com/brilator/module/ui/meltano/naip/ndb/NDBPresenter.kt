/*
 * Shows navigation beacon markers on the flight map in one of two modes, plain icon markers or
 * rendered label markers, chosen by scale when the layer is switched on. attachInternal must run
 * first: it stores the fragment, adds the marker layer to the map and loads the icon images.
 * updateLayer is the entry point: it clears the layer and cache, then starts loadAllItems in the
 * view's lifecycle scope. loadAllItems builds both marker kinds once per cache fill on the IO
 * dispatcher, picks the current mode's markers inside the visible box, diffs them against what is
 * shown, and applies the changes on the main thread.
 */
package com.brilator.module.ui.meltano.naip.ndb

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.brilator.module.ui.meltano.naip.NaipMeltaNo
import com.brilator.module.ui.meltano.naip.NaipShapeFactory
import com.brilator.utils.AppLog
import com.brilator.utils.AppUtils
import com.brilator.utils.ToastUtil
import com.brilator.views.fragment.flightmap.FlightFragment
import com.brilator.views.sanhu.R
import com.garsarel.map.EfbLatLngPoint
import com.garsarel.map.EfbMarker
import com.garsarel.map.vtm.VtmEfbMap
import com.garsarel.map.vtm.VtmEfbMarkerLayer
import com.garsarel.org.oscim.custom.MarkerPlace
import com.garsarel.org.oscim.custom.NDBText
import com.garsarel.utils.NAIPUtil
import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class NDBPresenter {

    private val tag = NDBPresenter::class.java.simpleName

    /**
     * Set in attachInternal and used as the prefix image of each rendered label; markers built
     * before that call get null here.
     */
    private var ndbBitmap: Bitmap? = null
    private var ndbDrawable: Drawable? = null

    /**
     * Cache of parsed beacons with both marker kinds; it is filled only when empty, so it must be
     * cleared for the data to be rebuilt.
     */
    private val ndbItems = CopyOnWriteArrayList<NdbMarkers>()
    /**
     * Maps a mode's layer key to the markers that mode currently has on the layer; it holds at
     * most one key after a load, because the other mode's key is removed.
     */
    private val layerMarkers = ConcurrentHashMap<String, List<EfbMarker>>()
    private var markerLayer: VtmEfbMarkerLayer? = null

    /**
     * Held weakly so the presenter does not keep a destroyed fragment alive; loads stop quietly
     * once the fragment is gone.
     */
    private var fragmentRef: WeakReference<FlightFragment>? = null

    companion object {
        private const val LAYER_NAME_NDB_INTRO = "NDB_IntroMarkerLayer"
        private const val LAYER_NAME_NDB_NAIP = "NDB_NAIPMarkerLayer"
    }

    /**
     * Empties the layer and the shown-marker record but keeps the ndbItems cache, so the next load
     * can reuse parsed data.
     */
    fun clearAllNdbItems() {
        AppLog.e(tag, "clearAllNdbItems================================================")
        markerLayer?.clear()
        markerLayer?.update()
        layerMarkers.clear()
    }

    /**
     * Does nothing unless attachInternal has run and the fragment and map still exist; the visible
     * box is read before switching to IO.
     */
    suspend fun loadAllItems(supportIntroMarkerLayer: Boolean) {
        val weakReference = fragmentRef ?: return
        val fragment = weakReference.get() ?: return
        val currentMap = fragment.getEfbMap() ?: return
        val mapPosition = currentMap.map.getBoundingBox(0)

        withContext(Dispatchers.IO) {
            if (ndbItems.isEmpty()) {
                val list = withContext(Dispatchers.IO) { NaipShapeFactory.loadNdbs() }
                if (list.isEmpty()) return@withContext
                val data = list.mapNotNull {
                    val geoLat = it.geo_lat
                    val geoLong = it.geo_long
                    // Beacons without both coordinates are dropped, while a failure building
                    // either marker only leaves that marker null and keeps the item.
                    if (geoLong.isNullOrEmpty() || geoLat.isNullOrEmpty()) return@mapNotNull null
                    val lat = AppUtils.parseDms(geoLat, 2)
                    val long = AppUtils.parseDms(geoLong, 3)
                    val marker = try {
                        EfbMarker().apply {
                            id = it.id
                            point = EfbLatLngPoint(lat, long)
                            title = it.txt_name
                            icon = ndbDrawable
                        }
                    } catch (ex: Exception) {
                        null
                    }
                    val naipMarker = try {
                        val naipMarker = EfbMarker()
                        val ndbText = NDBText()
                        ndbText.significant_point_id = it.id
                        ndbText.code_fir = it.code_fir
                        ndbText.code_id = it.code_id
                        ndbText.txt_name = it.txt_name
                        ndbText.code_type = it.code_type
                        ndbText.val_freq = it.val_freq
                        ndbText.geo_lat = it.geo_lat
                        ndbText.geo_long = it.geo_long

                        ndbText.prefixBitmap = ndbBitmap

                        val bitmap = NAIPUtil.getNAIPBitmap(ndbText)

                        naipMarker.id = it.id
                        naipMarker.point = EfbLatLngPoint(lat, long)
                        naipMarker.markerPlace = MarkerPlace.CUSTOM
                        naipMarker.naipBitmap = bitmap
                        naipMarker
                    } catch (ex: Exception) {
                        null
                    }
                    return@mapNotNull NdbMarkers(it, marker, naipMarker)
                }
                ndbItems.addAll(data)
            }

            if (ndbItems.isEmpty()) return@withContext

            val showLayerKey = if (supportIntroMarkerLayer) LAYER_NAME_NDB_INTRO else LAYER_NAME_NDB_NAIP
            val hideLayerKey = if (supportIntroMarkerLayer) LAYER_NAME_NDB_NAIP else LAYER_NAME_NDB_INTRO
            // Copies are taken so the later diff works on a snapshot while the map entries are
            // replaced.
            val showMarkers = layerMarkers.getOrDefault(showLayerKey, emptyList()).toList()
            val hideMarkers = layerMarkers.getOrDefault(hideLayerKey, emptyList()).toList()

            // Markers of the current mode that lie inside the visible bounding box
            val items = ndbItems.mapNotNull {
                val marker = if (supportIntroMarkerLayer) it.primaryMarker else it.secondaryMarker
                marker ?: return@mapNotNull null
                val position = marker.point?.swap() ?: return@mapNotNull null
                if (!mapPosition.contains(position)) return@mapNotNull null
                marker
            }
            // Diffs by equals. Example: shown {A, B}, now visible {B, C}; C is added, A goes to
            // hideMarkers1, B stays untouched.
            val markers = arrayListOf<EfbMarker>()
            itemsloop@ for (marker in items) {
                for (hideMarker in showMarkers) {
                    if (marker == hideMarker) {
                        continue@itemsloop
                    }
                }
                markers.add(marker)
            }
            val hideMarkers1 = arrayListOf<EfbMarker>()
            hideLoop@ for (hideMarker in showMarkers) {
                for (showMarker in items) {
                    if (hideMarker == showMarker) {
                        continue@hideLoop
                    }
                }
                hideMarkers1.add(hideMarker)
            }

            // Only the visible markers are recorded, so markers that scroll off-screen are removed
            // on the next load.
            layerMarkers[showLayerKey] = items
            // The other mode's markers were copied into hideMarkers above and are removed from the
            // layer below, so switching modes leaves no stale markers.
            layerMarkers.remove(hideLayerKey)

            // Layer changes run on the main thread, and update is called only when something was
            // added or removed.
            withContext(Dispatchers.Main) {
                hideMarkers.forEach { marker ->
                    markerLayer?.remove(marker)
                }
                hideMarkers1.forEach { marker ->
                    markerLayer?.remove(marker)
                }
                markers.forEach { marker ->
                    markerLayer?.add(marker)
                }
                if (hideMarkers.isNotEmpty() || hideMarkers1.isNotEmpty() || markers.isNotEmpty()) {
                    markerLayer?.update()
                }
            }
        }
    }

    /**
     * Must be called before updateLayer; the map is cast to VtmEfbMap, so any other map type
     * throws here.
     */
    fun attachInternal(fragment: FlightFragment) {
        val currentMap = fragment.getEfbMap()
        val resources = fragment.resources
        val context = fragment.requireContext()
        fragmentRef = WeakReference(fragment)
        markerLayer = VtmEfbMarkerLayer(currentMap as VtmEfbMap).apply {
            currentMap.addLayer(this)
        }
        ndbBitmap = BitmapFactory.decodeResource(resources, R.mipmap.ndb)
        ndbDrawable = ContextCompat.getDrawable(context, R.mipmap.ndb)
    }

    /**
     * The map is dereferenced with !!, so a fragment without a map throws. Below the 50000 scale
     * limit a toast is shown, yet loading still proceeds.
     */
    fun updateLayer(checked: Boolean) {
        AppLog.e(tag, "updateNDBLayer checked:$checked")
        val weakReference = fragmentRef ?: return
        val fragment = weakReference.get() ?: return
        val currentMap = fragment.getEfbMap()
        val fragmentScope = fragment.viewLifecycleOwner
        val scaleLimits = NaipMeltaNo
        if (!scaleLimits.isScaleBarAtMost50000(currentMap!!) && checked) {
            ToastUtil.getDefault().showToast("当前缩放级别不支持显示！")
        }
        // The mode is fixed at the moment of this call; zooming later does not switch it until
        // updateLayer runs again.
        val supportIntroMarkerLayer = scaleLimits.isScaleBarAtMost20000(currentMap) //是否支持展示地图标识
        if (checked) {
            // Clearing the cache forces the beacon list to be reloaded and both marker kinds
            // rebuilt on every switch-on.
            ndbItems.clear()
            clearAllNdbItems()
            // Launched in the view lifecycle scope, so the load is cancelled when the fragment's
            // view is destroyed.
            fragmentScope.lifecycleScope.launch {
                loadAllItems(supportIntroMarkerLayer)
            }
        } else {
            clearAllNdbItems()
        }
    }
}
