/*
 * Location listener that also receives a location with a changed flag, and an address as text.
 */
package com.example.comm.commonmodul.utile.location;

import android.location.Location;
import android.location.LocationListener;

/**
 * 定位和地址回调接口
 */

public interface LocationCallback2 extends LocationListener {
  void notifyLocation(Location location, boolean isChange);

  void notifyAddress(String address);
}
