/*
 * Mutable holder for one position fix: identifier, wall-clock and nanosecond timestamps, map
 * point, speed with its enabled flag, altitude, bearing and four accuracy values. Values are set
 * one by one through setters and read back through getters, though bearing and the horizontal,
 * vertical and bearing accuracies have setters only and are visible solely through toString.
 * Nothing is validated, so every field holds whatever the caller stores.
 */
package app.location;

import com.garsarel.map.EfbLatLngPoint;

public class LocationPosition {
    private String id;
    private long locationTime;
    /**
     * Kept separately from locationTime; no setter relates or checks the two.
     */
    private long nanoTime;
    private EfbLatLngPoint latLngPoint;
    /**
     * Stored independently of currentSpeed; the class does not zero the speed when this is false.
     */
    private boolean speedEnabled;
    private float currentSpeed;
    private double altitude; // 高度
    // === 精度字段 ===
    private float mHorizontalAccuracyMeters = 0f;
    private float mVerticalAccuracyMeters = 0f;
    private float mSpeedAccuracyMetersPerSecond = 0f;
    private float mBearingAccuracyDegrees = 0f;
    private float bearing;
    public double getAltitude() {
        return altitude;
    }

    public float getCurrentSpeed() {
        return currentSpeed;
    }

    public String getId() {
        return id;
    }

    public EfbLatLngPoint getLatLngPoint() {
        return latLngPoint;
    }

    public long getLocationTime() {
        return locationTime;
    }

    public long getNanoTime() {
        return nanoTime;
    }


    /**
     * The only accuracy value with a getter.
     */
    public float getSpeedAccuracyMetersPerSecond() {
        return mSpeedAccuracyMetersPerSecond;
    }


    public boolean isSpeedEnabled() {
        return speedEnabled;
    }

    public void setAltitude(double altitude) {
        this.altitude = altitude;
    }

    public void setBearing(float bearing) {
        this.bearing = bearing;
    }

    public void setBearingAccuracyDegrees(float bearingAccuracyDegrees) {
        mBearingAccuracyDegrees = bearingAccuracyDegrees;
    }

    public void setCurrentSpeed(float currentSpeed) {
        this.currentSpeed = currentSpeed;
    }

    /** 水平精度（米） */
    public void setHorizontalAccuracyMeters(float meters) {
        mHorizontalAccuracyMeters = meters;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLatLngPoint(EfbLatLngPoint latLngPoint) {
        this.latLngPoint = latLngPoint;
    }

    public void setLocationTime(long locationTime) {
        this.locationTime = locationTime;
    }

    public void setNanoTime(long nanoTime) {
        this.nanoTime = nanoTime;
    }


    public void setSpeedAccuracyMetersPerSecond(float speedAccuracyMetersPerSecond) {
        mSpeedAccuracyMetersPerSecond = speedAccuracyMetersPerSecond;
    }

    public void setSpeedEnabled(boolean speedEnabled) {
        this.speedEnabled = speedEnabled;
    }

    /** 垂直精度（米） */
    public void setVerticalAccuracyMeters(float meters) {
        mVerticalAccuracyMeters = meters;
    }

    @Override
    public String toString() {
        return "LocationPosition{" +
                "id='" + id + '\'' +
                ", locationTime=" + locationTime +
                ", nanoTime=" + nanoTime +
                ", latLngPoint=" + latLngPoint +
                ", speedEnabled=" + speedEnabled +
                ", currentSpeed=" + currentSpeed +
                ", altitude=" + altitude +
                ", mHorizontalAccuracyMeters=" + mHorizontalAccuracyMeters +
                ", mVerticalAccuracyMeters=" + mVerticalAccuracyMeters +
                ", mSpeedAccuracyMetersPerSecond=" + mSpeedAccuracyMetersPerSecond +
                ", mBearingAccuracyDegrees=" + mBearingAccuracyDegrees +
                ", bearing=" + bearing +
                '}';
    }
}
