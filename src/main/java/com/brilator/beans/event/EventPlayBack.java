package com.brilator.beans.event;

import com.brilator.tracks.Track;

/**
 * Leaves or changes the replay; a null track means there is no track to play back.
 */
public class EventPlayBack {
    private final Track track;

    public EventPlayBack(Track track) {
        this.track = track;
    }

    public Track getTrack() {
        return track;
    }
}
