/*
 * Observable source that, on each subscription, emits the list passed to its constructor as one
 * item.
 */
package com.brilator.views.fragment.flightmap;

import com.brilator.tracks.TrackPoint;

import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

import java.util.List;

class TrackPointEmitter implements ObservableOnSubscribe<List<TrackPoint>> {
    final FlightFragment flightFragment;
    final List trackPoints;

    TrackPointEmitter(FlightFragment flightFragment, List list) {
        this.flightFragment = flightFragment;
        this.trackPoints = list;
    }

    @Override
    public void subscribe(ObservableEmitter<List<TrackPoint>> emitter) throws Exception {
        // Only onNext is called; the emitter is not completed here.
        emitter.onNext(this.trackPoints);
    }
}
