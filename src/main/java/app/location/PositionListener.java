/*
 * Extends LocationListener with an error-text callback and a fix delivery carrying a realtime
 * flag.
 */
package app.location;

import android.location.Location;
import android.location.LocationListener;

public interface PositionListener extends LocationListener {
    void onError(String error);

    void deliverLocation(Location location, boolean realtime);
}
