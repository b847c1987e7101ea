/*
 * Listens for the location-providers-changed broadcast and keeps the LocationManager2 enabled flag
 * in step with whether the GPS or network provider is on. When both are off the flag is cleared;
 * when either comes back while the flag is still off, an EventLocation is posted on the default
 * EventBus and the flag is set again, so repeated broadcasts with providers on post only once.
 */
package com.brilator.module.ui.location;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;

import com.brilator.beans.event.EventLocation;

import app.location.LocationManager2;

import org.greenrobot.eventbus.EventBus;

public class LocationProviderChangedReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            // A null action or a missing location service throws inside the try and is only
            // printed by the catch, leaving the flag as it was.
            if (intent.getAction().matches(LocationManager.PROVIDERS_CHANGED_ACTION)) {
                LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
                boolean gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
                boolean net = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
                if (!gps && !net) {
                    //定位关闭
                    LocationManager2.getInstance().setLocationEnabled(false);
                } else {
                    if (!LocationManager2.getInstance().getLocationEnabled()) {
                        EventBus.getDefault().post(new EventLocation());
                        //重新开启以后就修改全局变量
                        LocationManager2.getInstance().setLocationEnabled(true);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
