/*
 * Keeps one shared background worker that turns incoming device fixes into flight status-bar rows,
 * flight-card updates and track points for a FlightFragment. onLocationUpdate stores each changed
 * fix in lastLocation. When external track sources are registered, it also appends the fix to the
 * pendingPoints buffer. A single-thread scheduler started by start() calls refreshFlightStatus.
 * That refresh reads the fragment's presenter and snapshot, derives speed, heading, distances and
 * passed flags from the buffered window, and hands UI work to the main-thread executor. start must
 * run before anything reaches the UI; release shuts the worker down and drops the shared instance.
 */
package app.location

import android.location.Location
import androidx.core.content.ContextCompat
import app.mivenia.export.MiveNiaPresenter
import app.tracks.TrackSourceRegistry
import com.brilator.beans.common.LineActionBean
import com.brilator.module.ui.location.flightstatusbar.FlightStatusBar
import com.brilator.module.ui.mivenia.airline.AirLineType
import com.brilator.utils.AppLog
import com.brilator.utils.AppUtils
import com.brilator.views.fragment.flightmap.FlightFragment
import com.garsarel.map.EfbLatLngPoint
import com.garsarel.utils.TopoUtils
import java.lang.ref.WeakReference
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

class LocationBackgroundManager {


    private var scheduler: ScheduledExecutorService? = null
    @Volatile
    private var lastLocation: Location? = null
    @Volatile
    private var fragmentRef: WeakReference<FlightFragment>? = null
    @Volatile
    private var mainExecutor: java.util.concurrent.Executor? = null // 主线程执行器

    private val tag = "LocationBackgroundManager"

    @Volatile
    private var scheduledExecutor: ScheduledExecutorService? = null // 后台定时任务调度器
    /**
     * Window of fixes since the last full refresh. It is filled from the location callback and
     * trimmed on the scheduler thread, hence a copy-on-write list. It is emptied on every fix
     * while no external track source is registered. After each full refresh only the newest point
     * of the window stays, as the start of the next one.
     */
    private val pendingPoints = CopyOnWriteArrayList<LocationPosition>()
    /**
     * Delay between the end of one refresh and the start of the next, because the task is
     * scheduled with fixed delay rather than fixed rate.
     */
    private val intervalMillis = 1000L
    private val initialDelayMillis: Long = 5000
    private val minDistance = 0.0001
    private var distanceThreshold = 0.001



    /**
     * Runs on the main thread via mainExecutor; it does nothing once the fragment has been
     * collected or has no layer manager.
     */
    private fun pushPointToFragment(point: LocationPosition) {
        fragmentRef?.get()?.getLayerManager()?.drawArriveCircle(point)
    }


    /**
     * Runs on the scheduler thread. It returns without touching the UI until a first fix exists,
     * or while the fragment, its flight data source or its flight snapshot is unavailable.
     */
    private fun refreshFlightStatus() {
        if (lastLocation == null) return
        val fragment = fragmentRef?.get() ?: return
        val miveNiaPresenter = fragment.getFlightDataSource() ?: return
        val flightSnapshot = fragment.getFlightSnapshot() ?: return


        val activeLine = flightSnapshot.getActiveLineLiveData().value
        var airLine = flightSnapshot.getMiveNiaListLiveData().value ?: arrayListOf()
        // A null active line counts as not INIT/ACTIVE, so with a non-empty airline list
        // useAirLine becomes true.
        val isStatusBarFlight =
            (activeLine?.lineAction == LineActionBean.INIT) || (activeLine?.lineAction == LineActionBean.ACTIVE)
        // 航线未激活且有航线数据时，以航线数据为准
        val useAirLine = !(isStatusBarFlight || airLine.isEmpty())

        // With useAirLine the presenter's item list is refilled from the snapshot's airline list,
        // so property below holds the same elements as airLine.
        if (useAirLine) {
            val copiedAirLine = airLine.toMutableList()
            miveNiaPresenter.getMiveNiaItems().clear()
            miveNiaPresenter.getMiveNiaItems().addAll(copiedAirLine)
        }
        val property = miveNiaPresenter.getMiveNiaItems()


        //算航线距离
        val currentPoint = EfbLatLngPoint(lastLocation!!.latitude, lastLocation!!.longitude)
        // Distance to the first item comes from TopoUtils.distance in meters and is divided by
        // 1000 before truncateToScale with scale 2, e.g. 12345.6 m gives 12.3456 before scaling.
        if (property.isNotEmpty()) {
            val distanceMeters =
                TopoUtils.distance(property[0].latLngPoint, currentPoint)
            property[0].segmentDistance = AppUtils.truncateToScale(distanceMeters / 1000, 2)
        }


        val items = ArrayList<FlightStatusBar>()

        items.add(LocationBackgroundUtils.buildMagneticDeclinationBar(currentPoint)) // 磁偏角
        items.add(LocationBackgroundUtils.buildAltitudeBar(lastLocation)) // GPS海拔

        items.add(LocationBackgroundUtils.buildAltitudeFeetBar(lastLocation)) // GPS海拔
        LocationBackgroundUtils.updateGroundElevation(lastLocation!!.latitude, lastLocation!!.longitude) // 获取地形高度
        items.add(LocationBackgroundUtils.buildHeightAboveGroundBar(lastLocation)) // 离地高度
        items.add(LocationBackgroundUtils.buildHeightAboveGroundFeetBar(lastLocation)) // 离地高度英制
        items.add(LocationBackgroundUtils.buildVerticalSpeedBar(lastLocation)) // 垂直速度
        val trackBar = LocationBackgroundUtils.buildBearingBar(lastLocation) // 建立方位行
        // buildTrueHeadingBar below reads items[0] as the magnetic declination row, so no row may
        // be inserted ahead of it.
        items.add(trackBar)
        // 真航向
        items.add(
            LocationBackgroundUtils.buildTrueHeadingBar(
                trackBar.content,
                items[0].content
            )
        )

        // With fewer than two buffered points no speed can be derived from the window. This
        // happens without external track sources, or for the first point of a window. The fix's
        // own GPS speed is shown instead, route state is left unchanged, and listeners get null
        // track points.
        if (pendingPoints.size < 2) {
            val speedForStatus = lastLocation!!.speed.toDouble()
            items.add(LocationBackgroundUtils.buildSpeedKphBar(speedForStatus)) // GPS速度 km/h
            items.add(LocationBackgroundUtils.buildSpeedKnotsBar(speedForStatus)) // GPS速度 knots
            val lastPoint = pendingPoints.lastOrNull()
            dispatchStatusUpdate(fragment, items, miveNiaPresenter, lastPoint, isActiveLine = isStatusBarFlight)
            fragment.asPointListener().onTrackPointsChanged(null)
        } else {
            // The window is ordered by nanoTime, and speed is derived from its earliest and latest
            // points only, e.g. a three-fix window uses the first and third.
            val orderedPoints = pendingPoints.sortedBy { it.nanoTime }
            val start = orderedPoints[0]
            val end = orderedPoints.last()
            val resolvedSpeed = LocationBackgroundUtils.computeSpeed(start, end)

            // The first waypoint is moved to the current fix so the leg starts at the aircraft.
            // This applies to the airline list when useAirLine, otherwise only to the presenter's
            // list for DIRECT lines.
            if (useAirLine) {
                if (airLine.isNotEmpty()) {
                    airLine[0].latLngPoint = currentPoint
                }
            } else if (activeLine?.lineType == AirLineType.DIRECT) {
                //绘制直线时从当前位置开始
                if (property.isNotEmpty()) property[0].latLngPoint = currentPoint
            }

            // 更新经过标志
            if (useAirLine) {
                LocationBackgroundUtils.updatePassedState(airLine, currentPoint)
            } else {
                LocationBackgroundUtils.updatePassedState(property, currentPoint)
            }


            items.add(LocationBackgroundUtils.buildSpeedKphBar(resolvedSpeed))// 地速度 km/h
            items.add(LocationBackgroundUtils.buildSpeedKnotsBar(resolvedSpeed))// 地速度 knots


            LocationBackgroundUtils.updateHeadingInfo(property, start, end)//更新航向


            LocationBackgroundUtils.updateAirLineDistance(flightSnapshot, start.latLngPoint, end, orderedPoints)//更新直线飞行距离
            // 目标航向与相关计算
            if (useAirLine) {
                LocationBackgroundUtils.updateTargetHeadings(airLine, currentPoint)
            } else {
                LocationBackgroundUtils.updateTargetHeadings(property, currentPoint)
            }
            // Stays null when useAirLine. Otherwise it takes yawDistance of the first item not yet
            // passed, and stays null if every item is passed.
            var distanceStr: String? = null
            if (!useAirLine) {
                val distances =
                    LocationBackgroundUtils.computeSegmentDistances(property, end.latLngPoint, end.locationTime, resolvedSpeed)
                LocationBackgroundUtils.updateRemainingDistanceAndTime(property, end.locationTime, distances, resolvedSpeed)
                val firstTarget = property.firstOrNull { !it.isPassed }
                if (firstTarget != null) {
                    distanceStr = firstTarget.yawDistance
                }
            } else {
                val distances =
                    LocationBackgroundUtils.computeSegmentDistances(airLine, end.latLngPoint, end.locationTime, resolvedSpeed)
                LocationBackgroundUtils.updateRemainingDistanceAndTime(airLine, end.locationTime, distances, resolvedSpeed)
                // postValue is used because this runs off the main thread.
                flightSnapshot.getMiveNiaListLiveData().postValue(airLine)
            }

            // 使用航线数据时同步回飞行卡列表
            if (useAirLine) {
                val updatedStatus = airLine.toMutableList()
                property.clear()
                property.addAll(updatedStatus)
            }

            // 推进到主线程：UI更新、飞测、数据传递


            dispatchStatusUpdate(
                fragment,
                items,
                miveNiaPresenter,
                end,
                distanceStr,
                isStatusBarFlight
            )
            // Listeners get a separate mutable copy of the ordered window. The removal that
            // follows deletes only this window's points other than end. So end opens the next
            // window, and fixes added during this refresh are kept.
            fragment.asPointListener().onTrackPointsChanged(orderedPoints.toMutableList())

            // 清除所有与当前终点“不同”的点
            pendingPoints.removeIf { it != end && it in orderedPoints }
        }
    }

    // 定时任务入口，异常只记录日志
    private fun runTaskSafely() {
        // Everything is caught because a scheduleWithFixedDelay task that throws has all its later
        // runs suppressed; catching keeps the refresh firing.
        try {
            refreshFlightStatus()
        } catch (e: Exception) {
            e.printStackTrace()
            AppLog.errorTagged(tag, "backgroundTask Throwable:${e.message}")
        } catch (e: Throwable) {
            e.printStackTrace()
            AppLog.errorTagged(tag, "backgroundTask Throwable:${e.message}")
        }
    }


    /****************************** 统计航迹记录 *******************************************************/
    /**
     * 比较新位置与上一位置是否发生变化
     * @return true if location has changed, false otherwise
     */
    private fun isLocationChanged(location: Location): Boolean {
        // Only exact equality of latitude and longitude counts as unchanged, so a fix at the same
        // coordinates with a new altitude or speed is dropped by onLocationUpdate.
        if (lastLocation == null) return true
        return try {
            lastLocation?.latitude != location.latitude ||
                    lastLocation?.longitude != location.longitude
        } catch (e: Exception) {
            true // 发生异常默认进入分支（保守策略）
        }
    }


    /**
     * 创建位置记录对象；有外接航迹设备时加入缓冲区，否则清空缓冲区
     * @return 创建的 locationPoint 对象
     */
    private fun createLocationPoint(location: Location): LocationPosition? {
        // Without external track sources the buffer is cleared on every fix, which keeps
        // refreshFlightStatus on its fewer-than-two-points path.
        val isEnable = TrackSourceRegistry.getInstance().hasSources  //有外接航迹设备接入
        return if (!isEnable) {
            pendingPoints.clear()
            LocationManager2.toLocationRecord(location)
        } else {
            LocationManager2.toLocationRecord(location).also { pendingPoints.add(it) }
        }
    }


    /**
     * Queues all UI work as one main-thread task. Nothing is queued before start or after release,
     * while mainExecutor is null. The presenter refresh runs only when isActiveLine is true, but
     * the warning check always runs, with lastLocPoint and yawDistanceKm possibly null.
     */
    private fun dispatchStatusUpdate(
        fragment: FlightFragment,
        flightStatusItems: List<FlightStatusBar>,
        miveNiaPresenter: MiveNiaPresenter?,
        lastLocPoint: LocationPosition? = null,
        yawDistanceKm: String? = null,
        isActiveLine: Boolean? = true
    ) {
        mainExecutor?.execute {
            // 距离圈刷新
            com.brilator.module.ui.meltano.distance.DistanceRingSettingManager.refreshRing(fragment)
            // 状态栏UI批量更新
            LocationBackgroundUtils.syncStatusBars(fragment, flightStatusItems)
            // 飞行卡刷新（数据已经就绪，无需再次compute）仅航线激活时生效
            if (isActiveLine == true) miveNiaPresenter?.refresh()

            // 报警条件
            miveNiaPresenter?.onWarningCheck(lastLocPoint, yawDistanceKm)
        }
    }




    /****************************** 统计航迹记录 end *******************************************************/


    /****************************** 定位实现 *******************************************************/

    private fun startScheduler() {
        // One thread means refreshes never overlap; the first run comes five seconds after start.
        scheduledExecutor = Executors.newSingleThreadScheduledExecutor()

        scheduledExecutor?.scheduleWithFixedDelay(
            this::runTaskSafely,
            initialDelayMillis,
            intervalMillis,
            TimeUnit.MILLISECONDS,
        )
    }

    /**
     * Shutdown lets a refresh already running finish. Because mainExecutor and the fragment
     * reference are dropped, later fixes and refreshes no longer reach the UI. Clearing the shared
     * instance makes the next getShared build a new manager.
     */
    fun release() {
        pendingPoints.clear()
        scheduledExecutor?.shutdown()
        scheduledExecutor = null
        mainExecutor = null
        fragmentRef?.clear()
        fragmentRef = null
        scheduler?.shutdown()
        scheduler = null
        clearInstance()
    }

    /**
     * Order matters here. The point is buffered and sent for drawing before lastLocation is
     * replaced, because isLocationChanged compares against the previous fix.
     */
    fun onLocationUpdate(location: Location) {
        if (!isLocationChanged(location)) return
        val locationPoint = createLocationPoint(location)
        if (locationPoint != null) {
            mainExecutor?.execute { pushPointToFragment(locationPoint) }
        }
        fragmentRef?.get()?.flightController2?.onLocationChanged(location)

        lastLocation = location
    }

    /**
     * requireContext throws if the fragment is not attached. Only a weak reference to the fragment
     * is kept, so once it is collected UI updates silently stop.
     */
    fun start(flightFragment: FlightFragment) {
        // 初始化或重置执行器
        mainExecutor = ContextCompat.getMainExecutor(flightFragment.requireContext())
        fragmentRef = WeakReference(flightFragment)
        startScheduler()

    }

    companion object {

        @Volatile
        private var instance: LocationBackgroundManager? = null

        @JvmStatic
        fun getShared(): LocationBackgroundManager {
            instance?.let { return it }
            return synchronized(this) {
                instance ?: LocationBackgroundManager().also {
                    instance = it
                }
            }
        }

        /**
         * 清除单例缓存
         */
        fun clearInstance() {
            instance = null
        }
    }

}
