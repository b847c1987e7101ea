/*
 * Reloads the flight map's line and area layers on a weakly held fragment, logging completion or
 * any thrown error under the mapping's tag.
 */
package com.brilator.module.ui.upload

import com.brilator.module.ui.flight.FlightLayerUtil
import com.brilator.utils.LogUtil
import com.brilator.views.fragment.flightmap.FlightFragment
import java.lang.ref.WeakReference

internal fun refreshMapLayer(fragRef: WeakReference<FlightFragment>, mapping: UploadMapping) {
    // Returns quietly if the fragment has already been collected, so no layer work is attempted.
    val frag = fragRef.get() ?: return
    runCatching {
        FlightLayerUtil.getInstance().reloadLines(frag)
        FlightLayerUtil.getInstance().refreshAreas(frag)
        LogUtil.e(mapping.tag, "refreshMapLayer end =============")
    }.onFailure {
        LogUtil.e(mapping.tag, "refreshMapLayer onFailure error: ${it.message}")
    }
}
