/*
 * Redraws the label icon with rotation mode off and an angle of -1; any exception is discarded.
 */
package com.brilator.module.ui.flight.lineupboard

import android.content.Context

/**刷新指南针图标*/
fun refreshCompassLabel(helper: LineupMapLayerHelper, context: Context) {
    runCatching {
        helper.refreshLabelIcon(context = context, mapRotationMode = false, mapRotationAngle = -1f)
    }
}
