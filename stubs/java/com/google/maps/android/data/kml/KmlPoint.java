package com.google.maps.android.data.kml;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.data.Geometry;

/**
 * Part of the android-maps-utils KML stand-in (that library needs play-services-maps, which no
 * reachable registry serves): a KML Point.
 */
public class KmlPoint implements Geometry<LatLng> {
    private final LatLng coordinates;
    private final Double altitude;

    public KmlPoint(LatLng coordinates, Double altitude) {
        this.coordinates = coordinates;
        this.altitude = altitude;
    }

    @Override
    public String getGeometryType() {
        return "Point";
    }

    @Override
    public LatLng getGeometryObject() {
        return coordinates;
    }

    public Double getAltitude() {
        return altitude == null ? 0.0 : altitude;
    }
}
