/*
 * Groups an NDB entity with its primary and secondary map markers, which are set in the
 * constructor and read through getters.
 */
package com.brilator.module.ui.meltano.naip.ndb;

import com.brilator.entities.NaipNDB;
import com.garsarel.map.EfbMarker;

public class NdbMarkers {
    private NaipNDB ndb;
    private EfbMarker primaryMarker;
    private EfbMarker secondaryMarker;

    /**
     * The markers are stored as given, and no setter in this class replaces them.
     */
    public NdbMarkers(NaipNDB ndb, EfbMarker primaryMarker, EfbMarker secondaryMarker) {
        this.ndb = ndb;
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
