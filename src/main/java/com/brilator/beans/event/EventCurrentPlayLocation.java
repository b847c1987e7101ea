package com.brilator.beans.event;

import com.garsarel.map.EfbMarker;

/**
 * @class purpose: Event passing the marker of the current playback
 */

public class EventCurrentPlayLocation {
    /**
     * Set by the constructor and replaceable through setMarker; may be null.
     */
    private EfbMarker marker;

    public EventCurrentPlayLocation(EfbMarker marker) {
        this.marker = marker;
    }

    public EfbMarker getMarker() {
        return marker;
    }

    public void setMarker(EfbMarker marker) {
        this.marker = marker;
    }
}
