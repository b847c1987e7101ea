/*
 * Callback interface through which LocationHandler passes on location, map rotation and compass
 * updates.
 */
package com.garsarel.org.oscim.locationcomponent;

import android.location.Location;

/**
 * 位置监听器
 */
public interface LocationHandleListener {
    void onLocationChanged(Location location);
    void onMapRotation(float mapRotation);
    void onCompassChanged(float compassAngle);
    void onCompassCalibrationNeeded();
}
