/*
 * Holds process-wide location state and converts and filters location fixes. AMap fixes become
 * CustomLocation objects that carry both the raw GCJ-02 pair and a WGS-84 conversion. In
 * multiple-point mode, filterLocation caches AMap GPS fixes in an ExpiringSet and lets
 * pollLocation decide whether to hand one on. pollLocation withholds a cached fix while the
 * platform provider reported one within 2000 ms, when the other provider's last fix is newer, or
 * when it repeats the last returned coordinates. The rest is plain shared flags and the latest
 * fix.
 */
package app.location;

import android.location.Location;
import android.location.LocationManager;

import com.amap.api.location.AMapLocation;
import com.brilator.module.ui.location.CustomCoordinateType;
import com.brilator.module.ui.location.CustomLocation;
import com.brilator.module.ui.location.MapLocationType;
import com.brilator.utils.AppUtils;
import com.brilator.utils.CoordinateTransform;
import com.brilator.utils.IdGenerator;
import com.garsarel.map.EfbLatLngPoint;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public class LocationManager2 {

    /**
     * volatile is required so the double-checked locking in getInstance never exposes a partly
     * constructed instance to another thread.
     */
    private static volatile LocationManager2 instance;

    private String tag = "LocationInstance";

    private final AtomicReference<Location> lastLocation = new AtomicReference<>();

    private boolean ready = false;

    private boolean locationEnabled = false;

    /**
     * Holds GPS-type AMap fixes collected in multiple-point mode; pollLocation takes the last
     * entry of its snapshot as the candidate, and the set is built with 30 as its expiry setting.
     */
    private final ExpiringSet<CustomLocation> locationCache = new ExpiringSet<>(30);

    /**
     * Stamped with wall-clock time on the first multiple-point call and left set afterwards, since
     * the check only fires while it is 0.
     */
    private long multipleStartTime = 0;

    /**
     * Last fix pollLocation handed out; it is compared by exact latitude and longitude to suppress
     * repeats.
     */
    private Location lastReturned;

    public static LocationManager2 getInstance() {
        if (instance == null) {
            synchronized (LocationManager2.class) {
                if (instance == null) {
                    instance = new LocationManager2();
                }
            }
        }
        return instance;
    }

    public static CustomLocation fromAMapLocation(AMapLocation aMapLocation) {
        int locationType = aMapLocation.getLocationType();

        // WIFI and cell fixes are labelled with the network provider; every other AMap type, GPS
        // included, gets the GPS provider.
        CustomLocation customLocation = new CustomLocation(
                (
                        locationType == com.amap.api.location.AMapLocation.LOCATION_TYPE_WIFI ||
                                locationType == com.amap.api.location.AMapLocation.LOCATION_TYPE_CELL
                ) ? LocationManager.NETWORK_PROVIDER : LocationManager.GPS_PROVIDER
        );

        // AMap coordinates are GCJ-02 and are kept as the offset pair, while the main latitude and
        // longitude receive the WGS-84 conversion below.
        customLocation.setOffsetLatitude(aMapLocation.getLatitude());
        customLocation.setOffsetLongitude(aMapLocation.getLongitude());

        // gcj02ToWgs84 is called longitude first, and its result is read the same way: wgs[0] is
        // longitude and wgs[1] is latitude.
        double[] wgs = CoordinateTransform.gcj02ToWgs84(aMapLocation.getLongitude(), aMapLocation.getLatitude());
        customLocation.setCoordinateType(CustomCoordinateType.GAODE);
        customLocation.setLatitude(wgs[1]);
        customLocation.setLongitude(wgs[0]);


        // The raw AMap type is kept so filterLocation can pick out GPS fixes for the cache.
        customLocation.setType(locationType);

        customLocation.setAltitude(aMapLocation.getAltitude());
        customLocation.setBearing(aMapLocation.getBearing());
        customLocation.setAccuracy(aMapLocation.getAccuracy());
        customLocation.setSpeed(aMapLocation.getSpeed());

        customLocation.setAccuracy(aMapLocation.getAccuracy());
        customLocation.setTime(aMapLocation.getTime());

        // Optional accuracies are copied only when AMap reports them; otherwise CustomLocation
        // keeps whatever defaults it has.
        if (aMapLocation.hasVerticalAccuracy()) {
            customLocation.setVerticalAccuracyMeters(aMapLocation.getVerticalAccuracyMeters());
        }
        if (aMapLocation.hasSpeedAccuracy()) {
            customLocation.setSpeedAccuracyMetersPerSecond(aMapLocation.getSpeedAccuracyMetersPerSecond());
        }
        if (aMapLocation.hasBearingAccuracy()) {
            customLocation.setBearingAccuracyDegrees(aMapLocation.getBearingAccuracyDegrees());
        }

        return customLocation;
    }

    /**
     * The record is stamped with the current wall-clock and monotonic time plus a fresh id, not
     * with the fix's own time.
     */
    public static LocationPosition toLocationRecord(Location location) {
        LocationPosition locationPosition = new LocationPosition();
        locationPosition.setId(IdGenerator.generateId());
        locationPosition.setLocationTime(System.currentTimeMillis());
        locationPosition.setNanoTime(System.nanoTime());
        locationPosition.setLatLngPoint(new EfbLatLngPoint(location.getLatitude(), location.getLongitude()));
        locationPosition.setAltitude(location.getAltitude());
        locationPosition.setBearing(location.getBearing());

        // Speed is copied even when absent, so readers must check the speedEnabled flag before
        // trusting it.
        locationPosition.setSpeedEnabled(location.hasSpeed());
        locationPosition.setCurrentSpeed(location.getSpeed());
        locationPosition.setHorizontalAccuracyMeters(location.getAccuracy());

        if (location.hasVerticalAccuracy()) {
            locationPosition.setVerticalAccuracyMeters(location.getVerticalAccuracyMeters());
        }
        if (location.hasSpeedAccuracy()) {
            locationPosition.setSpeedAccuracyMetersPerSecond(location.getSpeedAccuracyMetersPerSecond());
        }
        if (location.hasBearingAccuracy()) {
            locationPosition.setBearingAccuracyDegrees(location.getBearingAccuracyDegrees());
        }
        return locationPosition;
    }


    public Location getLastLocation() {
        return lastLocation.get();

    }

    public Location pollLocation() {
        long timeSinceLastGaodeLocation;
        if (AppUtils.isHarmonyOs()) {
            timeSinceLastGaodeLocation = HuaweiLocationProvider.getInstance().getTimeSinceLastLocation();
        } else {
            timeSinceLastGaodeLocation = SystemLocationProvider.getInstance().getTimeSinceLastLocation();
        }

        // Unless the provider returns -1, a provider fix within the last 2000 ms suppresses the
        // cache. For example, 1500 returns null, while 2500 falls through to the cache.
        if (timeSinceLastGaodeLocation != -1 && timeSinceLastGaodeLocation <= 2000) {
            return null;
        }

            // Expired entries are dropped first, so an empty snapshot means no recent cached GPS
            // fix and the call returns null.
            locationCache.evictExpired();
            List<CustomLocation> snapshot = locationCache.snapshot();
            if (snapshot.isEmpty()) return null;
            Location polledLocation = snapshot.get(snapshot.size() - 1);
            // The first successful poll returns the candidate without the newer-source and
            // duplicate checks.
            if (lastReturned == null) {
                lastReturned = polledLocation;
                return polledLocation;
            }

            // 如果另一定位来源的最新位置比高德最新位置新, 就不返回高德位置
            Location lastGoogleLocation = HuaweiLocationProvider.getInstance().getLastLocation2();
            // Compares fix times: if the other provider's last fix is newer, this call yields null
            // and lastReturned stays unchanged.
            if (lastGoogleLocation != null && (lastGoogleLocation.getTime() > polledLocation.getTime())) return null;

            // 如果高德最新坐标和 缓存返回中最后一个坐标相等, 就不返回
            if (lastReturned.getLatitude() == polledLocation.getLatitude() &&
                    lastReturned.getLongitude() == polledLocation.getLongitude()) {
                // The coordinates equal the last returned ones by exact double comparison, so
                // nothing new is reported.
                return null;
            }

            // Remembered for the duplicate check on the next poll.
            lastReturned = polledLocation;
            return polledLocation;
    }

    public boolean getLocationEnabled() {
        return locationEnabled;
    }

    /**
     * 对得到的定位进行过滤
     *
     * @param loop         定位模式
     * @param realLocation 原始定位
     * @return 过滤后的定位
     */
    public Location filterLocation(MapLocationType loop, Location realLocation, boolean isEmulatorDebug) {
        // 多点定位模式下对得到的定位信息进行缓存
        if (loop == MapLocationType.LOCATION_MULTIPLE) {

            // 记录定位开始时间
            if (multipleStartTime == 0) multipleStartTime = System.currentTimeMillis();

            // Only CustomLocations marked GAODE go through the cache; every other location passes
            // straight through. Non-GPS AMap fixes are not cached but still trigger a poll, which
            // may return an earlier cached GPS fix.
            if (realLocation instanceof CustomLocation) {
                CustomLocation customLocation = ((CustomLocation) realLocation);
                if (customLocation.getCoordinateType() == CustomCoordinateType.GAODE) {
                    if (((CustomLocation) realLocation).getType() == AMapLocation.LOCATION_TYPE_GPS) {
                        locationCache.add(((CustomLocation) realLocation));
                    }
                    // Returns whatever pollLocation decides, possibly null, in place of
                    // realLocation.
                    return pollLocation();
                } else return realLocation;
            } else return realLocation;
        }
        // 其他模式直接返回定位信息
        else {
            return realLocation;
        }
    }

    public void setLastLocation(Location location) {
        // The AtomicReference lets other threads read the latest fix without locking.
        lastLocation.set(location);
    }

    public void setReady(boolean ready) {
        this.ready = ready;
    }

    public void setLocationEnabled(boolean locationEnabled) {
        this.locationEnabled = locationEnabled;
    }
}
