/*
 * Connects one remote source and passes its results to a downstream collector. It snapshots the
 * current scanner parameters and opens a WebSocket with them. It maps socket events to
 * SourceResults tagged with this source type, keeps results of that type and drops consecutive
 * duplicates. Errors go to RemoteSourceErrorHandler, and upstream work runs on the IO dispatcher.
 */
package com.vellerio.remotescanner.data.scan

import com.vellerio.remotescanner.utils.log
import com.vellerio.remotescanner.vo.SourceResult
import com.vellerio.remotescanner.vo.SourceType
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flowOn

/**
 * 收集远端来源结果，过滤并发出匹配条件的结果。
 */
internal class RemoteSourceCollectBlock(
    private val impl: ScannerRepositoryImpl,
    private val sourceType: SourceType
) {
    suspend operator fun invoke(collector: FlowCollector<SourceResult>) {
        val params = with(impl) { scannerParams.value }
        val paramsSnapshot = params?.copy()
        try {
            val primaryFlow = with(impl) { scannerSocketRepository }.connectWebSocket(paramsSnapshot)
            val flow = SourceResultMapFlow(primaryFlow, sourceType)
            flow.filter { it.sourceType == sourceType }
                .distinctUntilChanged()
                .catch {
                    RemoteSourceErrorHandler(impl, sourceType).invoke(this, it)
                }
                .flowOn(with(impl) { dispatcherIO })
                .collect(ResultCollector(collector))
        } finally {
            // Runs after completion, failure or cancellation, including a failed connectWebSocket.
            // The flow's own awaitClose has closed its socket; a newer connection stays open.
            log(with(impl) { tag }, "关闭 $sourceType (on completion)")
        }
    }
}
