/*
 * Waits 500 ms, then refreshes map layers for the scan result in the view lifecycle's scope.
 */
package com.brilator.module.ui.flight.wanfeng

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.vellerio.remotescanner.data.scan.ScanResult
import com.vellerio.remotescanner.vo.SourceResult
import com.garsarel.map.EfbMap
import kotlinx.coroutines.delay

/**
 * 延迟刷新地图
 */
suspend fun WFScannerClient.showDialogDelayedRefresh(
    viewLifecycleOwner: LifecycleOwner,
    efbMap: EfbMap?,
    scannerResult: ScanResult<SourceResult>,
) {
    delay(500)
    // efbMap must be non-null, or this throws after the delay.
    refreshMapLayers(viewLifecycleOwner.lifecycleScope, efbMap!!, scannerResult)
}
