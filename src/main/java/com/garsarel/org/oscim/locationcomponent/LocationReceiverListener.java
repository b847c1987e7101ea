/*
 * Callbacks that LocationBroadcastReceiver calls, one per message key, after checking the
 * message's payload.
 */
package com.garsarel.org.oscim.locationcomponent;

import android.location.Location;

public interface LocationReceiverListener {
    void noLocationFailureReceived(String errorMessage);
    void noLocationReceived();
    void onLocationReceived(Location location, boolean lastKnownLatLng);
    void onLocationType(String locationType);
}
