/*
 * BaseView contract that receives SpecialAircraftsBean lists, either to set as the list or to
 * append to it.
 */
package app.view.contract;

import com.brilator.beans.SpecialAircraftsBean;

import java.util.List;

import base.BaseView;

public interface SpecialAircraftsView extends BaseView {

    void setSpecialAircrafts(List<SpecialAircraftsBean> specialAircraftsBeans);

    void appendSpecialAircrafts(List<SpecialAircraftsBean> specialAircraftsBeans);
}
