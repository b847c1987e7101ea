/*
 * Lists the drawing and editing modes; NONE comes first with ordinal 0.
 */
package com.brilator.beans;

public enum DrawMode {
    NONE, Obstacle, POINT, LINE, REGION, ELLIPSE, CIRCLE, DISTANCE, EDIT,EDIT_LINE, EDIT_REGION, EDIT_ELLIPSE, EDIT_ROUND, Runway ;
}
