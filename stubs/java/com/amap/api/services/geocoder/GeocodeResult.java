package com.amap.api.services.geocoder;

/**
 * Stands in for the AMap search SDK (com.amap.api.services, whose newest served version lacks the
 * privacy calls the app makes): a plain stand-in, there is no geocoding service here. The answer to an address search.
 */
public class GeocodeResult {
}
