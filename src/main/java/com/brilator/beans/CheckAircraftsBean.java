/*
 * Mutable holder pairing an int source with two strings, aircraftId and aircraft. It is built
 * either whole through the three-argument constructor or empty through the no-arg one and then
 * filled by setters.
 */
package com.brilator.beans;

public class CheckAircraftsBean {

    private int source;
    private String aircraftId;
    private String aircraft;

    public CheckAircraftsBean(int source, String aircraftId, String aircraft) {
        this.source = source;
        this.aircraftId = aircraftId;
        this.aircraft = aircraft;
    }

    public String getAircraft() {
        return aircraft;
    }

    public String getAircraftId() {
        return aircraftId;
    }

    public int getSource() {
        return source;
    }

    public void setAircraft(String aircraft) {
        this.aircraft = aircraft;
    }

    public void setAircraftId(String aircraftId) {
        this.aircraftId = aircraftId;
    }

    public void setSource(int source) {
        this.source = source;
    }
    /**
     * Leaves source at 0 and both strings null until the setters run.
     */
    public CheckAircraftsBean() {
    }
}
