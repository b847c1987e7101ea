package com.amap.api.services.geocoder;

/**
 * Stands in for the AMap search SDK (com.amap.api.services, whose newest served version lacks the
 * privacy calls the app makes): a plain stand-in, there is no geocoding service here. The answer to a RegeocodeQuery; its address is null when none was found.
 */
public class RegeocodeResult {
    private final RegeocodeQuery query;
    private final RegeocodeAddress regeocodeAddress;

    public RegeocodeResult(RegeocodeQuery query, RegeocodeAddress regeocodeAddress) {
        this.query = query;
        this.regeocodeAddress = regeocodeAddress;
    }

    public RegeocodeQuery getRegeocodeQuery() {
        return query;
    }

    public RegeocodeAddress getRegeocodeAddress() {
        return regeocodeAddress;
    }
}
