/*
 * Redraws the label icon with rotation mode on and passes the given length as the angle argument;
 * any exception is discarded.
 */
package com.brilator.module.ui.flight.lineupboard

import android.content.Context

/**刷新地图旋转图标*/
fun refreshMapRotationLabel(helper: LineupMapLayerHelper, context: Context, scaledMaxLineLength: Float) {
    runCatching {
        helper.refreshLabelIcon(context = context, mapRotationMode = true, mapRotationAngle = scaledMaxLineLength)
    }
}
