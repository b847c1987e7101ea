package com.brilator.beans.event;

/**
 * @class purpose: Event sent when going back from the track replay page
 */ 
public class EventBackReplayFragment {
}
