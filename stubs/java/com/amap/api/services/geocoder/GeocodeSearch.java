package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stands in for the AMap search SDK (com.amap.api.services, whose newest served version lacks the
 * privacy calls the app makes): a plain stand-in, there is no geocoding service here. Every reverse geocoding answers, on the main thread, with no address and the service's
 * "unavailable" code, so the app falls back to the text it already has.
 */
public class GeocodeSearch {
    /** The code of an answer without a service. */
    public static final int CODE_SERVICE_UNAVAILABLE = 1802;

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }

    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public void getFromLocationAsyn(RegeocodeQuery query) {
        final OnGeocodeSearchListener target = listener;
        if (target == null) return;
        new Handler(Looper.getMainLooper()).post(
                () -> target.onRegeocodeSearched(new RegeocodeResult(query, null), CODE_SERVICE_UNAVAILABLE));
    }
}
