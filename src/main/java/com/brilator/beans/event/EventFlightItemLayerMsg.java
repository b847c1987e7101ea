/*
 * Carries a view id, an int check state and a flag for whether the change came from the user. The
 * constructor sets all three, and each stays mutable afterwards.
 */
package com.brilator.beans.event;

import java.io.Serializable;

/**
 * @class purpose:Select the first view flight radar
 */ 
public class EventFlightItemLayerMsg implements Serializable {
    /**
     * Package-private, like viewId, so other classes in this package can read or write it directly
     * without the accessors.
     */
    int checkState;
    int viewId;
    private boolean isFromUser;

    public EventFlightItemLayerMsg(int viewId,int checkState,boolean isFromUser) {
        this.viewId = viewId;
        this.checkState = checkState;
        this.isFromUser= isFromUser;
    }

    public int getCheckState() {
        return checkState;
    }

    public int getViewId() {
        return viewId;
    }

    public boolean isFromUser() {
        return isFromUser;
    }

    public void setCheckState(int checkState) {
        this.checkState = checkState;
    }

    public void setFromUser(boolean fromUser) {
        isFromUser = fromUser;
    }

    public void setViewId(int viewId) {
        this.viewId = viewId;
    }

    /**
     * isFromUser is left out of the string form, so two messages that differ only in that flag
     * print alike.
     */
    @Override
    public String toString() {
        return "EventFlightItemLayerMsg{" +
                "checkState=" + checkState +
                ", viewId=" + viewId +
                '}';
    }
}
