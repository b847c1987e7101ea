// Stand-in for the AMap (Gaode) location SDK, which no reachable registry serves.
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
