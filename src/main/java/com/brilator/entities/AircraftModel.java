/*
 * Serializable holder for an aircraft model, a num string, a user string and a string id. It is
 * filled either through the four-argument constructor or through the no-argument constructor plus
 * setters.
 */
package com.brilator.entities;

import java.io.Serializable;

/**
 * @title: AircraftModel
 * @description: 飞机型号和注册号
 */
public class AircraftModel implements Serializable {

    /**
     * Fixed at 1L so that serialized copies stay readable after compatible changes. Java
     * serialization rejects a stream whose stored value differs from this one.
     */
    private static final long serialVersionUID = 1L;
    private String id;
    private String aircraftModel;
    private String num;
    private String user;

    public AircraftModel(){}

    public AircraftModel(String id, String aircraftModel, String num, String user) {
        this.id = id;
        this.aircraftModel = aircraftModel;
        this.num = num;
        this.user = user;
    }



    public String getAircraftModel() {
        return aircraftModel;
    }

    public String getId() {
        return id;
    }

    public String getNum() {
        return num;
    }

    public String getUser() {
        return user;
    }

    public void setAircraftModel(String aircraftModel) {
        this.aircraftModel = aircraftModel;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public void setUser(String user) {
        this.user = user;
    }
}
