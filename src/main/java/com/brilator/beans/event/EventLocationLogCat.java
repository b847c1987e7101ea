package com.brilator.beans.event;

/**
 * @class purpose: Turn on/off the location log
 */ 
public class EventLocationLogCat {

    /**
     * Public and mutable; true turns the location log on, false turns it off.
     */
    public boolean enabled;

    public EventLocationLogCat(boolean b) {
        enabled = b;
    }
}
