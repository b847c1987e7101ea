/*
 * Draws the client's track points only when a selection exists; a null selection draws nothing.
 */
package com.brilator.module.ui.flight.lineupboard

/**绘制当前选中飞机的航迹轨迹线*/
fun drawSelectedTrack(helper: LineupMapLayerHelper, selectedSnapshot: String?, client: LineupBoardClient) {
    if (selectedSnapshot != null) {
        helper.drawTrack(LineupBoardClient.getTrackPoints(client).toList())
    }
}
