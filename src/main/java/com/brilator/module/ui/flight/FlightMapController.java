package com.brilator.module.ui.flight;

import com.brilator.views.fragment.flightmap.FlightFragment;

/**
 * The layers the flight map's toolbar draws: refreshLayers redraws the distance rings after the
 * map's layers were rebuilt. The radar rings need no redraw: a rebuild leaves their layer in place
 * and RadarSpiderPresenter redraws them at each fix.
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
