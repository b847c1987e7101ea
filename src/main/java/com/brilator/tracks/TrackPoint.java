/*
 * A mutable holder for one recorded point. It carries position (lat, lng, height), course,
 * horizontal and vertical speed, GPS and 4G signal values, aircraft details, links to a parent and
 * a previous record, and who created or updated it and when. There is no logic beyond field
 * access: every getter returns the field as stored and every setter overwrites it. parent_id,
 * previous_id and type are boxed and may be null. The primitive fields cannot be null and start at
 * 0, 0.0f or false.
 */
package com.brilator.tracks;

import java.util.Date;

public class TrackPoint {
    private String aircraftId;
    private String aircraftModel;
    private int aircraftType;
    private float course;
    private String createBy;
    private Date createTime;
    private String description;
    private int fourG;
    private int flyType;
    private float height;
    private float horizontalSpeed;
    /**
     * The id is a String here, while previous_id is an Integer and parent_id a Long, so ids of
     * these three kinds can't be compared without converting.
     */
    private String id;
    private boolean isDelete;
    private boolean isUpload;
    private int source;
    /**
     * Coordinates are single-precision floats. For a value between 64 and 128 the spacing between
     * representable floats is 2^-17, about 7.6e-6, so finer digits passed in are rounded away.
     */
    private float lat;
    private float lng;
    private String name;
    private String num;
    private int gpsNum;
    /**
     * Boxed, so null means "not set", unlike the primitive fields, which can't express absence.
     */
    private Long parent_id;
    private Integer previous_id;
    private int gpsSignal;
    private String provider;
    private String rspNum;
    private int sortNo;
    private Integer type;
    private String updateBy;
    private Date updateTime;
    private float verticalSpeed;

    /**
     * Takes thirty positional arguments in an order unlike the field order. Runs of same-typed
     * parameters (course, lng, lat, height are all floats; aircraftType and source are both ints)
     * mean two swapped arguments still compile. Note that lng comes before lat.
     */
    public TrackPoint(String id, int fourG, int gpsNum, int gpsSignal, String provider, Integer previous_id, Long parent_id, String name, Integer type, float course, float lng, float lat, float height, boolean isUpload, boolean isDelete, float horizontalSpeed, int sortNo, float verticalSpeed, String description, String createBy, Date createTime, String updateBy, Date updateTime, String aircraftId, int aircraftType, int source, String aircraftModel, String num, String rspNum, int flyType) {
        this.id = id;
        this.fourG = fourG;
        this.gpsNum = gpsNum;
        this.gpsSignal = gpsSignal;
        this.provider = provider;
        this.previous_id = previous_id;
        this.parent_id = parent_id;
        this.name = name;
        this.type = type;
        this.course = course;
        this.lng = lng;
        this.lat = lat;
        this.height = height;
        this.isUpload = isUpload;
        this.isDelete = isDelete;
        this.horizontalSpeed = horizontalSpeed;
        this.sortNo = sortNo;
        this.verticalSpeed = verticalSpeed;
        this.description = description;
        this.createBy = createBy;
        this.createTime = createTime;
        this.updateBy = updateBy;
        this.updateTime = updateTime;
        this.aircraftId = aircraftId;
        this.aircraftType = aircraftType;
        this.source = source;
        this.aircraftModel = aircraftModel;
        this.num = num;
        this.rspNum = rspNum;
        this.flyType = flyType;
    }

    public String getAircraftId() {
        return this.aircraftId;
    }

    public String getAircraftModel() {
        return this.aircraftModel;
    }

    public int getAircraftType() {
        return this.aircraftType;
    }

    public float getCourse() {
        return this.course;
    }

    public String getCreateBy() {
        return this.createBy;
    }

    /**
     * Returns the stored Date object itself, not a copy, so a caller that mutates it changes this
     * point's createTime too.
     */
    public Date getCreateTime() {
        return this.createTime;
    }

    public String getDescription() {
        return this.description;
    }

    public int getFlyType() {
        return this.flyType;
    }

    public int getFourG() {
        return this.fourG;
    }

    public int getGpsNum() {
        return this.gpsNum;
    }

    public int getGpsSignal() {
        return this.gpsSignal;
    }

    public float getHeight() {
        return this.height;
    }

    public float getHorizontalSpeed() {
        return this.horizontalSpeed;
    }

    public String getId() {
        return this.id;
    }

    /**
     * The getter is named getIsDelete rather than isDelete, so anything that maps properties by
     * name must use this exact accessor.
     */
    public boolean getIsDelete() {
        return this.isDelete;
    }

    public boolean getIsUpload() {
        return this.isUpload;
    }

    public float getLat() {
        return this.lat;
    }

    public float getLng() {
        return this.lng;
    }

    public String getName() {
        return this.name;
    }

    public String getNum() {
        return this.num;
    }

    public Long getParent_id() {
        return this.parent_id;
    }

    public Integer getPrevious_id() {
        return this.previous_id;
    }

    public String getProvider() {
        return this.provider;
    }

    public String getRspNum() {
        return this.rspNum;
    }

    public int getSortNo() {
        return this.sortNo;
    }

    public int getSource() {
        return this.source;
    }

    public Integer getType() {
        return this.type;
    }

    public String getUpdateBy() {
        return this.updateBy;
    }

    /**
     * Like createTime, this returns the stored mutable Date object, not a copy.
     */
    public Date getUpdateTime() {
        return this.updateTime;
    }

    public float getVerticalSpeed() {
        return this.verticalSpeed;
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

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    public void setCreateTime(Date createTime) {
        // Keeps the caller's Date object as given, so later changes the caller makes to it show up
        // here.
        this.createTime = createTime;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setFlyType(int flyType) {
        this.flyType = flyType;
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

    public void setId(String id) {
        this.id = id;
    }

    public void setIsDelete(boolean isDelete) {
        this.isDelete = isDelete;
    }

    public void setIsUpload(boolean isUpload) {
        this.isUpload = isUpload;
    }

    public void setLat(float lat) {
        this.lat = lat;
    }

    public void setLng(float lng) {
        this.lng = lng;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public void setParent_id(Long parent_id) {
        this.parent_id = parent_id;
    }

    public void setPrevious_id(Integer previous_id) {
        this.previous_id = previous_id;
    }

    public void setProvider(String provider) {
        this.provider = provider;
    }

    public void setRspNum(String rspNum) {
        this.rspNum = rspNum;
    }

    public void setSortNo(int sortNo) {
        this.sortNo = sortNo;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public void setUpdateBy(String updateBy) {
        this.updateBy = updateBy;
    }

    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }

    public void setVerticalSpeed(float verticalSpeed) {
        this.verticalSpeed = verticalSpeed;
    }

    /**
     * Leaves object fields null, numeric fields 0 and both booleans false, so a point built this
     * way reads as lat 0, lng 0 until set.
     */
    public TrackPoint() {
    }
}
