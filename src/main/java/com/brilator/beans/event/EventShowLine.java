/*
 * Wraps a Line together with four independent boolean flags for active, delete, delete-points and
 * move. The constructor sets only the line, so every flag starts false and must be turned on
 * through its setter. Nothing here stops several flags from being true at once.
 */
package com.brilator.beans.event;

import com.brilator.entities.Line;

/**
 * @class purpose:Point status-active operation move
 */ 
public class EventShowLine {


    private boolean isActive;



    private Line line;
    private boolean isDelete;
    private boolean isDeletePoints;

    private boolean isMove;


    public EventShowLine(Line line) {
        this.line= line;
    }

    public Line getLine() {
        return line;
    }

    public boolean isActive() {
        return isActive;
    }

    public boolean isDelete() {
        return isDelete;
    }

    public boolean isDeletePoints() {
        return isDeletePoints;
    }

    public boolean isMove() {
        return isMove;
    }

    public void setActive(boolean active) {
        isActive = active;
    }

    public void setDelete(boolean delete) {
        isDelete = delete;
    }

    public void setDeletePoints(boolean deletePoints) {
        isDeletePoints = deletePoints;
    }

    public void setMove(boolean move) {
        isMove = move;
    }

    /**
     * Checks line for null before calling its toString, so an event built with a null Line still
     * prints line=null instead of throwing.
     */
    @Override
    public String toString() {
        return "EventShowLine{" +
                "isActive=" + isActive +
                ", isMove=" + isMove +
                ", isDelete=" + isDelete +
                ", isDeletePoints=" + isDeletePoints +
                ", line=" + (line == null ? null : line.toString()) +
                '}';
    }
}
