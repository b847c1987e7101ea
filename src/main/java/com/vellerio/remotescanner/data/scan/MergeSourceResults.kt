/*
 * Hands the merging of a live data result with a scanner result for one source type to the
 * repository.
 */
package com.vellerio.remotescanner.data.scan

import com.vellerio.remotescanner.vo.SourceResult
import com.vellerio.remotescanner.vo.SourceType

internal suspend fun mergeSourceResults(
    impl: ScannerRepositoryImpl,
    liveDataResult: SourceResult,
    scannerResult: SourceResult,
    sourceType: SourceType
): SourceResult {
    return impl.mergeScannerResult(liveDataResult, scannerResult, sourceType)
}
