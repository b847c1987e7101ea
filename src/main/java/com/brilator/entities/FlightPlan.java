/*
 * Holds one flight plan record as plain mutable state in sixteen private fields. The fields are
 * filled either all at once by the positional constructor, or one by one through setters after the
 * empty constructor, and read back through matching getters. No method checks, converts or copies
 * a value: each getter returns exactly what was last stored, null included. The class implements
 * Serializable, so its field set and serialVersionUID together decide whether instances written
 * earlier can still be read.
 */
package com.brilator.entities;

import java.io.Serializable;
import java.util.Date;

public class FlightPlan implements Serializable {
    /**
     * Java serialization compares this value with the one recorded in a stream. Changing it makes
     * instances written under 1L fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;
    private String id;
    private String name;
    private String no;
    /**
     * The aircraft, pilot and airport references are kept only as String ids, so nothing here
     * ensures that an id matches an existing record.
     */
    private String aircraftId;
    private String pilotId;
    private String departureAirportId;
    private String arrivalAirportId;
    private String alternateAirportId;
    /**
     * Boxed Integer, so it can be null, and unboxing a null value to int throws
     * NullPointerException.
     */
    private Integer taskTypeId;
    /**
     * Nothing relates departureTime to landingTime, so a landing time earlier than the departure
     * time is stored as given.
     */
    private Date departureTime;
    private Date landingTime;
    private String description;
    private String createBy;
    private Date createTime;
    private String updateBy;
    private Date updateTime;

    /**
     * Takes sixteen positional arguments, eleven of them String and four Date, mapped to fields in
     * declaration order. Swapping two String or two Date arguments still compiles, but stores each
     * value in the other's field.
     */
    public FlightPlan(String id, String name, String no, String aircraftId, String pilotId, String departureAirportId, String arrivalAirportId, String alternateAirportId, Integer taskTypeId, Date departureTime, Date landingTime, String description, String createBy, Date createTime, String updateBy, Date updateTime) {
        this.id = id;
        this.name = name;
        this.no = no;
        this.aircraftId = aircraftId;
        this.pilotId = pilotId;
        this.departureAirportId = departureAirportId;
        this.arrivalAirportId = arrivalAirportId;
        this.alternateAirportId = alternateAirportId;
        this.taskTypeId = taskTypeId;
        this.departureTime = departureTime;
        this.landingTime = landingTime;
        this.description = description;
        this.createBy = createBy;
        this.createTime = createTime;
        this.updateBy = updateBy;
        this.updateTime = updateTime;
    }

    public String getAircraftId() {
        return this.aircraftId;
    }

    public String getAlternateAirportId() {
        return this.alternateAirportId;
    }

    public String getArrivalAirportId() {
        return this.arrivalAirportId;
    }

    public String getCreateBy() {
        return this.createBy;
    }

    /**
     * Date getters return the stored Date object itself, so a caller that changes it also changes
     * this plan's value.
     */
    public Date getCreateTime() {
        return this.createTime;
    }

    public String getDepartureAirportId() {
        return this.departureAirportId;
    }

    public Date getDepartureTime() {
        return this.departureTime;
    }

    public String getDescription() {
        return this.description;
    }

    public String getId() {
        return this.id;
    }

    public Date getLandingTime() {
        return this.landingTime;
    }

    public String getName() {
        return this.name;
    }

    public String getNo() {
        return this.no;
    }

    public String getPilotId() {
        return this.pilotId;
    }

    public Integer getTaskTypeId() {
        return this.taskTypeId;
    }

    public String getUpdateBy() {
        return this.updateBy;
    }

    public Date getUpdateTime() {
        return this.updateTime;
    }

    public void setAircraftId(String aircraftId) {
        this.aircraftId = aircraftId;
    }

    public void setAlternateAirportId(String alternateAirportId) {
        this.alternateAirportId = alternateAirportId;
    }

    public void setArrivalAirportId(String arrivalAirportId) {
        this.arrivalAirportId = arrivalAirportId;
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    /**
     * Date setters keep the passed object rather than a copy, so later changes to that object by
     * the caller show through this plan.
     */
    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public void setDepartureAirportId(String departureAirportId) {
        this.departureAirportId = departureAirportId;
    }

    public void setDepartureTime(Date departureTime) {
        this.departureTime = departureTime;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLandingTime(Date landingTime) {
        this.landingTime = landingTime;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNo(String no) {
        this.no = no;
    }

    public void setPilotId(String pilotId) {
        this.pilotId = pilotId;
    }

    public void setTaskTypeId(Integer taskTypeId) {
        this.taskTypeId = taskTypeId;
    }

    public void setUpdateBy(String updateBy) {
        this.updateBy = updateBy;
    }

    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * Leaves every field null, so a plan built this way has no id or times until the setters are
     * called.
     */
    public FlightPlan() {
    }
}
