/*
 * Holds a ThAirport together with its line marker and its point marker. All three are set once in
 * the constructor, and only the two markers are exposed through getters.
 */
package com.brilator.module.ui.meltano.naip.airport;

import com.brilator.beans.airport.ThAirport;
import com.garsarel.map.EfbMarker;

public class ThAirportMarkers {
    private ThAirport airport;
    private EfbMarker lineMarker;
    private EfbMarker pointMarker;

    public ThAirportMarkers(ThAirport airport, EfbMarker lineMarker, EfbMarker pointMarker) {
        this.airport = airport;
        this.lineMarker = lineMarker;
        this.pointMarker = pointMarker;
    }

    public EfbMarker getPointMarker() {
        return pointMarker;
    }

    public EfbMarker getLineMarker() {
        return lineMarker;
    }
}
