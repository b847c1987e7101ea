/*
 * Groups a VOR entity with its primary and secondary map markers, which are set in the constructor
 * and read through getters.
 */
package com.brilator.module.ui.meltano.naip.vor;

import com.brilator.entities.NaipVOR;
import com.garsarel.map.EfbMarker;

public class VorMarkers {
    private NaipVOR vor;
    private EfbMarker primaryMarker;
    private EfbMarker secondaryMarker;

    /**
     * The markers are stored as given, and no setter in this class replaces them.
     */
    public VorMarkers(NaipVOR vor, EfbMarker primaryMarker, EfbMarker secondaryMarker) {
        this.vor = vor;
        this.primaryMarker = primaryMarker;
        this.secondaryMarker = secondaryMarker;
    }

    public EfbMarker getSecondaryMarker() {
        return secondaryMarker;
    }

    public EfbMarker getPrimaryMarker() {
        return primaryMarker;
    }
}
