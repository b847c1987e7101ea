/*
 * Turns map gesture callbacks into a stream of zoom flags and redraws the lineup overlay while a
 * zoom is reported. A false flag marks the socket ready again, and a true flag marks it not ready
 * before drawing. A zoomed-out view clears the overlay once and sets the paused flag, which is
 * reset when the view is close enough again. Redraws work on a snapshot of the aircraft list off
 * the main thread, and collectLatest drops handling of an older flag when a newer one arrives.
 */
package com.brilator.module.ui.flight.lineupboard

import com.brilator.module.ui.flight.lineupboard.LineupBoardClient.Companion.getAircraftList
import com.brilator.module.ui.flight.lineupboard.LineupBoardClient.Companion.getConfig
import com.brilator.module.ui.flight.lineupboard.LineupBoardClient.Companion.getHeading
import com.brilator.module.ui.flight.lineupboard.LineupBoardClient.Companion.getOverlay
import com.brilator.module.ui.flight.lineupboard.LineupBoardClient.Companion.getSelectedId
import com.brilator.module.ui.flight.lineupboard.LineupBoardClient.Companion.getSelectionKey
import com.brilator.module.ui.flight.lineupboard.LineupBoardClient.Companion.isFollowingSelection
import com.brilator.module.ui.flight.lineupboard.LineupBoardClient.Companion.isPaused
import com.brilator.module.ui.flight.lineupboard.LineupBoardClient.Companion.isRotationMode
import com.brilator.module.ui.flight.lineupboard.LineupBoardClient.Companion.setPaused
import com.brilator.module.ui.flight.lineupboard.LineupBoardClient.Companion.setSocketReady
import com.brilator.app.BaseApplication
import com.brilator.views.fragment.flightmap.FlightFragment
import com.garsarel.map.vtm.VtmEfbMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.withContext

/**
 * Suspends for as long as its scope collects and returns only on cancellation, because the
 * callback flow never closes itself.
 */
internal suspend fun collectZoomState(
    vtmMap: VtmEfbMap,
    client: LineupBoardClient,
    fragment: FlightFragment
) {
    callbackFlow<Boolean> {
        val listener = ZoomGestureListener(this)
        vtmMap.addGestureListener(listener)
        // awaitClose keeps the flow open and removes the listener when collection stops, so the
        // listener does not outlive the collector.
        awaitClose { vtmMap.removeGestureListener(listener) }
    }.conflate().collectLatest { isZooming ->
        if (!isZooming) {
            setSocketReady(client, true)
            return@collectLatest
        }
        setSocketReady(client, false)
        val map = fragment.getEfbMap() ?: return@collectLatest
        val vtmEfbMap = map as? VtmEfbMap
        // Without a VTM map or position the zoom level counts as 0, which is below 4 and pauses
        // drawing.
        val zoomLevel = vtmEfbMap?.map?.mapPosition?.zoomLevel ?: 0
        val scaleValue = map.scaleBarValue
        // Zoomed too far out: clear the overlay once and stop drawing until zoomed back in
        if (zoomLevel < 4 || map.scaleBarValue > getConfig(client).mapScaleThresholdMeters) {
            if (!isPaused(client)) {
                getOverlay(client)?.clearAll()
                setPaused(client, true)
            }
            return@collectLatest
        }
        setPaused(client, false)
        val helper = getOverlay(client) ?: return@collectLatest
        val context = BaseApplication.getInstance().applicationContext
        // toList takes a copy, so the background redraw works on a fixed snapshot.
        val aircraftList = getAircraftList(client).toList()
        helper.clearLabelSignatures()
        withContext(Dispatchers.Default) {
            // runCatching swallows any exception from the redraw, so a failed draw does not end
            // zoom collection.
            runCatching { helper.updateLinesAndLabel(context, aircraftList, getSelectionKey(client), getSelectedId(client), isRotationMode(client), getHeading(client), scaleValue.toFloat(), isFollowingSelection(client), false) }
        }
    }
}
