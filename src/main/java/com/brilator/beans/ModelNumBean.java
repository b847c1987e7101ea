/*
 * Mutable record of twelve values around a num and its aircraft, four of them ints and the rest
 * strings. Each value has one getter and one setter with no logic between them.
 */
package com.brilator.beans;

public class ModelNumBean {
    private String aircraft;
    private String aircraftAirId;
    private String aircraftId;
    /**
     * createTime is text with no format imposed here.
     */
    private String createTime;
    private int createUserId;
    /**
     * id is an int while aircraftId and aircraftAirId are strings, so these identifiers are not
     * directly comparable without conversion.
     */
    private int id;
    /**
     * num and rspNum are kept apart; nothing here derives one from the other.
     */
    private String num;
    private String rspNum;
    //备注
    private String remark;
    //来源
    private int source;
    /**
     * type and source default to 0 when never set, the same as an explicit 0.
     */
    private int type;
    /**
     * typeSet is a single string next to the int type; no code here relates the two.
     */
    private String typeSet;

    public String getAircraft() {
        return aircraft;
    }

    public String getAircraftAirId() {
        return aircraftAirId;
    }

    public String getAircraftId() {
        return aircraftId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getCreateUserId() {
        return createUserId;
    }

    public int getId() {
        return id;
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

    public int getSource() {
        return source;
    }

    public int getType() {
        return type;
    }

    public String getTypeSet() {
        return typeSet;
    }

    public void setAircraft(String aircraft) {
        this.aircraft = aircraft;
    }

    public void setAircraftAirId(String aircraftAirId) {
        this.aircraftAirId = aircraftAirId;
    }

    public void setAircraftId(String aircraftId) {
        this.aircraftId = aircraftId;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCreateUserId(int createUserId) {
        this.createUserId = createUserId;
    }

    public void setId(int id) {
        this.id = id;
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

    public void setSource(int source) {
        this.source = source;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setTypeSet(String typeSet) {
        this.typeSet = typeSet;
    }
}
