/*
 * Declares the abstract binding for the flyrecord_content layout: the views it exposes, the
 * fragment, the observable record and the loading flag that a subclass binds, and static inflate
 * entry points. Both inflate overloads end in inflateInternal with the same layout id, and the
 * result is cast to this type.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.brilator.module.di.persistence.flyrecord.AddFlyRecordBean;
import com.brilator.module.ui.flyrecord.detail.FlyRecordDetailsFragment;
import com.brilator.views.sanhu.R;
import com.google.android.material.button.MaterialButton;

public abstract class FlyRecordContentBinding extends ViewDataBinding {
    public final MaterialButton button;

    public final RelativeLayout contentLayout;

    public final LinearLayout container;

    public final FlyRecordDetailsBinding includedBinding;

    protected FlyRecordDetailsFragment fragment;

    /**
     * Wrapped in an ObservableField, whose value can be replaced without calling setAddFlyRecord
     * again.
     */
    protected ObservableField<AddFlyRecordBean> addFlyRecord;

    protected boolean loading;

    /**
     * A subclass passes the views in after mapping the layout. The local field count tells the
     * base how many observable fields it may track.
     */
    protected FlyRecordContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                      LinearLayout container, FlyRecordDetailsBinding includedBinding,
                                      MaterialButton button, RelativeLayout contentLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.includedBinding = includedBinding;
        this.button = button;
        this.contentLayout = contentLayout;
    }

    public abstract void setLoading(boolean loading);

    public abstract void setFragment(FlyRecordDetailsFragment fragment);

    public abstract void setAddFlyRecord(ObservableField<AddFlyRecordBean> addFlyRecord);

    public static FlyRecordContentBinding inflate(LayoutInflater inflater,
                                                  ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default DataBindingComponent held by DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
     */
    @Deprecated
    public static FlyRecordContentBinding inflate(LayoutInflater inflater,
                                                  ViewGroup root, boolean attachToRoot,
                                                  Object component) {
        // inflateInternal inflates R.layout.flyrecord_content into root, attaching it only when
        // attachToRoot is true.
        return ((FlyRecordContentBinding) inflateInternal(inflater, R.layout.flyrecord_content, root, attachToRoot, component));
    }
}
