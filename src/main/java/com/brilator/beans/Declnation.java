/*
 * Describes a declination lookup result: top-level version and model strings, a list of ResultBean
 * entries and one UnitsBean. ResultBean holds the numeric values for a point (date, declination,
 * its uncertainty, declnation_sv, elevation, latitude, longitude). UnitsBean holds, as text, the
 * unit for each of those quantities except date. Neither class has a declared constructor, so
 * instances are created through the implicit no-argument constructor and then filled through the
 * setters.
 */
package com.brilator.beans;

import java.util.List;

public class Declnation {

    private String version;
    private String model;
    /**
     * Null until set. The getter returns the stored list itself, so changes made through it change
     * this object.
     */
    private List<ResultBean> result;
    private UnitsBean units;

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    public UnitsBean getUnits() {
        return units;
    }

    public void setUnits(UnitsBean units) {
        this.units = units;
    }

    /**
     * All seven fields are primitive doubles that start at 0.0. A value that is never set
     * therefore reads as 0.0 and cannot be told apart from a real zero.
     */
    public static class ResultBean {

        /**
         * The date is kept as a double rather than a date type, so any fractional part is kept as
         * is.
         */
        private double date;
        private double declination;
        private double declination_uncertainty;
        private double declnation_sv;
        private double elevation;
        private double latitude;
        private double longitude;

        public double getDate() {
            return date;
        }

        public void setDate(double date) {
            this.date = date;
        }

        public double getDeclination() {
            return declination;
        }

        public void setDeclination(double declination) {
            this.declination = declination;
        }

        public double getDeclination_uncertainty() {
            return declination_uncertainty;
        }

        public void setDeclination_uncertainty(double declination_uncertainty) {
            this.declination_uncertainty = declination_uncertainty;
        }

        public double getDeclnation_sv() {
            return declnation_sv;
        }

        public void setDeclnation_sv(double declnation_sv) {
            this.declnation_sv = declnation_sv;
        }

        public double getElevation() {
            return elevation;
        }

        public void setElevation(double elevation) {
            this.elevation = elevation;
        }

        public double getLatitude() {
            return latitude;
        }

        public void setLatitude(double latitude) {
            this.latitude = latitude;
        }

        public double getLongitude() {
            return longitude;
        }

        public void setLongitude(double longitude) {
            this.longitude = longitude;
        }
    }

    /**
     * Each field is a String that starts null and is only changed by its setter. No code here
     * checks it against the matching ResultBean value.
     */
    public static class UnitsBean {

        private String latitude;
        private String longitude;
        private String elevation;
        private String declination;
        private String declination_sv;
        private String declination_uncertainty;

        public String getLatitude() {
            return latitude;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public String getElevation() {
            return elevation;
        }

        public void setElevation(String elevation) {
            this.elevation = elevation;
        }

        public String getDeclination() {
            return declination;
        }

        public void setDeclination(String declination) {
            this.declination = declination;
        }

        public String getDeclination_sv() {
            return declination_sv;
        }

        public void setDeclination_sv(String declination_sv) {
            this.declination_sv = declination_sv;
        }

        public String getDeclination_uncertainty() {
            return declination_uncertainty;
        }

        public void setDeclination_uncertainty(String declination_uncertainty) {
            this.declination_uncertainty = declination_uncertainty;
        }
    }
}
