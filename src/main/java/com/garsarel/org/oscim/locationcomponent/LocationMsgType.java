/*
 * Message kinds that sendMsg maps to broadcast keys; the intro strings are descriptive labels and
 * are not used for routing.
 */
package com.garsarel.org.oscim.locationcomponent;

public enum LocationMsgType {
    LOCATION_NORMAL("onLocationChanged"),
    LOCATION_NULL("onLocationChanged location == null"),
    LOCATION_FAILURE("定位异常"),
    LOCATION_TYPE("定位类型");

    private String intro;

    LocationMsgType(String intro) {
        this.intro = intro;
    }

    public String getIntro() {
        return intro;
    }
}
