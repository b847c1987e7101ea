/*
 * BaseView contract that receives SpecialTreatmentBean lists, either to set as the list or to
 * append to it.
 */
package app.view.contract;

import com.brilator.beans.SpecialTreatmentBean;

import java.util.List;

import base.BaseView;

public interface SpecialTreatmentView extends BaseView {

    void setSpecialTreatments(List<SpecialTreatmentBean> specialTreatmentBeans);

    void appendSpecialTreatments(List<SpecialTreatmentBean> specialTreatmentBeans);
}
