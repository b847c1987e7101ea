/*
 * Declares a binding with two variables, an AddFlyRecordActivity and an observable
 * AddFlyRecordBean, which subclasses receive through the two abstract setters.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.brilator.module.di.persistence.flyrecord.AddFlyRecordBean;
import com.brilator.module.ui.flyrecord.edit.AddFlyRecordActivity;

public abstract class AddFlyRecordBinding4 extends ViewDataBinding {

    protected AddFlyRecordActivity mActivity;
    /**
     * ObservableField notifies its registered callbacks on set, so the bean inside can be replaced
     * without calling setFlyRecord again.
     */
    protected ObservableField<AddFlyRecordBean> mFlyRecord;


    protected AddFlyRecordBinding4(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setActivity(AddFlyRecordActivity Activity);
    public abstract void setFlyRecord(ObservableField<AddFlyRecordBean> FlyRecord);
}
