package com.brilator.views.fragment.flightmap;

import java.util.List;

import app.location.LocationPosition;
import map.control.MapControl;

/**
 * The draw controller FlightFragment hands the line presenters (asPointListener); the location
 * manager also gives it the buffered track points.
 */
public interface PointListener extends MapControl {
    void onTrackPointsChanged(List<LocationPosition> points);
}
