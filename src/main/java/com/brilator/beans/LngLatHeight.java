/*
 * Holds longitude, latitude and height as text, exactly as given; nothing here parses them or
 * fixes a unit, so any conversion falls to the reader.
 */
package com.brilator.beans;

/**
 * A position with its height above sea level.
 */
public class LngLatHeight {
    private String lng;
    private String lat;
    private String height;

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }
}
