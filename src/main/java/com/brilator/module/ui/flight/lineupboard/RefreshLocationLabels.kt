/*
 * Redraws the lines and the label for the given snapshot, using the client's selection, rotation
 * and heading, and discards any exception.
 */
package com.brilator.module.ui.flight.lineupboard

import android.content.Context

/**带失败保护的地图图层更新*/
fun refreshLocationLabels(
    helper: LineupMapLayerHelper, context: Context,
    snapshot: List<LineupAircraft>, client: LineupBoardClient, scaleMeters: Float
) {
    runCatching {
        // labelAnchorAtSelf is not passed, so the helper's default applies; the label is skipped
        // while the socket reports ready.
        helper.updateLinesAndLabel(
            context       = context,
            snapshot      = snapshot,
            selfId        = LineupBoardClient.getSelectionKey(client),
            selectedId    = LineupBoardClient.getSelectedId(client),
            mapRotationMode = LineupBoardClient.isRotationMode(client),
            mapRotationAngle = LineupBoardClient.getHeading(client),
            mapScaleMeters = scaleMeters,
            skipLabel     = LineupBoardClient.isSocketReady(client)
        )
    }
}
