package com.brilator.beans.event;

import com.brilator.entities.Line;

/**
 * Opens a route line in the line editor.
 */
public class EventLineEdit {
    private final Line line;

    public EventLineEdit(Line line) {
        this.line = line;
    }

    public Line getLine() {
        return line;
    }
}
