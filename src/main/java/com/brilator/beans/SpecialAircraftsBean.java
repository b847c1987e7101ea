/*
 * Holds one entry of the special-procedure aircraft list as three plain get/set fields, with no
 * checks or logic. aircraftId is also a field of SpecialTreatmentBean.
 */
package com.brilator.beans;

/**
 * An aircraft that has special-situation procedures, and where its list comes from.
 */
public class SpecialAircraftsBean {
    private String aircraftId;
    private String aircraft;
    /**
     * An int, so an entry whose source was never set reads 0.
     */
    private int source;

    public String getAircraftId() {
        return aircraftId;
    }

    public void setAircraftId(String aircraftId) {
        this.aircraftId = aircraftId;
    }

    public String getAircraft() {
        return aircraft;
    }

    public void setAircraft(String aircraft) {
        this.aircraft = aircraft;
    }

    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }
}
