/*
 * Deprecated VTM marker item that keeps its EfbMarkerEx and picks its symbol once, at
 * construction, from that marker's type and point.
 */
package com.garsarel.map.vtm;

import com.garsarel.utils.MarkerUtils;

import org.oscim.layers.marker.MarkerItem;

@Deprecated
public class EfbMarkerItem extends MarkerItem {


    public EfbMarkerEx markerEx;

    public EfbMarkerItem(String uid, String title, EfbGeoPoint geoPoint, EfbMarkerEx markerEx) {
        // Both geoPoint and markerEx are dereferenced in this constructor, so neither may be null.
        super(uid, title, geoPoint.geoPoint);

        this.markerEx = markerEx;

        // type 9998 marks a route info marker
        if (markerEx.type == 9998 && (markerEx.efbMarkerPoint != null)) {
            this.setMarker(MarkerUtils.createRouteInfoSymbol(markerEx));
        } else {
            this.setMarker(MarkerUtils.createAirwayMarkerSymbol(markerEx));
        }

    }


}
