/*
 * Connects a remote scanner panel to the flight map: it opens the panel for a flight fragment,
 * turns each successful scan result into marker layers per source type, and reacts to taps on
 * scanner list items. When a scan succeeds, or a map gesture ends with ACTION_UP, refreshMapLayers
 * runs a background layer rebuild on the IO dispatcher and then updates every layer on the main
 * thread. The volatile lastKnownActionUp flag is shared by the gesture collector and the refresh
 * path, so refreshes wait while the user is still moving the map. Closing the panel cancels both
 * jobs and removes every layer from the map; release then empties the caches and drops the client.
 */
package com.brilator.module.ui.flight.wanfeng

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope
import com.vellerio.remotescanner.ScannerClient
import com.vellerio.remotescanner.ScannerViewModel
import com.vellerio.remotescanner.data.scan.ScanResult
import com.vellerio.remotescanner.utils.LogUtil
import com.vellerio.remotescanner.utils.logD
import com.vellerio.remotescanner.vo.ScannerClickEvent
import com.vellerio.remotescanner.vo.ScannerParams
import com.vellerio.remotescanner.vo.SourceResult
import com.vellerio.remotescanner.vo.SourceType
import com.brilator.app.BaseApplication
import com.brilator.beans.event.EventLocationChanged
import com.brilator.module.common.CommonUiHelper
import com.brilator.utils.ToastUtil
import com.brilator.utils.UserPrefs
import com.brilator.views.fragment.flightmap.FlightFragment
import com.brilator.views.fragment.flightmap.FlightMapLeftItem
import com.brilator.views.sanhu.R
import com.garsarel.map.EfbGesture
import com.garsarel.map.EfbGestureListener
import com.garsarel.map.EfbLatLngPoint
import com.garsarel.map.EfbLayer
import com.garsarel.map.EfbMap
import com.garsarel.map.EfbMarker
import com.garsarel.map.EfbMotionEvent
import com.garsarel.map.vtm.VtmEfbMap
import com.garsarel.map.vtm.VtmEfbMarkerLayer
import app.location.LocationManager2
import app.device.DeviceUtils
import scanner.events.ScannerClickListener
import scanner.events.ScannerStateListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentHashMap

/**
 * Acts as the click listener given to the scanner builder, so list taps and share taps come back
 * through onClick.
 */
class WFScannerClient : ScannerClickListener {
    internal val logTag = "WFScannerClient"
    private var scannerClient: ScannerClient? = null
    internal var scannerViewModel: ScannerViewModel? = null
    private var fragmentRef: WeakReference<FlightFragment>? = null
    private var refreshJob: Job? = null
    private var mapMoveJob: Job? = null
    internal val ioDispatcher by lazy { Dispatchers.IO }
    private val mainDispatcher by lazy { Dispatchers.Main }
    /**
     * Holds one marker layer per source type; the main-thread step of a refresh updates all of
     * them together, and onClose clears, updates and removes each one, then empties this map.
     */
    internal val markerLayersByType = ConcurrentHashMap<SourceType, VtmEfbMarkerLayer>()
    internal val tokenKeyPrefix = "WF&&"
    internal val typeIconPairs = ConcurrentHashMap<SourceType, Pair<Drawable?, Drawable?>>()
    private val droneDistanceStyle by lazy { createDroneDistanceStyle() }
    private val sourceKeysByType = ConcurrentHashMap<SourceType, List<String>>()
    /**
     * iconCache, markersBySourceType and urlsBySourceType are emptied by release.
     */
    internal val iconCache = ConcurrentHashMap<String, Drawable>()
    internal val markersBySourceType = ConcurrentHashMap<SourceType, HashMap<String, EfbMarker>>()
    internal val urlsBySourceType = ConcurrentHashMap<SourceType, HashMap<String, String>>()
    // 添加一个标志位来跟踪最后一次触摸事件
    @Volatile
    internal var lastKnownActionUp = true
    /**
     * Tracks the coroutine launched for the latest successful result, so a newer result cancels
     * the one before it.
     */
    private var dialogJob: Job? = null
    // Set once an item of the scanner list has been clicked
    internal var listItemClicked = false

    // Emits true when a map gesture ends with ACTION_UP, false for any other gesture
    internal fun mapMoveFlow(efbMap: VtmEfbMap): Flow<Boolean> = callbackFlow {
        // Sends true only for ACTION_UP and false for any other or null gesture, and returns false
        // from every callback.
        val gestureListener = object : EfbGestureListener {
            override fun onGesture(efbLayer: EfbLayer?, efbGesture: EfbGesture?, efbMotionEvent: EfbMotionEvent?): Boolean {
                trySend(efbGesture != null && efbGesture == EfbGesture.ACTION_UP)
                return false
            }

            override fun onItemLongPress(layer: EfbLayer?, item: EfbMarker?): Boolean {
                return false
            }

            override fun onItemSingleTapUp(layer: EfbLayer?, item: EfbMarker?): Boolean {
                return false
            }
        }
        efbMap.addGestureListener(gestureListener)
        // The listener is removed when the collector is cancelled, so each collection of the flow
        // owns exactly one registered listener.
        awaitClose {
            efbMap.removeGestureListener(gestureListener)
        }
    }

    private fun observeMapMoves(fragment: FlightFragment) {
        // The cast assumes the fragment's map is a VtmEfbMap; otherwise it throws
        // ClassCastException.
        val efbMap = fragment.getEfbMap() as VtmEfbMap
        val lifecycleScope = fragment.viewLifecycleOwner.lifecycleScope
        // Any earlier collector is cancelled first, so reopening the panel does not stack several
        // gesture listeners on the map.
        mapMoveJob?.cancel()
        // Runs in the view lifecycle scope, so collection stops when the fragment's view is
        // destroyed.
        mapMoveJob = lifecycleScope.launch {
            mapMoveFlow(efbMap).collect { actionUp ->
                lastKnownActionUp = actionUp
                if (actionUp) {
                    // When ACTION_UP arrives, the latest result is redrawn; a result that was
                    // skipped during the drag is drawn now, and nothing happens if no result
                    // exists yet.
                    val result = scannerViewModel?.sourceResults?.value ?: return@collect
                    refreshMapLayers(lifecycleScope, fragment.getEfbMap(), result)
                }
            }
        }
    }

    internal fun refreshMapLayers(
        lifecycleScope: LifecycleCoroutineScope,
        efbMap: EfbMap?,
        scannerResult: ScanResult<SourceResult>
    ) {
        // Skips the refresh while a gesture is in progress. Example: the map is dragged (flag
        // false), a success result arrives and is ignored, then ACTION_UP sets the flag true and
        // observeMapMoves calls this again with the stored result.
        if (!lastKnownActionUp) {
            return
        }
        // cancelJob is applied to the previous refresh before a new one starts, so only the most
        // recent result is drawn.
        refreshJob?.cancelJob()
        refreshJob = null
        refreshJob = lifecycleScope.launch(ioDispatcher) {
            // Inside the coroutine, a null map or any result other than SuccessResult ends the job
            // without touching the layers.
            if (efbMap == null || scannerResult !is ScanResult.SuccessResult) return@launch
            refreshMapLayersInBackground(scannerResult, efbMap, this@WFScannerClient)
            // The rebuild runs on IO; only the layer update calls switch back to the main
            // dispatcher.
            withContext(mainDispatcher) {
                markerLayersByType.values.forEach { layer ->
                    layer.update()
                }
            }
        }
    }

    private fun shareDroneInfo(triple: Triple<String, Double, Double>) {
        // The early return leaves shareDroneInfo without a dialog if the fragment is gone or has
        // no context.
        fragmentRef?.get()?.let {
            Extensions.showOperatorLocationDialog(
                it.context ?: return,
                it.lifecycleScope,
                triple
            )
        }
    }

    /**
     * Receives scanner open and close events and holds the map the layers were added to, so
     * onClose can remove them.
     */
    class ScannerCallback(
        private val context: Context?,
        private val wfScannerClient: WFScannerClient,
        private val closeRunnable: Runnable,
        private val map: EfbMap?
    ) : ScannerStateListener {
        override fun onOpen() {
            // Sends a power broadcast with true when the scanner opens; onClose sends the matching
            // false.
            DeviceUtils.sendPowerBroadcast(context!!, true, false)
            LogUtil.d(wfScannerClient.logTag, "onOpen accPower =================")
        }

        override fun onClose() {
            DeviceUtils.sendPowerBroadcast(context!!, false, false)
            LogUtil.d(wfScannerClient.logTag, "onClose accPower ================")
            // Both jobs are cancelled before the layers are cleared, so a refresh still running
            // cannot repopulate layers that are being torn down.
            wfScannerClient.run {
                mapMoveJob?.cancel()
                mapMoveJob = null
                refreshJob?.cancelJob()
                refreshJob = null
                markerLayersByType.forEach {
                    with(it.value) {
                        clear()
                        update()
                        map?.removeLayer(this)
                    }
                }
                markerLayersByType.clear()
            }
            // The close listener runs last, after every layer has been removed from the map.
            closeRunnable.run()
        }

    }

    /**
     * Tips applies at 2000 and warning at 1000, so the warning threshold sits inside the tips
     * threshold, and each level has its own color and subscript bitmap decoded from app resources
     * on first use.
     */
    private fun createDroneDistanceStyle() = DroneDistanceStyle().apply {
        tipsDistance = 2000
        warningDistance = 1000
        normalColor = Color.parseColor("#4AC0A7")
        tipsColor = Color.parseColor("#FFA538")
        warningColor = Color.parseColor("#FF3737")
        val resources = BaseApplication.getInstance().resources
        droneSubscript = BitmapFactory.decodeResource(resources, R.mipmap.icon_drone_subscript)
        droneSubscriptTips =
            BitmapFactory.decodeResource(resources, R.mipmap.icon_drone_subscript_tips)
        droneSubscriptWarning =
            BitmapFactory.decodeResource(resources, R.mipmap.icon_drone_subscript_warning)
    }

    /**
     * Unlike onClose, this leaves markerLayersByType untouched; it cancels the dialog job, empties
     * the caches and hides the clear button before dropping the client.
     */
    fun release() {
        dialogJob?.cancel()
        dialogJob = null
        iconCache.clear()
        markersBySourceType.clear()
        urlsBySourceType.clear()
        scannerClient?.hideClearButton()
        scannerClient = null
    }

    fun onLocationChanged(event: EventLocationChanged) {
        logD(logTag, "onLocationChanged 刷新定位:${event.location}")
        // postValue lets this be called off the main thread; observers receive the location on the
        // main thread.
        scannerViewModel?.location?.postValue(event.location)
    }

    fun open(
        fragRef: WeakReference<FlightFragment>,
        childCoordinator: CoordinatorLayout,
        item: FlightMapLeftItem,
        closeListener: Runnable
    ) {
        // Opens in the standard mode, with the builder's default source types and socket URLs.
        openWithMode(fragRef, childCoordinator, item, closeListener, isRidMode = false)
    }

    fun openWithMode(
        fragRef: WeakReference<FlightFragment>,
        childCoordinator: CoordinatorLayout,
        item: FlightMapLeftItem,
        closeListener: Runnable,
        isRidMode: Boolean
    ) {
        // The reference is stored even if the fragment is already gone, in which case the method
        // returns before building anything.
        fragmentRef = fragRef
        val frag = fragRef.get() ?: return
        val context = BaseApplication.getAppContext().applicationContext
        val activity = frag.requireActivity()
        // 获取地图
        val map = frag.getEfbMap()
        val lifecycleOwner = frag.viewLifecycleOwner

        val model = ScannerViewModel.create(frag, BaseApplication.getInstance())
        scannerViewModel = model
        val location = LocationManager2.getInstance().lastLocation
        model.location.value = location
        val paramsLiveData = model.scannerParams
        val scannerParams = model.scannerParams.value ?: ScannerParams()
        // Fills in company, user and a token header from preferences on a copy of the current
        // params; each missing preference becomes an empty string.
        val newParams = scannerParams.copy().apply {
            companyId = UserPrefs.getString("companyId", "")
            userId = UserPrefs.getString("userId", "")
            serverHeaders = hashMapOf(Pair(tokenKey, UserPrefs.getString("token", "")))
        }
        paramsLiveData.value = newParams
        val builder = ScannerClient().createBuilder()
            .apply {
                // RID mode: only use RID-related sources
                if (isRidMode) {
                    // RID mode limits the scanner to Wi-Fi beacon and ADS-B sources, and gives
                    // both types the same socket URL template with two format slots.
                    setSourceTypes(
                        listOf(
                            SourceType.TYPE_WIFI_BEACON,
                            SourceType.TYPE_ADS_B
                        )
                    )
                    // Use RID socket URLs (format: host/adsb/ws/RidEquipment/monitor/%s/%s)
                    setSocketUrlOverrides(
                        mutableMapOf(
                            SourceType.TYPE_WIFI_BEACON to "wss://www.rid-monitor.example/adsb/ws/RidEquipment/monitor/%s/%s",
                            SourceType.TYPE_ADS_B to "wss://www.rid-monitor.example/adsb/ws/RidEquipment/monitor/%s/%s"
                        )
                    )
                }
            }.setClickListener(this@WFScannerClient)
        builder.stateListener = (
            ScannerCallback(
                context,
                this@WFScannerClient,
                closeListener,
                map
            )
        )
        scannerClient = builder.build()
        // 显示对话框
        scannerClient?.showScannerView(
            activity, model, childCoordinator,
            CommonUiHelper.getStatusBarHeight(activity).toFloat()
        )
        // Only SuccessResult triggers a map refresh; loading, error and no-network results are
        // only logged.
        model.sourceResults.observe(lifecycleOwner) { result ->
            when (result) {
                is ScanResult.LoadingResult -> logD(logTag, "scannerItemsLiveData Loading...")
                is ScanResult.SuccessResult -> {
                    logD(logTag, "scannerItemsLiveData Success... lastKnownActionUp:$lastKnownActionUp")
                    dialogJob?.cancel()
                    dialogJob = lifecycleOwner.lifecycleScope.launch {
                        refreshMapLayers(lifecycleOwner.lifecycleScope, map, result)
                    }
                }
                is ScanResult.ErrorResult -> logD(logTag, "scannerItemsLiveData Error...:${result.throwable.message}")
                is ScanResult.NoNetworkResult -> logD(logTag, "scannerItemsLiveData NoNetwork...:${result.message}")
            }
        }
        // Gesture observation starts after the result observer, so a refresh deferred during a
        // drag is retried when the drag ends.
        observeMapMoves(frag)
    }

    override fun onClick(view: View?, clickType: ScannerClickEvent, viewModel: ScannerViewModel?) {
        logD(logTag, "onClick clickType:$clickType")
        when (clickType) {
            ScannerClickEvent.TYPE_LIST -> {
                // Set before any parsing, so it stays true even if the lookup below fails.
                listItemClicked = true
                runCatching {
                    // 当前选中项
                    val selectedParams = viewModel?.getSelectedItem()?.value
                    logD(logTag, "onClick TYPE_LIST selectedItem=$selectedParams")
                    if (selectedParams != null) {
                        // Serial port items carry coordinates as strings. Example: lat "31.2" and
                        // lng "abc" give 31.2 and null, so no point is made and the map does not
                        // move.
                        val latLngPoint = if (selectedParams.serialPortItem != null) {
                            val serialPortItem = selectedParams.serialPortItem!!
                            val lat = serialPortItem.lat?.toDoubleOrNull()
                            val lng = serialPortItem.lng?.toDoubleOrNull()
                            logD(logTag, "onClick TYPE_LIST serialPort lat=$lat lng=$lng")
                            if (lat != null && lng != null) EfbLatLngPoint(lat, lng) else null
                        } else {
                            // With no serial port item this assumes baseScannerData is present; if
                            // it is null, the exception is caught by runCatching and logged.
                            val baseScannerData = selectedParams.baseScannerData!!
                            val lat = baseScannerData.commonLat()
                            val lng = baseScannerData.commonLng()
                            logD(logTag, "onClick TYPE_LIST baseScannerData=${baseScannerData::class.java.simpleName} lat=$lat lng=$lng")
                            if (lat != null && lng != null) EfbLatLngPoint(lat, lng) else null
                        }
                        val frag = fragmentRef?.get()
                        val map = frag?.getEfbMap()?.map
                        logD(logTag, "onClick TYPE_LIST latLng=$latLngPoint frag=$frag map=$map")
                        // Moves only when both the point and the map exist; the third argument is
                        // 1 shl 9, which is 512.0.
                        if (latLngPoint != null && map != null) map.setMapPosition(latLngPoint.lat, latLngPoint.lng, (1 shl 9).toDouble())
                    }
                }.onFailure {
                    logD(logTag, "onClick clickType:$clickType onFailure:${it.message}")
                }
            }
            ScannerClickEvent.TYPE_LIST_SHARE -> runCatching {
                // 当前选中项
                val triple = viewModel?.getLastSelectedItem()?.value?.run {
                    serialPortItem?.run {
                        // A non-numeric or missing lat or lng throws here, which lands in
                        // onFailure and shows the error toast; the baseScannerData branch is used
                        // only when serialPortItem is null.
                        Triple(uavNum, lat?.toDoubleOrNull()!!, lng?.toDoubleOrNull()!!)
                    } ?: run {
                        baseScannerData!!.run {
                            Triple(sortedNum()!!, commonOperatorLat()!!, commonOperatorLng()!!)
                        }
                    }
                }
                if (triple != null) {
                    shareDroneInfo(triple)
                }
            }.onFailure {
                logD(logTag, "onClick clickType:$clickType onFailure:${it.message}")
                // Tells the user the pilot position could not be read; a null selection skips
                // sharing without any toast.
                ToastUtil.getInstance().showToast("无人机飞手位置信息有误")
            }

            else -> {}
        }
    }

}
