package com.brilator.beans;

/**
 * A page of the public documents list (get_publicdata_list).
 */
public class PublicDataBean {
    private int total;
    private java.util.List<Object> list;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public java.util.List<Object> getList() {
        return list;
    }

    public void setList(java.util.List<Object> list) {
        this.list = list;
    }
}
