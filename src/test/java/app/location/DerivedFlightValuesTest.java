package app.location;

import static org.junit.Assert.assertEquals;

import android.location.Location;
import android.location.LocationManager;

import com.brilator.module.ui.location.MapLocationType;
import com.garsarel.map.EfbLatLngPoint;
import com.garsarel.utils.TopoUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.TimeUnit;

/**
 * The values the status bar derives from fixes: ground speed between two fixes (GPS speed kept
 * unless the derived one lies within its accuracy), speed in knots, and the position filter that
 * passes fixes of single-engine modes through.
 */
@RunWith(RobolectricTestRunner.class)
public class DerivedFlightValuesTest {

    private static LocationPosition point(double lat, double lng, long seconds, float gpsSpeed, boolean speedEnabled, float accuracy) {
        LocationPosition p = new LocationPosition();
        p.setLatLngPoint(new EfbLatLngPoint(lat, lng));
        p.setNanoTime(TimeUnit.SECONDS.toNanos(seconds));
        p.setCurrentSpeed(gpsSpeed);
        p.setSpeedEnabled(speedEnabled);
        p.setSpeedAccuracyMetersPerSecond(accuracy);
        return p;
    }

    @Test
    public void groundSpeedComesFromDistanceOverTimeOrTheGpsReading() {
        LocationPosition first = point(30.0, 120.0, 0, 0f, true, 0f);
        LocationPosition tenSecondsLater = point(30.0, 120.005, 10, 0f, false, 0f);
        double metres = TopoUtils.distance(first.getLatLngPoint(), tenSecondsLater.getLatLngPoint());

        // no GPS speed: derived from the two fixes
        assertEquals(metres / 10, LocationBackgroundUtils.INSTANCE.computeSpeed(first, tenSecondsLater), 1e-6);
        // same instant: the GPS reading
        LocationPosition sameInstant = point(30.0, 120.005, 0, 42f, true, 1f);
        assertEquals(42.0, LocationBackgroundUtils.INSTANCE.computeSpeed(first, sameInstant), 1e-6);
        // derived value inside the GPS accuracy band is taken, outside it the GPS reading
        float derived = (float) (metres / 10);
        LocationPosition inBand = point(30.0, 120.005, 10, derived + 1f, true, 2f);
        assertEquals(metres / 10, LocationBackgroundUtils.INSTANCE.computeSpeed(first, inBand), 1e-6);
        LocationPosition outOfBand = point(30.0, 120.005, 10, derived + 10f, true, 2f);
        assertEquals(derived + 10f, LocationBackgroundUtils.INSTANCE.computeSpeed(first, outOfBand), 1e-4);
        // GPS says standing still
        LocationPosition standing = point(30.0, 120.005, 10, 0f, true, 1f);
        assertEquals(0.0, LocationBackgroundUtils.INSTANCE.computeSpeed(first, standing), 0.0);
    }

    @Test
    public void knotsBarConvertsMetresPerSecond() {
        assertEquals("19.4", LocationBackgroundUtils.INSTANCE.buildSpeedKnotsBar(10.0).getContent());
    }

    @Test
    public void singleEngineFixesPassTheFilterUnchanged() {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(31.2);
        fix.setLongitude(121.5);
        assertEquals(fix, LocationManager2.getInstance().filterLocation(MapLocationType.LOCATION_SYSTEM, fix, false));
    }
}
