package com.brilator.entities;

/**
 * Nothing in the app reads or writes its rows yet; its table is part of the schema (DaoMaster), so only the key
 * stands here.
 */
public class SysDepart {

    private String id;

    public SysDepart() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
