package com.brilator.module.ui.flight.lineupboard

import android.content.Context

/**带失败保护的地图图层更新*/
fun refreshLocationLabels(
    helper: LineupMapLayerHelper, context: Context,
    snapshot: List<LineupAircraft>, client: LineupBoardClient, scaleMeters: Float
) {
    runCatching {
        // The selected id is read live from the client, not from a snapshot. clearRotation is not
        // passed, and exceptions are discarded.
        helper.updateLinesAndLabel(
            context       = context,
            allList       = snapshot,
            selectionKey  = LineupBoardClient.getSelectionKey(client),
            selectedId    = LineupBoardClient.getSelectedId(client),
            isMapRotation = LineupBoardClient.isRotationMode(client),
            mapBearing    = LineupBoardClient.getHeading(client),
            scaleMeters   = scaleMeters,
            isAutoFollow  = LineupBoardClient.isSocketReady(client)
        )
    }
}
