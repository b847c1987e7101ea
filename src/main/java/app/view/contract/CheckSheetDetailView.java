/*
 * BaseView contract that receives CheckSheetDetailBean lists, either to set as the list or to
 * append to it.
 */
package app.view.contract;

import com.brilator.beans.CheckSheetDetailBean;

import java.util.List;

import base.BaseView;

public interface CheckSheetDetailView extends BaseView {

    void setCheckSheetDetails(List<CheckSheetDetailBean> checkSheetDetailBeans);

    void appendCheckSheetDetails(List<CheckSheetDetailBean> checkSheetDetailBeans);

}
