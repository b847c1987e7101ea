/*
 * Holds one calculator history entry: the expression, its result, an optional remark and three
 * sync flags. It has only fields and accessors, so the code that sets the flags decides what they
 * mean.
 */
package com.brilator.beans;

/**
 * One line of the time calculator's history, with its sync state against the server.
 */
public class TimeCalculationBean {
    /**
     * A boxed Long, so the id can be null, unlike a primitive; data is boxed the same way.
     */
    private Long id;
    private String time;
    private Long data;
    private String expression;
    private String result;
    private String remark;
    /**
     * All three flags start false, so a freshly built entry counts as not synced for every
     * operation until a setter marks it.
     */
    private boolean isDeleteSynced;
    private boolean isInsertSynced;
    private boolean isUpdateSynced;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public Long getData() {
        return data;
    }

    public void setData(Long data) {
        this.data = data;
    }

    public String getExpression() {
        return expression;
    }

    public void setExpression(String expression) {
        this.expression = expression;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * The getter keeps the is prefix inside its name, so JavaBeans introspection sees a property
     * called isDeleteSynced; the other two flags follow the same pattern.
     */
    public boolean getIsDeleteSynced() {
        return isDeleteSynced;
    }

    public void setIsDeleteSynced(boolean isDeleteSynced) {
        this.isDeleteSynced = isDeleteSynced;
    }

    public boolean getIsInsertSynced() {
        return isInsertSynced;
    }

    public void setIsInsertSynced(boolean isInsertSynced) {
        this.isInsertSynced = isInsertSynced;
    }

    public boolean getIsUpdateSynced() {
        return isUpdateSynced;
    }

    public void setIsUpdateSynced(boolean isUpdateSynced) {
        this.isUpdateSynced = isUpdateSynced;
    }
}
