package com.brilator.beans.event;

/**
 * @class purpose: Event carrying the check state for showing NAIP data
 */ 
public class EventShowNaip {

    /**
     * Starts at 1 unless setCheckState changes it.
     */
    private int checkState = 1;

    public int getCheckState() {
        return checkState;
    }

    public void setCheckState(int checkState) {
        this.checkState = checkState;
    }
}
