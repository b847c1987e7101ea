/*
 * Bundles an int position, a PointBean list and a PointAreaType tag into one mutable message. The
 * constructor sets all three together, and each setter can later replace one of them.
 */
package com.brilator.beans.event;

import com.brilator.beans.PointBean;

import java.util.List;

/**
 * @class purpose: When an area positioning tells the interface of areaAddFragment: display the data to the interface
 */ 

public class EventInput4AreaPoint {
    /**
     * Eight constants: four shape kinds (Ellipse, Area, Line, Circle) and an Edit-prefixed
     * counterpart for each one.
     */
    public enum PointAreaType{
        Ellipse,
        Area,
        Line,
        EditLine,
        EditEllipse,
        EditArea,
        Circle,
        EditCircle;
    }
    private int position;
     /**
      * The constructor stores the list reference as passed, so later changes to the caller's list
      * show through getPoints, and a null argument leaves it null.
      */
     private List<PointBean> pointBeans;
    private PointAreaType pointAreaType;

    public EventInput4AreaPoint(int position, List<PointBean> pointBeanList, PointAreaType pointAreaType) {
        this.position= position;
            this.pointAreaType= pointAreaType;
        pointBeans= pointBeanList;
    }

    public PointAreaType getPointAreaType() {
        return pointAreaType;
    }

    public List<PointBean> getPoints() {
        return pointBeans;
    }

    public int getPosition() {
        return position;
    }

    public void setPointAreaType(PointAreaType pointAreaType) {
        this.pointAreaType = pointAreaType;
    }

    public void setPoints(List<PointBean> points) {
        this.pointBeans = points;
    }

    public void setPosition(int i) {
        this.position = i;
    }
}
