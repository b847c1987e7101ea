/*
 * Mutable holder for five text values of one line entry, each stored and returned as given through
 * its getter and setter pair, with no parsing, defaults or validation.
 */
package com.brilator.beans;

public class FssLineBean {
    private String apoalId;
    private String name;
    /**
     * The position stays a single unparsed string; nothing here splits it into coordinates.
     */
    private String pointLatLon;
    private String remarkes;

    /**
     * Width is text like the rest, so any numeric use needs parsing by the caller.
     */
    private String width;

    public String getApoalId() {
        return apoalId;
    }

    public String getName() {
        return name;
    }

    public String getPointLatLon() {
        return pointLatLon;
    }

    public String getRemarkes() {
        return remarkes;
    }

    public String getWidth() {
        return width;
    }

    public void setApoalId(String apoalId) {
        this.apoalId = apoalId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPointLatLon(String pointLatLon) {
        this.pointLatLon = pointLatLon;
    }

    public void setRemarkes(String remarkes) {
        this.remarkes = remarkes;
    }

    public void setWidth(String width) {
        this.width = width;
    }
}
