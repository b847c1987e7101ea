/*
 * Wraps one double playback position, which the constructor sets and the getter and setter pair
 * reads or replaces.
 */
package com.brilator.beans.event;

/**
 * @class purpose: Event carrying the current playback position
 */ 
public class EventCurrentPlayPosition {
    /**
     * Backs both getCurrentPostion and setCurrentPostion, even though their spellings differ.
     */
    private double currentPoistion;
    public EventCurrentPlayPosition(double position){
        this.currentPoistion= position;
    }

    public double getCurrentPostion() {
        return currentPoistion;
    }

    public void setCurrentPostion(double currentPostion) {
        this.currentPoistion = currentPostion;
    }
}
