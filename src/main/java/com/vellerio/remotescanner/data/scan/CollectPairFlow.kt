/*
 * Produces reset results for one source: a single empty success when the source is unsupported,
 * otherwise an empty success each time the repository's network state emits.
 */
package com.vellerio.remotescanner.data.scan

import com.vellerio.remotescanner.utils.logInfo
import com.vellerio.remotescanner.vo.SourceResult
import com.vellerio.remotescanner.vo.SourceType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

/** Emits an empty result when the source is stopped or when the network state changes. */
internal suspend fun collectPairFlow(
    collector: FlowCollector<ScanResult<SourceResult>>,
    pair: Pair<SourceType, Boolean>,
    repository: ScannerRepositoryImpl
) {
    val (type, isSupported) = pair
    val flow: Flow<ScanResult<SourceResult>> = if (!isSupported) {
        repository.tag.logInfo("停止时 emit 最终停止状态（可选：ScannerState.Stopped 或空 Success）")
        flowOf(ScanResult.SuccessResult(SourceResult(type)))
    } else {
        // flowOf(type) emits once, so combine emits with every network state value; the
        // availability itself is dropped and only triggers the reset.
        combine(flowOf(type), repository.networkStateFlow) { sourceType, networkAvailable ->
            clearFlowPairMerged(sourceType, networkAvailable)
        }.map { (sourceType, _) -> ScanResult.SuccessResult(SourceResult(sourceType)) }
    }

    collector.emitAll(flow)
}
