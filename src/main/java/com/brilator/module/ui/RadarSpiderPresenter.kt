package com.brilator.module.ui

import android.location.Location
import android.os.Handler
import android.os.Looper
import com.brilator.views.fragment.flightmap.FlightFragment
import com.garsarel.map.EfbLatLngPoint
import com.garsarel.map.vtm.VtmEfbMap
import com.garsarel.org.oscim.map.model.RadarSpiderLayer
import com.garsarel.org.oscim.map.model.RadarSpiderOptions

/**
 * The radar ("spider") rings around the own position on the flight map: drawn at each fix,
 * turned with the track. toggleScheduler redraws them every second at the last fix without new
 * fixes (the toolbar's test item).
 */
class RadarSpiderPresenter(private val fragment: FlightFragment) {

    private var layer: RadarSpiderLayer? = null
    private var enabled = false
    private var lastLocation: Location? = null
    private val handler = Handler(Looper.getMainLooper())
    private var scheduling = false
    private val redraw = object : Runnable {
        override fun run() {
            lastLocation?.let { draw(it) }
            if (scheduling) handler.postDelayed(this, INTERVAL_MS)
        }
    }

    private fun obtainLayer(): RadarSpiderLayer? {
        if (layer == null) {
            val map = fragment.efbMap as? VtmEfbMap ?: return null
            layer = RadarSpiderLayer(map)
        }
        return layer
    }

    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
        active = enabled
        obtainLayer()?.setEnabled(enabled)
        if (enabled) lastLocation?.let { draw(it) }
    }

    fun onLocation(location: Location) {
        lastLocation = location
        if (enabled) draw(location)
    }

    fun toggleScheduler() {
        scheduling = !scheduling
        handler.removeCallbacks(redraw)
        if (scheduling) {
            setEnabled(true)
            handler.post(redraw)
        }
    }

    /**
     * Stops the rings and the scheduler and wipes what was drawn.
     */
    fun refreshLayers() {
        enabled = false
        active = false
        scheduling = false
        handler.removeCallbacks(redraw)
        layer?.clearLayer()
    }

    private fun draw(location: Location) {
        val options = RadarSpiderOptions().flightHeading(location.bearing)
        obtainLayer()?.updateLayer(EfbLatLngPoint(location.latitude, location.longitude), options)
    }

    companion object {
        private const val INTERVAL_MS = 1000L

        /** Whether the toolbar's radar item is selected; kept across fragment instances. */
        private var selected = false

        /** Whether the rings are drawn; while they are, the service holds back its broadcast. */
        @Volatile
        private var active = false

        @JvmStatic
        fun isActive(): Boolean = active

        @JvmStatic
        fun setSelectedState(selected: Boolean) {
            this.selected = selected
        }

        @JvmStatic
        fun isSelectedState(): Boolean = selected
    }
}
