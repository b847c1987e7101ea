/*
 * Tags a database update with a DataBaseType, and can also carry a LinePoint, a JSON type string
 * and a move flag. The constructor sets only the type.
 */
package com.brilator.beans.event;

import com.brilator.entities.LinePoint;

/**
 * @class purpose: Database update event for points, lines and areas
 */ 

public class EventUpdateDb {
    public enum DataBaseType{
        NONE,POINT,LINE,REGION,CIRCLE,ELLIPSE,DISTANCE
    }

    private DataBaseType type;

    private LinePoint linePoint;

    /**
     * Starts as "1" until setJsonType replaces it; linePoint starts null and isMove starts false.
     */
    private String jsonType="1";
    private boolean isMove;

    /**
     * The parameter named POINT takes whatever DataBaseType is passed, not only
     * DataBaseType.POINT.
     */
    public EventUpdateDb(DataBaseType POINT) {
        type= POINT;
    }

    public String getJsonType() {
        return jsonType;
    }

    public LinePoint getLinePoint() {
        return linePoint;
    }

    public DataBaseType getType() {
        return type;
    }

    public boolean isMove() {
        return isMove;
    }

    public void setJsonType(String jsonType) {
        this.jsonType = jsonType;
    }

    public void setLinePoint(LinePoint linePoint) {
        this.linePoint = linePoint;
    }

    public void setMove(boolean move) {
        isMove = move;
    }

    public void setType(DataBaseType type) {
        this.type = type;
    }
}
