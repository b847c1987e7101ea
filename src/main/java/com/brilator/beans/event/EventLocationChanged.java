package com.brilator.beans.event;

import android.location.Location;

/**
 * A new filtered position from LocationService, sent via the EventBus.
 */
public class EventLocationChanged {
    private final Location location;

    public EventLocationChanged(Location location) {
        this.location = location;
    }

    public Location getLocation() {
        return location;
    }
}
