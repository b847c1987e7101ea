/*
 * Planning categories, each with the string value that MapSearchPoi.toLinePoint passes to
 * LinePoint.setPlanningKeyValue.
 */
package com.brilator.module.ui.shortestpath;

public enum  PathPlanningKey {
    MH("民航机场"),
    TH("通航机场"),
    HLP("DESIGNATED_POINT"),
    VOR("VORDME"),
    NDB("NDB");

    private String value;

    PathPlanningKey(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
