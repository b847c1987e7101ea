/*
 * Logs, under the repository's tag, that the web socket connection for a source type was empty; no
 * value is emitted downstream.
 */
package com.vellerio.remotescanner.data.scan

import com.vellerio.remotescanner.utils.log
import com.vellerio.remotescanner.vo.SourceResult
import com.vellerio.remotescanner.vo.SourceType
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<SourceResult>.logEmptyWebSocket(
    impl: ScannerRepositoryImpl,
    sourceType: SourceType
) {
    log(impl.tag, "connectWebSocket empty for $sourceType")
}
