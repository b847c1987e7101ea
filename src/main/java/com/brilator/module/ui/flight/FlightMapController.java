package com.brilator.module.ui.flight;

import com.brilator.views.fragment.flightmap.FlightFragment;

/**
 * The layers the flight map's toolbar draws (distance rings, radar rings): refreshLayers redraws
 * them after the map's layers were rebuilt.
 */
public class FlightMapController {
    private final FlightFragment fragment;

    public FlightMapController(FlightFragment fragment) {
        this.fragment = fragment;
    }

    public void refreshLayers() {
        FlightToolbarController toolbar = fragment.flightController2;
        if (toolbar == null) return;
        toolbar.refreshDistanceRings();
    }
}
