/*
 * Builds one source's result stream from a (type, supported, network) triple and forwards it to
 * the collector: nothing when unsupported, a single no-network result when offline, otherwise a
 * once-per-second refresh of the cached state.
 */
package com.vellerio.remotescanner.data.scan

import com.vellerio.remotescanner.vo.SourceResult
import com.vellerio.remotescanner.vo.SourceType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

/** Periodically turns the cached scan state into results while the source is active. */
internal suspend fun collectCachedFlow(
    collector: FlowCollector<ScanResult<SourceResult>>,
    triple: Triple<SourceType, Boolean, Boolean>,
    repository: ScannerRepositoryImpl,
    cachedStateFlow: MutableStateFlow<SourceResult>,
    sortTypeFlow: StateFlow<*>,
    filterFlow: StateFlow<*>
) {
    // The triple order here is type, isSupported, networkAvailable; collectTypeFlow destructures
    // its triple in a different order.
    val (type, isSupported, networkAvailable) = triple
    val flow: Flow<ScanResult<SourceResult>> = if (!isSupported) {
        emptyFlow()
    } else {
        // Serial port sources skip the network check and keep ticking while offline.
        if (!networkAvailable && type != SourceType.TYPE_SERIAL_PORT) {
            flowOf(ScanResult.NoNetworkResult(type))
        } else {
            // Ticks while scanningState is false are skipped; each other tick reads the current
            // cache, sort and filter values.
            tickerFlow(1000L)
                .filter { repository.scanningState.value }
                .map {
                    ScanResult.SuccessResult(
                        repository.refreshScannerResult(
                            cachedStateFlow.value,
                            sortTypeFlow.value as Int,
                            filterFlow.value as String?
                        )
                    )
                }
                .catch { }
        }
    }

    collector.emitAll(flow)
}
