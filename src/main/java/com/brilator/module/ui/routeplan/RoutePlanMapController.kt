/*
 * Draws a route plan on the map owned by the parent FlightFragment, using one marker layer and one
 * vector layer. attachFragment must run first: it takes the map and creates and adds both layers,
 * and until then every drawing call does nothing through safe calls. updateLine clears both
 * layers, centres on the current item, then adds markers and builds a polyline, which it keeps in
 * `line`. refreshLine only restyles that kept line. release clears the layers and drops the layer
 * and fragment references.
 */
package com.brilator.module.ui.routeplan

import androidx.core.content.ContextCompat
import app.mapsearch.MapSearch
import com.brilator.app.BaseApplication
import com.brilator.entities.LinePoint
import com.brilator.module.ui.shortestpath.PathPlanningKey
import com.brilator.utils.AppLog
import com.brilator.utils.AppSettings
import com.brilator.utils.UserPrefs
import com.brilator.views.fragment.flightmap.FlightFragment
import com.brilator.views.sanhu.R
import com.garsarel.map.EfbLatLngPoint
import com.garsarel.map.EfbLine
import com.garsarel.map.EfbMap
import com.garsarel.map.EfbMarker
import com.garsarel.map.vtm.VtmEfbMap
import com.garsarel.map.vtm.VtmEfbMarkerLayer
import com.garsarel.map.vtm.VtmEfbVectorLayer
import com.garsarel.utils.MapUtils
import java.lang.ref.WeakReference

class RoutePlanMapController {
    private var fragmentRef: WeakReference<RoutePlanFragment>? = null
    private var map: EfbMap? = null
    private var vectorLayer: VtmEfbVectorLayer? = null
    private var markerLayer: VtmEfbMarkerLayer? = null
    private var line: EfbLine? = null

    /**
     * Each call makes a new random id, and the icon is looked up from the string in lp.type, which
     * updateLine may have rewritten just before.
     */
    private fun createMarker(lp: LinePoint): EfbMarker {
        return EfbMarker().apply {
            id = MapUtils.UUIDGenerator()
            point = EfbLatLngPoint(lp.lat, lp.lng)
            title = lp.name
            icon = ContextCompat.getDrawable(BaseApplication.appContext, MapSearch.iconFromString(lp.type))
        }
    }

    fun clearLayers() {
        // Both layers are null before attachFragment, after release, or when the parent is not a
        // FlightFragment; clearing is skipped in those cases.
        if (markerLayer == null || vectorLayer == null) return
        markerLayer?.clear()
        markerLayer?.update()
        vectorLayer?.clear()
        vectorLayer?.update()
    }

    fun release() {
        clearLayers()
        markerLayer = null
        vectorLayer = null
        fragmentRef?.clear()
        fragmentRef = null
    }

    fun setMapPosition(latLngPoint: EfbLatLngPoint) {
        map?.setPosition(latLngPoint)
    }

    fun attachFragment(fragment: RoutePlanFragment) {
        fragmentRef = WeakReference(fragment)
        val parent = fragment.parentFragment ?: return
        if (parent is FlightFragment) {
            map = parent.efbMap
            // The layers are built for the VTM map type. If the parent is not a FlightFragment,
            // map and layers stay null and later drawing has no effect.
            vectorLayer = VtmEfbVectorLayer(map as VtmEfbMap?).also { v -> map?.addLayer(v) }
            markerLayer = VtmEfbMarkerLayer(map as VtmEfbMap?).also { mk -> map?.addLayer(mk) }
        }
    }

    fun updateLine(adapterList: List<LinePoint>, currentItem: LinePoint): Boolean {
        AppLog.errorTagged("RoutePlanMapInstance", "updateLine currentItem:${currentItem}")
        clearLayers()
        // This runs after clearLayers, so an item with no pointId or name leaves the map empty and
        // returns false.
        if (currentItem.pointId == null || currentItem.pointId.isEmpty() || currentItem.name == null || currentItem.name.isEmpty()) return false
        // Drop points equal to the one right before them
        val temp = adapterList.filterIndexed { index, linePoint -> if (index > 0) linePoint != adapterList[index - 1] else true }
        // Only adjacent repeats are dropped, so [A, A, B, A] becomes [A, B, A].
        if (temp.isEmpty()) return false
        setMapPosition(EfbLatLngPoint(currentItem.lat, currentItem.lng))
        // A single point gets a marker only. Its type is not rewritten, its id and name are not
        // checked, and `line` keeps whatever it held before.
        if (temp.size == 1) {
            val marker = createMarker(temp[0])
            markerLayer?.add(marker)
            markerLayer?.update()
            return true
        }
        val ll = mutableListOf<EfbLatLngPoint>()
        temp.forEach { point ->
            if (point.id != null && point.id.isNotEmpty() && point.name != null && point.name.isNotEmpty()) {
                // Points without an id or name get no marker and no vertex. For the rest, the
                // planning key picks the icon index string that createMarker resolves; unmatched
                // keys get "0".
                point.type = when {
                    point.planningKeyValue == PathPlanningKey.VOR.value -> MapSearch.iconIndexString(com.brilator.views.sanhu.R.mipmap.vor4, AppSettings.R)
                    point.planningKeyValue == PathPlanningKey.NDB.value -> MapSearch.iconIndexString(com.brilator.views.sanhu.R.mipmap.ndb, AppSettings.R)
                    point.planningKeyValue == PathPlanningKey.HLP.value -> MapSearch.iconIndexString(com.brilator.views.sanhu.R.mipmap.hangludian4, AppSettings.R)
                    point.planningKeyValue == PathPlanningKey.TH.value -> MapSearch.iconIndexString(com.brilator.views.sanhu.R.drawable.airport_navigation, AppSettings.R)
                    point.planningKeyValue == PathPlanningKey.MH.value -> MapSearch.iconIndexString(com.brilator.views.sanhu.R.drawable.airport_civil, AppSettings.R)
                    else -> "0"
                }
                val marker = createMarker(point)
                markerLayer?.add(marker)
                markerLayer?.update()
                ll.add(EfbLatLngPoint(point.lat, point.lng))
            }
        }
        // If every point was skipped, no line is built and `line` keeps its previous value.
        if (ll.isEmpty()) return false
        line = EfbLine().apply {
            // Colour and width come from user preferences, with the given fallbacks; refreshLine
            // reads the same keys.
            lineColor = UserPrefs.getPref<Int>("fillColor", -16776961).toInt()
            lineWidth = UserPrefs.getPref<Float>("fillWidth", 0.2f).toFloat()
            showAngle = true
            showDistance = true
            points = ll
        }.also {
            vectorLayer?.add(it)
            vectorLayer?.update()
        }
        return true
    }

    fun refreshLine() {
        // There is nothing to restyle until updateLine has built a line and the vector layer
        // exists.
        if (line == null || vectorLayer == null) return
        line!!.run {
            // A line with no points is left as it is; only colour and width are reapplied, without
            // rebuilding the markers.
            if (points != null && points.isEmpty()) return
            lineColor = UserPrefs.getPref<Int>("fillColor", -16776961).toInt()
            lineWidth = UserPrefs.getPref<Float>("fillWidth", 0.2f).toFloat()
            vectorLayer?.update(line!!)
            vectorLayer?.update()
        }
    }


}
