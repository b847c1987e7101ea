/*
 * Gets a device location from the platform LocationManager after asking for fine-location
 * permission. requestLocation asks for the permission through XXPermissionUtil. When it is
 * granted, a listener is built and handed to startLocationUpdates, which registers it with each
 * enabled GPS or network provider and at once replays any cached last-known fix. Each fix that
 * reaches notifyLocation unregisters the listener, stores the location in LocationHolder and
 * passes it to iCell. When no suitable provider is enabled, iCell gets null instead. The shared
 * instance is created lazily on first use.
 */
package com.example.comm.commonmodul.utile.location

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.location.LocationManager
import androidx.fragment.app.FragmentActivity
import app.storage2.LocationHolder
import app.ui.util.ValueCallback
import com.example.commen.utile.XXPermissionUtil
import com.hjq.toast.Toaster
import com.hjq.permissions.OnPermissionCallback

class SystemLocationInstance {

    private val permissions = arrayOf(
        Manifest.permission.ACCESS_FINE_LOCATION
    )


    companion object {
        val instance: SystemLocationInstance by lazy { SystemLocationInstance() }
    }


    fun requestLocation(
        fragmentActivity: FragmentActivity,
        iCell: ValueCallback<Location?>?
    ) {
        // The listener captures the manager so that notifyLocation can unregister itself.
        val manager = fragmentActivity.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        XXPermissionUtil().requestPermissionsSimple(
            fragmentActivity,
            permissions,
            object : OnPermissionCallback {
                @SuppressLint("MissingPermission")
                override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                    val locationListener = object : LocationCallback2 {
                        // Failure text shows a toast and gives iCell a null result.
                        override fun notifyAddress(message: String) {
                            Toaster.show("定位失败: $message")
                            iCell?.onResult(null)
                        }

                        override fun notifyLocation(
                            location: Location,
                            lastKnownLocation: Boolean
                        ) {
                            // Unregistering here stops further live updates, which would otherwise
                            // keep arriving at the zero thresholds requested below.
                            manager.removeUpdates(this)
                            LocationHolder.setLocation(location)
                            iCell?.onResult(location)
                        }

                        override fun onLocationChanged(location: Location) {
                            notifyLocation(location, false)
                        }
                    }
                    // A zero interval and zero distance ask for updates as often as the provider
                    // produces them.
                    instance.startLocationUpdates(manager, 0, 0f, locationListener)
                }

                override fun onDenied(
                    permissions: MutableList<String>,
                    doNotAskAgain: Boolean
                ) {
                    // On denial iCell is not invoked, so a caller waiting on it gets no result
                    // from this path.
                    Toaster.show("权限被拒绝")
                    super.onDenied(permissions, doNotAskAgain)
                }
            }
        )

    }

    @SuppressLint("MissingPermission")
    fun startLocationUpdates(
        locationManager: LocationManager?,
        minInterval: Long,
        minDistance: Float,
        locationListener: LocationCallback2? ) {
        // A null listener throws. A null manager is handled differently: no provider is found, so
        // it ends in notifyAddress.
        if(locationListener == null){
            throw IllegalStateException("SystemLocationInstance 未设置定位回调")
        }
        var providerEnabled = false

        // Removing the listener first means each call starts from a fresh registration.
        locationManager?.removeUpdates(locationListener)

        locationManager?.getProviders(true)?.forEach {
            // Only GPS and network are used, so a device with, for example, only the passive
            // provider enabled ends in notifyAddress.
            if (it == LocationManager.GPS_PROVIDER || it == LocationManager.NETWORK_PROVIDER) {
                locationManager.requestLocationUpdates(
                    it,
                    minInterval,
                    minDistance,
                    locationListener
                )
                providerEnabled = true
                // The cached fix is delivered right after registration with
                // lastKnownLocation=true, so the caller may get a result before any live update
                // arrives.
                locationManager.getLastKnownLocation(it)?.let { locaiotn ->
                    locationListener.notifyLocation(locaiotn, true)
                }
            }
        }

        // This is reached when the manager is null or neither GPS nor network is enabled.
        if (!providerEnabled) {
            locationListener.notifyAddress("Android原生定位 providerEnabled false")
        }



    }
}
