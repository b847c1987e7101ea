/*
 * Holds one area record as eight Strings: an id, name, role, type, two point strings, a radius and
 * a remark. Values are set through the constructor or the setters and returned unchanged by the
 * getters. The class does not implement Serializable, and no method parses or checks any field.
 */
package com.brilator.entities;

public class FssFlyArea {
    private String apoas_id;
    private String name;
    private String role;
    private String type;
    /**
     * point_lat_lng and norm_point_lat_lng are separate Strings. Setting one never updates the
     * other, and nothing here parses or validates the text they hold.
     */
    private String point_lat_lng;
    private String norm_point_lat_lng;
    /**
     * radius is text, so a non-numeric or negative value is stored unchanged.
     */
    private String radius;
    private String remark;

    /**
     * All eight parameters are Strings in field order. Swapping point_lat_lng and
     * norm_point_lat_lng still compiles, but silently swaps the stored values.
     */
    public FssFlyArea(String apoas_id, String name, String role, String type, String point_lat_lng, String norm_point_lat_lng, String radius, String remark) {
        this.apoas_id = apoas_id;
        this.name = name;
        this.role = role;
        this.type = type;
        this.point_lat_lng = point_lat_lng;
        this.norm_point_lat_lng = norm_point_lat_lng;
        this.radius = radius;
        this.remark = remark;
    }

    public String getApoas_id() {
        return this.apoas_id;
    }

    public String getName() {
        return this.name;
    }

    public String getNorm_point_lat_lng() {
        return this.norm_point_lat_lng;
    }

    public String getPoint_lat_lng() {
        return this.point_lat_lng;
    }

    public String getRadius() {
        return this.radius;
    }

    public String getRemark() {
        return this.remark;
    }

    public String getRole() {
        return this.role;
    }

    public String getType() {
        return this.type;
    }

    public void setApoas_id(String apoas_id) {
        this.apoas_id = apoas_id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNorm_point_lat_lng(String norm_point_lat_lng) {
        this.norm_point_lat_lng = norm_point_lat_lng;
    }

    public void setPoint_lat_lng(String point_lat_lng) {
        this.point_lat_lng = point_lat_lng;
    }

    public void setRadius(String radius) {
        this.radius = radius;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Leaves all eight fields null until the setters are called.
     */
    public FssFlyArea() {
    }
}
