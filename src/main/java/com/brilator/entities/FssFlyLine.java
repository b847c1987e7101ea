/*
 * Holds one line record as five Strings (id, name, point text, width and remark), set through the
 * constructor or setters and read back unchanged. The class does not implement Serializable.
 */
package com.brilator.entities;

public class FssFlyLine {
    private String apoal_id;
    private String name;
    /**
     * point_lat_lng is a single String, and nothing here splits or validates it.
     */
    private String point_lat_lng;
    /**
     * width is text, so an empty or non-numeric width is accepted as is.
     */
    private String width;
    private String remark;

    public FssFlyLine(String apoal_id, String name, String point_lat_lng, String width, String remark) {
        this.apoal_id = apoal_id;
        this.name = name;
        this.point_lat_lng = point_lat_lng;
        this.width = width;
        this.remark = remark;
    }

    public String getApoal_id() {
        return this.apoal_id;
    }

    public String getName() {
        return this.name;
    }

    public String getPoint_lat_lng() {
        return this.point_lat_lng;
    }

    public String getRemark() {
        return this.remark;
    }

    public String getWidth() {
        return this.width;
    }

    public void setApoal_id(String apoal_id) {
        this.apoal_id = apoal_id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPoint_lat_lng(String point_lat_lng) {
        this.point_lat_lng = point_lat_lng;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setWidth(String width) {
        this.width = width;
    }

    /**
     * Leaves all five fields null until the setters are called.
     */
    public FssFlyLine() {
    }
}
