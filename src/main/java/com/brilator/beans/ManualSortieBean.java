/*
 * Mutable record of ten sortie values: company, name, two times, aircraft, user, number, position
 * and type. Each value is read and written directly, and a toString prints every field.
 */
package com.brilator.beans;

public class ManualSortieBean {
    private String companyId;
    private String name;
    /**
     * dateTime and eventTime are both free text; this class imposes no format on either.
     */
    private String dateTime;
    private String aircraft;
    /**
     * userId and type are primitive ints, so an unset value reads 0 and cannot be told apart from
     * a real 0.
     */
    private int userId;
    private String num;
    private String eventTime;
    /**
     * Longitude and latitude are separate strings here; nothing converts or range-checks them.
     */
    private String lng;
    private String lat;
    private int type;

    public String getAircraft() {
        return aircraft;
    }

    public String getCompanyId() {
        return companyId;
    }

    public String getDateTime() {
        return dateTime;
    }

    public String getEventTime() {
        return eventTime;
    }

    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }

    public String getName() {
        return name;
    }

    public String getNum() {
        return num;
    }

    public int getType() {
        return type;
    }

    public int getUserId() {
        return userId;
    }

    public void setAircraft(String aircraft) {
        this.aircraft = aircraft;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public void setEventTime(String eventTime) {
        this.eventTime = eventTime;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes and the ints are not; a null field prints as
        // the word null, for example lat='null'.
        return "ManualSortieBean{" +
                "companyId='" + companyId + '\'' +
                ", name='" + name + '\'' +
                ", dateTime='" + dateTime + '\'' +
                ", aircraft='" + aircraft + '\'' +
                ", userId=" + userId +
                ", num='" + num + '\'' +
                ", eventTime='" + eventTime + '\'' +
                ", lng='" + lng + '\'' +
                ", lat='" + lat + '\'' +
                ", type=" + type +
                '}';
    }
}
