/*
 * On restore, resets the fragment's airplane adapter, sets its circle-expand flag and refreshes
 * the track points; other callbacks keep the NoOpCallback behaviour.
 */
package com.brilator.views.fragment.flightmap;

import com.brilator.module.ui.flight.FlightRecordingManager;

class PlaybackTimerListener extends FlightRecordingManager.NoOpCallback {
    final FlightFragment flightFragment;

    PlaybackTimerListener(FlightFragment flightFragment) {
        this.flightFragment = flightFragment;
    }

    @Override
    public void onRestored(long timeElapsed) {
        FlightFragment.getAirPlaneAdapter(this.flightFragment).reset();
        FlightFragment.setCircleExpandVisible(this.flightFragment, true);
        FlightFragment.refreshPoints(this.flightFragment);
    }
}
