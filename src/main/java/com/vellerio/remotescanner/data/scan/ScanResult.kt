/*
 * Models one scan outcome: delivered data, a thrown error, a network outage tagged by source type,
 * or a loading state.
 */
package com.vellerio.remotescanner.data.scan

import com.vellerio.remotescanner.vo.SourceType

sealed class ScanResult<out T> {

    data class SuccessResult<out T>(val data: T) : ScanResult<T>()
    /**
     * Typed as ScanResult<Nothing>, so the covariant out T lets it stand for any ScanResult<T>.
     */
    data class ErrorResult(val throwable: Throwable) : ScanResult<Nothing>()
    data class NoNetworkResult(
        val sourceType: SourceType,
        val message: String? = "网络异常，请检查连接"
    ) : ScanResult<Nothing>()

    object LoadingResult : ScanResult<Nothing>()
}
