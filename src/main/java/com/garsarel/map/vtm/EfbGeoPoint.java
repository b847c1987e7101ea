/*
 * Wraps a VTM GeoPoint built from latitude and longitude. The getters read it back and return 0 if
 * the public field has been set to null.
 */
package com.garsarel.map.vtm;

import org.oscim.core.GeoPoint;

public class EfbGeoPoint {

    public GeoPoint geoPoint;


    public EfbGeoPoint(double latitude, double longitude) {
        geoPoint = new GeoPoint(latitude, longitude);
    }

    public double getLatitude() {
        return geoPoint == null ? 0 : geoPoint.getLatitude();
    }

    public double getLongitude() {
        return geoPoint == null ? 0 : geoPoint.getLongitude();
    }
}
