package com.brilator.beans.event;

/**
 * One of the two hardware function keys, F1 or F2, was pressed.
 */
public class EventF1F2 {
    public enum Type {
        F1,
        F2
    }

    private final Type type;

    public EventF1F2(Type type) {
        this.type = type;
    }

    public Type getType() {
        return type;
    }
}
