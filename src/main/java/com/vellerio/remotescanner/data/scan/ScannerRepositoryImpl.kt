package com.vellerio.remotescanner.data.scan

import com.vellerio.remotescanner.di.port.SerialPortEvent
import com.vellerio.remotescanner.di.port.SerialPortInstance
import com.vellerio.remotescanner.utils.log
import com.vellerio.remotescanner.vo.SourceResult
import com.vellerio.remotescanner.vo.SourceType
import app.device.DeviceUtils
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull

/**
 * 扫探链。中继。
 * 1. 接收底层数据
 * 2. 转为业务层数据
 * 3. 发射给上层
 */
internal class ScannerRepositoryImpl : ScannerRepository {

    /**
     * 离线从串口获取航迹点，结束时关闭串口
     */
    private fun localFlow(): Flow<SourceResult> = flow {
        try {
            // On other devices the flow completes without emitting.
            if (DeviceUtils.isWhitelistedDevice()) {
                // Closed first so that each collection starts from a newly opened port.
                SerialPortInstance.instance.closeSerialPort()
                SerialPortInstance.instance.openSerialPort()
                    .mapNotNull { event ->
                        (event as? SerialPortEvent.DataReceived)
                            ?.trackPoints?.also {
                                log(TAG, "离线获取 trackPoints:${it.size}")
                            }
                    }
                    .map { trackPoints ->
                        processLocalTrackPoints(
                            SourceType.TYPE_SERIAL_PORT,
                            trackPoints
                        )
                    }.flowOn(dispatcher).collect { emit(it) }
            }
        } finally {
            // Runs on completion, failure or cancellation, and also on devices that are not
            // whitelisted, so the port is closed whenever this flow ends.
            SerialPortInstance.instance.closeSerialPort()
        }
    }

    private fun scanResults(
        timeoutMonitorFlow: Flow<Unit>,
        sourceResultFlow: StateFlow<SourceResult>,
        sourceType: SourceType,
        timeoutSwitchFlow: StateFlow<Int>,
        sourceManualFlow: StateFlow<String>
    ): Flow<ScanResult<SourceResult>> = timeoutMonitorFlow.map {
        // Only the latest value is read, once per timeout tick. Values replaced between ticks are
        // never seen.
        val sourceResult = sourceResultFlow.value
        // A result from another source yields an empty result of this type.
        if (sourceResult.sourceType != sourceType) {
            return@map ScanResult.SuccessResult(
                SourceResult(
                    sourceType
                )
            )
        }
        ScanResult.SuccessResult(
            processSourceResult(
                sourceResult,
                timeoutSwitchFlow.value,
                sourceManualFlow.value
            )
        )
    }
}
