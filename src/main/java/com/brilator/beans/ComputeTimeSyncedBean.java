/*
 * Serializable holder for one stored calculation (expression, result, time, date and remark) plus
 * three flags that mark whether its insert or update has been synced and whether the user deleted
 * it. Every member is a plain getter or setter with no checks.
 */
package com.brilator.beans;

import java.io.Serializable;

public class ComputeTimeSyncedBean implements Serializable{

    private String id;
    private String time;
    private String result;
    private String date;
    private String expression;
    private String remark;
    /**
     * All three flags default to false, so a new object counts as neither synced nor deleted until
     * a setter changes that.
     */
    private boolean isUpdateSynced;
    private boolean isInsertSynced;
    private boolean isUserDelete;

    public String getDate() {
        return date;
    }

    public String getExpression() {
        return expression;
    }

    public String getId() {
        return id;
    }

    public String getRemark() {
        return remark;
    }

    public String getResult() {
        return result;
    }

    public String getTime() {
        return time;
    }

    /**
     * Boolean getters keep the field name, while setters drop the is prefix, so setInsertSynced
     * writes isInsertSynced.
     */
    public boolean isInsertSynced() {
        return isInsertSynced;
    }

    public boolean isUpdateSynced() {
        return isUpdateSynced;
    }

    public boolean isUserDelete() {
        return isUserDelete;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setExpression(String expression) {
        this.expression = expression;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInsertSynced(boolean insertSynced) {
        isInsertSynced = insertSynced;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setUpdateSynced(boolean updateSynced) {
        isUpdateSynced = updateSynced;
    }

    public void setUserDelete(boolean userDelete) {
        isUserDelete = userDelete;
    }
}
