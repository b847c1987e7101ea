/*
 * Holds an icon id and a name as a mutable serializable value; the constructor sets both, and the
 * setters can replace either one later.
 */
package com.brilator.beans.event;

import java.io.Serializable;

/**
 * @说明 用于表示绘绘制点线面时的id
 */

public class EventAdsIconId implements Serializable {
    private Integer adsIconId;
    private String name;

    public EventAdsIconId(Integer adsIconId, String name) {
        this.adsIconId = adsIconId;
        this.name = name;
    }

    public Integer getAdsIconId() {
        return adsIconId;
    }

    public String getName() {
        return name;
    }

    public void setAdsIconId(Integer adsIconId) {
        this.adsIconId = adsIconId;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * The string form shows only adsIconId and leaves out name, so two instances that differ only
     * by name print the same.
     */
    @Override
    public String toString() {
        return "EventAdsIconId{" +
                "adsIconId=" + adsIconId +
                '}';
    }
}
