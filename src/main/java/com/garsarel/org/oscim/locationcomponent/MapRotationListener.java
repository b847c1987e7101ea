package com.garsarel.org.oscim.locationcomponent;

/**
 * Implemented by LocationHandler, which passes each rotation on to its listeners.
 */
public interface MapRotationListener {
    /**
     * 方向旋转
     * @param mapRotation 方向旋转
     */
    void onMapRotation(float mapRotation);
}
