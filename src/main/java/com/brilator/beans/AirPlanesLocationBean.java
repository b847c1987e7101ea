/*
 * Mutable, Serializable holder for one aircraft location record: model, course, height, horizontal
 * and vertical speed, lat and lng both as doubles and as Strings, time values kept as text, ids, a
 * remark and a display flag. Setters store values without conversion or checks, so the double and
 * String forms of the coordinates agree only as far as the caller keeps them in step.
 */
package com.brilator.beans;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java serialization derives one from the class structure.
 * Adding, removing or retyping a field changes that value, and instances serialized under the old
 * structure then fail to deserialize.
 */
public class AirPlanesLocationBean implements Serializable{

    private String aircraftModel;
    private double course;
    private String createTime;
    private String createUserId;
    private String dateTime;
    private double height;
    private double horizontalSpeed;
    private String id;
    /**
     * isDelete is an int, not a boolean. The class stores whatever value it is given without
     * interpreting it.
     */
    private int isDelete;
    private double lat;
    private double lng;
    private String num;
    private String remark;
    private String rspNum;
    private String uploadTime;
    private double verticalSpeed;
    /**
     * String类型经纬度
     */
    private String latString;
    /**
     * latString and lngString are never derived from lat and lng here; each of the four is set
     * through its own setter.
     */
    private String lngString;
    /**
     * The field is named isShow but its accessors are isShow() and setShow(), so bean-style tools
     * see a property named show. Renaming either accessor changes what they find.
     */
    private boolean isShow;

    public String getAircraftModel() {
        return aircraftModel;
    }

    public double getCourse() {
        return course;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getCreateUserId() {
        return createUserId;
    }

    public String getDateTime() {
        return dateTime;
    }

    public double getHeight() {
        return height;
    }

    public double getHorizontalSpeed() {
        return horizontalSpeed;
    }

    public String getId() {
        return id;
    }

    public int getIsDelete() {
        return isDelete;
    }

    public double getLat() {
        return lat;
    }

    public String getLatString() {
        return latString;
    }

    public double getLng() {
        return lng;
    }

    public String getLngString() {
        return lngString;
    }

    public String getNum() {
        return num;
    }

    public String getRemark() {
        return remark;
    }

    public String getRspNum() {
        return rspNum;
    }

    public String getUploadTime() {
        return uploadTime;
    }

    public double getVerticalSpeed() {
        return verticalSpeed;
    }

    public boolean isShow() {
        return isShow;
    }

    public void setAircraftModel(String aircraftModel) {
        this.aircraftModel = aircraftModel;
    }

    public void setCourse(double course) {
        this.course = course;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCreateUserId(String createUserId) {
        this.createUserId = createUserId;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public void setHeight(double height) {
        this.height = height;
    }

    public void setHorizontalSpeed(double horizontalSpeed) {
        this.horizontalSpeed = horizontalSpeed;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsDelete(int isDelete) {
        this.isDelete = isDelete;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLatString(String latString) {
        this.latString = latString;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public void setLngString(String lngString) {
        this.lngString = lngString;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setRspNum(String rspNum) {
        this.rspNum = rspNum;
    }

    public void setShow(boolean show) {
        isShow = show;
    }

    public void setUploadTime(String uploadTime) {
        this.uploadTime = uploadTime;
    }

    public void setVerticalSpeed(double verticalSpeed) {
        this.verticalSpeed = verticalSpeed;
    }
}
