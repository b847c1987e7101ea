package com.amap.api.services.core;

/**
 * Stands in for the AMap search SDK's AMapException (the AMap POI search SDK that the app needs is
 * served by no reachable registry): the result codes the search stand-in reports.
 */
public class AMapException extends Exception {
    public static final int CODE_AMAP_SUCCESS = 1000;
    /** The search service cannot be reached from here. */
    public static final int CODE_AMAP_CLIENT_NETWORK_EXCEPTION = 1802;

    public AMapException(String message) {
        super(message);
    }
}
