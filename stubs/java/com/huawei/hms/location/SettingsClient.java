// Stand-in for Huawei HMS (no reachable registry serves it): checks that the system's GPS provider is on.
package com.huawei.hms.location;

import android.content.Context;
import android.location.LocationManager;

import com.huawei.hmf.tasks.Task;

public class SettingsClient {
    private final LocationManager locationManager;

    SettingsClient(Context context) {
        locationManager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
    }

    public Task<Void> setLogConfig(LogConfig logConfig) {
        return Task.forResult(null);
    }

    public Task<LocationSettingsResponse> checkLocationSettings(LocationSettingsRequest request) {
        if (locationManager != null && locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            return Task.forResult(new LocationSettingsResponse());
        }
        // HMS fails here with an ApiException, resolvable when the user can change the setting;
        // this stub gives an IllegalStateException instead.
        return Task.forException(new IllegalStateException("location service disabled"));
    }
}
