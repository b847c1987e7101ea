/*
 * Shows VOR navigation aids as markers on a marker layer of the flight map, in one of two styles
 * chosen by map scale. attachFragment must run first, since it creates the layer and the two
 * images the markers use. updateLayer responds to the toggle: it clears the layer and, when
 * switched on, launches loadAllItems. loadAllItems builds the marker cache once off the main
 * thread, keeps only markers inside the visible bounding box, and applies the difference to the
 * layer on the main thread. layerMarkers records what is currently on the layer for each style, so
 * each load adds and removes only what changed.
 */
package com.brilator.module.ui.meltano.naip.vor

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.brilator.module.ui.meltano.naip.NaipMeltaNo
import com.brilator.module.ui.meltano.naip.NaipShapeFactory
import com.brilator.utils.AppUtils
import com.brilator.utils.LogUtil2
import com.brilator.utils.ToastUtil
import com.brilator.views.fragment.flightmap.FlightFragment
import com.brilator.views.sanhu.R
import com.garsarel.map.EfbLatLngPoint
import com.garsarel.map.EfbMarker
import com.garsarel.map.vtm.VtmEfbMap
import com.garsarel.map.vtm.VtmEfbMarkerLayer
import com.garsarel.org.oscim.custom.MarkerPlace
import com.garsarel.org.oscim.custom.VORText
import com.garsarel.utils.NAIPUtil
import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class VORPresenter {

    private val tag = VORPresenter::class.java.simpleName
    /**
     * Held weakly so the presenter does not keep the fragment alive; loadAllItems and updateLayer
     * return early once it is gone.
     */
    private var fragmentRef: WeakReference<FlightFragment>? = null

    private var markerLayer: VtmEfbMarkerLayer? = null
    /**
     * Cache of one VorMarkers per VOR with coordinates. It is filled once and reused until
     * updateLayer clears it, so the same marker objects are compared across loads.
     */
    private val items = CopyOnWriteArrayList<VorMarkers>()
    private var bitmap: Bitmap? = null
    private var icon: Drawable? = null

    /**
     * Maps a layer name to the markers currently added for that style; after a load only the
     * active style's key is present.
     */
    private val layerMarkers = ConcurrentHashMap<String, MutableList<EfbMarker>>()

    /**
     * Empties the layer and its bookkeeping but keeps the items cache, so the next load can reuse
     * the built markers.
     */
    fun clearAllItems() {
        LogUtil2.errorTagged(tag, "clearAllItems================================================")
        markerLayer?.clear()
        markerLayer?.update()
        layerMarkers.clear()
    }

    suspend fun loadAllItems(supportIntroMarkerLayer: Boolean) {
        val fragment = fragmentRef?.get() ?: return
        val efbMap = fragment.getEfbMap() ?: return
        // Bounding box snapshot taken before switching threads; markers outside it at this moment
        // are left off the layer.
        val boundingBox = efbMap.map.getBoundingBox(0)
        withContext(Dispatchers.IO) {
            // The cache is built only when empty, so repeated loads just refilter existing
            // markers.
            if (items.isEmpty()) {
                val allVors = withContext(Dispatchers.IO) {
                    NaipShapeFactory.loadVors()
                }
                // Returning here leaves items empty, so the next call tries loading again.
                if (allVors.isEmpty()) return@withContext
                val loadItems = mutableListOf<VorMarkers>()
                allVors.forEach { vor ->
                    if (vor.geo_long.isNullOrEmpty() || vor.geo_lat.isNullOrEmpty()) return@forEach
                    val lat = vor.geo_lat!!
                    val lon = vor.geo_long!!
                    val x: Double = AppUtils.parseDms(lat, 2)
                    val y: Double = AppUtils.parseDms(lon, 3)
                    // A failure builds no primary marker for this VOR, but the VOR is still
                    // cached; the filter below drops the null.
                    val primaryMarker = try {
                        EfbMarker().apply {
                            this.id = vor.id
                            this.point = EfbLatLngPoint(x, y)
                            this.title = vor.txt_name
                            this.icon = this@VORPresenter.icon
                        }
                    } catch (e: java.lang.Exception) {
                        null
                    }
                    // The secondary marker carries a bitmap pre-rendered from the VOR's details,
                    // prefixed with the shared bitmap.
                    val secondaryMarker = try {
                        val vorText = VORText().apply {
                            this.significant_point_id = vor.id
                            this.code_fir = vor.code_fir
                            this.code_id = vor.code_id
                            this.txt_name = vor.txt_name
                            this.code_type = vor.code_type
                            setCode_channel(vor.code_channel)
                            this.val_freq = vor.val_freq
                            this.geo_lat = vor.geo_lat
                            this.geo_long = vor.geo_long
                            this.prefixBitmap = this@VORPresenter.bitmap
                        }
                        val naipBitmap = NAIPUtil.getNAIPBitmap(vorText)
                        EfbMarker().apply {
                            this.id = vor.id
                            this.point = EfbLatLngPoint(x, y)
                            this.markerPlace = MarkerPlace.CUSTOM
                            this.naipBitmap = naipBitmap
                        }
                    } catch (e: java.lang.Exception) {
                        null
                    }
                    loadItems.add(
                        VorMarkers(
                            vor,
                            primaryMarker,
                            secondaryMarker
                        )
                    )
                }
                items.addAll(loadItems)
            }
            if (items.isEmpty()) return@withContext
            // Intro mode shows secondary markers on one layer name; otherwise primary markers on
            // the other.
            val layerName = if (supportIntroMarkerLayer) "VOR_IntroMarkerLayer" else "VOR_NAIPMarkerLayer"
            val otherLayerName = if (supportIntroMarkerLayer) "VOR_NAIPMarkerLayer" else "VOR_IntroMarkerLayer"
            // Copies are taken so the diff below works on fixed lists while layerMarkers is
            // replaced.
            val oldMarkers = layerMarkers.getOrDefault(layerName, mutableListOf()).toList()
            val oldOtherMarkers = layerMarkers.getOrDefault(otherLayerName, mutableListOf()).toList()
            // Markers of the current mode that fall inside the visible map area
            val visibleItems = items.mapNotNull { item ->
                val marker =
                    if (supportIntroMarkerLayer) item.secondaryMarker else item.primaryMarker
                if (marker == null) return@mapNotNull null
                val point = marker.point ?: return@mapNotNull null
                // The bounding-box test uses the swapped point; a null at any step drops the
                // marker.
                val mapPoint = point.swap() ?: return@mapNotNull null
                if (!boundingBox.contains(mapPoint)) return@mapNotNull null
                marker
            }
            // Diff example: old {A, B} and visible {B, C} give add {C} and remove {A}, while B
            // stays untouched.
            val addItems = visibleItems.filter {
                !oldMarkers.contains(it)
            }
            val removeItems = oldMarkers.filter {
                !visibleItems.contains(it)
            }
            layerMarkers[layerName] = visibleItems.toMutableList()
            // Only the active style stays recorded, matching the removal of the other style's
            // markers below.
            layerMarkers.remove(otherLayerName)
            withContext(Dispatchers.Main) {
                // Layer changes run on the main thread; every marker of the other style is
                // removed, whatever the bounding box.
                oldOtherMarkers.forEach { markerLayer?.remove(it) }
                removeItems.forEach { markerLayer?.remove(it) }
                addItems.forEach { markerLayer?.add(it) }
                // Redraws only when something was added or removed.
                if (oldOtherMarkers.isNotEmpty() || removeItems.isNotEmpty() || addItems.isNotEmpty()) {
                    markerLayer?.update()
                }
            }
        }
    }

    fun attachFragment(fragment: FlightFragment) {
        val efbMap = fragment.getEfbMap()
        val resources = fragment.resources
        val context = fragment.requireContext()
        this@VORPresenter.fragmentRef = WeakReference(fragment)
        // The map must be a VtmEfbMap; the cast throws otherwise.
        val map = efbMap as VtmEfbMap
        this@VORPresenter.markerLayer = VtmEfbMarkerLayer(map).apply {
            map.addLayer(this)
        }
        // The same resource is loaded as a Bitmap for the secondary marker's prefix and as a
        // Drawable for the primary icon; both must be set before loadAllItems builds markers.
        this@VORPresenter.bitmap = BitmapFactory.decodeResource(resources, R.mipmap.vor4)
        this@VORPresenter.icon = ContextCompat.getDrawable(context, R.mipmap.vor4)
    }

    fun updateLayer(checked: Boolean) {
        LogUtil2.errorTagged(tag, "updateLayer checked:$checked")
        val fragment = fragmentRef?.get() ?: return
        val efbMap = fragment.getEfbMap()
        val viewLifecycleOwner = fragment.viewLifecycleOwner
        val scaleLimits = NaipMeltaNo.ScaleLimits
        // The toast only warns; loading still goes ahead below.
        if (!scaleLimits.isScaleBarAtMost50000(efbMap!!) && checked) {
            ToastUtil.getDefault().showToast("当前缩放级别不支持显示！")
        }
        // A scale bar of at most 20000 selects the intro style.
        val supportIntroMarkerLayer =scaleLimits.isScaleBarAtMost20000(efbMap)
        if (checked) {
            // Clearing the cache forces new marker objects; clearAllItems wipes layerMarkers too,
            // so no record points at discarded markers.
            items.clear()
            clearAllItems()
            // The load is tied to the view lifecycle and is cancelled when the fragment's view is
            // destroyed.
            viewLifecycleOwner.lifecycleScope.launch {
                loadAllItems(supportIntroMarkerLayer)
            }
        } else {
            // Turning off only clears the layer; the cache is kept.
            clearAllItems()
        }
    }

    companion object {}

}
