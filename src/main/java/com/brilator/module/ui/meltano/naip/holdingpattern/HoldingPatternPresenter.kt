/*
 * Shows holding-pattern markers from the database on their own map marker layer, limited to
 * markers inside the map's visible bounds. attach must run first: it keeps a weak reference to the
 * fragment and creates the layer, and without it updateLayer and loadAllItems return at once.
 * updateLayer handles a toggle: on true it drops the cached items, clears the layer and launches
 * loadAllItems in the fragment's view lifecycle scope; on false it only clears. loadAllItems reads
 * and caches database rows off the main thread, then changes the layer on the main thread.
 */
package com.brilator.module.ui.meltano.naip.holdingpattern

import androidx.lifecycle.lifecycleScope
import com.brilator.entities.daoutil.DBController
import com.brilator.module.ui.meltano.naip.NaipMeltaNo
import com.brilator.module.ui.meltano.naip.NaipShapeFactory
import com.brilator.utils.AppLog
import com.brilator.utils.ToastUtil
import com.brilator.views.fragment.flightmap.FlightFragment
import com.garsarel.map.EfbMarker
import com.garsarel.map.vtm.VtmEfbMap
import com.garsarel.map.vtm.VtmEfbMarkerLayer
import java.lang.ref.WeakReference
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class HoldingPatternPresenter {

    private val tag: String = HoldingPatternPresenter::class.java.simpleName

    private var fragmentRef: WeakReference<FlightFragment>? = null

    private var markerLayer: VtmEfbMarkerLayer? = null
    /**
     * Cache of every holding marker built from the database; it is filled only while empty and
     * emptied by updateLayer(true), so each enable reloads from the database.
     */
    private val items = CopyOnWriteArrayList<HoldingPatternMarkers>()
    /**
     * Markers currently on the layer, used to work out which ones the next load must remove.
     */
    private var markers = CopyOnWriteArrayList<EfbMarker>()

    /**
     * update() redraws the emptied layer, and markers is reset so the next load has nothing stale
     * to remove.
     */
    fun clearLayer() {
        markerLayer?.clear()
        markerLayer?.update()
        markers.clear()
    }

    suspend fun loadAllItems(supportIntroMarkerLayer: Boolean) {
        val fragment = fragmentRef?.get() ?: return
        val map = fragment.getEfbMap() ?: return
        // Bounds are read before switching to the IO dispatcher, so filtering uses the view as it
        // was when the load started.
        val boundingBox = map.getMap().getBoundingBox(0)

        withContext(Dispatchers.IO) {
            if (items.isEmpty()) {
                val daoMarkers =
                    withContext(Dispatchers.IO) {
                        val holdingPatternItems = ArrayList(DBController.getDaoSession().naipRouteHoldingDao.loadAll())
                        AppLog.error("alice 等待航线 holdingPatternItems size:${holdingPatternItems.size}")
                        NaipShapeFactory.buildHoldingMarkers(holdingPatternItems)
                    }
                if (daoMarkers.isEmpty()) return@withContext
                items.addAll(daoMarkers)
            }

            if (items.isEmpty()) return@withContext

            val nearbyMarkers: ArrayList<EfbMarker> = arrayListOf()
            val copyMarkers = arrayListOf<EfbMarker>()
            // Only items whose path marker lies inside the visible bounds are shown
            items.forEach { item ->
                val point = item.getPathMarker()?.point?.swap() ?: return@forEach
                if (!boundingBox.contains(point)) return@forEach
                nearbyMarkers.add(item.getPathMarker()!!)
                nearbyMarkers.add(item.getEndMarker()!!)
            }

            // What remains in markers was shown before but is no longer in bounds. For example,
            // shown {A, B} and nearby {B, C} leaves {A}, so A is removed, B and C are added, and
            // markers becomes {B, C}.
            markers.removeAll(nearbyMarkers.toCollection(mutableListOf()))
            copyMarkers.addAll(markers)

            withContext(Dispatchers.Main) {
                copyMarkers.forEach { marker ->
                    markerLayer?.remove(marker)
                }
                nearbyMarkers.forEach { marker ->
                    markerLayer?.add(marker)
                }
                markerLayer?.update()
                markers.clear()
                markers.addAll(nearbyMarkers)
            }
        }
    }

    fun attach(fragment: FlightFragment) {
        this.fragmentRef = WeakReference(fragment)
        // Throws ClassCastException if the map is not a VtmEfbMap.
        val efbMap = fragment.getEfbMap() as VtmEfbMap
        val layer = VtmEfbMarkerLayer(efbMap)
        markerLayer = layer
        efbMap.addLayer(layer)
    }

    fun updateLayer(checked: Boolean) {
        AppLog.errorTagged(tag, "updateLayer checked:${checked}")
        val fragment: FlightFragment = fragmentRef?.get() ?: return
        val map = fragment.getEfbMap()
        val lifecycleScope = fragment.viewLifecycleOwner
        val scaleCompat = NaipMeltaNo
        // The toast appears only when enabling at a scale that fails the 50000 check; loading
        // still goes ahead.
        val scaleCondition = !(scaleCompat.isScaleBarAtMost50000(map!!)) && checked
        if (scaleCondition) {
            ToastUtil.getDefault().showToast("当前缩放级别不支持显示！")
        }
        val supportIntroLayer = scaleCompat.isScaleBarAtMost20000(map)

        if (checked) {
            items.clear()
            clearLayer()
            lifecycleScope.lifecycleScope.launch {
                loadAllItems(supportIntroLayer)
            }
        } else {
            clearLayer()
        }
    }

    companion object
}
