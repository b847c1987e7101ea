package com.brilator.module.ui.flight.wanfeng

import com.brilator.utils.ToastUtil
import com.garsarel.map.EfbMap

/**
 * Used to clear the markerLayer added on the current map
 */
internal fun WFScannerClient.clearMarkerLayers(efbMap: EfbMap) {
    // Layers leave the map before the lookup is cleared, so none stays drawn untracked.
    markerLayersByType.forEach { (_, layer) ->
        efbMap.removeLayer(layer)
    }
    // reset pool
    markerLayersByType.clear()
    // reset listTapped
    if (listItemClicked) {
        listItemClicked = false
        ToastUtil.getDefault().showToast("当前缩放级别不支持显示！")
    }
}
