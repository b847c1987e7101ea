package com.amap.api.services.core;

/**
 * Stands in for the AMap search SDK's LatLonPoint (no reachable registry serves that SDK): a
 * latitude/longitude pair in the GCJ-02 datum.
 */
public class LatLonPoint {
    private final double latitude;
    private final double longitude;

    public LatLonPoint(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
