/*
 * Wraps the system GPS provider in one shared instance. start registers a single internal
 * LocationListener with the LocationManager on the main looper and forwards its fixes and provider
 * changes to the PositionListener passed in. stop unregisters that listener and drops the
 * PositionListener. Each fix stamps lastLocationTime from TickClock, so getTimeSinceLastLocation
 * measures the age of the latest fix on that same clock.
 */
package app.location;

import android.annotation.SuppressLint;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

/**
 * The Android system's own positioning (GPS provider). Fixes go to the listener as they come; the
 * last known fix is handed on first, marked stale. It keeps the tick time of the last fix so the
 * fused mode can tell whether it is still delivering.
 */
public class SystemLocationProvider {

    /**
     * volatile lets the double-checked locking in getInstance work: no thread can see a partly
     * built instance.
     */
    private static volatile SystemLocationProvider instance;

    private PositionListener listener;
    /**
     * 0 means no fix yet; getTimeSinceLastLocation then returns -1.
     */
    private volatile long lastLocationTime = 0;

    /**
     * One listener object is kept for the whole life of the provider, so each removeUpdates call
     * removes exactly the registration made by start.
     */
    private final LocationListener systemListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            // The stamp is the TickClock's last tick, not the fix's own time, so ages are compared
            // in tick time.
            lastLocationTime = TickClock.getInstance().getLastTickMillis();
            if (listener != null) listener.onLocationChanged(location);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
            if (listener != null) listener.onProviderEnabled(provider);
        }

        @Override
        public void onProviderDisabled(String provider) {
            if (listener != null) listener.onProviderDisabled(provider);
        }
    };

    public static SystemLocationProvider getInstance() {
        if (instance == null) {
            synchronized (SystemLocationProvider.class) {
                if (instance == null) instance = new SystemLocationProvider();
            }
        }
        return instance;
    }

    @SuppressLint("MissingPermission")
    public void start(LocationManager locationManager, long minIntervalMillis, float minDistance, PositionListener listener) {
        this.listener = listener;
        try {
            // Removing first means a repeated start replaces the old registration instead of
            // adding a second one.
            locationManager.removeUpdates(systemListener);
            Location last = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            // The cached fix goes out flagged true before live updates are requested; with no
            // cached fix, nothing arrives until the first live one.
            if (last != null && listener != null) listener.deliverLocation(last, true);
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, minIntervalMillis, minDistance,
                    systemListener, Looper.getMainLooper());
        } catch (SecurityException | IllegalArgumentException e) {
            // Failures go to the listener instead of being thrown; a missing location permission
            // shows up here as SecurityException.
            if (listener != null) listener.onError("系统定位 startLocation:" + e.getMessage());
        }
    }

    public void stop(LocationManager locationManager) {
        if (locationManager != null) locationManager.removeUpdates(systemListener);
        // After this, late system callbacks reach nothing because of the null checks;
        // lastLocationTime is kept, so the age keeps growing after stop.
        listener = null;
    }

    public long getTimeSinceLastLocation() {
        // For example, a fix stamped at 10000 with the last tick at 12500 gives 2500.
        if (lastLocationTime == 0) return -1L;
        return TickClock.getInstance().getLastTickMillis() - lastLocationTime;
    }
}
