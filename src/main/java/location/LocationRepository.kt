/*
 * Keeps the phone's own position in a LiveData that system location updates from the GPS and
 * network providers feed. Either getter first asks startUpdates to register the listener, then
 * getLocation hands out the LiveData, while getCurrentLocation returns its value or, when empty,
 * the newest last-known fix, which it also posts. The listening flag turns true only after a
 * registration succeeds, so every call retries while nothing is registered.
 */
package location

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import com.brilator.app.BaseApplication

/**
 * 手机自身位置：取系统定位（GPS、网络）的最新结果，并在有新定位时更新 LiveData。
 * 没有定位权限或没有定位来源时位置为 null。
 */
class LocationRepository(
    private val context: Context = BaseApplication.getInstance()
) {
    private val location = MutableLiveData<Location>()
    private var listening = false

    private val listener = LocationListener { fix -> location.postValue(fix) }

    private val locationManager: LocationManager?
        get() = context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager

    fun getLocation(): MutableLiveData<Location> {
        startUpdates()
        return location
    }

    /**
     * 最新定位：LiveData 中已有的值，否则为各来源中最新的已知定位
     */
    fun getCurrentLocation(): Location? {
        startUpdates()
        // postValue applies on the main thread later, so a second call made at once may read the
        // providers again.
        return location.value ?: lastKnownLocation()?.also { location.postValue(it) }
    }

    @SuppressLint("MissingPermission")
    private fun lastKnownLocation(): Location? {
        val manager = locationManager ?: return null
        // A provider whose read throws is skipped; the newest time wins, e.g. fixes at 5000 and
        // 2000 ms give the 5000 one.
        return manager.getProviders(true).mapNotNull { provider ->
            runCatching { manager.getLastKnownLocation(provider) }.getOrNull()
        }.maxByOrNull { it.time }
    }

    @SuppressLint("MissingPermission")
    private fun startUpdates() {
        if (listening) return
        val manager = locationManager ?: return
        val providers = manager.getProviders(true)
        listOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER)
            .filter { it in providers }
            .forEach { provider ->
                runCatching {
                    // One fix per second at most, with no minimum distance, delivered on the main
                    // thread.
                    manager.requestLocationUpdates(provider, 1000L, 0f, listener, Looper.getMainLooper())
                    listening = true
                }
            }
    }
}
