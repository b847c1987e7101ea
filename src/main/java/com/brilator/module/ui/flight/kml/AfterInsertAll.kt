/*
 * After imported placemarks are stored, this refreshes only the map layers whose geometry type is
 * a key in plotMap, then centres the map on the first placemark of the optional position document.
 * Line and region events are posted on the default EventBus before the matching layer reloads.
 */
package com.brilator.module.ui.flight.kml

import com.vellerio.kmlparserlibrary.data.CustomDocument
import com.brilator.beans.event.EventUpdateDb
import com.brilator.module.di.persistence.mapping.MapItem
import com.brilator.module.ui.flight.FlightLayerUtil
import com.brilator.module.ui.meltano.MapLayerInstance
import com.brilator.views.fragment.flightmap.FlightFragment
import com.garsarel.map.EfbLatLngPoint
import com.garsarel.utils.GeoTools
import kotlin.jvm.internal.Ref
import org.greenrobot.eventbus.EventBus

suspend fun afterInsertAll(
    plotMap: Map<String, MutableList<CustomDocument.CustomPlacemark>>,
    frag: FlightFragment,
    needRefreshRegionList: Ref.BooleanRef,
    layerInstance: MapLayerInstance,
    points: List<MapItem>,
    positionItem: CustomDocument?
) {
    if (plotMap.containsKey("LineString")) {
        EventBus.getDefault().post(EventUpdateDb(EventUpdateDb.DataBaseType.LINE).apply { setMove(false) })
        FlightLayerUtil.getInstance().reloadLines(frag)
    }

    // Regions also refresh when the shared flag is set, for example by PolygonFlagCollector seeing
    // a Polygon emission, even if plotMap has no Polygon key.
    if (plotMap.containsKey("Polygon") || needRefreshRegionList.element) {
        EventBus.getDefault().post(EventUpdateDb(EventUpdateDb.DataBaseType.REGION))
        FlightLayerUtil.getInstance().refreshAreas(frag)
    }

    if (plotMap.containsKey("Point")) {
        layerInstance.setLayerItems(points, "1", "1")
    }

    val targetPlacemark = positionItem?.placemarkList?.firstOrNull()
    targetPlacemark?.pointList?.run {
        if (isNotEmpty()) {
            // A null centre leaves the map position unchanged.
            GeoTools.getCenterPosition(map { pt -> EfbLatLngPoint(pt.lat, pt.lng) }.toMutableList())?.let {
                frag.efbMap.setPosition(it)
            }
        }
    }
}
