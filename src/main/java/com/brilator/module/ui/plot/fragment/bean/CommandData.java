/*
 * Mutable Serializable bean of id, status, audit-time and team fields, with a plain getter and
 * setter for each. GroupData holds lists of it. @Keep tells the shrinker to keep the class and its
 * members as declared. No setter validates or converts, so values are stored exactly as given.
 */
package com.brilator.module.ui.plot.fragment.bean;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class CommandData implements Serializable {

    /**
     * Every field starts at its Java default, 0 for int and null for String, until a setter
     * assigns it, so 0 cannot be told apart from never set.
     */
    private String applyReason;
    private int authen;
    /**
     * Stored as a bare int; no range or constant set is enforced here.
     */
    private int checkStatus;
    private String companyId;
    private String createTime;
    /**
     * Creator and modifier ids are int, while deleteUserId below is a String, so the same kind of
     * id needs different handling depending on the field.
     */
    private int createUserId;
    private String deleteTime;
    private String deleteUserId;
    /**
     * Record id as an int, unlike FileData, whose id is a String.
     */
    private int id;
    /**
     * Kept as an int rather than a boolean; any value may be stored.
     */
    private int isDelete;
    private String modifyTime;
    private int modifyUserId;
    /**
     * Numeric link to a task, held as a value with no reference to a task object.
     */
    private int paintTaskId;
    private String remark;
    private String teamDes;
    private String teamName;
    /**
     * Plain int with no enum tied to it in this class.
     */
    private int type;
    private int userId;

    /**
     * Getters return fields directly, and String results may be null.
     */
    public String getApplyReason() {
        return applyReason;
    }

    public int getAuthen() {
        return authen;
    }

    public int getCheckStatus() {
        return checkStatus;
    }

    public String getCompanyId() {
        return companyId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getCreateUserId() {
        return createUserId;
    }

    public String getDeleteTime() {
        return deleteTime;
    }

    public String getDeleteUserId() {
        return deleteUserId;
    }

    public int getId() {
        return id;
    }

    public int getIsDelete() {
        return isDelete;
    }

    public String getModifyTime() {
        return modifyTime;
    }

    public int getModifyUserId() {
        return modifyUserId;
    }

    public int getPaintTaskId() {
        return paintTaskId;
    }

    public String getRemark() {
        return remark;
    }

    public String getTeamDes() {
        return teamDes;
    }

    public String getTeamName() {
        return teamName;
    }

    public int getType() {
        return type;
    }

    public int getUserId() {
        return userId;
    }

    /**
     * Setters accept null and any int without checks.
     */
    public void setApplyReason(String applyReason) {
        this.applyReason = applyReason;
    }

    public void setAuthen(int authen) {
        this.authen = authen;
    }

    public void setCheckStatus(int checkStatus) {
        this.checkStatus = checkStatus;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCreateUserId(int createUserId) {
        this.createUserId = createUserId;
    }

    public void setDeleteTime(String deleteTime) {
        this.deleteTime = deleteTime;
    }

    public void setDeleteUserId(String deleteUserId) {
        this.deleteUserId = deleteUserId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsDelete(int isDelete) {
        this.isDelete = isDelete;
    }

    public void setModifyTime(String modifyTime) {
        this.modifyTime = modifyTime;
    }

    public void setModifyUserId(int modifyUserId) {
        this.modifyUserId = modifyUserId;
    }

    public void setPaintTaskId(int paintTaskId) {
        this.paintTaskId = paintTaskId;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setTeamDes(String teamDes) {
        this.teamDes = teamDes;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
