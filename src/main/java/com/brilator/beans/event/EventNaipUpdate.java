package com.brilator.beans.event;

/**
 * Event-driven whether to show avoiding area at the slide bar
 *
 */
public class EventNaipUpdate {

    /**
     * The only flag carried; set by the constructor and changeable through setUpdate.
     */
    private boolean isUpdate;

    public EventNaipUpdate(boolean isUpdate) {
        this.isUpdate = isUpdate;
    }

    public boolean isUpdate() {
        return isUpdate;
    }

    public void setUpdate(boolean update) {
        isUpdate = update;
    }
}
