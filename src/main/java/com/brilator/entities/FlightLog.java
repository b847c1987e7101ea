/*
 * Holds one flight log: a title, four free-text sections, a planned start and end time, and who
 * created and last updated the entry and when. It is a plain data holder. The empty constructor
 * leaves every field null, and the twelve-argument constructor fills them in declaration order
 * without checking any value.
 */
package com.brilator.entities;

import java.util.Date;

/**
 * One flight log entry (飞行日志): what was planned, prepared and flown, and the task review.
 */
public class FlightLog {

    private String id;
    private String title; // 标题
    private String flightPlan; // 飞行计划
    private String flightPrepare; // 飞行准备
    private String flightImplement; // 飞行实施
    private String taskComment; // 任务讲评
    /**
     * java.util.Date is mutable, and the constructor, getters and setters pass the same object
     * around, so changing a Date obtained from getPlanStartTime also changes this log.
     */
    private Date planStartTime;
    private Date planEndTime;
    /**
     * createBy and updateBy are Strings while createTime and updateTime are Dates. Nothing sets a
     * time when an author field changes, so the caller must update both together.
     */
    private String createBy;
    private Date createTime;
    private String updateBy;
    private Date updateTime;

    public FlightLog() {
    }

    /**
     * Eight parameters are Strings and four are Dates, so two neighbouring values of the same type
     * can be swapped without a compile error. The order is id, the five texts, the two plan times,
     * then the create pair and the update pair.
     */
    public FlightLog(String id, String title, String flightPlan, String flightPrepare, String flightImplement, String taskComment, Date planStartTime, Date planEndTime, String createBy, Date createTime, String updateBy, Date updateTime) {
        this.id = id;
        this.title = title;
        this.flightPlan = flightPlan;
        this.flightPrepare = flightPrepare;
        this.flightImplement = flightImplement;
        this.taskComment = taskComment;
        this.planStartTime = planStartTime;
        this.planEndTime = planEndTime;
        this.createBy = createBy;
        this.createTime = createTime;
        this.updateBy = updateBy;
        this.updateTime = updateTime;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getFlightPlan() {
        return flightPlan;
    }

    public void setFlightPlan(String flightPlan) {
        this.flightPlan = flightPlan;
    }

    public String getFlightPrepare() {
        return flightPrepare;
    }

    public void setFlightPrepare(String flightPrepare) {
        this.flightPrepare = flightPrepare;
    }

    public String getFlightImplement() {
        return flightImplement;
    }

    public void setFlightImplement(String flightImplement) {
        this.flightImplement = flightImplement;
    }

    public String getTaskComment() {
        return taskComment;
    }

    public void setTaskComment(String taskComment) {
        this.taskComment = taskComment;
    }

    public Date getPlanStartTime() {
        return planStartTime;
    }

    public void setPlanStartTime(Date planStartTime) {
        this.planStartTime = planStartTime;
    }

    public Date getPlanEndTime() {
        return planEndTime;
    }

    public void setPlanEndTime(Date planEndTime) {
        this.planEndTime = planEndTime;
    }

    public String getCreateBy() {
        return createBy;
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public String getUpdateBy() {
        return updateBy;
    }

    public void setUpdateBy(String updateBy) {
        this.updateBy = updateBy;
    }

    public Date getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }
}
