/*
 * Turns raw scan input into the list a screen observes through scannerResult. Batches come from
 * the serial port through localFlow or from liveScanFlow, depending on the selected source type.
 * mergeScannerResult folds each batch into an accumulated SourceResult held in a state flow. A
 * second stage rebuilds the shown list from that accumulator with refreshScannerResult whenever
 * the accumulator, sort type or search text changes, so filtering and trimming never alter the
 * accumulator. scanningState, the network callback flow and scannerParams decide when collection
 * starts, stops or resets, and the serial port and socket are closed when the LiveData block ends.
 */
package com.vellerio.remotescanner.data.scan

import android.app.Application
import android.content.Context
import android.location.Location
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.liveData
import com.vellerio.remotescanner.data.drone.DroneModelProvider
import com.vellerio.remotescanner.di.persistence.drone.DroneModelInfo
import com.vellerio.remotescanner.di.persistence.drone.DroneTrackPoint
import com.vellerio.remotescanner.di.persistence.drone.setDroneTrackPointLocation
import com.vellerio.remotescanner.di.port.SerialPortInstance
import com.vellerio.remotescanner.di.server.WebSocketRepository
import com.vellerio.remotescanner.utils.TimeCache
import com.vellerio.remotescanner.utils.filterItems
import com.vellerio.remotescanner.utils.logMessage
import com.vellerio.remotescanner.vo.BaseScannerData
import com.vellerio.remotescanner.vo.ScannerParams
import com.vellerio.remotescanner.vo.SourceResult
import com.vellerio.remotescanner.vo.SourceType
import com.vellerio.remotescanner.vo.SourceWifiBeacon
import com.kongqw.serialportlibrary.Driver
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.scan
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.withContext
import location.LocationRepository
import kotlin.math.max
import com.vellerio.remotescanner.di.port.SerialPortEvent
import com.vellerio.remotescanner.utils.log
import app.device.DeviceUtils
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.mapNotNull

/**
 * 扫探链。中继。
 * 1. 接收底层数据
 * 2. 转为业务层数据
 * 3. 发射给上层
 */
class ScannerRepositoryImpl(
    private val application: Application,
    private val scope: CoroutineScope,
    internal val dispatcherIO: CoroutineDispatcher = Dispatchers.IO
) : ScannerRepository {

    internal val tag = "ScannerRepository"

    internal val connectivityManager =
        application.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    // 监听网络状态变化的Flow
    internal val networkStateFlow = callbackFlow {
        // Sends true when a network with internet capability becomes available and false when one
        // is lost. Nothing is sent until the callback fires, which is why both consumers below
        // prepend true with onStart.
        val callback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                // 网络恢复
                trySend(true)
            }

            override fun onLost(network: Network) {
                // 网络丢失
                trySend(false)
            }
        }

        val request = NetworkRequest.Builder()
            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .build()

        connectivityManager.registerNetworkCallback(request, callback)

        // awaitClose keeps the callback registered only while the flow is collected, so each
        // collection registers its own callback and unregisters it on cancellation.
        awaitClose {
            connectivityManager.unregisterNetworkCallback(callback)
        }
    }

    // 无人机型号库
    private val droneModelProvider: DroneModelProvider by lazy { createDroneModelProvider() }

    // webSocket 封装
    internal val scannerSocketRepository: WebSocketRepository by lazy { createWebSocketRepository() }

    // 地理位置信息
    private val locationRepository: LocationRepository by lazy { createLocationRepository() }

    // 扫描参数设置
    private val _scannerParams = MutableLiveData(ScannerParams())


    // 扫描状态
    internal val scanningState = MutableStateFlow<Boolean>(true)

    companion object {
        // Per-list cap on how many items dropExpired keeps in each refresh.
        private const val MAX_LIMIT_SIZE = 500
        // Two minutes, or 120,000 ms. A point older than this, measured against the cached current
        // time, counts as expired.
        private const val EXPIRE_THRESHOLD_MILLIS = 2 * 60 * 1000L
    }

    /**
     * 舍弃过期的点，并限制数量（按时间戳取最新的 maxLimitSize 个）
     */
    private inline fun <T> List<T>.dropExpired(
        currentTimeMillis: Long,
        expireThresholdMillis: Long,
        maxLimitSize: Int
    ): List<T> {
        // Items whose type yields no timestamp land in fresh, because the expiry test needs a
        // non-null timestamp. In the sorted branches a null timestamp compares lower than any
        // value, so such items sort last and are the first to be cut.
        val (expired, fresh) = partition { item ->
            val ts = when (item) {
                is BaseScannerData -> item.sortedTimestamp()
                is DroneTrackPoint -> item.createTimeStamp
                else -> null
            }
            // The comparison is strictly greater. With now = 200,000 and a 120,000 ms threshold, a
            // point at 80,000 is exactly 120,000 old and still fresh, while one at 79,999 is
            // expired.
            ts != null && (currentTimeMillis - ts) > expireThresholdMillis
        }

        // The branch that returns fresh as it is skips sorting; the order is applied afterwards by
        // the sort helpers in refreshScannerResult.
        return if (expired.isNotEmpty()) {
            when {
                // When every timestamped item is expired, the whole list is kept up to the limit,
                // expired items included, instead of being emptied. For example, three stale
                // points all remain.
                fresh.isEmpty() -> {
                    // 没有新数据，取最新的 maxLimitSize 个
                    sortedByDescending { item ->
                        when (item) {
                            is BaseScannerData -> item.sortedTimestamp()
                            is DroneTrackPoint -> item.createTimeStamp
                            else -> null
                        }
                    }.take(maxLimitSize)
                }

                // Example: 600 fresh and 10 expired items give the newest 500 fresh ones.
                fresh.size > maxLimitSize -> {
                    // 有新数据但超过 maxLimitSize，取最新的 maxLimitSize 个
                    fresh.sortedByDescending { item ->
                        when (item) {
                            is BaseScannerData -> item.sortedTimestamp()
                            is DroneTrackPoint -> item.createTimeStamp
                            else -> null
                        }
                    }.take(maxLimitSize)
                }

                else -> {
                    // 有新数据且不超过 maxLimitSize，取有效数据
                    fresh
                }
            }
        } else {
            // 没有过期数据，取最新的 maxLimitSize 个
            sortedByDescending { item ->
                when (item) {
                    is BaseScannerData -> item.sortedTimestamp()
                    is DroneTrackPoint -> item.createTimeStamp
                    else -> null
                }
            }.take(maxLimitSize)
        }
    }

    /**
     * 刷新 ScannerResult 数据
     * 对型号库解析、过滤搜索、排序
     * 更新定位、舍弃过期的点
     */
    internal suspend fun refreshScannerResult(
        acc: SourceResult,
        sortType: Int,
        filterSearchText: String?,
        maxLimitSize: Int = MAX_LIMIT_SIZE,
        expireThresholdMillis: Long = EXPIRE_THRESHOLD_MILLIS
    ): SourceResult = runCatching {
        // The selected source type takes precedence over the accumulator's. If params are null,
        // the accumulator's own type is used and no reset can happen.
        val sourceType = _scannerParams.value?.sourceType ?: acc.sourceType
        // A mismatch means the accumulator still holds another source's data, so an empty result
        // of the new type is returned instead of refreshing stale items.
        if (acc.sourceType != sourceType) {
            logMessage(
                tag,
                "refreshScannerResult: sourceType changed from ${acc.sourceType} to $sourceType, 列表数据重置"
            )
            // sourceType 变化，重置列表数据
            SourceResult(sourceType)
        } else {
            // One time value is read up front so that enrichment and the expiry checks for both
            // lists measure age against the same instant.
            val currentTimeMillis = TimeCache.getInstance().getCachedTimeMillis()
            val myLocation = locationRepository.getCurrentLocation()


            // The search text is matched against sortedNum for scan items and against uavNum for
            // serial-port points. The filtered lists feed only this emitted result, while accFlow
            // keeps the unfiltered data.
            val filteredItems = filterItems(acc.items, filterSearchText) { it.sortedNum() }

            val serialPortFilteredItems = filterItems(acc.serialPortItems, filterSearchText) { it.uavNum }

            // Enrichment runs after filtering, so only items that can be shown get the time and
            // location work.
            val refreshedItems = enrichBaseScannerData(
                filteredItems,
                currentTimeMillis,
                myLocation
            ).toMutableList()

            val refreshedSerialPortItems =
                refreshSerialPortItems(
                    serialPortFilteredItems,
                    currentTimeMillis,
                    myLocation,
                    droneModelProvider
                ).toMutableList()

            // 过滤掉超过 expireThresholdMillis 的点，并限制数量
            val items = refreshedItems
                .dropExpired(currentTimeMillis, expireThresholdMillis, maxLimitSize)
                .toMutableList()

            // Expiry and the cap are applied to each list separately, so each list can hold up to
            // 500 entries.
            val serialPortItems = refreshedSerialPortItems
                .dropExpired(currentTimeMillis, expireThresholdMillis, maxLimitSize)
                .toMutableList()

            val sortedItems = sortBaseScannerList(items, sortType).toMutableList()

            // 无人机点位数据使用更简单的排序
            val sortedSerialPortItems =
                sortDroneTrackPointList(serialPortItems, sortType).toMutableList()

            // The new lists are assigned on the copy, so the accumulator passed in from accFlow
            // does not have its fields reassigned.
            val updateScannerResult = acc.copy()

            updateScannerResult.items = sortedItems

            updateScannerResult.serialPortItems = sortedSerialPortItems

            updateScannerResult
        }
    }.getOrElse { ex ->
        logMessage(tag, "refreshScannerResult exception:${ex.message}")
        // On any failure the accumulator is returned unchanged, so the screen keeps showing
        // unrefreshed data rather than an empty list.
        val baseScannerResult = acc
        baseScannerResult
    }

    /**
     * 合并 ScannerResult 数据
     */
    internal suspend fun mergeScannerResult(
        acc: SourceResult,
        newItem: SourceResult,
        sourceType: SourceType
    ): SourceResult = runCatching {

        // Serial-port batches use serialPortItems and every other source uses items. The result
        // keeps only the list that matches and leaves the other null.
        val result = if (newItem.sourceType == SourceType.TYPE_SERIAL_PORT) {
            // 按 uavNum 去重，保留时间戳最新的点
            val mergedLatest = sequence {
                yieldAll(acc.serialPortItems.orEmpty())
                yieldAll(newItem.serialPortItems.orEmpty())
            }.groupBy { it.uavNum }
                .mapNotNull { (_, points) ->
                    points.maxByOrNull {
                        // The later of the two timestamps decides, and a missing one counts as
                        // Long.MIN_VALUE. Example: for the same uavNum, an accumulated point with
                        // scan 100 loses to a new point with create 150. On a tie, maxByOrNull
                        // keeps the first, which is the accumulated point because acc is yielded
                        // first.
                        max(it.scanTimeStamp ?: Long.MIN_VALUE, it.createTimeStamp ?: Long.MIN_VALUE)
                    }
                }
                .map { copyItem(it) }
                .toMutableList()
            // 串口数据
            SourceResult(sourceType = newItem.sourceType, items = null, serialPortItems = mergedLatest)
        } else {
            val beforeSize = newItem.items?.size ?: 0
            // Only the incoming batch is validated. The accumulator is filled only by this merge,
            // so entries without a number or timestamp never reach it.
            val validItems = newItem.items
                ?.filter {
                    !it.sortedNum().isNullOrEmpty() && it.sortedTimestamp() != null
                } ?: emptyList()
            logMessage(
                tag,
                "[${newItem.sourceType}] 过滤前 $beforeSize 条，过滤后 ${validItems.size} 条，丢弃 ${beforeSize - validItems.size} 条"
            )

            // 按 sortedNum 去重，保留时间戳最新的数据
            val mergedItems = sequence {
                // Accumulated items come first, so on equal timestamps the already accumulated
                // entry wins in maxByOrNull.
                yieldAll(acc.items.orEmpty())
                yieldAll(validItems)
            }.groupBy { it.sortedNum() }
                .mapNotNull { (_, items) ->
                    items.maxByOrNull { it.sortedTimestamp() ?: Long.MIN_VALUE }
                }

            // 拷贝新数据
            val copiedList = mergedItems.map { copyItem(it) }.toMutableList()
            logMessage(
                tag,
                "[${newItem.sourceType}] 去重合并后 ${copiedList.size} 条"
            )

            // The check uses the sourceType argument, not newItem.sourceType. Items that already
            // have a model are skipped, and a failed lookup leaves the field null, so it is tried
            // again on the next merge.
            if (sourceType == SourceType.TYPE_WIFI_BEACON) {
                // 仅实时查库获取无人机型号
                val droneDataList = copiedList.filterIsInstance<SourceWifiBeacon>()
                    .filter { it.droneModelInfo == null }

                for (item in droneDataList) {
                    // The provider is queried by sortedNum; a null result leaves droneModelInfo
                    // unset.
                    val result = droneModelProvider.getUavModel(item.sortedNum())
                    if (result != null) {
                        item.droneModelInfo = DroneModelInfo().apply {
                            manufacturer = result.uavMake
                            model = result.uavModel
                        }
                    }
                }
            }

            // 蓝牙Beacon / WiFi 数据
            SourceResult(
                sourceType = newItem.sourceType,
                items = copiedList.toMutableList(),
                serialPortItems = null
            )
        }

        result
    }.getOrElse { ex ->
        logMessage(tag, "mergeScannerResult exception:${ex.message}")
        // A failed merge yields an empty result of the requested type. Because scan feeds this
        // back as the next accumulator, everything gathered so far for that source is dropped.
        val baseScannerResult = SourceResult(sourceType)

        if (sourceType == SourceType.TYPE_SERIAL_PORT) {
            baseScannerResult.serialPortItems = null
        } else {
            baseScannerResult.items = null
        }

        baseScannerResult
    }

    /**
     * 处理本地 list
     */
    private suspend fun processLocalTrackPoints(
        sourceType: SourceType,
        trackPoints: List<DroneTrackPoint>?
    ): SourceResult {
        // Null or empty input returns an empty result of the given type without switching
        // dispatchers.
        if (trackPoints.isNullOrEmpty()) return SourceResult(sourceType)

        return withContext(dispatcherIO) {
            runCatching {
                // This reads the last known location from the LiveData. It can be null, and
                // setDroneTrackPointLocation receives it as it is.
                val myLocation = locationRepository.getLocation().value

                // 为每个点设置位置信息
                trackPoints.forEachIndexed { _, trackPoint ->
                    trackPoint.setDroneTrackPointLocation(myLocation)
                    // A model lookup happens only for points that already carry a DroneModelInfo,
                    // whose fields are overwritten in place. Points without one stay without a
                    // model.
                    trackPoint.droneModelInfo?.let { droneModelInfo ->
                        val item = droneModelProvider.getUavModel(trackPoint.uavNum)
                        if (item != null) {
                            droneModelInfo.manufacturer = item.uavMake
                            droneModelInfo.model = item.uavModel
                            trackPoint.droneModelInfo = droneModelInfo
                        }
                    }
                }

                // The incoming points are changed in place and returned in the same list.
                val baseScannerResult =  SourceResult(
                    sourceType = sourceType,
                    serialPortItems = trackPoints
                )

                return@withContext baseScannerResult
            }.getOrElse { ex ->
                logMessage("processLocalTrackPoints", "getOrElse:${ex.message}")
                // Any failure drops the whole batch and yields an empty result, so
                // mergeScannerResult leaves the accumulated points as they were.
                return@withContext SourceResult(sourceType)
            }
        }
    }

    /**
     * Collection runs while the LiveData is observed. When the liveData builder cancels its block
     * after losing observers, the finally block stops merging and closes the serial port and
     * socket.
     */
    override val scannerResult: LiveData<ScanResult<SourceResult>> =
        liveData {
            // Loading is emitted before anything is collected, and again each time a merge source
            // starts.
            emit(ScanResult.LoadingResult)
            // 当前合并结果
            val accFlow =
                MutableStateFlow(SourceResult(_scannerParams.value?.sourceType ?: ScannerParams().sourceType))

            val paramsFlow = _scannerParams.asFlow()
            val sourceTypeFlow = paramsFlow.map { scannerParams: ScannerParams ->
                scannerParams.sourceType
            }.distinctUntilChanged()

            // stateIn in the builder's own coroutine context ties these states to the LiveData
            // block. Eagerly makes them hold a value before refreshFlow combines them, with sort
            // type 1 when params are null.
            val sortTypeState = paramsFlow.map { scannerParams: ScannerParams ->
                scannerParams.scannerSortType
            }.distinctUntilChanged()
                .stateIn(CoroutineScope(currentCoroutineContext()), SharingStarted.Eagerly, _scannerParams.value?.scannerSortType ?: 1)

            val searchTextState = paramsFlow.map { scannerParams: ScannerParams ->
                scannerParams.scannerSearchText
            }.distinctUntilChanged()
                .stateIn(CoroutineScope(currentCoroutineContext()), SharingStarted.Eagerly, _scannerParams.value?.scannerSearchText)

            // 本地数据处理
            val localFlow = localFlow().catch { ex ->
                logMessage(tag, "localFlow exception:${ex.message}")
            }

            // Both the network and scanning inputs start as true, so combine emits as soon as a
            // source type is known instead of waiting for the callback.
            val mergedFlow = combine(
                sourceTypeFlow,
                networkStateFlow.onStart { emit(true) }.distinctUntilChanged(),
                scanningState.onStart { emit(true) }.distinctUntilChanged()
            ) { sourceType: SourceType, isNetworkAvailable: Boolean, isScanning: Boolean ->
                Triple(sourceType, isNetworkAvailable, isScanning)
            }

            // 分批合并数据，结果写入 accFlow
            val mergeJob = mergedFlow.flatMapLatest { (sourceType, isNetworkAvailable, isScanning) ->
                // 避免无网络状态导致串口无法扫描
                if (!isScanning || (!isNetworkAvailable && sourceType != SourceType.TYPE_SERIAL_PORT)) {
                    // Switching to an empty flow cancels the running source collection. The
                    // serial-port source ignores network loss, so it keeps scanning offline.
                    emptyFlow<SourceResult>()
                } else {
                    // scan emits its empty seed first, so each restart writes an empty accumulator
                    // before the first batch arrives. Results go only into accFlow. The job runs
                    // in the outer scope rather than the builder's, which is why finally cancels
                    // it explicitly.
                    this@liveData.emit(ScanResult.LoadingResult)
                    (if (sourceType == SourceType.TYPE_SERIAL_PORT) localFlow else liveScanFlow(this@ScannerRepositoryImpl, sourceType)).scan(SourceResult(sourceType)) { acc: SourceResult, newItem: SourceResult ->
                        mergeScannerResult(acc, newItem, sourceType)
                    }
                }
            }.onEach { mergedScannerResult: SourceResult ->
                accFlow.value = mergedScannerResult
            }.shareIn(scope, SharingStarted.WhileSubscribed(), 1)
                .launchIn(scope)

            // 数据源或扫描状态变化时清除合并数据
            val clearFlow = combine(sourceTypeFlow, scanningState) { sourceType: SourceType, _: Boolean ->
                sourceType
            }.onEach { sourceType: SourceType ->
                accFlow.value = SourceResult(sourceType)
            }

            // clearFlow writes the reset into accFlow, and this stage also sends the empty result
            // straight to the screen. scanningState, as a StateFlow, emits only real changes, so
            // each stop or start clears once.
            val clearResultFlow = clearFlow.flatMapLatest { sourceType: SourceType ->
                flowOf(SourceResult(sourceType))
            }

            // networkStateFlow starts with true here, so refreshFlow does not wait for the
            // network callback to send a value.
            val tickerFlow = combine(
                sourceTypeFlow,
                scanningState,
                networkStateFlow.onStart { emit(true) }
            ) { sourceType: SourceType, isScanning: Boolean, isNetworkAvailable: Boolean ->
                Triple(sourceType, isScanning, isNetworkAvailable)
            }

            // 数据刷新处理
            val refreshFlow = tickerFlow.flatMapLatest { (_, isScanning, _) ->
                if (!isScanning) {
                    // While stopped, no refreshes run, so the last emitted value is the empty
                    // result from the clear stage.
                    emptyFlow<SourceResult>()
                } else {
                    // Each new accumulator, sort type or search text recomputes the shown list on
                    // the IO dispatcher. The network value is ignored here; a network change only
                    // restarts this combine, which then emits again from the current state values.
                    combine(accFlow, sortTypeState, searchTextState) { acc: SourceResult, sortType: Int, searchText: String? ->
                        refreshScannerResult(acc, sortType, searchText)
                    }.flowOn(dispatcherIO)
                }
            }

            try {
                // Clear results and refreshed results share one stream, and collect suspends until
                // the block is cancelled.
                merge(clearResultFlow, refreshFlow).collect { scannerResult: SourceResult ->
                    emit(ScanResult.SuccessResult(scannerResult))
                }
            } finally {
                // finally 块确保清理逻辑始终被执行。
                mergeJob.cancel()
                // Closing here frees the port and socket even if refresh was never called.
                SerialPortInstance.getInstance().closeSerialPort()
                scannerSocketRepository.disconnect()
            }
        }

    /**
     * This delegates straight to the location repository's LiveData.
     */
    override val location: MutableLiveData<Location>
        get() = locationRepository.getLocation()

    /**
     * 开始扫描
     */
    override fun setDrivers(driverItems: List<Driver>) {

        // The port is set up with the drivers before scanningState turns true, so the serial-port
        // branch has them when collection resumes.
        SerialPortInstance.getInstance().init2(application, driverItems)

        // 开始扫描
        scanningState.value = true
        val params = _scannerParams.value ?: ScannerParams()
        // Assigning a copy notifies scannerParams observers again. In scannerResult each derived
        // value passes distinctUntilChanged, so an equal copy does not restart anything by itself.
        _scannerParams.value = params.copy()
        logMessage(tag, "onStartScanner 开始扫描")
    }

    /**
     * 停止扫描
     */
    override fun refresh() {
        // 停止扫描
        logMessage(tag, "onStopScanner 终止扫描")
        // Setting false empties the merge and refresh stages through flatMapLatest. Through
        // clearFlow it also resets the accumulator and shows an empty list.
        scanningState.value = false
        scannerSocketRepository.disconnect()
        SerialPortInstance.getInstance().release()
    }

    /**
     * 扫描界面参数设置
     */
    override val scannerParams: MutableLiveData<ScannerParams>
        get() = _scannerParams

    /**
     * This is the factory for the lazy droneModelProvider, so the provider is built on first use
     * rather than at construction.
     */
    fun createDroneModelProvider(): DroneModelProvider =
        DroneModelProvider(application)

    fun createLocationRepository(): LocationRepository = LocationRepository()

    fun createWebSocketRepository(): WebSocketRepository = WebSocketRepository()

    /**
     * 离线从串口获取航迹点，结束时关闭串口
     */
    private fun localFlow(): Flow<SourceResult> = flow {
        // This is a cold flow, so every collection, such as each switch back to the serial-port
        // source, reopens the port.
        try {
            // On other devices the flow completes without emitting, so the serial-port source
            // shows only the scan seed, an empty result.
            if (DeviceUtils.isWhitelistedDevice()) {
                // Closing first drops any port still open from an earlier collection before it is
                // reopened.
                SerialPortInstance.getInstance().closeSerialPort()
                // Only DataReceived events that carry non-null track points pass; all other events
                // are ignored.
                SerialPortInstance.getInstance().openSerialPort()
                    .mapNotNull { event ->
                        (event as? SerialPortEvent.DataReceived)
                            ?.trackPoints?.also {
                                log(tag, "离线获取 trackPoints:${it.size}")
                            }
                    }
                    .map { trackPoints ->
                        processLocalTrackPoints(
                            SourceType.TYPE_SERIAL_PORT,
                            trackPoints
                        )
                    }.flowOn(dispatcherIO).collect { emit(it) }
            }
        } finally {
            // This runs on completion, failure or cancellation, for example when flatMapLatest
            // switches away from the serial-port source.
            SerialPortInstance.getInstance().closeSerialPort()
        }
    }
}
