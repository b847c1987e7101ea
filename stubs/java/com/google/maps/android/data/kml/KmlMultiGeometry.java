package com.google.maps.android.data.kml;

import com.google.maps.android.data.Geometry;

import java.util.List;

/**
 * Part of the android-maps-utils KML stand-in (that library needs play-services-maps, which no
 * reachable registry serves): a KML MultiGeometry holding its parts.
 */
public class KmlMultiGeometry implements Geometry<List<Geometry>> {
    private final List<Geometry> geometries;

    public KmlMultiGeometry(List<Geometry> geometries) {
        this.geometries = geometries;
    }

    @Override
    public String getGeometryType() {
        return "MultiGeometry";
    }

    @Override
    public List<Geometry> getGeometryObject() {
        return geometries;
    }
}
