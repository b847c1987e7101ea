package com.baidu.mapapi.model;

/**
 * Stands in for the Baidu map SDK's LatLng (no reachable registry serves that SDK): a point in the
 * BD-09 datum.
 */
public class LatLng {
    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
