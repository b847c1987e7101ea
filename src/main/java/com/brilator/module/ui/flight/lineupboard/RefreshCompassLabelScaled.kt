/*
 * Redraws the label icon with rotation mode off and passes the given length as the angle argument;
 * any exception is discarded.
 */
package com.brilator.module.ui.flight.lineupboard

import android.content.Context

/**刷新指南针图标（带指定长度）*/
fun refreshCompassLabelScaled(helper: LineupMapLayerHelper, context: Context, scaledMaxLineLength: Float) {
    runCatching {
        helper.refreshLabelIcon(context = context, mapRotationMode = false, mapRotationAngle = scaledMaxLineLength)
    }
}
