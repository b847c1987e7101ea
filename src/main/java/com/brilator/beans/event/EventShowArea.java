/*
 * Collects what a shape display needs: a PointBean list, an id, a Region, styling values for shape
 * type, line width, color and alpha, and a position flag. Neither constructor sets anything beyond
 * the point list, so callers fill the rest through setters before the event is used.
 */
package com.brilator.beans.event;

import com.brilator.beans.PointBean;
import com.brilator.entities.Region;

import java.util.List;

/**
 * @class purpose:点线面绘制
 */ 
public class EventShowArea  {

    private List<PointBean> showPoints;
    private String id;

    public float getAlpha() {
        return alpha;
    }

    public int getColor() {
        return color;
    }

    public String getId() {
        return id;
    }

    public int getLineWidth() {
        return lineWidth;
    }

    public Region getRegion() {
        return region;
    }

    public int getShapeType() {
        return shapeType;
    }

    public List<PointBean> getShowPoints() {
        return showPoints;
    }

    public boolean isPosition() {
        return position;
    }

    public void setAlpha(float alpha) {
        this.alpha = alpha;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLineWidth(int lineWidth) {
        this.lineWidth = lineWidth;
    }

    public void setPosition(boolean isPositon) {
        this.position = isPositon;
    }

    public void setRegion(Region region) {
        this.region = region;
    }

    public void setShapeType(int shapeType) {
        this.shapeType = shapeType;
    }

    public void setShowPoints(List<PointBean> showPoints) {
        this.showPoints = showPoints;
    }

    /**
     * Declared after the accessors. The int and float fields default to 0 until they are set, so
     * an unset alpha, color or lineWidth reads as 0.
     */
    private Region region;
    private int shapeType;
    private int lineWidth;
    private int color;
    private float alpha;
    /**
     * Set explicitly to false, which matches the boolean default; isPosition returns it.
     */
    private boolean position =false;

    public EventShowArea(){

    }

    /**
     * Sets only the point list; id and region stay null.
     */
    public EventShowArea(List<PointBean> showPoints) {
        this.showPoints = showPoints;
    }
}
