/*
 * Serializable payload that sendMsg attaches to location broadcasts, holding a fix, an error or a
 * location type.
 */
package com.garsarel.org.oscim.locationcomponent;

import android.location.Location;

import java.io.Serializable;

public class LocationMsg implements Serializable {
    public Location location;
    public String locationError;
    public String locationType;
    public boolean lastKnownLocation;
}
