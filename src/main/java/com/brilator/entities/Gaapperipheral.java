/*
 * Carries thirteen String fields as a mutable record, with a full constructor, a no-arg
 * constructor and one plain getter and setter per field. Nothing is validated, trimmed or
 * defaulted. Each getter returns exactly what the constructor or its setter last stored. An
 * instance built with the no-arg constructor returns null from every getter until its setters are
 * called. The fields do not depend on one another, so setters may run in any order.
 */
package com.brilator.entities;

public class Gaapperipheral {
    private String peripheral_id;
    private String airport_id;
    private String userid;
    private String restaurant_recommendation;
    private String hotel_recommend;
    private String travel_recommend;
    private String go_sky_introduce;
    private String peripheral_activities_introduce;
    private String traffic_information;
    private String peripheral_img;


    /**
     * version, dir and update_time are kept as raw strings; update_time is never parsed, so its
     * format is whatever the caller supplies.
     */
    private String version;
    private String dir;
    private String update_time;
    /**
     * Arguments are assigned by position in declaration order; because every parameter is a
     * String, passing two of them in swapped order still compiles and silently stores each value
     * in the wrong field, so callers must match this order exactly.
     */
    public Gaapperipheral(String peripheral_id, String airport_id, String userid, String restaurant_recommendation,
                          String hotel_recommend, String travel_recommend, String go_sky_introduce,
                          String peripheral_activities_introduce, String traffic_information, String peripheral_img,
                          String version, String dir, String update_time) {
        this.peripheral_id = peripheral_id;
        this.airport_id = airport_id;
        this.userid = userid;
        this.restaurant_recommendation = restaurant_recommendation;
        this.hotel_recommend = hotel_recommend;
        this.travel_recommend = travel_recommend;
        this.go_sky_introduce = go_sky_introduce;
        this.peripheral_activities_introduce = peripheral_activities_introduce;
        this.traffic_information = traffic_information;
        this.peripheral_img = peripheral_img;
        this.version = version;
        this.dir = dir;
        this.update_time = update_time;
    }

    /**
     * Leaves every field null, so the object must be filled through the setters before any getter
     * returns data.
     */
    public Gaapperipheral() {
    }

    /**
     * Getters hand back the stored reference unchanged, null included, with no fallback value.
     */
    public String getAirport_id() {
        return airport_id;
    }

    public String getDir() {
        return dir;
    }

    public String getGo_sky_introduce() {
        return go_sky_introduce;
    }

    public String getHotel_recommend() {
        return hotel_recommend;
    }

    public String getPeripheral_activities_introduce() {
        return peripheral_activities_introduce;
    }

    public String getPeripheral_id() {
        return peripheral_id;
    }

    public String getPeripheral_img() {
        return peripheral_img;
    }

    public String getRestaurant_recommendation() {
        return restaurant_recommendation;
    }

    public String getTraffic_information() {
        return traffic_information;
    }

    public String getTravel_recommend() {
        return travel_recommend;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public String getUserid() {
        return userid;
    }

    public String getVersion() {
        return version;
    }

    /**
     * Setters overwrite without checks, so both an empty string and null are kept exactly as
     * given.
     */
    public void setAirport_id(String airport_id) {
        this.airport_id = airport_id;
    }

    public void setDir(String dir) {
        this.dir = dir;
    }

    public void setGo_sky_introduce(String go_sky_introduce) {
        this.go_sky_introduce = go_sky_introduce;
    }

    public void setHotel_recommend(String hotel_recommend) {
        this.hotel_recommend = hotel_recommend;
    }

    public void setPeripheral_activities_introduce(String peripheral_activities_introduce) {
        this.peripheral_activities_introduce = peripheral_activities_introduce;
    }

    public void setPeripheral_id(String peripheral_id) {
        this.peripheral_id = peripheral_id;
    }

    public void setPeripheral_img(String peripheral_img) {
        this.peripheral_img = peripheral_img;
    }

    public void setRestaurant_recommendation(String restaurant_recommendation) {
        this.restaurant_recommendation = restaurant_recommendation;
    }

    public void setTraffic_information(String traffic_information) {
        this.traffic_information = traffic_information;
    }

    public void setTravel_recommend(String travel_recommend) {
        this.travel_recommend = travel_recommend;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
