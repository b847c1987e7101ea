/*
 * Carries eight String values for an airplane record, set together by the constructor or one at a
 * time by setters, and returned unchanged by getters. Unlike FlightPlan, it does not implement
 * Serializable, so Java serialization of an instance fails with NotSerializableException. The
 * accessors keep the underscored field names, such as getAp_id for ap_id, so any code that maps
 * properties by accessor name sees those underscored names.
 */
package com.brilator.entities;

public class FssAirPlane {
    private String ap_id;
    private String ap_mark;
    private String ap_imei;
    private String tail_mark;
    private String flight_num;
    /**
     * Every field is a String, including sorties and flight_num, so nothing here parses or checks
     * their contents.
     */
    private String sorties;
    private String ap_type;
    private String driving_type;

    /**
     * All eight arguments are Strings in field order. Swapping two of them still compiles, but
     * stores the values in the wrong fields.
     */
    public FssAirPlane(String ap_id, String ap_mark, String ap_imei, String tail_mark, String flight_num, String sorties, String ap_type, String driving_type) {
        this.ap_id = ap_id;
        this.ap_mark = ap_mark;
        this.ap_imei = ap_imei;
        this.tail_mark = tail_mark;
        this.flight_num = flight_num;
        this.sorties = sorties;
        this.ap_type = ap_type;
        this.driving_type = driving_type;
    }

    public String getAp_id() {
        return this.ap_id;
    }

    public String getAp_imei() {
        return this.ap_imei;
    }

    public String getAp_mark() {
        return this.ap_mark;
    }

    public String getAp_type() {
        return this.ap_type;
    }

    public String getDriving_type() {
        return this.driving_type;
    }

    public String getFlight_num() {
        return this.flight_num;
    }

    public String getSorties() {
        return this.sorties;
    }

    public String getTail_mark() {
        return this.tail_mark;
    }

    public void setAp_id(String ap_id) {
        this.ap_id = ap_id;
    }

    public void setAp_imei(String ap_imei) {
        this.ap_imei = ap_imei;
    }

    public void setAp_mark(String ap_mark) {
        this.ap_mark = ap_mark;
    }

    public void setAp_type(String ap_type) {
        this.ap_type = ap_type;
    }

    public void setDriving_type(String driving_type) {
        this.driving_type = driving_type;
    }

    public void setFlight_num(String flight_num) {
        this.flight_num = flight_num;
    }

    public void setSorties(String sorties) {
        this.sorties = sorties;
    }

    public void setTail_mark(String tail_mark) {
        this.tail_mark = tail_mark;
    }

    /**
     * Leaves all eight fields null until the setters are called.
     */
    public FssAirPlane() {
    }
}
