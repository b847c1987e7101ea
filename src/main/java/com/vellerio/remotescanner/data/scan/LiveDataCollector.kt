/*
 * Adapts a LiveData scope into a flow collector and passes each emitted scan result straight to
 * LiveData.
 */
package com.vellerio.remotescanner.data.scan

import androidx.lifecycle.LiveDataScope
import com.vellerio.remotescanner.vo.SourceResult
import kotlinx.coroutines.flow.FlowCollector

internal class LiveDataCollector(
    private val liveData: LiveDataScope<ScanResult<SourceResult>>
) : FlowCollector<ScanResult<SourceResult>> {
    override suspend fun emit(value: ScanResult<SourceResult>) {
        liveData.emit(value)
    }
}
