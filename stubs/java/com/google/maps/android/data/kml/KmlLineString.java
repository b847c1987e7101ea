package com.google.maps.android.data.kml;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.data.Geometry;

import java.util.List;

/**
 * Part of the android-maps-utils KML stand-in (that library needs play-services-maps, which no
 * reachable registry serves): a KML LineString with the altitude of each point.
 */
public class KmlLineString implements Geometry<List<LatLng>> {
    private final List<LatLng> coordinates;
    private final List<Double> altitudes;

    public KmlLineString(List<LatLng> coordinates, List<Double> altitudes) {
        this.coordinates = coordinates;
        this.altitudes = altitudes;
    }

    @Override
    public String getGeometryType() {
        return "LineString";
    }

    @Override
    public List<LatLng> getGeometryObject() {
        return coordinates;
    }

    public List<Double> getAltitudes() {
        return altitudes;
    }
}
