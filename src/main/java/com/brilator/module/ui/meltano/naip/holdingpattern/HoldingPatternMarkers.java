/*
 * Holds a label and the two map markers drawn for one holding pattern, and exposes the markers
 * through getters.
 */
package com.brilator.module.ui.meltano.naip.holdingpattern;

import com.garsarel.map.EfbMarker;

public class HoldingPatternMarkers {
    private final String label;
    private final EfbMarker pathMarker, endMarker;

    /**
     * The primary marker becomes the path marker, and the secondary marker becomes the end marker.
     */
    public HoldingPatternMarkers(String label, EfbMarker primaryMarker, EfbMarker secondary) {
        this.label = label;
        this.pathMarker = primaryMarker;
        this.endMarker = secondary;
    }

    public EfbMarker getPathMarker() {
        return pathMarker;
    }

    public EfbMarker getEndMarker() {
        return endMarker;
    }
}
