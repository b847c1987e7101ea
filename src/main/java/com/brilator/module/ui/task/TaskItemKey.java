/*
 * Task identifiers, each with a fixed integer code from getValue. The codes do not follow
 * declaration order (UploadLocalTrack is 501, UserSetAircraftModel 450), so ordinal() and
 * getValue() sort differently.
 */
package com.brilator.module.ui.task;

public enum TaskItemKey {
    LoadPlot(100),
    Mapping(110),
    CheckVersion(200),
    UploadOldPlot(300),
    UploadEx(400),
    UploadSubmitCheck(500),
    getCheckSheet(600),
    getSpecial(700),
    UploadLocalTrack(501),
    UserSetAircraftModel(450),
    ManualPublic(800),
    SynchronizeTimeHistory(120),
    Runway(900);

    private int value;

    TaskItemKey(int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }

}
