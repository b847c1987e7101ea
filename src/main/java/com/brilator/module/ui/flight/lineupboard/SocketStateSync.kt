/*
 * Applies an aircraft-list update to the lineup board client. It stores the sorted list, appends
 * the selected aircraft's current position to the track, and then refreshes the display. All state
 * lives in the client and is reached through its companion accessors. The list is stored before
 * the lookup, so the track gets the position from this update.
 */
package com.brilator.module.ui.flight.lineupboard

import com.brilator.module.ui.flight.lineupboard.LineupBoardClient.Companion.getAircraftList
import com.brilator.module.ui.flight.lineupboard.LineupBoardClient.Companion.getConfig
import com.brilator.module.ui.flight.lineupboard.LineupBoardClient.Companion.getSelectedId
import com.brilator.module.ui.flight.lineupboard.LineupBoardClient.Companion.getTrackPoints
import com.brilator.module.ui.flight.lineupboard.LineupBoardClient.Companion.invokeRefreshDisplay
import com.brilator.module.ui.flight.lineupboard.LineupBoardClient.Companion.setAircraftList
import com.brilator.module.ui.flight.lineupboard.LineupBoardClient.Companion.setNoDataHint
import androidx.lifecycle.LifecycleOwner
import com.brilator.views.fragment.flightmap.FlightFragment

internal suspend fun syncSocketState(
    client: LineupBoardClient,
    state: ConnectionState,
    lifecycleOwner: LifecycleOwner,
    fragment: FlightFragment
) {
    setNoDataHint(client, true)
    // The cast throws if state is not ConnectionState.AircraftList, so callers must pass only that
    // case.
    setAircraftList(client, LineupFormatter.sortForBoard((state as ConnectionState.AircraftList).items, getConfig(client).companyId, getConfig(client).selfUserId, getSelectedId(client)))
    // Nothing is recorded when there is no selection or the selected id is missing from the sorted
    // list.
    getSelectedId(client)?.let { selectedId ->
        getAircraftList(client).firstOrNull { it.id == selectedId }?.let { item ->
            val itemLat = item.latitude
            val latitude = itemLat
            // A point is added only when both latitude and longitude are present.
            if (latitude != null) {
                val itemLon = item.longitude
                val longitude = itemLon
                if (longitude != null) {
                    // Keep the track bounded: drop the oldest point when full
                    if (getTrackPoints(client).size >= 10000) {
                        // With 10000 points stored, the oldest is removed first, so the size stays
                        // at 10000 after the append.
                        getTrackPoints(client).removeFirst()
                    }
                    // Only position is recorded here; altitude and timestamp stay null.
                    getTrackPoints(client).addLast(LineupTrackPoint(latitude, longitude))
                }
            }
        }
    }
    // The refresh runs on every call, even when no point was added.
    invokeRefreshDisplay(client, lifecycleOwner, fragment)
}
