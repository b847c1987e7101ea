/*
 * Bundles a list of CheckSheetBean and a list of CheckSheetItemBean, each with its own boolean
 * update flag. All four values are set independently, and nothing ties a flag to its list's
 * contents. A fresh instance has both flags false and both lists null.
 */
package com.brilator.beans;

import java.util.List;

public class CheckSheetDataBean {

    private boolean checkListUpdate;
    private boolean checkListItemUpdate;
    private List<CheckSheetBean> checkLists;
    private List<CheckSheetItemBean> checkListItems;

    public List<CheckSheetItemBean> getCheckListItems() {
        return checkListItems;
    }

    public List<CheckSheetBean> getCheckLists() {
        return checkLists;
    }

    public boolean isCheckListItemUpdate() {
        return checkListItemUpdate;
    }

    public boolean isCheckListUpdate() {
        return checkListUpdate;
    }

    public void setCheckListItemUpdate(boolean checkListItemUpdate) {
        this.checkListItemUpdate = checkListItemUpdate;
    }

    public void setCheckListItems(List<CheckSheetItemBean> checkListItems) {
        this.checkListItems = checkListItems;
    }

    public void setCheckListUpdate(boolean checkListUpdate) {
        this.checkListUpdate = checkListUpdate;
    }

    public void setCheckLists(List<CheckSheetBean> checkLists) {
        this.checkLists = checkLists;
    }


}
