package com.brilator.beans.event;

import com.brilator.tracks.Track;

/**
 * Replays a saved track on the map, sent via the EventBus.
 */
public class EventPlay {
    private final Track track;

    public EventPlay(Track track) {
        this.track = track;
    }

    public Track getTrack() {
        return track;
    }
}
