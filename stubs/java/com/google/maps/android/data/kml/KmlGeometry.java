package com.google.maps.android.data.kml;

import com.google.maps.android.data.Geometry;

/**
 * Part of the android-maps-utils KML stand-in (that library needs play-services-maps, which no
 * reachable registry serves): a geometry with only a type name, used for gx:Track and
 * gx:MultiTrack, whose points the caller reads from the KML text itself.
 */
class KmlGeometry implements Geometry<Object> {
    private final String type;

    KmlGeometry(String type) {
        this.type = type;
    }

    @Override
    public String getGeometryType() {
        return type;
    }

    @Override
    public Object getGeometryObject() {
        return null;
    }
}
