package com.brilator.module.ui.plot.fragment.bean;

/**
 * Click actions for task items, each carrying a Chinese display label.
 */
public enum TaskClickType {
    PASSWORD_TYPE("密码查看"),
    SELECT_TYPE("选择任务"),
    APPLY_TYPE("申请加入"),
    JOIN_TYPE("加入"),
    RECORD_TYPE("任务记录"),
    CHECK_TYPE("查看");
    private String value;
    TaskClickType(String value){
        this.value = value;
    }

    /**
     * Returns the label; toString gives a debug form, so use this for display text.
     */
    public String getValue() {
        return value;
    }

    @Override
    public String toString() {
        return "TaskClickType{" +
                "value='" + value + '\'' +
                '}';
    }
}
