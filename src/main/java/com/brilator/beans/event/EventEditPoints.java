/*
 * Carries a point id and a DrawMode, plus an optional MapItem and a long-press flag, as a
 * serializable mutable value. The constructor sets only the id and the mode, so mapItem stays null
 * and longPressMode stays false until their setters run.
 */
package com.brilator.beans.event;

import com.brilator.beans.DrawMode;
import com.brilator.module.di.persistence.mapping.MapItem;

import java.io.Serializable;

/**
 * @class purpose: Points edit (delete add edit on the lists page)
 */
public class EventEditPoints implements Serializable {
    private String pointId;
    private DrawMode mDrawMode;
    private MapItem mapItem;
    /**
     * Defaults to false because no constructor sets it.
     */
    private boolean longPressMode;

    public EventEditPoints(String pointId, DrawMode drawMode) {
        this.pointId = pointId;
        mDrawMode = drawMode;
    }

    public DrawMode getDrawMode() {
        return mDrawMode;
    }

    public MapItem getMapItem() {
        return mapItem;
    }

    public String getPointId() {
        return pointId;
    }

    public boolean isLongPressMode() {
        return longPressMode;
    }

    public void setDrawMode(DrawMode drawMode) {
        mDrawMode = drawMode;
    }

    public void setLongPressMode(boolean longPressMode) {
        this.longPressMode = longPressMode;
    }

    public void setMapItem(MapItem mapItem) {
        this.mapItem = mapItem;
    }

    public void setPointId(String pointId) {
        this.pointId = pointId;
    }

    /**
     * Lists every field, so an unset mapItem prints as null and the flag prints as false.
     */
    @Override
    public String toString() {
        return "EventEditPoints{" +
                "pointId='" + pointId + '\'' +
                ", mDrawMode=" + mDrawMode +
                ", mapItem=" + mapItem +
                ", longPressMode=" + longPressMode +
                '}';
    }
}
