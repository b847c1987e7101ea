// Stand-in for Huawei HMS (no reachable registry serves it): whether fixes can be had (the system provider is on).
package com.huawei.hms.location;

public class LocationAvailability {
    private final boolean available;

    public LocationAvailability(boolean available) {
        this.available = available;
    }

    public boolean isLocationAvailable() {
        return available;
    }

    public int describeContents() {
        return 0;
    }
}
