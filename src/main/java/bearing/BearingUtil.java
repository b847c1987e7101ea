package bearing;

import android.location.Location;

/**
 * Decides whether a fix's GPS bearing can be trusted to point the location arrow or the map.
 */
public class BearingUtil {

    /** Below this speed (m/s) the GPS bearing is noise. */
    static final float MIN_SPEED = 1.5f;
    /** A bearing reported with an accuracy worse than this (degrees) is not used. */
    static final float MAX_BEARING_ACCURACY = 30f;
    /** From this distance (m) between two fixes their course is used to check the bearing. */
    static final float MIN_COURSE_DISTANCE = 5f;
    /** The most the bearing may differ from the course between two fixes (degrees). */
    static final float MAX_COURSE_DIFFERENCE = 45f;

    /**
     * The fix needs a bearing, a speed (when it reports one) of at least MIN_SPEED and a bearing
     * accuracy (when it reports one) within MAX_BEARING_ACCURACY. With a previous fix at least
     * MIN_COURSE_DISTANCE away, the bearing must also agree with the course from that fix within
     * MAX_COURSE_DIFFERENCE.
     */
    public static boolean isBearingTrusted(Location location, Location previous) {
        if (location == null || !location.hasBearing()) {
            return false;
        }
        if (location.hasSpeed() && location.getSpeed() < MIN_SPEED) {
            return false;
        }
        if (location.hasBearingAccuracy() && location.getBearingAccuracyDegrees() > MAX_BEARING_ACCURACY) {
            return false;
        }
        if (previous != null && previous.distanceTo(location) >= MIN_COURSE_DISTANCE) {
            float course = previous.bearingTo(location);
            float diff = Math.abs(((course - location.getBearing()) % 360 + 540) % 360 - 180);
            return diff <= MAX_COURSE_DIFFERENCE;
        }
        return true;
    }
}
