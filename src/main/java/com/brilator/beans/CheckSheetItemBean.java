/*
 * Plain data holder for one named entry with description, remark, sort number, a checklistId link
 * and audit fields recording who created, modified and deleted it and when. Every member is a
 * getter or setter over one field with no checks. Unlike the detail bean beside it, it implements
 * neither Parcelable nor Serializable.
 */
package com.brilator.beans;

/**
 * Description: 检验单种类明细
 */

public class CheckSheetItemBean {

    /**
     * Times are kept as unparsed strings, so any format or time-zone handling falls to the code
     * that reads them.
     */
    private String createTime;
    /**
     * User ids are ints that stay 0 when never set, while the entry's own id and checklistId are
     * strings.
     */
    private int createUserId;
    private String deleteTime;
    private int deleteUserId;
    private String description;
    private String id;
    /**
     * Deletion is recorded as an int flag next to deleteTime and deleteUserId, so the entry itself
     * stays in place.
     */
    private int isDelete;
    private String modifyTime;
    private int modifyUserId;
    private String name;
    private String remark;
    /**
     * Plain int with no range check; it is 0 until setSortNo is called.
     */
    private int sortNo;
    private String checklistId;

    public String getChecklistId() {
        return checklistId;
    }

    public void setChecklistId(String checklistId) {
        this.checklistId = checklistId;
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

    public int getDeleteUserId() {
        return deleteUserId;
    }

    public String getDescription() {
        return description;
    }

    public String getId() {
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

    public String getName() {
        return name;
    }

    public String getRemark() {
        return remark;
    }

    public int getSortNo() {
        return sortNo;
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

    public void setDeleteUserId(int deleteUserId) {
        this.deleteUserId = deleteUserId;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setId(String id) {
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

    public void setName(String name) {
        this.name = name;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSortNo(int sortNo) {
        this.sortNo = sortNo;
    }
}
