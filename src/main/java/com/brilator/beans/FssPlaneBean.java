/*
 * Mutable holder for eight text attributes of one aircraft entry; every getter returns the stored
 * field and every setter overwrites it without checks.
 */
package com.brilator.beans;

public class FssPlaneBean {
    /**
     * Stored as text, so any leading zeros survive unchanged.
     */
    private String apIMEI;
    private String apId;
    private String apMark;
    private String apType;
    private String drivingType;
    /**
     * flightNum and sorties start as empty strings, so their getters return "" rather than null
     * before any setter runs; the other six fields start null.
     */
    private String flightNum = "";
    private String sorties = "";
    private String tailMark;

    public String getApIMEI() {
        return apIMEI;
    }

    public String getApId() {
        return apId;
    }

    public String getApMark() {
        return apMark;
    }

    public String getApType() {
        return apType;
    }

    public String getDrivingType() {
        return drivingType;
    }

    public String getFlightNum() {
        return flightNum;
    }

    public String getSorties() {
        return sorties;
    }

    public String getTailMark() {
        return tailMark;
    }

    public void setApIMEI(String apIMEI) {
        this.apIMEI = apIMEI;
    }

    public void setApId(String apId) {
        this.apId = apId;
    }

    public void setApMark(String apMark) {
        this.apMark = apMark;
    }

    public void setApType(String apType) {
        this.apType = apType;
    }

    public void setDrivingType(String drivingType) {
        this.drivingType = drivingType;
    }

    /**
     * Passing null here replaces the empty-string default, so getFlightNum can return null
     * afterwards.
     */
    public void setFlightNum(String flightNum) {
        this.flightNum = flightNum;
    }

    public void setSorties(String sorties) {
        this.sorties = sorties;
    }

    public void setTailMark(String tailMark) {
        this.tailMark = tailMark;
    }
}
