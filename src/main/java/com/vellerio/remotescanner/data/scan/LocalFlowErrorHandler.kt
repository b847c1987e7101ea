package com.vellerio.remotescanner.data.scan

import com.vellerio.remotescanner.utils.log
import com.vellerio.remotescanner.vo.SourceResult
import kotlinx.coroutines.flow.FlowCollector

// Logs an error raised by the local flow.
internal suspend fun FlowCollector<SourceResult>.localFlowError(
    impl: ScannerRepositoryImpl,
    e: Throwable
) {
    // Only logs; nothing is emitted or rethrown, so downstream gets no result for the error.
    log(impl.tag, "localFlow error: $e")
}
