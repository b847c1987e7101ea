/*
 * Coordinates a set of map layer presenters for a flight map fragment. It decides which layers to
 * load or clear from the map's scale bar value, the stored user id and the view-control flags.
 * bindFragment must run first: it keeps the fragment weakly, creates every presenter against it
 * and starts coroutines in the fragment's view lifecycle scope. Those coroutines refresh the
 * layers once on entry and again after each gesture that ends in ACTION_UP, while compass and
 * rotation callbacks go straight to the airspace presenter. The public setters toggle single
 * layers and reset the cached view-control bean.
 */
package com.brilator.module.ui.meltano.naip

import android.location.Location
import androidx.lifecycle.lifecycleScope
import com.brilator.beans.ConfigJsonBean
import com.brilator.module.ui.meltano.naip.airport.NAIPAdHpPresenter
import com.brilator.module.ui.meltano.naip.airport.NAIPGeneralPresenter
import com.brilator.module.ui.meltano.naip.area.NAIPAirspacePresenter
import com.brilator.module.ui.meltano.naip.area.NAIPRestrictedPresenter
import com.brilator.module.ui.meltano.naip.holdingpattern.HoldingPatternPresenter
import com.brilator.module.ui.meltano.naip.ndb.NDBPresenter
import com.brilator.module.ui.meltano.naip.routepoint.RoutePointPresenter
import com.brilator.module.ui.meltano.naip.vor.VORPresenter
import com.brilator.utils.AppLog
import com.brilator.utils.ConfigManager
import com.brilator.utils.UserPrefs
import com.brilator.views.fragment.flightmap.FlightFragment
import com.garsarel.map.EfbGesture
import com.garsarel.map.EfbGestureListener
import com.garsarel.map.EfbLayer
import com.garsarel.map.EfbMap
import com.garsarel.map.EfbMarker
import com.garsarel.map.EfbMotionEvent
import com.garsarel.map.vtm.VtmEfbMap
import com.garsarel.org.oscim.locationcomponent.LocationHandleListener
import com.wx.android.common.util.StringUtils
import java.lang.ref.WeakReference
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

/**
 * All layer data lives in the presenters, which stay null until bindFragment runs, so any setter
 * called before that does nothing through the safe calls.
 */
class NaipMeltaNo {
    //view控制改变 更改展示内容 null空才读取本地sp或者需要先刷新配置
    private var viewsControl: ConfigJsonBean.ViewsControlBean? = null


    private var ndbPresenter: NDBPresenter? = null
    private var vorPresenter: VORPresenter? = null
    private var routePointPresenter: RoutePointPresenter? = null
    /**
     * Route markers load only when this is true; it is not read from the view-control bean, so
     * setRouteVisible is the only place that changes it.
     */
    private var routeEnabled: Boolean = false

    private var adHpPresenter: NAIPAdHpPresenter? = null
    private var generalPresenter: NAIPGeneralPresenter? = null
    private var restrictedPresenter: NAIPRestrictedPresenter? = null
    private var holdingPresenter: HoldingPatternPresenter? = null
    private var airspacePresenter: NAIPAirspacePresenter? = null

    /**
     * Held weakly so this object does not keep the fragment alive; each method reads it again and
     * returns early once it is gone.
     */
    private var fragmentRef: WeakReference<FlightFragment>? = null
    /**
     * Job of the latest updateByZoomLevel refresh, kept so that starting a new refresh cancels an
     * older one.
     */
    private var updateJob: Job? = null
    private val logTag = "NaipMeltaNo"

    /**
     * 创建一个冷流 当有事件注册的时候才开始监听 否则不会执行这里的代码
     * 监听flight的手势变化 类似于onTask
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    private fun VtmEfbMap.gestureFlow(): Flow<Boolean> = callbackFlow {
        // Each gesture event sends whether it was ACTION_UP; trySend is used because the callback
        // is not a coroutine and cannot suspend.
        val listener = object : EfbGestureListener {
            override fun onGesture(
                efbLayer: EfbLayer,
                efbGesture: EfbGesture?,
                efbMotionEvent: EfbMotionEvent?
            ): Boolean {
                // 手势结束时发送true，其余手势发送false
                trySend(efbGesture == EfbGesture.ACTION_UP)
                return false
            }

            override fun onItemLongPress(layer: EfbLayer, item: EfbMarker): Boolean {
                return false
            }

            override fun onItemSingleTapUp(layer: EfbLayer, item: EfbMarker): Boolean {
                return false
            }
        }
        // The listener is added only when collection starts, and awaitClose keeps the flow open
        // until the collector is cancelled.
        addGestureListener(listener)
        awaitClose {
            // 当外部停止收集时，这里会被调用，必须清理资源（解绑监听器）
            removeGestureListener(listener)
        }
    }

    /**
     * Example: a scale bar value of 30000 passes the 50000 check but fails the 20000 one, so
     * updateLayers keeps the layers and passes false as the zoom20000 flag.
     */
    companion object ScaleLimits {
        //地图缩放 视口大于50000 超出显示范围 清空所有标记信息
        fun isScaleBarAtLeast2000(efbMap: EfbMap): Boolean {
            return efbMap.scaleBarValue >= 2000
        }

        fun isScaleBarAtMost20000(efbMap: EfbMap): Boolean {
            return efbMap.scaleBarValue <= 20000
        }

        fun isScaleBarAtMost50000(efbMap: EfbMap): Boolean {
            return efbMap.scaleBarValue <= 50000
        }
    }

    /**
     * 初始化各图层Presenter并绑定Fragment
     */
    private fun initPresenters() {
        // If the fragment is gone, no presenters are created and every presenter field stays null.
        val fragment = fragmentRef?.get() ?: return
        ndbPresenter = NDBPresenter().apply { attachInternal(fragment) }
        vorPresenter = VORPresenter().apply { this.attachFragment(fragment) }
        routePointPresenter = RoutePointPresenter().apply { this.attachToMap(fragment) }

        adHpPresenter = NAIPAdHpPresenter().apply { this.attachToFragment(fragment) }
        generalPresenter = NAIPGeneralPresenter().apply { this.attachToFragment(fragment) }
        restrictedPresenter = NAIPRestrictedPresenter().apply { this.attachFragment(fragment) }
        holdingPresenter = HoldingPatternPresenter().apply { this.attach(fragment) }
        airspacePresenter = NAIPAirspacePresenter().apply { this.setFragment(fragment) }
    }

    /**
     * Only compass and rotation events are used, and both are forwarded to the airspace presenter.
     */
    private val locationListener = object : LocationHandleListener {
        override fun onLocationChanged(location: Location) {
        }

        override fun onCompassCalibrationNeeded() {
        }

        override fun onCompassChanged(bearing: Float) {
            airspacePresenter?.onBearingChanged(bearing)

        }

        /**
         * 地图旋转时，调用该方法
         * @param angle 旋转的角度
         */
        override fun onMapRotation(angle: Float) {
            airspacePresenter?.onMapRotated(angle)
        }
    }

    private fun registerLocationListener() {
        val fragment = fragmentRef?.get() ?: return
        // Captured by the collector below so that each new gesture value cancels the refresh
        // started by the previous ACTION_UP.
        var updateLayerJob: Job? = null

        // gestureFlow is declared as an extension of VtmEfbMap, which is why the cast is needed.
        val efbMap = fragment.getEfbMap() as VtmEfbMap
        val lifeCycleScope = fragment.viewLifecycleOwner.lifecycleScope
        lifeCycleScope.launch {
            // distinctUntilChanged passes on only changes between false and true, so a drag
            // produces one false and the release produces one true. A false cancels any refresh
            // still running from the last release, and a true starts a new one.
            lifeCycleScope.launch {
                //gestureFlow 冷流 当且仅当有事件注册的时候才开始执行
                efbMap.gestureFlow()
                    .distinctUntilChanged()
                    .collectLatest { isActionUp ->
                        updateLayerJob?.cancel()
                        updateLayerJob = null
                        if (isActionUp) {
                            updateLayerJob = lifeCycleScope.launch {
                                updateLayers()
                            }
                        }
                    }
            }

            //首次进入 更新图层
            lifeCycleScope.launch {
                updateLayers()
            }
        }

        // The finally block runs when the view lifecycle scope is cancelled, and it is the only
        // place the location listener is removed.
        efbMap.addLocationHandleListener(locationListener)
        lifeCycleScope.launch {
            try {
                awaitCancellation()
            } finally {
                efbMap.removeLocationHandleListener(locationListener)
            }
        }
    }

    /**
     * Checks run in a fixed order. A scale above 50000 clears everything. A user id other than
     * qb_vip clears all layers except the isnAirport one. Otherwise each enabled flag loads its
     * layer, with the 20000 check passed as the detail flag.
     */
    private suspend fun updateLayers() {
        val fragment = fragmentRef?.get() ?: return
        val map = fragment.getEfbMap() ?: return

        // Uses the cached bean when one is set and otherwise loads the config; if the config has
        // no view-control bean, the whole refresh is skipped.
        val views =
            viewsControl?.let {
                it
            } ?: let {
                val configJson = ConfigManager.loadConfig()
                configJson.getViewsControlBean()?.let {
                    it
                } ?: return
            }

        val zoom50000 = ScaleLimits.isScaleBarAtMost50000(map)
        // Example: a scale bar of 60000 fails the 50000 check, so every layer is cleared and
        // nothing loads until a later refresh at 50000 or below.
        if (!zoom50000) {
            AppLog.errorTagged(logTag, "updateLayers 缩放图层较大")
            ndbPresenter?.clearAllNdbItems()
            vorPresenter?.clearAllItems()
            adHpPresenter?.clearAllItems()
            generalPresenter?.clearLayer()
            routePointPresenter?.clearMarkers()

            restrictedPresenter?.clearAllItems()
            holdingPresenter?.clearLayer()
            airspacePresenter?.removeIntroMarkers(map)
            return
        }
        val zoom20000 = ScaleLimits.isScaleBarAtMost20000(map)
        // Any stored userId other than qb_vip takes this branch, where only the isnAirport layer
        // can still load.
        if (!StringUtils.isEqual(UserPrefs.getPref("userId", ""), "qb_vip")) {
            AppLog.errorTagged(logTag, "updateLayers 非vip用户")
            ndbPresenter?.clearAllNdbItems()
            vorPresenter?.clearAllItems()
            adHpPresenter?.clearAllItems()

            routePointPresenter?.clearMarkers()
            if (views.isnAirport()) {
                AppLog.errorTagged(logTag, "updateLayers isnAirport")
                generalPresenter?.loadAllItems(zoom20000)
            }

            restrictedPresenter?.clearAllItems()
            holdingPresenter?.clearLayer()
            airspacePresenter?.removeIntroMarkers(map)

            return
        }

        // Layers whose flag is off are not cleared here; hiding them goes through the set*Visible
        // methods.
        if (views.isNdb) {
            AppLog.errorTagged(logTag, "updateLayers isNdb")
            ndbPresenter?.loadAllItems(zoom20000)
        }
        if (views.isVor) {
            AppLog.errorTagged(logTag, "updateLayers isVor")
            vorPresenter?.loadAllItems(zoom20000)
        }

        if (views.isAirport) {
            AppLog.errorTagged(logTag, "updateLayers isAirport")
            adHpPresenter?.loadAllItems(zoom20000)
        }

        if (views.isnAirport()) {
            AppLog.errorTagged(logTag, "updateLayers isnAirport")
            generalPresenter?.loadAllItems(zoom20000)
        }

        if (routeEnabled) {
            AppLog.errorTagged(logTag, "updateLayers isRoute")
            // Unlike the other layers, route markers load without a zoom flag.
            routePointPresenter?.loadAllItems()
        }

        if (views.isWait) {
            AppLog.errorTagged(logTag, "updateLayers isWait")
            holdingPresenter?.loadAllItems(zoom20000)
        }

        if (views.isRestrict) {
            AppLog.errorTagged(logTag, "updateLayers isRestrict")
            restrictedPresenter?.loadAllItems(zoom20000)
        }

        // Only the airspace presenter gets both flags; zoom50000 is always true here, because a
        // larger scale returned earlier.
        if (views.isAirspace) airspacePresenter?.showLayer(zoom50000, zoom20000)
    }

    /**
     * Each call creates fresh presenters and adds another gesture collector and location listener
     * in the fragment's view lifecycle scope.
     */
    fun bindFragment(fragment: FlightFragment) {
        this.fragmentRef = WeakReference(fragment)
        initPresenters()
        registerLocationListener()
    }

    fun setNdbVisible(visible: Boolean) {
        // Each setter drops the cached view-control bean so the next updateLayers reads the config
        // again, then updates its own presenter directly without a full refresh.
        viewsControl = null

        ndbPresenter?.updateLayer(visible)
    }

    fun setVorVisible(visible: Boolean) {
        viewsControl = null
        vorPresenter?.updateLayer(visible)
    }

    fun setAdHpVisible(visible: Boolean) {
        viewsControl = null
        adHpPresenter?.updateLayer(visible)
    }


    /**
     * Re-runs updateLayers and cancels any earlier zoom-triggered run; gesture-triggered runs are
     * tracked separately and are not cancelled here.
     */
    fun updateByZoomLevel() {
        val fragment = fragmentRef?.get() ?: return
        val lifeCycleScope = fragment.viewLifecycleOwner.lifecycleScope

        updateJob?.cancel()
        updateJob = lifeCycleScope.launch {
            updateLayers()
        }
    }


    fun setGeneralVisible(visible: Boolean) {
        viewsControl = null
        generalPresenter?.updateLayer(visible)
    }

    fun setHoldingVisible(visible: Boolean) {
        viewsControl = null
        holdingPresenter?.updateLayer(visible)
    }

    fun setRestrictedVisible(visible: Boolean) {
        viewsControl = null
        restrictedPresenter?.updateLayer(visible)
    }

    fun setAirspaceVisible(visible: Boolean) {
        viewsControl = null
        airspacePresenter?.setLayerEnabled(visible)
    }

    fun setRouteVisible(visible: Boolean) {
        // Set before the presenter update so the next updateLayers loads or skips route markers to
        // match.
        this.routeEnabled = visible
        viewsControl = null
        routePointPresenter?.updateLayer(visible)
    }


}
