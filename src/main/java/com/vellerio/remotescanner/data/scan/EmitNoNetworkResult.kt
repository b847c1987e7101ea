package com.vellerio.remotescanner.data.scan

import androidx.lifecycle.LiveDataScope
import com.vellerio.remotescanner.vo.SourceResult
import com.vellerio.remotescanner.vo.SourceType
import kotlinx.coroutines.flow.FlowCollector

// Emits the initial result for the source type into the live data scope when collection starts.
internal suspend fun FlowCollector<SourceResult>.emitNoNetworkResult(
    liveDataScope: LiveDataScope<ScanResult<SourceResult>>,
    sourceType: SourceType
) {
    // Goes to liveDataScope, not to the receiving collector, so this flow itself emits nothing
    // here.
    liveDataScope.emit(ScanResult.NoNetworkResult(sourceType))
}
