/*
 * Redraws the lines and the label from the client's current state after a locate action, using a
 * copy of the aircraft list as the snapshot.
 */
package com.brilator.module.ui.flight.lineupboard

import android.content.Context

/**定位后重绘连线和标签*/
fun refreshLabelAfterLocate(helper: LineupMapLayerHelper, context: Context, client: LineupBoardClient, scaleMeters: Float) {
    // skipLabel is fixed to false, so the label is drawn whatever the socket state; any exception
    // is discarded.
    runCatching {
        helper.updateLinesAndLabel(
            context       = context,
            snapshot      = LineupBoardClient.getAircraftList(client).toList(),
            selfId        = LineupBoardClient.getSelectionKey(client),
            selectedId    = LineupBoardClient.getSelectedId(client),
            mapRotationMode = LineupBoardClient.isRotationMode(client),
            mapRotationAngle = LineupBoardClient.getHeading(client),
            mapScaleMeters = scaleMeters,
            labelAnchorAtSelf = LineupBoardClient.isFollowingSelection(client),
            skipLabel     = false
        )
    }
}
