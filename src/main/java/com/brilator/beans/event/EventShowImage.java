package com.brilator.beans.event;

/**
 * Asks the weather screens to reload their images; type 1 means start again from the first page.
 */
public class EventShowImage {
    private int type;

    public EventShowImage() {
    }

    public EventShowImage(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
