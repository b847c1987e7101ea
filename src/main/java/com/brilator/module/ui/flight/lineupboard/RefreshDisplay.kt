/*
 * Refreshes the map overlays for one snapshot in a fixed order: markers first, then lines and the
 * label, then the selected track. Apart from the snapshot and the scale, every value is read from
 * the client at call time. A failure in any step skips the steps after it and is logged under the
 * client's tag rather than thrown.
 */
package com.brilator.module.ui.flight.lineupboard

import android.content.Context
import com.brilator.utils.AppLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**刷新地图上所有标记、距离线及轨迹*/
suspend fun refreshDisplay (helper: LineupMapLayerHelper, context: Context, snapshot: List<LineupAircraft>, selectedSnapshot: String?, client: LineupBoardClient, scaleMeters: Float) {
    // The label is skipped while the socket reports ready. The marker and line updates run on the
    // caller's dispatcher, and only the track drawing moves to Main.
    runCatching {
        /**更新标记图标*/
        helper.updateMarkers(
            context, snapshot, selectedSnapshot, LineupBoardClient.getSelectionKey(client),
            LineupBoardClient.getConfig(client).companyName, LineupBoardClient.getConfig(client).defaultIconRes, LineupBoardClient.getConfig(client).selectedIconRes
        )

        /**更新连线和标签*/
        helper.updateLinesAndLabel(
            context = context, snapshot = snapshot, selfId = LineupBoardClient.getSelectionKey(client),
            selectedId = selectedSnapshot, mapRotationMode = LineupBoardClient.isRotationMode(client),
            mapRotationAngle = LineupBoardClient.getHeading(client), mapScaleMeters = scaleMeters,
            labelAnchorAtSelf = LineupBoardClient.isFollowingSelection(client), skipLabel = LineupBoardClient.isSocketReady(client)
        )

        /**切到主线程绘制航迹轨迹*/
        withContext(Dispatchers.Main) { drawSelectedTrack(helper, selectedSnapshot, client) }
    }.onFailure { e -> AppLog.errorTagged(LineupBoardClient.getTag(client), "refreshDisplay 异常: ${e::class.simpleName} - ${e.message}") }
}
