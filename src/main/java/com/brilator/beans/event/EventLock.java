package com.brilator.beans.event;

/**
 * The screen lock was switched on or off, sent via the EventBus.
 */
public class EventLock {
    private final boolean locked;

    public EventLock(boolean locked) {
        this.locked = locked;
    }

    public boolean isLocked() {
        return locked;
    }
}
