/*
 * Loads restricted-airspace records and their border vertices from the database, turns each
 * airspace into polygon or circle styles, and keeps drawn only the areas in the current map
 * viewport. attachFragment must come first; updateLayer then either launches loadAllItems in the
 * fragment's view lifecycle scope or calls clearAllItems. The built styles are cached in items
 * after the first successful query. addedItems records which airspace ids are currently on the
 * map, so each load removes only areas that left the viewport and adds only new ones.
 */
package com.brilator.module.ui.meltano.naip.area

import android.graphics.Color
import androidx.lifecycle.lifecycleScope
import com.brilator.entities.NaipRestricted
import com.brilator.entities.NaipRestrictedBorderVertex
import com.brilator.entities.daoutil.DBController
import com.brilator.module.ui.meltano.naip.NaipMeltaNo
import com.brilator.module.ui.meltano.naip.NaipShapeFactory
import com.brilator.utils.CoordinateUtils
import com.brilator.utils.LogUtil2
import com.brilator.utils.ToastUtil
import com.brilator.views.fragment.flightmap.FlightFragment
import com.garsarel.map.EfbLatLngPoint
import com.garsarel.org.oscim.map.model.CircleOptions
import com.garsarel.utils.GeoTools
import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class NAIPRestrictedPresenter {
    private val tag = this.javaClass.simpleName
    /**
     * Holds the latest load launched by updateLayer; it is cancelled before each relaunch and by
     * clearAllItems, so a stale load does not keep running after a new one starts.
     */
    private var job: Job? = null
    /**
     * Weak, so the presenter does not keep the fragment alive; each entry point that needs the map
     * returns early once the fragment is collected or was never attached.
     */
    private var fragmentRef: WeakReference<FlightFragment>? = null
    /**
     * Cache of every built area style; it is filled by the first successful database query in
     * loadAllItems and reused until clearAllItems empties it.
     */
    private val items = CopyOnWriteArrayList<AreaStyle>()
    /**
     * Styles currently drawn, keyed by airspace id (AreaStyle.title), which is also the id passed
     * to removeVectorById.
     */
    private val addedItems = ConcurrentHashMap<String, AreaStyle>()
    /**
     * Groups vertices by airspace, orders them by no_seq and turns each airspace into AreaStyles:
     * one polygon when the last vertex is a straight-line segment, or one circle style per round
     * vertex. Airspaces with no id or no vertices are skipped.
     */
    private fun buildItems(naipRestricteds: List<NaipRestricted>, restrictedBorderVertices: List<NaipRestrictedBorderVertex>): MutableList<AreaStyle> {
        val items1 = mutableListOf<AreaStyle>()
        for (naipRestricted in naipRestricteds) {
            val airspaceId = naipRestricted.airspace_id ?: continue
            // Scans the whole vertex list for each airspace, so the cost grows with airspaces
            // times vertices; sorting by no_seq gives the drawing order of the border.
            val filteredPoints = restrictedBorderVertices.filter { point -> point.airspace_id == airspaceId }.toMutableList().sortedWith(BorderVertexNoSeqComparator())
            if (filteredPoints.isEmpty()) {
                continue
            }
            val points = mutableListOf<EfbLatLngPoint>()
            val circles = mutableListOf<CircleOptions>()
            // Overwritten by every vertex, so after the loop it holds the last vertex's type, and
            // that alone decides which shape is emitted: types line, line, circle yield circles
            // only, and the collected points are dropped.
            var curveType = "未知"
            for (point in filteredPoints) {
                curveType = point.curve_segment_type
                try {
                    when (curveType) {
                        "直线" -> {
                            val geoLat = point.geo_lat
                            val geoLong = point.geo_long
                            // This continue, and the one below, skips only this vertex and moves
                            // on to the next one in the inner loop.
                            if (geoLat.isNullOrEmpty() || geoLong.isNullOrEmpty()) {
                                continue
                            }
                            // Degree-minute-second text is converted to decimal latitude and
                            // longitude; the second argument differs between the two axes.
                            val latitude = CoordinateUtils.parseDms(geoLat, 0x02)
                            val longitude = CoordinateUtils.parseDms(geoLong, 0x03)
                            points.add(EfbLatLngPoint(latitude, longitude))
                        }

                        "圆", "圆形", "扇形", "椭圆" -> {
                            // Round shapes are described in the remark text around a centre point
                            val txtRmk = point.txt_rmk
                            // Only remarks containing this centre phrase are parsed; other round
                            // vertices are skipped.
                            if (txtRmk.isNullOrEmpty() || !txtRmk.contains("为中心，")) {
                                continue
                            }
                            val curveTypes = CurveSegmentTypes.curveTypes
                            // curveType is already one of the four labels matched above, and all
                            // four are present in curveTypes, so first always finds a match.
                            val type = curveTypes.first { item -> item == curveType }
                            val sector = NaipShapeFactory.buildSector(type, txtRmk)
                            // Each round vertex gets its own circle style with the airspace id as
                            // its id; the ellipse and sector flags follow the segment type, and
                            // the centre marker carries the airspace name.
                            val circleOptions = CircleOptions().id(airspaceId).radiusKM(sector.radiusKm).setEllipse(curveType == "椭圆").addAll(sector.points).setSector(curveType == "扇形").startAngle(sector.startAngle).endAngle(sector.endAngle).strokeColor(strokeColor).strokeWidth(1f).fillColor(fillColor).fillAlpha(0.4f).setHoled(true).setHoledPercentage(0.1f).setHoledWithSingleStroke(true).centerMarkerVisible(true).centerMarkerOptions(
                                com.garsarel.org.oscim.map.model.MarkerOptions()
                                    .title(naipRestricted.txt_name)
                                    .position(sector.center)
                                    .symbolColor(Color.TRANSPARENT)
                            )
                            circles.add(circleOptions)
                        }

                        else -> {
                            LogUtil2.errorTagged(tag, "NAIPRestrictType buildItems 未知类型:$curveType")
                        }
                    }
                } catch (e: Exception) {
                    // A failure on one vertex is printed and only that vertex is lost; the rest of
                    // the airspace is still built.
                    e.printStackTrace()
                }
            }
            when (curveType) {
                "直线" -> {
                    // A polygon needs at least three vertices; with fewer, the airspace is left
                    // out.
                    if (points.isNotEmpty() && points.size >= 0x03) {
                        val markers = points.map { item ->
                            com.garsarel.org.oscim.map.model.MarkerOptions().position(item)
                        }.toMutableList()
                        // The centre may be null, in which case the polygon is drawn without a
                        // centre label.
                        val polygonCenterPoint = GeoTools.getCenterPosition(points)
                        val markerOptions = if (polygonCenterPoint == null) {
                            null
                        } else {
                            com.garsarel.org.oscim.map.model.MarkerOptions()
                                .title(naipRestricted.txt_name)
                                .position(polygonCenterPoint)
                                .symbolColor(Color.TRANSPARENT)
                        }
                        // The centre label is shown only when the airspace has a name and a centre
                        // was found.
                        val polygonOptions = com.garsarel.org.oscim.map.model.PolygonOptions().id(naipRestricted.airspace_id).addAll(markers).setPointMarkerVisible(false).fillAlpha(0.4f).fillColor(fillColor).strokeColor(strokeColor).strokeWidth(1f).setHoled(true).setHoledPercentage(0.1f).setHoledWithSingleStroke(true).setCenterMarkerOptions(markerOptions).setCenterMarkerVisible(!naipRestricted.txt_name.isNullOrEmpty() && markerOptions != null)
                        val areaStyle = AreaStyle()
                        // title carries the airspace id used for visibility checks and map
                        // removal; id carries the segment type that loadAllItems switches on.
                        areaStyle.title = airspaceId
                        areaStyle.id = curveType
                        areaStyle.polygonOptions = polygonOptions
                        items1.add(areaStyle)
                    }
                }

                "圆", "圆形", "扇形", "椭圆" -> {
                    // Several round vertices in one airspace produce several styles that share the
                    // same title.
                    for (circle in circles) {
                        val areaStyle = AreaStyle()
                        areaStyle.title = airspaceId
                        areaStyle.id = curveType
                        areaStyle.circleOptions = circle
                        items1.add(areaStyle)
                    }
                }

                else -> {
                    LogUtil2.errorTagged(tag, "NAIPRestrictType 未知类型:$curveType")
                }
            }
        }
        return items1
    }

    /**
     * Reads every airspace and vertex row on the IO dispatcher and builds the styles; any
     * exception yields null, which loadAllItems treats as nothing to show.
     */
    private suspend fun queryItemsFromDatabase(): MutableList<AreaStyle>? {
        return withContext(Dispatchers.IO) {
            try {
                val naipRestricteds = mutableListOf<NaipRestricted>()
                naipRestricteds.addAll(DBController.getDaoSession().getNaipRestrictedDao().loadAll())
                val restrictedBorderVertices = mutableListOf<NaipRestrictedBorderVertex>()
                restrictedBorderVertices.addAll(DBController.getDaoSession().getNaipRestrictedBorderVertexDao().loadAll())
                val buildItems = buildItems(naipRestricteds, restrictedBorderVertices)
                buildItems
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }
    }

    /**
     * Cancels any pending load, then drops the cache and removes every drawn area; if the fragment
     * or map is gone, only the job is cancelled, and the cache and addedItems stay as they are.
     */
    fun clearAllItems() {
        job?.cancel()
        job = null
        LogUtil2.errorTagged(tag, "clearAllItems visibleAreaMarkers:${addedItems.size}")
        val fragment = fragmentRef?.get() ?: return
        val efbMap = fragment.efbMap ?: return
        // Clearing the cache makes the next loadAllItems query the database again.
        items.clear()
        val keys = addedItems.keys.toList()
        for (key in keys) {
            efbMap.djMap.removeVectorById(key)
        }
        addedItems.clear()
    }

    /**
     * Syncs the drawn areas with the viewport: it fills the cache on first use, finds the visible
     * airspace ids, removes drawn areas that left the view and draws visible ones not yet drawn.
     */
    suspend fun loadAllItems(supportIntroMarkerLayer: Boolean) {
        val items1 = items
        val fragment = fragmentRef?.get() ?: return
        val map = fragment.efbMap ?: return
        if (items1.isEmpty()) {
            val result = withContext(Dispatchers.IO) {
                queryItemsFromDatabase()
            } ?: return
            // An empty or failed query leaves the cache empty, so the next call queries again.
            if (result.isEmpty()) {
                return
            }
            items1.addAll(result)
        }
        if (items1.isEmpty()) {
            return
        }
        // Keep only the areas inside the current viewport on the map
        val visibleAreaFinder = VisibleAreaFinder(map.mapView, items1)
        val visibleIds = visibleAreaFinder.findVisibleIds()
        // When nothing is visible, every drawn area is removed.
        if (visibleIds.isEmpty()) {
            val keys = addedItems.keys.toList()
            for (key in keys) {
                map.djMap.removeVectorById(key)
            }
            addedItems.clear()
            LogUtil2.errorTagged(tag, "loadAllItems visibleIds.isEmpty():${addedItems.size}")
            return
        }
        val allVisibleData = items1.filter { INAPIRestrictedItem -> visibleIds.contains(INAPIRestrictedItem.title) }
        val visibleTitles = allVisibleData.map { it.title }.toSet()
        val keys = addedItems.keys.toSet()
        // Drawn ids whose airspace is no longer visible are removed from both the map and
        // addedItems.
        val needRemoveIds = keys.filter { !visibleTitles.contains(it) }
        for (needRemoveId in needRemoveIds) {
            map.djMap.removeVectorById(needRemoveId)
            addedItems.remove(needRemoveId)
        }
        // Evaluated once before drawing, so several new styles sharing a title are each drawn
        // while addedItems keeps the last. For example, two circles for one airspace, both absent
        // from addedItems, are both added; on the next pass that title is present and neither is
        // added again.
        val needAddItems = allVisibleData.filter { visibleIds.contains(it.title) && !addedItems.containsKey(it.title) }
        for (areaItem in needAddItems) {
            // Dispatches on the segment type stored in id; a style missing its options is skipped
            // and not marked as drawn.
            when (areaItem.id) {
                "直线" -> {
                    val polygonOptions = areaItem.polygonOptions ?: continue
                    map.djMap.addPolygon(polygonOptions)
                    addedItems[areaItem.title] = areaItem
                }

                "圆", "圆形", "扇形", "椭圆" -> {
                    val circle = areaItem.circleOptions ?: continue
                    map.djMap.addCircle(circle)
                    addedItems[areaItem.title] = areaItem
                }

                else -> {}
            }
        }
        LogUtil2.errorTagged(tag, "loadAllItems allVisibleData:${allVisibleData.size} needAddItems:${needAddItems.size} needRemoveIds:${needRemoveIds.size}")
    }

    /**
     * Must be called before updateLayer or loadAllItems, which do nothing without a fragment.
     */
    fun attachFragment(fragment: FlightFragment) {
        fragmentRef = WeakReference(fragment)
    }

    /**
     * Turning the layer on shows a warning when the scale is past the supported limit but still
     * loads; turning it off clears everything. efbMap must be non-null when checked is true,
     * because it is force-unwrapped.
     */
    fun updateLayer(checked: Boolean) {
        LogUtil2.errorTagged(tag, "updateLayer checked:$checked")
        val fragment = fragmentRef?.get() ?: return
        val map = fragment.efbMap
        val lifecycleOwner = fragment.viewLifecycleOwner
        if (checked) {
            val zoomSupported = NaipMeltaNo.isScaleBarAtMost50000(map!!)
            if (!zoomSupported) {
                ToastUtil.getDefault().showToast("当前缩放级别不支持显示！")
            }
            val supportIntroMarkerLayer = NaipMeltaNo.isScaleBarAtMost20000(map)
            // The previous load is cancelled so that only the newest viewport sync runs.
            job?.cancel()
            job = null
            // Launched in the view lifecycle scope, so the load is cancelled when the fragment's
            // view is destroyed.
            job = lifecycleOwner.lifecycleScope.launch {
                loadAllItems(supportIntroMarkerLayer)
            }
        } else {
            clearAllItems()
        }
    }

    companion object {
        /**
         * Fill and stroke share one colour; fills are drawn at 0.4 alpha.
         */
        private val fillColor = Color.parseColor("#388BFF")
        private val strokeColor = Color.parseColor("#388BFF")
    }
}
