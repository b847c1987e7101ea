/*
 * Holds one track record as a plain mutable bean: position, height, course, speeds, satellite
 * counts, timestamps and status codes, each read and written through its own getter and setter. No
 * method computes, validates or converts anything, so every value comes back exactly as last set,
 * and a field that was never set reads as 0 if it is a number or null if it is a string.
 */
package com.brilator.beans.userBeans;

public class UserTrackCollect {
    private int id;
    private int createUserId;
    private int aircraftType;
    private String aircraftModel;
    /**
     * Coordinates are single-precision floats, which keep about seven significant digits. A
     * longitude of 116.397128 is stored only to within about 0.000004, so it reads back as roughly
     * 116.39713 and the last decimals are lost.
     */
    private float lng;
    private float lat;
    /**
     * The text forms of longitude and latitude are separate fields. setLng and setLat never change
     * them, and the reverse holds too, so a caller that changes one form must also set the other
     * to keep them in agreement.
     */
    private String lngString;
    private String latString;
    private float height;
    private String num;
    /**
     * Date and time values, here and in createTime and uploadTime, are kept as strings with no
     * parsing or format check, so their format is whatever the caller supplies.
     */
    private String dateTime;
    private float course;
    private int gpsNum;
    private float horizontalSpeed;
    private String rspNum;
    private float verticalSpeed;
    private String aircraftId;
    private String remark;
    private String type;
    private int gpsSignal;
    private String createTime;
    /**
     * Status values such as isDelete, source, serverStatus and fourG are plain ints. No range or
     * meaning is enforced, and one that was never set reads as 0.
     */
    private int isDelete;
    private String uploadTime;
    private int source;
    private int serverStatus;
    private int fourG;

    public String getAircraftId() {
        return aircraftId;
    }

    public String getAircraftModel() {
        return aircraftModel;
    }

    public int getAircraftType() {
        return aircraftType;
    }

    public float getCourse() {
        return course;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getCreateUserId() {
        return createUserId;
    }

    public String getDateTime() {
        return dateTime;
    }

    public int getFourG() {
        return fourG;
    }

    public int getGpsNum() {
        return gpsNum;
    }

    public int getGpsSignal() {
        return gpsSignal;
    }

    public float getHeight() {
        return height;
    }

    public float getHorizontalSpeed() {
        return horizontalSpeed;
    }

    public int getId() {
        return id;
    }

    public int getIsDelete() {
        return isDelete;
    }

    public float getLat() {
        return lat;
    }

    public String getLatString() {
        return latString;
    }

    public float getLng() {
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

    public int getServerStatus() {
        return serverStatus;
    }

    public int getSource() {
        return source;
    }

    public String getType() {
        return type;
    }

    public String getUploadTime() {
        return uploadTime;
    }

    public float getVerticalSpeed() {
        return verticalSpeed;
    }

    public void setAircraftId(String aircraftId) {
        this.aircraftId = aircraftId;
    }

    public void setAircraftModel(String aircraftModel) {
        this.aircraftModel = aircraftModel;
    }

    public void setAircraftType(int aircraftType) {
        this.aircraftType = aircraftType;
    }

    public void setCourse(float course) {
        this.course = course;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCreateUserId(int createUserId) {
        this.createUserId = createUserId;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public void setFourG(int fourG) {
        this.fourG = fourG;
    }

    public void setGpsNum(int gpsNum) {
        this.gpsNum = gpsNum;
    }

    public void setGpsSignal(int gpsSignal) {
        this.gpsSignal = gpsSignal;
    }

    public void setHeight(float height) {
        this.height = height;
    }

    public void setHorizontalSpeed(float horizontalSpeed) {
        this.horizontalSpeed = horizontalSpeed;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsDelete(int isDelete) {
        this.isDelete = isDelete;
    }

    public void setLat(float lat) {
        this.lat = lat;
    }

    public void setLatString(String latString) {
        this.latString = latString;
    }

    public void setLng(float lng) {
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

    public void setServerStatus(int serverStatus) {
        this.serverStatus = serverStatus;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUploadTime(String uploadTime) {
        this.uploadTime = uploadTime;
    }

    public void setVerticalSpeed(float verticalSpeed) {
        this.verticalSpeed = verticalSpeed;
    }
}
