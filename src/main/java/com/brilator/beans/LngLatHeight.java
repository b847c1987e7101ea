package com.brilator.beans;

/**
 * A position with its height above sea level.
 */
public class LngLatHeight {
    private double lng;
    private double lat;
    private double height;

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getHeight() {
        return height;
    }

    public void setHeight(double height) {
        this.height = height;
    }
}
