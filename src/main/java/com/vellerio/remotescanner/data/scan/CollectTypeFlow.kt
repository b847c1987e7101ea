/*
 * Chooses the raw SourceResult stream for one source type and folds its values into a running
 * result with merge; no-network cases and scan errors go straight to the LiveData as ScanResult
 * values instead of through the collector.
 */
package com.vellerio.remotescanner.data.scan

import androidx.lifecycle.LiveDataScope
import com.vellerio.remotescanner.vo.SourceResult
import com.vellerio.remotescanner.vo.SourceType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.scan

/** Picks the data source flow for the given source type and forwards it to [collector]. */
internal suspend fun collectTypeFlow(
    collector: FlowCollector<SourceResult>,
    triple: Triple<SourceType, Boolean, Boolean>,
    repository: ScannerRepositoryImpl,
    localFlow: Flow<SourceResult>,
    liveData: LiveDataScope<ScanResult<SourceResult>>
) {
    // The order is type, networkAvailable, isSupported, unlike collectCachedFlow's triple.
    val (type, networkAvailable, isSupported) = triple
    val flow: Flow<SourceResult> = if (!isSupported) {
        emptyFlow()
    } else {
        when (type) {
            // Serial port ignores the network; scan first emits SourceResult(type), then each
            // merge of the accumulated result with a new value.
            SourceType.TYPE_SERIAL_PORT ->
                localFlow.scan(SourceResult(type)) { accumulated, value -> accumulated.merge(value) }

            SourceType.TYPE_5G_A,
            SourceType.TYPE_WIFI_BEACON,
            SourceType.TYPE_ADS_B,
            SourceType.TYPE_BEIDOU -> {
                // Offline network sources emit no SourceResult, and the no-network notice reaches
                // liveData directly.
                if (!networkAvailable) {
                    flow<SourceResult> {
                        liveData.emit(ScanResult.NoNetworkResult(type))
                    }
                } else {
                    // Errors from liveScanFlow are reported to liveData with their message and end
                    // the flow after the results already emitted.
                    flow<SourceResult> {
                        emitAll(liveScanFlow(repository, type))
                    }
                        .catch { error ->
                            liveData.emit(ScanResult.NoNetworkResult(type, error.message))
                        }
                        .scan(SourceResult(type)) { accumulated, value -> accumulated.merge(value) }
                }
            }

            else -> throw IllegalArgumentException("未找到 $type 对应的数据源")
        }
    }

    collector.emitAll(flow)
}
