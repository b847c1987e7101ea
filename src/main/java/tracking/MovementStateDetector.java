package tracking;

import android.location.Location;

/**
 * Tells from successive fixes whether the device is moving, with hysteresis: it enters the moving
 * state after enterCount fixes in a row at or above enterSpeed (m/s) with an accuracy within
 * enterAccuracy (m), and leaves it after exitCount fixes in a row below exitSpeed or with an
 * accuracy worse than exitAccuracy. With no fix for staleMillis it is not moving.
 */
public class MovementStateDetector {

    private final float enterSpeed;
    private final float exitSpeed;
    private final float enterAccuracy;
    private final float exitAccuracy;
    private final int enterCount;
    private final int exitCount;
    private final long staleMillis;

    private boolean moving;
    private int enterHits;
    private int exitHits;
    private long lastFixTime;

    public MovementStateDetector(float enterSpeed, float exitSpeed, float enterAccuracy, float exitAccuracy,
                                 int enterCount, int exitCount, long staleMillis) {
        this.enterSpeed = enterSpeed;
        this.exitSpeed = exitSpeed;
        this.enterAccuracy = enterAccuracy;
        this.exitAccuracy = exitAccuracy;
        this.enterCount = enterCount;
        this.exitCount = exitCount;
        this.staleMillis = staleMillis;
    }

    /**
     * A null location means there is no fix now: the counts start over, and the moving state ends
     * once the last fix is older than staleMillis.
     */
    public synchronized void onLocationUpdated(Location location) {
        long now = System.currentTimeMillis();
        if (location == null) {
            enterHits = 0;
            exitHits = 0;
            if (now - lastFixTime >= staleMillis) {
                moving = false;
            }
            return;
        }
        lastFixTime = now;
        float speed = location.hasSpeed() ? location.getSpeed() : 0;
        float accuracy = location.hasAccuracy() ? location.getAccuracy() : 0;
        if (!moving) {
            enterHits = speed >= enterSpeed && accuracy <= enterAccuracy ? enterHits + 1 : 0;
            if (enterHits >= enterCount) {
                moving = true;
                exitHits = 0;
            }
        } else {
            exitHits = speed < exitSpeed || accuracy > exitAccuracy ? exitHits + 1 : 0;
            if (exitHits >= exitCount) {
                moving = false;
                enterHits = 0;
            }
        }
    }

    public synchronized boolean isMoving() {
        return moving && System.currentTimeMillis() - lastFixTime < staleMillis;
    }

    public synchronized void reset() {
        moving = false;
        enterHits = 0;
        exitHits = 0;
        lastFixTime = 0;
    }
}
