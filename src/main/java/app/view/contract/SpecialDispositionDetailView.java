/*
 * BaseView contract that receives SpecialDispositionDetail lists, either to set as the list or to
 * append to it.
 */
package app.view.contract;

import com.brilator.entities.eventBus.SpecialDispositionDetail;

import java.util.List;

import base.BaseView;

public interface SpecialDispositionDetailView extends BaseView {

    void setDispositionDetails(List<SpecialDispositionDetail> specialDispositionDetails);

    void appendDispositionDetails(List<SpecialDispositionDetail> specialDispositionDetails);
}
