/*
 * BaseView contract that receives CheckAircraftsBean lists, either to set as the list or to append
 * to it.
 */
package app.view.contract;

import com.brilator.beans.CheckAircraftsBean;

import java.util.List;

import base.BaseView;

public interface CheckAircraftsView extends BaseView {

    void setAircraftsList(List<CheckAircraftsBean> aircraftsBeanList);


    void appendAircrafts(List<CheckAircraftsBean> aircraftsBeanList);
}
