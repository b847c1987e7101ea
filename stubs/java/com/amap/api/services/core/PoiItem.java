package com.amap.api.services.core;

/**
 * Stands in for the AMap search SDK's PoiItem (no reachable registry serves that SDK): one place
 * found by a POI search.
 */
public class PoiItem {
    private final String poiId;
    private final String title;
    private final LatLonPoint latLonPoint;

    public PoiItem(String poiId, LatLonPoint latLonPoint, String title) {
        this.poiId = poiId;
        this.latLonPoint = latLonPoint;
        this.title = title;
    }

    public String getPoiId() {
        return poiId;
    }

    public String getTitle() {
        return title;
    }

    public LatLonPoint getLatLonPoint() {
        return latLonPoint;
    }
}
