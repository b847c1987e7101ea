/*
 * Starts a lifecycle-scoped coroutine that turns map gesture events into a settled signal, stores
 * each settled value in lastKnownActionUp, and redraws the map layers only when that value is
 * true.
 */
package com.brilator.module.ui.flight.wanfeng

import androidx.lifecycle.LifecycleCoroutineScope
import com.brilator.views.fragment.flightmap.FlightFragment
import com.garsarel.map.vtm.VtmEfbMap
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * Launches a coroutine that listens to map gestures and refreshes the map layers
 * once the gestures have settled.
 */
internal fun WFScannerClient.mapMoveCoroutineLaunch(
    lifecycleScope: LifecycleCoroutineScope,
    mapView: VtmEfbMap,
    fragment: FlightFragment
) = lifecycleScope.launch {
    launch {
        // Debounce waits for 1000 ms without a new event, so a burst of events forwards only its
        // last value, and collectLatest cancels an unfinished refresh when a newer true arrives.
        mapMoveFlow(mapView)
            .conflate()
            .debounce(1000L)
            .onEach { lastKnownActionUp = it }
            .filter { it }
            .collectLatest {
                // Nothing is refreshed while the view model or its source results are null.
                scannerViewModel?.sourceResults?.value?.let { sourceResults ->
                    refreshMapLayers(
                        lifecycleScope,
                        fragment.efbMap,
                        sourceResults
                    )
                }
            }
    }
}
