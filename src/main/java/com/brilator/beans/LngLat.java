/*
 * Holds a name and an ordered list of longitude and latitude pairs, with plain getters and
 * setters; nothing here checks the list, so points may be null or empty.
 */
package com.brilator.beans;

/**
 * A named line of positions.
 */
public class LngLat {
    private String name;
    private java.util.List<PointsBean> points;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public java.util.List<PointsBean> getPoints() {
        return points;
    }

    public void setPoints(java.util.List<PointsBean> points) {
        this.points = points;
    }

    /**
     * One position as doubles; an unset field reads 0.
     */
    public static class PointsBean {
        private double lng;
        private double lat;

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
    }
}
