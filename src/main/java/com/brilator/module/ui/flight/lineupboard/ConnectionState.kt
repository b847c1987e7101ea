/*
 * The connection states and data the lineup board can be in: idle, connected, disconnected,
 * failed, or holding an aircraft list.
 */
package com.brilator.module.ui.flight.lineupboard

sealed class ConnectionState {
    object Idle : ConnectionState()
    data class Connected(val url: String) : ConnectionState()
    data class Disconnected(val code: Int, val reason: String?) : ConnectionState()
    data class Error(val message: String?) : ConnectionState()
    data class AircraftList(val items: List<LineupAircraft>) : ConnectionState()
}
