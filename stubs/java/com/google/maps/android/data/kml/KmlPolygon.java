package com.google.maps.android.data.kml;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.data.Geometry;

import java.util.ArrayList;
import java.util.List;

/**
 * Part of the android-maps-utils KML stand-in (that library needs play-services-maps, which no
 * reachable registry serves): a KML Polygon, outer ring first, then the inner rings.
 */
public class KmlPolygon implements Geometry<List<List<LatLng>>> {
    private final List<LatLng> outerBoundary;
    private final List<List<LatLng>> innerBoundaries;

    public KmlPolygon(List<LatLng> outerBoundary, List<List<LatLng>> innerBoundaries) {
        this.outerBoundary = outerBoundary;
        this.innerBoundaries = innerBoundaries;
    }

    @Override
    public String getGeometryType() {
        return "Polygon";
    }

    @Override
    public List<List<LatLng>> getGeometryObject() {
        List<List<LatLng>> rings = new ArrayList<>();
        rings.add(outerBoundary);
        rings.addAll(innerBoundaries);
        return rings;
    }

    public List<LatLng> getOuterBoundaryCoordinates() {
        return outerBoundary;
    }
}
