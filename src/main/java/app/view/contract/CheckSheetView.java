/*
 * BaseView contract that receives CheckSheetBean lists, either to set as the list or to append to
 * it.
 */
package app.view.contract;

import com.brilator.beans.CheckSheetBean;

import java.util.List;

import base.BaseView;

public interface CheckSheetView extends BaseView {

    void setCheckSheets(List<CheckSheetBean> checkSheetBeans);

    void appendCheckSheets(List<CheckSheetBean> checkSheetBeans);

}
