package com.google.android.gms.maps.model;

/**
 * Stands in for play-services-maps' LatLng (Google's Maps SDK is served by no reachable registry;
 * the KML parser stand-in of android-maps-utils hands points on in it).
 */
public final class LatLng {
    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
