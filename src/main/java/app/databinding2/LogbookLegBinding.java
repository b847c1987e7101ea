/*
 * Base for the logbook leg include. It holds the record field and the activity, which
 * AddFlyRecordBindingImpl pushes in from its executeBindings through the two abstract setters.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.brilator.module.di.persistence.flyrecord.AddFlyRecordBean;
import com.brilator.module.ui.flyrecord.edit.AddFlyRecordActivity;

public abstract class LogbookLegBinding extends ViewDataBinding{
    protected ObservableField<AddFlyRecordBean> addFlyRecord;
    protected AddFlyRecordActivity activity;
    protected LogbookLegBinding(Object obj,View view,int i){
        super(obj,view,i);
    }
    public abstract void setActivity(AddFlyRecordActivity addFlyRecordActivity);
    public abstract void setAddFlyRecord(ObservableField<AddFlyRecordBean> observableField);
}
