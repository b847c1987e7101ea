/*
 * Abstract ViewDataBinding that holds two binding variables, an observable AddFlyRecordBean holder
 * and an AddFlyRecordActivity, which subclasses receive through the abstract setters.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.brilator.module.di.persistence.flyrecord.AddFlyRecordBean;
import com.brilator.module.ui.flyrecord.edit.AddFlyRecordActivity;

public abstract class AddFlyRecordBinding6 extends ViewDataBinding {

    protected ObservableField<AddFlyRecordBean> flyRecord;

    protected AddFlyRecordActivity activity;

    /**
     * The third argument is forwarded to ViewDataBinding as its local field count.
     */
    protected AddFlyRecordBinding6(Object component, View root, int buttonRightToLeft) {
        super(component, root, buttonRightToLeft);
    }

    public abstract void setActivity(@Nullable AddFlyRecordActivity activity);

    public abstract void setFlyRecord(@Nullable ObservableField<AddFlyRecordBean> flyRecord);
}
