package com.brilator.views.fragment.flightmap;

import com.brilator.tracks.TrackPoint;

import io.reactivex.rxjava3.core.p_2;
import io.reactivex.rxjava3.core.q_2;

import java.util.List;

class TrackPointEmitter implements q_2<List<TrackPoint>> {
    final FlightFragment flightFragment;
    final List trackPoints;

    TrackPointEmitter(FlightFragment flightFragment, List list) {
        this.flightFragment = flightFragment;
        this.trackPoints = list;
    }

    /**
     * Emits the list given at construction once; it sends no completion signal.
     */
    @Override
    public void a(p_2<List<TrackPoint>> emitter) throws Exception {
        emitter.onNext(this.trackPoints);
    }
}
