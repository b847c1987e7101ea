/*
 * Opens LatLngCameraActivity from the flight fragment when clicked; its steps match
 * LatLngCameraClickListener.
 */
package com.brilator.views.fragment.flightmap;

import android.content.Intent;
import android.view.View;

import com.brilator.views.activity.more.media.LatLngCameraActivity;

class LatLngCameraAltClickListener implements View.OnClickListener {
    final FlightFragment flightFragment;

    LatLngCameraAltClickListener(FlightFragment flightFragment) {
        this.flightFragment = flightFragment;
    }

    @Override
    public void onClick(View view) {
        FlightFragment flightFragment = this.flightFragment;
        // getActivity() supplies the Context for the explicit Intent, so the fragment must be
        // attached when the click arrives.
        flightFragment.startActivity(new Intent(flightFragment.getActivity(), LatLngCameraActivity.class));
    }
}
