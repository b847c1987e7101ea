package com.brilator.beans.event;

/**
 * A number sent via the EventBus, such as the page an airport detail screen should show.
 */
public class EventIntMsg {
    private final int event;

    public EventIntMsg(int event) {
        this.event = event;
    }

    public int getEvent() {
        return event;
    }
}
