/*
 * Formatting and ordering helpers for the lineup board. They build the id under which the user's
 * own aircraft appears and shorten aircraft labels. They also annotate and order board rows using
 * the device's last known location.
 */
package com.brilator.module.ui.flight.lineupboard

import com.garsarel.map.EfbLatLngPoint
import com.garsarel.utils.GeoTools
import app.location.LocationManager2

object LineupFormatter {

    /**
     * With a blank user id the key is null, so sortForBoard puts no row first as the user's own.
     */
    fun makeCompanyKey(companyId: String, selfUserId: String): String? =
        selfUserId.takeIf { it.isNotBlank() }?.let { "${companyId}_$it" }

    /**
     * Example: company "ABC", displayName "ABC-123" and altitude 1500.7 give "123/1500m". With no
     * company match, "X-45" becomes "45", while "X-" keeps its dash because nothing follows it.
     */
    fun formatLabel(aircraft: LineupAircraft, companyName: String): String {
        var label =
            aircraft.displayName?.takeIf { it.isNotBlank() } ?: aircraft.name ?: aircraft.id
        label = when {
            companyName.isNotBlank() && label.startsWith(companyName) ->
                label.removePrefix(companyName).trim('-', ' ')

            label.indexOf('-').let { idx -> idx >= 0 && idx < label.length - 1 } ->
                label.substring(label.indexOf('-') + 1).trim()

            else -> label
        }
        val alt = aircraft.altitude
        val suffix = alt?.let { "${it.toInt()}m" } ?: ""
        return if (suffix.isNotBlank()) "$label/$suffix" else label
    }

    /**
     * Own aircraft first, then the selected one, then the rest.
     *
     * @param selectedId  id of the selected aircraft
     */
    fun sortForBoard(
        items: List<LineupAircraft>,
        companyId: String,
        selfUserId: String,
        selectedId: String?,
    ): List<LineupAircraft> {
        val location = LocationManager2.getInstance().getLastLocation()
        val myAltitude = location?.altitude
        val companyKey = makeCompanyKey(companyId, selfUserId)

        val annotated = items.map { bean ->
            val distanceLabel = if (location != null && bean.latitude != null && bean.longitude != null) {
                val dist = GeoTools.calculateDistance(
                    EfbLatLngPoint(location.latitude, location.longitude),
                    EfbLatLngPoint(bean.latitude!!, bean.longitude!!)
                )
                formatDistance(dist)
            } else bean.distance

            val altitudeDiff = if (myAltitude != null) {
                // Positive when the aircraft is above the device.
                bean.altitude?.let { it.toDouble() - myAltitude }
            } else null

            bean.copy(
                companyName = companyId,
                distanceLabel = distanceLabel,
                altitudeDiff = altitudeDiff,
            )
        }

        val self     = annotated.filter { it.id == companyKey }
        // Excluding companyKey keeps the own aircraft from appearing twice when it is also the
        // selected one. Every item matching an id is kept, so duplicates stay in input order.
        val selected = annotated.filter { it.id == selectedId && it.id != companyKey }
        val others   = annotated.filter { it.id != companyKey && it.id != selectedId }

        return self + selected + others
    }

    fun formatAltitudeDiff(diff: Double): String {

        // Truncation toward zero means -0.5 gives "0m" and 12.9 gives "+12m".
        val sign = if (diff >= 0) "+" else ""
        return "$sign${diff.toInt()}m"
    }

    fun formatDistance(distM: Double): String = when {
        // Example: 1500 gives "1.5 km" and 999.9 gives "999 m". Grouping separators follow the
        // default locale.
        distM >= 1000 -> "%,.1f km".format(distM / 1000.0)
        else          -> "%,d m".format(distM.toInt())
    }
}
