/*
 * Carries one procedure record as six String fields with plain accessors and no logic. Its
 * aircraftId matches the field of the same name in SpecialAircraftsBean.
 */
package com.brilator.beans;

/**
 * A special-situation procedure (emergency procedure) of an aircraft.
 */
public class SpecialTreatmentBean implements java.io.Serializable {
    /**
     * Every field is a String, so default Java serialization writes the whole object.
     */
    private String id;
    private String aircraftId;
    private String name;
    /**
     * cover and coverUrl are kept apart, and nothing here derives one from the other, so setting
     * one leaves the other as it was.
     */
    private String cover;
    private String coverUrl;
    private String timeVersion;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAircraftId() {
        return aircraftId;
    }

    public void setAircraftId(String aircraftId) {
        this.aircraftId = aircraftId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public String getTimeVersion() {
        return timeVersion;
    }

    public void setTimeVersion(String timeVersion) {
        this.timeVersion = timeVersion;
    }
}
