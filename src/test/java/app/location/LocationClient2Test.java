/*
 * Two Robolectric tests run LocationClient2 with the system engine against the shadowed
 * LocationManager and record what reaches its PositionListener. Recorder sorts the callbacks into
 * three lists: fixes, stale deliveries and errors. The first test grants fine location, enables
 * the GPS provider and simulates a fix before starting, another while running and a third after
 * stopLocation. The second test denies both location permissions and expects only an error.
 */
package app.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.brilator.module.ui.location.MapLocationType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLocationManager;

import java.util.ArrayList;
import java.util.List;

/** Positioning: the system engine hands the GPS fixes on to the location service's listener. */
@RunWith(RobolectricTestRunner.class)
public class LocationClient2Test {

    /**
     * Keeps each kind of callback in its own list so the tests can count them separately.
     */
    private static class Recorder implements PositionListener {
        final List<Location> fixes = new ArrayList<>();
        final List<String> errors = new ArrayList<>();
        final List<Location> stale = new ArrayList<>();

        @Override public void onError(String error) { errors.add(error); }
        /**
         * Every deliverLocation call is recorded as stale, whatever the realtime flag says.
         */
        @Override public void deliverLocation(Location location, boolean realtime) { stale.add(location); }
        @Override public void onLocationChanged(Location location) { fixes.add(location); }
        /**
         * Status and provider callbacks are ignored; the tests never check them.
         */
        @Override public void onStatusChanged(String provider, int status, Bundle extras) { }
        @Override public void onProviderEnabled(String provider) { }
        @Override public void onProviderDisabled(String provider) { }
    }

    /**
     * A GPS-provider fix stamped with the current wall-clock time.
     */
    private static Location fix(double lat, double lng) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lng);
        location.setTime(System.currentTimeMillis());
        return location;
    }

    @Test
    public void systemEngineDeliversEachGpsFixUntilStopped() {
        Application app = RuntimeEnvironment.getApplication();
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        ShadowLocationManager shadow = Shadows.shadowOf(manager);
        // The provider is enabled so the shadow manager hands out fixes.
        shadow.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // A fix simulated before start becomes the last known location, which the client delivers
        // first.
        shadow.simulateLocation(fix(39.90, 116.40));

        Recorder recorder = new Recorder();
        // The builder is given the app context, the recorder, a 0 ms minimum interval and the
        // system engine.
        LocationClient2 client = new LocationClient2().toBuilder()
                .setContext(app)
                .setListener(recorder)
                .setMinIntervalMillis(0)
                .setLocationType(MapLocationType.LOCATION_SYSTEM)
                .build();
        client.startLocation();
        // the last known fix comes first, marked stale
        assertEquals(1, recorder.stale.size());

        shadow.simulateLocation(fix(39.91, 116.41));
        // Idling the main looper runs the listener callbacks posted to it.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, recorder.fixes.size());
        assertEquals(39.91, recorder.fixes.get(0).getLatitude(), 1e-9);
        // After starting, the system provider singleton exists and reports a non-negative time
        // since its last fix.
        assertNotNull(SystemLocationProvider.getInstance());
        assertTrue(SystemLocationProvider.getInstance().getTimeSinceLastLocation() >= 0);

        client.stopLocation();
        // A fix after stopLocation must leave the fix count at one.
        shadow.simulateLocation(fix(39.92, 116.42));
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, recorder.fixes.size());
    }

    @Test
    public void withoutPermissionTheListenerIsToldAndNoFixArrives() {
        Application app = RuntimeEnvironment.getApplication();
        // Both fine and coarse location are denied, so neither permission is available to the
        // client.
        Shadows.shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Recorder recorder = new Recorder();
        new LocationClient2().toBuilder().setContext(app).setListener(recorder)
                .setLocationType(MapLocationType.LOCATION_SYSTEM).build().startLocation();
        // Exactly one error reaches the listener, and no fix arrives.
        assertEquals(1, recorder.errors.size());
        assertTrue(recorder.fixes.isEmpty());
    }
}
