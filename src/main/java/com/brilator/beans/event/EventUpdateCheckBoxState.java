/*
 * Carries a list of AirPlanesLocationBean together with one separate AirPlanesLocationBean. The
 * constructor supplies both, and the setters can replace either.
 */
package com.brilator.beans.event;

import com.brilator.beans.AirPlanesLocationBean;

import java.util.ArrayList;
import java.util.List;

/**
 * @class purpose: Map map point trajectory and Notam display
 */ 
public class EventUpdateCheckBoxState {
    private List<AirPlanesLocationBean> noticeAirplans ;

    public EventUpdateCheckBoxState(List<AirPlanesLocationBean> noticeAirplans1, AirPlanesLocationBean airPlanesLocationBean1) {
        noticeAirplans= new ArrayList<AirPlanesLocationBean>(50);
        // The field ends up holding the caller's own list, so later changes to that list show
        // through getNoticeAirplans, and a null argument leaves the field null.
        noticeAirplans= noticeAirplans1;
        airPlanesLocationBean = airPlanesLocationBean1;
    }

    public AirPlanesLocationBean getAirPlanesLocationBean() {
        return airPlanesLocationBean;
    }

    public List<AirPlanesLocationBean> getNoticeAirplans() {
        return noticeAirplans;
    }

    public void setAirPlanesLocationBean(AirPlanesLocationBean airPlanesLocationBean) {
        this.airPlanesLocationBean = airPlanesLocationBean;
    }

    public void setNoticeAirplans(List<AirPlanesLocationBean> noticeAirplans) {
        this.noticeAirplans = noticeAirplans;
    }

    /**
     * The list prints through its own toString, so each bean's string form appears in list order.
     */
    @Override
    public String toString() {
        return "EventUpdateCheckBoxState{" +
                "noticeAirplans=" + noticeAirplans +
                ", airPlanesLocationBean=" + airPlanesLocationBean +
                '}';
    }

    /**
     * Package-private and declared after the methods; the constructor and setAirPlanesLocationBean
     * set it.
     */
    AirPlanesLocationBean airPlanesLocationBean;
}
