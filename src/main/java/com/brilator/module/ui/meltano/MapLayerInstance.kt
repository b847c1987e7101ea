/*
 * Keeps map overlays in step with per-layer item streams from a FlightItemViewModel, using one
 * shared instance that holds a weak reference to the flight fragment. The public subscribeItems
 * starts one collector per jsonType/layerType pair in the fragment's view lifecycle scope. Each
 * emission goes to the view model's grouped items and, when allowed, to updateLayer. updateLayer
 * removes stale overlays through removeItems, draws the visible items through buildOverlays and
 * stores the returned map objects in layerItems under "jsonType-layerType". The map is looked up
 * on first use, so the fragment's map view must exist by then.
 */
package com.brilator.module.ui.meltano

import android.graphics.Bitmap
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.brilator.app.BaseApplication
import com.brilator.module.di.persistence.mapping.MapItem
import com.brilator.module.di.persistence.mapping.MapPoint
import com.brilator.module.ui.account.AccountManager
import com.brilator.utils.AppUtils
import com.brilator.views.fragment.flightmap.FlightFragment
import com.brilator.views.sanhu.R
import com.garsarel.map.EfbLatLngPoint
import com.garsarel.org.oscim.drag.Marker
import com.garsarel.org.oscim.map.IDJMap
import com.garsarel.org.oscim.map.model.Circle
import com.garsarel.org.oscim.map.model.CircleOptions
import com.garsarel.org.oscim.map.model.MarkerOptions
import com.garsarel.org.oscim.map.model.Polygon
import com.garsarel.org.oscim.map.model.PolygonOptions
import com.garsarel.org.oscim.map.model.Polyline
import com.garsarel.org.oscim.map.model.PolylineOptions
import app.mapsearch.MapLayerManager
import java.lang.ref.WeakReference
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * 地图图层管理器：订阅图层数据，并在地图上绘制标记、折线、圆和多边形
 */
class MapLayerInstance(
    private val fragRef: WeakReference<FlightFragment>
) {

    /** key 为 "jsonType-layerType"，value 为已添加到地图的对象 */
    private val layerItems = LinkedHashMap<String, MutableList<Any>>()

    /** 首次使用时从 Fragment 取地图并缓存 */
    private val map by lazy {
        // Lazy caches whatever this yields, including null when the fragment is gone or has no map
        // view; a null result stays cached and makes every later requireMap call throw.
        val f = fragRef.get()
        val m = f?.mapView?.dMap
        m
    }

    /** 首次访问时读取并缓存 */
    private val loggedIn by lazy { AccountManager.hasCompanyName() }
    /**
     * Read once on first access, so a later change reported by AccountManager is not seen by this
     * instance.
     */
    private val TAG: String = "MapLayerInstance"

    /** 图层是否暂停刷新 */
    private var isPaused: Boolean = false

    companion object {
        /** 单例 */
        @Volatile
        private var INSTANCE: MapLayerInstance? = null

        /**
         * Double-checked locking: the frag argument is used only when no instance exists yet, so
         * later calls with another fragment still get the instance bound to the first fragment.
         */
        fun getOrCreate(frag: FlightFragment): MapLayerInstance {
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: MapLayerInstance(WeakReference(frag)).also { INSTANCE = it }
            }
        }

        /**
         * Only drops the shared reference; overlays already added by the old instance stay on the
         * map, and the next getOrCreate builds a fresh instance with an empty layerItems.
         */
        fun release() {
            INSTANCE = null
        }
    }

/// <核心刷新入口>
// ① subscribeItems -- item 变化时触发
// ② updateLayer -- 每次渲染的唯一入口
// ③ buildOverlays -- 渲染分发路由

    /**
     * ObserverItems
     */
    private suspend fun subscribeItems(
        vm: FlightItemViewModel,
        jsonType: String,
        layerType: String
    ) {
        // collectLatest cancels the block still running for an older emission when a new list
        // arrives, so only the newest list is applied.
        vm.observeItems(jsonType, layerType).collectLatest { items ->
            /**
             * groupedItems
             */
            vm.groupedItems.updateLayerItems(items.toMutableList(), jsonType, layerType)

            // Grouped items above are updated for every layer, but when the account check is false
            // only layers with jsonType "1" reach the map.
            if (!loggedIn && jsonType != "1") return@collectLatest

            updateLayer(items, jsonType, layerType)
        }
    }

    /**
     * Set Layer Items
     */
    fun setLayerItems(mapItems: List<MapItem>?, jsonType: String, layerType: String) {
        // Clears the pause first so that a 1-1 layer set here is drawn even if pauseLayer(true)
        // was called earlier.
        isPaused = false
        updateLayer(mapItems, jsonType, layerType)
    }

    /**
     * 设置图层是否暂停刷新
     */
    fun pauseLayer(pause: Boolean) {
        // Only the layer with jsonType "1" and layerType "1" checks this flag; the other layers
        // keep refreshing.
        isPaused = pause
    }

/// <图层控制 >===================================================
    /**
     * Update Layer
     */
    private fun updateLayer(mapItems: List<MapItem>?, jsonType: String, layerType: String) {
        /// 暂停时仅拦截 1-1 图层渲染，其他类型继续正常刷新
        if (jsonType == "1" && layerType == "1" && isPaused) return

        val key = "$jsonType-$layerType"

        // A null or empty list clears that layer: its map objects are removed and the key is
        // dropped, so the next non-empty list takes the first-build branch.
        if (mapItems.isNullOrEmpty()) {
            if (layerItems.containsKey(key)) {
                removeItems(layerItems[key])
                layerItems.remove(key)
            }
            return
        }

        // If every item is hidden, visibleItems is empty: all previous objects are removed below,
        // and an empty list is stored for the key.
        val visibleItems = mapItems.filter { it.visible }

        val prevList = layerItems[key]
        if (prevList.isNullOrEmpty()) {
            layerItems[key] = buildOverlays(visibleItems)
        } else {
            // 收集可见 item 的 elementId，id 不在其中的已有地图对象需移除
            val oldElementIds = visibleItems.map { it.flyElementId }.toSet()
            // Worked case: previous objects with ids A, B and C, and visible items A and D, remove
            // B and C here. Entries of any other type always match the else branch and are
            // removed.
            val removeList = prevList.filter { item ->
                when (item) {
                    is Marker -> item.id !in oldElementIds
                    is Polygon -> item.id !in oldElementIds
                    is Polyline -> item.id !in oldElementIds
                    is Circle -> item.id !in oldElementIds
                    else -> true
                }
            }
            if (removeList.isNotEmpty()) {
                removeItems(removeList)
            }
            layerItems[key] = buildOverlays(visibleItems)
        }
    }

    /**
     * Throws NullPointerException when the lazy map is null; both callers catch it.
     */
    private fun requireMap(): IDJMap = map!!

    /**
     * 从地图移除给定的对象并刷新标记层
     */
    private fun removeItems(items: List<Any>?) {
        // A single try covers the whole loop, so an exception on one object skips the remaining
        // removals and the marker layer update.
        try {
            if (items.isNullOrEmpty()) return
            items.forEach { item ->
                when (item) {
                    is Marker -> {
                        requireMap().removeMarker(item)
                    }

                    is Polygon -> {
                        requireMap().removePolygon(item)
                    }

                    is Polyline -> {
                        requireMap().removePolyline(item)
                    }

                    is Circle -> {
                        requireMap().removeCirCle(item)
                    }
                }
            }
            // One update runs after all removals instead of one per object.
            requireMap().getMarkerLayer().update()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Build Overlays
     *
     * @return 已添加到地图的对象列表
     */

    private fun buildOverlays(mutableList: List<MapItem>?): MutableList<Any> {
        val list = mutableListOf<Any>()
        // Each item sits in its own try, so a bad item (missing coordinates, radius or points) is
        // logged and skipped while the rest are still drawn. Objects are added to the list only
        // when the map returns a non-null result.
        mutableList?.forEach { mapItem ->
            // 如果 item 不可见或 points 为空，跳过
            if (!mapItem.visible || mapItem.points.isNullOrEmpty()) return@forEach

            when (mapItem.elementType) {
                "0" -> try {
                    // Element type "0" is a single marker built from the first point only.
                    val point = mapItem.points!![0]
                    // Layer type "4" always uses the fixed mipmap icon; other layers choose the
                    // icon from the point's iconType.
                    val iconBitmap = when (mapItem.layerType) {
                        "4" -> AppUtils.drawableToBitmap(
                            ContextCompat.getDrawable(
                                BaseApplication.instance.applicationContext,
                                R.mipmap.gao
                            )
                        )

                        else -> loadIcon(point.iconType)
                    }
                    val option = MarkerOptions().id(mapItem.flyElementId).title(mapItem.name)
                        .position(
                            EfbLatLngPoint(
                                point.latitude!!, point.longitude!!
                            )
                        ).bitmap(iconBitmap)
                    requireMap().addMarker(option)?.let { list.add(it) }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                "1" -> try {
                    val markerOps = mutableListOf<MarkerOptions>()
                    // The item's point list is replaced by its sorted copy.
                    if (mapItem.points!!.size > 1) {
                        // The sorted copy is written back to mapItem.points, so the caller's
                        // MapItem keeps the new order after this call.
                        mapItem.points = mapItem.points!!.sortedWith(PolylinePointComparator())
                    }
                    // Each point becomes a vertex marker whose id is the point's pointId, not the
                    // item's flyElementId.
                    mapItem.points!!.forEach { point ->
                        val option = MarkerOptions().id(point.pointId).title(point.name)
                            .position(
                                EfbLatLngPoint(
                                    point.latitude!!, point.longitude!!
                                )
                            ).bitmap(loadIcon(point.iconType))
                        markerOps.add(option)
                    }
                    val option = PolylineOptions().setPoints(markerOps)
                        .color(AppUtils.parseColor(mapItem.strokeColor))
                        .width(mapItem.strokeWidth?.takeIf { it.isNotEmpty() }?.toFloat() ?: 2F)
                    requireMap().addPolyline(option)?.let { list.add(it) }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                "2" -> try {
                    // The radius string is divided by 1000 before it is passed to radiusKM, so
                    // "2500" yields 2.5. The first point is the centre marker.
                    val option = CircleOptions().radiusKM(mapItem.radius!!.toFloat() / 1000.0)
                        .strokeColor(AppUtils.parseColor(mapItem.strokeColor))
                        .strokeWidth(mapItem.strokeWidth?.takeIf { it.isNotEmpty() }?.toFloat() ?: 2F)
                        .fillColor(AppUtils.parseColor(mapItem.fillColor))
                        .fillAlpha(mapItem.fillAlpha?.takeIf { it.isNotEmpty() }?.toFloat() ?: 1F)
                        .centerMarkerVisible(true).centerMarkerOptions(
                            MarkerOptions().title(mapItem.points!![0].name).position(
                                EfbLatLngPoint(
                                    mapItem.points!![0].latitude!!, mapItem.points!![0].longitude!!
                                )
                            )
                        )
                    requireMap().addCircle(option)?.let { list.add(it) }

                } catch (e: Exception) {
                    e.printStackTrace()
                }

                "3" -> try {
                    val markerOps = mutableListOf<MarkerOptions>()

                    // Unlike the polyline branch, a null points list is tolerated here until the
                    // mean below forces it.
                    if ((mapItem.points?.size ?: 0) > 1) {
                        mapItem.points = mapItem.points?.sortedWith(PolygonPointComparator())
                    }

                    mapItem.points?.forEach { point ->
                        val option = MarkerOptions().id(point.pointId).title(point.name)
                            .position(
                                EfbLatLngPoint(
                                    point.latitude!!, point.longitude!!
                                )
                            ).bitmap(loadIcon(point.iconType))
                        markerOps.add(option)
                    }

                    val latList = mapItem.points!!.map { it.latitude!! }
                    val lngList = mapItem.points!!.map { it.longitude!! }

                    // The centre label sits at the plain mean of the vertices: (10, 20) and (12,
                    // 24) give (11, 22).
                    val avgLatitude = latList.sum() / latList.size
                    val avgLongitude = lngList.sum() / lngList.size

                    val centerLatLng = EfbLatLngPoint(avgLatitude, avgLongitude)
                    val polygonOption = PolygonOptions().addAll(markerOps)
                        .setPointMarkerVisible(true).setCenterMarkerVisible(true)
                        .setCenterMarkerOptions(
                            MarkerOptions().title(mapItem.name).position(centerLatLng).symbolColor(0)
                        ).strokeColor(AppUtils.parseColor(mapItem.strokeColor))
                        .strokeWidth(mapItem.strokeWidth?.takeIf { it.isNotEmpty() }?.toFloat() ?: 2F)
                        .fillColor(AppUtils.parseColor(mapItem.fillColor))
                        .fillAlpha(mapItem.fillAlpha?.takeIf { it.isNotEmpty() }?.toFloat() ?: 1F)

                    // Only the polygon object is tracked in the list; its vertex and centre
                    // markers are set through the options.
                    requireMap().addPolygon(polygonOption)?.let { list.add(it) }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                "4" -> {
                    /// do nothing
                }
            }
        }
        return list
    }

    /**
     * Load Icon
     */
    private fun loadIcon(itemIconType: String?): Bitmap {
        // Null, empty or non-numeric values all map to 0: "7" gives 7, "x" gives 0.
        val parseInt = try {
            if (!itemIconType.isNullOrEmpty()) {
                itemIconType.toInt()
            } else {
                0
            }
        } catch (e: Exception) {
            e.printStackTrace()
            0
        }
        val bitmap = MapLayerManager.getBitmapFromResource(parseInt)

        return bitmap
    }

/// <TOOL FUNC>===================================================-

    /**
     * Handler Polygon Point Sort Comparator
     */
    class PolygonPointComparator : Comparator<MapPoint> {
        override fun compare(item1: MapPoint, item2: MapPoint): Int {
            // Sort strings are compared as integers, so "9" comes before "10". Null or non-numeric
            // values become null, which compareValues orders before any number.
            val a = item1.sort?.toIntOrNull()
            val b = item2.sort?.toIntOrNull()
            return compareValues(a, b)
        }
    }

    /**
     * Handler Polyline Point Sort Comparator
     */
    class PolylinePointComparator : Comparator<MapPoint> {
        override fun compare(item1: MapPoint, item2: MapPoint): Int {
            // Same ordering rule as PolygonPointComparator: numeric sort values ascending, with
            // null or unparsable ones first.
            val a = item1.sort?.toIntOrNull()
            val b = item2.sort?.toIntOrNull()
            return compareValues(a, b)
        }
    }

    /**
     * 在 Fragment 视图生命周期内订阅各图层数据
     */
    fun subscribeItems(viewModel: FlightItemViewModel) {
        // Nothing is subscribed if the fragment has already been collected.
        val f = fragRef.get() ?: return
        val scope = f.viewLifecycleOwner.lifecycleScope
        // The six child collectors end when the fragment's view lifecycle is destroyed. Each call
        // launches a new set, so calling this twice for the same view doubles the collectors.
        scope.launch {
            launch { subscribeItems(viewModel, "1", "1") }
            launch { subscribeItems(viewModel, "1", "4") }
            launch { subscribeItems(viewModel, "3", "1") }
            launch { subscribeItems(viewModel, "3", "4") }
            launch { subscribeItems(viewModel, "2", "1") }
            launch { subscribeItems(viewModel, "2", "4") }
        }
    }

}
