/*
 * Starts and stops device location updates from one or more providers chosen by a MapLocationType,
 * all reporting to the same PositionListener. Settings are collected in the nested Builder and
 * copied into read-only fields at construction. startLocation checks permissions, fetches the
 * system LocationManager and starts the system, Huawei or Amap provider. In the fused default it
 * starts a Huawei-or-system provider plus Amap. Because locationType is fixed per client,
 * stopLocation on the same client walks the same branch as startLocation.
 */
package app.location

import android.Manifest
import android.app.Notification
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import androidx.core.content.ContextCompat
import com.brilator.module.ui.location.CustomCoordinateType
import com.brilator.module.ui.location.MapLocationType
import com.brilator.utils.AppLog
import com.brilator.utils.AppUtils
import com.brilator.utils.CoordinateUtils
import java.lang.ref.WeakReference

open class LocationClient2(builder: Builder) {


    /**
     * Held weakly; if the context is gone, startLocation returns without starting anything or
     * reporting an error.
     */
    private val contextRef: WeakReference<Context>?
    private val notification: Notification?
    private val tag = "LocationClient"
    private val listener: PositionListener?
    private var locationManager: LocationManager? = null
    private val minIntervalMillis: Long
    private val minDistance: Float
    private val coordinateType: CustomCoordinateType
    private val locationType: MapLocationType
    /**
     * An empty Builder has no context, so startLocation on a client made this way does nothing.
     */
    constructor() : this(Builder())

    init {
        contextRef = builder.getContextRef()
        listener = builder.getListener()
        notification = builder.getNotification()
        minIntervalMillis = builder.getMinIntervalMillis()
        minDistance = builder.getMinDistance()
        coordinateType = builder.getCoordinateType()
        locationType = builder.getLocationType()
    }

    /**
     * Returns true only when neither fine nor coarse location is granted; holding either one lets
     * startLocation proceed.
     */
    private fun hasLocationPermission(context: Context): Boolean {
        return ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.ACCESS_FINE_LOCATION
        ) != PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(
                    context,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ) != PackageManager.PERMISSION_GRANTED
    }


    fun getLocationType(): MapLocationType = locationType

    open fun toBuilder(): Builder = Builder(this)

    /**
     * locationManager is assigned only after the permission check passes, so stopLocation in
     * system mode hands it over as null if start never got that far.
     */
    fun startLocation() {
        contextRef?.get()?.let { context ->
            // 权限检查
            if (hasLocationPermission(context)) {
                AppLog.errorTagged(tag,"无定位权限")
                // The message tells the listener whether location services are off, as reported by
                // CoordinateUtils.isLocationEnabled, or the permissions are missing.
                listener?.onError(
                    if (!CoordinateUtils.isLocationEnabled()) "GPS未打开" else "无定位权限"
                )
                return
            }
            // 获取系统服务

            locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            // 根据定位类型执行不同逻辑
            when (locationType) {
                MapLocationType.LOCATION_SYSTEM -> {
                    AppLog.errorTagged(tag, "Android原生定位模式 startLocation")
                    SystemLocationProvider.getInstance().start(
                        locationManager,
                        minIntervalMillis,
                        minDistance,
                        listener
                    )
                }

                MapLocationType.LOCATION_HarmonyOs -> {
                    AppLog.errorTagged(tag, "华为鸿蒙定位模式 startLocation")
                    HuaweiLocationProvider.getInstance()
                        .start(context, notification, minIntervalMillis, listener)
                }

                MapLocationType.LOCATION_GD -> {
                    AppLog.errorTagged(tag, "高德地图定位模式 startLocation")
                    AmapLocationProvider.getInstance().start(context, minIntervalMillis, listener)
                }

                else -> {
                    // Any type other than the three above runs two providers at once with the same
                    // listener. These are Huawei on HarmonyOS or the system provider elsewhere,
                    // plus Amap, so fixes from both can arrive interleaved.
                    AppLog.errorTagged(tag, "融合定位模式 startLocation")
                    //华为
                    if (AppUtils.isHarmonyOs()) {
                        HuaweiLocationProvider.getInstance()
                            .start(context, notification, minIntervalMillis, listener)
                    } else { //原生
                        SystemLocationProvider.getInstance().start(
                            locationManager,
                            minIntervalMillis,
                            minDistance,
                            listener,
                        )
                    }

                    //高德
                    AmapLocationProvider.getInstance().start(context, minIntervalMillis, listener)
                }
            }
        }
    }

    /**
     * Mirrors startLocation's branches. The fused branch again picks Huawei or system by
     * isHarmonyOs, so it stops the pair that was started as long as that check answers the same.
     */
    fun stopLocation() {
        when (locationType) {
            MapLocationType.LOCATION_SYSTEM -> {
                AppLog.errorTagged(tag, "Android原生定位模式 stopLocation")
                SystemLocationProvider.getInstance().stop(locationManager)
            }

            MapLocationType.LOCATION_HarmonyOs -> {
                AppLog.errorTagged(tag, "华为鸿蒙定位模式 stopLocation")
                HuaweiLocationProvider.getInstance().stop()
            }

            MapLocationType.LOCATION_GD -> {
                AppLog.errorTagged(tag, "高德地图定位模式 stopLocation")
                AmapLocationProvider.getInstance().stop()
            }

            else -> {
                AppLog.errorTagged(tag, "融合定位模式 stopLocation")
                //华为
                if (AppUtils.isHarmonyOs()) {
                    HuaweiLocationProvider.getInstance().stop()
                } else { //原生
                    SystemLocationProvider.getInstance().stop(locationManager)
                }

                //高德
                AmapLocationProvider.getInstance().stop()
            }
        }
    }


    /**
     * Defaults are no context, notification or listener, zero interval and distance, GPS
     * coordinates and LOCATION_SYSTEM; coordinateType has no setter.
     */
    class Builder {
        private var contextRef: WeakReference<Context>? = null
        private var notification: Notification? = null
        private var listener: PositionListener? = null
        private var minIntervalMillis: Long = 0L
        private var minDistance: Float = 0.0f
        private var coordinateType: CustomCoordinateType = CustomCoordinateType.GPS
        private var locationType: MapLocationType = MapLocationType.LOCATION_SYSTEM
        constructor()

        /**
         * Used by toBuilder and carries over only the notification. Context, listener, interval,
         * distance and location type fall back to defaults and must be set again.
         */
        constructor(downloadClient: LocationClient2) : this() {
            notification = downloadClient.notification
        }

        // setter 方法返回 Builder 以支持链式调用
        fun setContext(applicationContext: Context) = apply {
            // Only a weak reference is kept, so the caller must keep this context alive, as an
            // application context is, for startLocation to work.
            contextRef = WeakReference(applicationContext)
        }

        fun setNotification(notification: Notification) = apply {
            this.notification = notification
        }

        fun setMinIntervalMillis(minInterval: Long) = apply {
            minIntervalMillis = minInterval
        }

        fun setMinDistance(minDistance: Float) = apply {
            this.minDistance = minDistance
        }

        fun setListener(locationListener: PositionListener) = apply {
            listener = locationListener
        }


        fun setLocationType(type: MapLocationType) = apply {
            locationType = type
        }

        // getter 方法供 LocationClient 内部使用
        fun getContextRef(): WeakReference<Context>? = contextRef

        fun getNotification(): Notification? = notification

        fun getMinIntervalMillis(): Long = minIntervalMillis

        fun getMinDistance(): Float = minDistance

        fun getCoordinateType(): CustomCoordinateType = coordinateType
        fun getLocationType(): MapLocationType = locationType

        fun getListener(): PositionListener? = listener

        fun build(): LocationClient2 = LocationClient2(this)
    }

    companion object
}
