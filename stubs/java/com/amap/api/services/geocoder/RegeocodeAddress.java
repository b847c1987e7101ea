package com.amap.api.services.geocoder;

/**
 * Stands in for the AMap search SDK (com.amap.api.services, whose newest served version lacks the
 * privacy calls the app makes): a plain stand-in, there is no geocoding service here. An address found for a point.
 */
public class RegeocodeAddress {
    private String formatAddress;

    public String getFormatAddress() {
        return formatAddress;
    }

    public void setFormatAddress(String formatAddress) {
        this.formatAddress = formatAddress;
    }
}
