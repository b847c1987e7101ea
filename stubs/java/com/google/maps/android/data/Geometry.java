package com.google.maps.android.data;

/**
 * Stands in for android-maps-utils' Geometry (the library needs play-services-maps, which no
 * reachable registry serves): a geometry's KML type name and its coordinates.
 */
public interface Geometry<T> {
    String getGeometryType();

    T getGeometryObject();
}
