package com.brilator.module.di.repository

import com.brilator.module.di.persistence.mapping.MapItem
import com.brilator.views.fragment.flightmap.FlightFragment
import app.flight.MapEventUtil

// Refreshes the layer control's point menu, then passes the point on to the map event handler.
fun uploadPointAction(fragment: FlightFragment, point: MapItem) {
    // When meltaNo is null the menu refresh is skipped, but the point is still passed on.
    fragment.meltaNo?.selectPointMenu(fragment.rootView)
    MapEventUtil.instance.updatePlottedPoint(fragment, point)
}
