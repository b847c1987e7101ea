/*
 * Stores one record with a flightPlanId String, a pointId String, a height, a pass-point mode and
 * a sort number, plus creator and updater data. Values enter through the positional constructor or
 * the setters and leave unchanged through the getters. Nothing here validates ids, ranges or
 * ordering, and a Date passed in or returned is the same object, not a copy.
 */
package com.brilator.entities;

import java.io.Serializable;
import java.util.Date;

public class FlightPlanPoint implements Serializable {
    private static final long serialVersionUID = 1L;
    private String id;
    private String flightPlanId;
    private String pointId;
    /**
     * The Float and Integer fields are boxed and may be null, and unboxing a null value throws
     * NullPointerException.
     */
    private Float height;
    private Integer passPointMode;
    /**
     * Nothing here keeps sortNo unique or contiguous among records sharing a flightPlanId, so two
     * points with the same value are both stored as given.
     */
    private Integer sortNo;
    private String createBy;
    private Date createTime;
    private String updateBy;
    private Date updateTime;

    /**
     * The parameter planId goes to flightPlanId and mode goes to passPointMode. The other
     * arguments go to fields of the same name, in declaration order.
     */
    public FlightPlanPoint(String id, String planId, String pointId, Float height, Integer mode, Integer sortNo, String createBy, Date createTime, String updateBy, Date updateTime) {
        this.id = id;
        this.flightPlanId = planId;
        this.pointId = pointId;
        this.height = height;
        this.passPointMode = mode;
        this.sortNo = sortNo;
        this.createBy = createBy;
        this.createTime = createTime;
        this.updateBy = updateBy;
        this.updateTime = updateTime;
    }

    public String getCreateBy() {
        return this.createBy;
    }

    public Date getCreateTime() {
        return this.createTime;
    }

    public String getFlightPlanId() {
        return this.flightPlanId;
    }

    public Float getHeight() {
        return this.height;
    }

    public String getId() {
        return this.id;
    }

    public Integer getPassPointMode() {
        return this.passPointMode;
    }

    public String getPointId() {
        return this.pointId;
    }

    public Integer getSortNo() {
        return this.sortNo;
    }

    public String getUpdateBy() {
        return this.updateBy;
    }

    public Date getUpdateTime() {
        return this.updateTime;
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public void setFlightPlanId(String flightPlanId) {
        this.flightPlanId = flightPlanId;
    }

    public void setHeight(Float height) {
        this.height = height;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPassPointMode(Integer passPointMode) {
        this.passPointMode = passPointMode;
    }

    public void setPointId(String pointId) {
        this.pointId = pointId;
    }

    public void setSortNo(Integer sortNo) {
        this.sortNo = sortNo;
    }

    public void setUpdateBy(String updateBy) {
        this.updateBy = updateBy;
    }

    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * Leaves every field null, including height and sortNo, until the setters run.
     */
    public FlightPlanPoint() {
    }
}
