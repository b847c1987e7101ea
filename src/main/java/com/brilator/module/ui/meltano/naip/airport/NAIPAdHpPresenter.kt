/*
 * Shows aerodrome and heliport markers from the local database on a map layer. attachToFragment
 * must run first: it keeps the fragment weakly and adds the marker layer. updateLayer then clears
 * the layer and launches loadAllItems. On its first run, loadAllItems builds two markers per
 * record and caches them in items. Each run then picks the markers inside the visible box for the
 * current mode and changes only the markers that differ from the ones shown for that mode.
 */
package com.brilator.module.ui.meltano.naip.airport

import androidx.lifecycle.lifecycleScope
import app.mapsearch.MapSearch
import com.brilator.app.BaseApplication
import com.brilator.entities.NaipAdHp
import com.brilator.entities.NaipRwy
import com.brilator.entities.daoutil.DBController
import com.brilator.module.ui.meltano.naip.NaipMeltaNo
import com.brilator.module.ui.meltano.naip.NaipShapeFactory
import com.brilator.module.ui.meltano.naip.toBitmap
import com.brilator.utils.AppConfig
import com.brilator.utils.AppUtils
import com.brilator.utils.LogUtil2
import com.brilator.utils.ToastUtil
import com.brilator.views.fragment.flightmap.FlightFragment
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

class NAIPAdHpPresenter {
    /**
     * Stays null until attachToFragment runs; every use goes through ?., so calls made earlier do
     * nothing.
     */
    private var markerLayer: VtmEfbMarkerLayer? = null
    private val tag = NAIPAdHpPresenter::class.java.simpleName
    /**
     * The presenter holds the fragment weakly, so it does not keep it alive; loadAllItems and
     * updateLayer return early once the fragment is gone.
     */
    private var fragmentRef: WeakReference<FlightFragment>? = null
    /**
     * Built once from the database, while it is empty; updateLayer clears it when checked is true,
     * which forces a rebuild.
     */
    private val items = CopyOnWriteArrayList<NaipAdHpMarkers>()

    /**
     * Keyed by the two cache keys; holds the markers currently on the layer for that mode, and
     * after a load only the current key remains.
     */
    private val markersByLayer = ConcurrentHashMap<String, List<EfbMarker>>()

    /**
     * 清除机场marker
     */
    fun clearAllItems() {
        LogUtil2.errorTagged(tag, "clearAllItems================================================")
        markerLayer?.clear()
        markerLayer?.update()
        // With the cache emptied, the next load treats every visible marker as new and adds it
        // again.
        markersByLayer.clear()
    }

    /**
     * 根据缩放比例加载所有item，若无缓存，则走items加载逻辑，否则直接使用缓存加载markers
     */
    suspend fun loadAllItems(supportIntroMarkerLayer: Boolean) {
        val fragment = fragmentRef?.get() ?: return
        val efbMap = fragment.efbMap ?: return
        // The bounding box is read on the caller's thread before the switch to IO, and every
        // containment test below uses it.
        val efbMapPosition = efbMap.map.getBoundingBox(0)
        withContext(Dispatchers.IO) {
            if (items.isEmpty()) {
                var airportHps = arrayListOf<NaipAdHp>()
                var airportRunways = arrayListOf<NaipRwy>()
                withContext(Dispatchers.IO) {
                    try {
                        // With no session the inner block exits, both lists stay empty and the
                        // load stops at the isEmpty check.
                        val session = DBController.getInstance().efbDaoSession ?: return@withContext
                        // Runways load first, so if this cast or query throws, airportHps stays
                        // empty and the load ends; items stays empty, so the next call tries the
                        // database again.
                        airportRunways = session.naipRwyDao.loadAll() as ArrayList<NaipRwy>
                        airportHps = session.naipAdHpDao.loadAll() as ArrayList<NaipAdHp>
                    } catch (e: Exception) {
                        LogUtil2.errorTagged(tag, "loadAllItems DB error: ${e.message}")
                    }
                }
                if (airportHps.isEmpty()) return@withContext
                // Refilled below with the ad_hp_id of every record that has coordinates, even when
                // its markers fail to build.
                AppConfig.failedItems.clear()

                val resources = BaseApplication.appContext.resources
                val markerList = ArrayList<NaipAdHpMarkers>()

                for (item in airportHps) {
                    // Records with no coordinates get no marker pair at all.
                    if (item.geo_long.isNullOrEmpty() || item.geo_lat.isNullOrEmpty()) continue
                    val lat = AppUtils.parseDms(item.geo_lat, 2)
                    val log = AppUtils.parseDms(item.geo_long, 3)

                    val airportBitmap: Int = NaipShapeFactory.getAirportIcon(item.code_type_mil_ops)
                    val drawable = resources.getDrawable(airportBitmap)
                    // The icon's position in AppConfig.iconTypeArray is stored as iconType on both
                    // markers.
                    val indexInArray = MapSearch.findIndexInArray(airportBitmap, AppConfig.iconTypeArray)
                    // This one rotated bitmap serves as the icon of the first marker and as the
                    // prefix image of the text marker.
                    val bitmap = NaipShapeFactory.rotateToRunway(resources, drawable, item, airportRunways)
                    // If building a marker throws, it becomes null; the pair is still kept, and
                    // null markers are skipped when the visible set is chosen.
                    val highMarker = try {
                        EfbMarker().also {
                            it.id = item.ad_hp_id
                            it.point = EfbLatLngPoint(lat, log)
                            it.title = item.txt_name
                            it.icon = bitmap
                            it.type = 2
                            it.iconType = indexInArray
                        }
                    } catch (e: Exception) {
                        null
                    }

                    val lowMarker = try {
                        EfbMarker().also { marker ->
                            val points = AirportText().apply {
                                setAirportType(0)
                                id = item.id
                                ad_hp_id = item.ad_hp_id
                                txt_name = item.txt_name
                                code_id = item.code_id
                                val_elev = item.val_elev
                                uom_dist_ver = item.uom_dist_ver
                                geo_lat = item.geo_lat
                                geo_long = item.geo_long
                                prefixBitmap = bitmap.toBitmap()
                            }
                            // Shadows the outer bitmap: the rendered AirportText image becomes
                            // naipBitmap, drawn with MarkerPlace.CUSTOM.
                            val bitmap = NAIPUtil.getNAIPBitmap(points)
                            marker.id = item.ad_hp_id
                            marker.point = EfbLatLngPoint(lat, log)
                            marker.title = item.txt_name
                            marker.type = 2
                            marker.iconType = indexInArray
                            marker.markerPlace = MarkerPlace.CUSTOM
                            marker.naipBitmap = bitmap
                        }
                    } catch (e: Exception) {
                        null
                    }
                    markerList.add(NaipAdHpMarkers(item, highMarker, lowMarker))
                    AppConfig.failedItems.add(item.ad_hp_id)
                }
                // The list is added in one call, so items goes from empty to full in a single
                // step.
                items.addAll(markerList)
            }

            if (items.isEmpty()) return@withContext
            //处理缓存marker
            val cacheKey = if (supportIntroMarkerLayer) {
                "ADHP_IntroMarkerLayer"
            } else {
                "ADHP_NAIPMarkerLayer"
            }
            // Markers of the mode not being shown are removed completely below.
            val otherCacheKey = if (supportIntroMarkerLayer) {
                "ADHP_NAIPMarkerLayer"
            } else {
                "ADHP_IntroMarkerLayer"
            }
            // toList takes snapshots, so the later diff is not affected by the map updates that
            // follow.
            val oldList = markersByLayer.getOrDefault(cacheKey, arrayListOf()).toList()
            val oldOtherList = markersByLayer.getOrDefault(otherCacheKey, arrayListOf()).toList()

            val markerList = ArrayList<EfbMarker>()
            for (item in items) {
                val marker = if (supportIntroMarkerLayer) {
                    item.pointMarker
                } else {
                    item.lineMarker
                }
                if (marker == null) continue
                marker.point ?: continue
                // The containment test uses the swapped point; markers whose swap() returns null
                // are skipped.
                val point = marker.point.swap() ?: continue
                if (efbMapPosition.contains(point)) {
                    markerList.add(marker)
                }
            }

            // 计算增量
            val markerEn = markerList.filter { it !in oldList }
            val markers = oldList.filter { it !in markerList }
            // The cache is written before the layer changes run on Main.
            markersByLayer[cacheKey] = markerList
            markersByLayer.remove(otherCacheKey)
            // Every change to the layer runs on the main dispatcher.
            withContext(Dispatchers.Main) {
                for (otherMarker in oldOtherList) {
                    markerLayer?.remove(otherMarker)
                }
                for (marker in markers) {
                    markerLayer?.remove(marker)      // 只移除变化的marker
                }
                for (marker in markerEn) {
                    markerLayer?.add(marker)         // 只添加新的marker
                }
                if (oldOtherList.isNotEmpty() || markers.isNotEmpty() || markerEn.isNotEmpty()) {
                    markerLayer?.update()            // only update if changed
                }
            }
        }
    }


    /**
     * 初始化地图层并保存fragment引用
     */
    fun attachToFragment(fragment: FlightFragment) {
        this.fragmentRef = WeakReference(fragment)
        // Throws if efbMap is null or is not a VtmEfbMap.
        val efbMap = fragment.efbMap as VtmEfbMap
        val markerLayer = VtmEfbMarkerLayer(efbMap)
        this.markerLayer = markerLayer
        // Each call creates a new layer and points markerLayer at it.
        efbMap.addLayer(markerLayer)
    }

    /**
     * 刷新机场marker层，根据检查状态和缩放比例决定是否加载
     */
    fun updateLayer(checked: Boolean) {
        LogUtil2.errorTagged(tag, "updateLayer checked:$checked")
        val fragment = fragmentRef?.get() ?: return
        val efbMap = fragment.efbMap
        val lifecycleOwner = fragment.viewLifecycleOwner

        val scaleLimits = NaipMeltaNo.ScaleLimits
        // The toast only warns; the load below still runs at this scale. Throws if efbMap is null.
        if (!scaleLimits.isScaleBarAtMost50000(efbMap!!) && checked) {
            ToastUtil.getDefault().showToast("当前缩放级别不支持显示！")
        }
        // When this returns true, pointMarker entries are shown under the intro key; otherwise
        // lineMarker entries are shown under the NAIP key.
        val supportIntroMarkerLayer = scaleLimits.isScaleBarAtMost20000(efbMap)

        if (checked) {
            // Clearing items makes loadAllItems rebuild every marker from the database.
            items.clear()
            clearAllItems()
            // Launched in the view lifecycle scope, so the load is cancelled when the fragment's
            // view is destroyed.
            lifecycleOwner.lifecycleScope.launch {
                loadAllItems(supportIntroMarkerLayer)
            }
        } else {
            // Unchecking clears only the layer and cache; items is kept.
            clearAllItems()
        }
    }
}
