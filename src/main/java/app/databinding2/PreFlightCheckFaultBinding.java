/*
 * Abstract binding for a pre-flight check fault screen that holds an image, a fault list and a
 * SmartRefreshLayout. It is created through the inflate factories and declares no bindable
 * variables.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brilator.views.sanhu.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class PreFlightCheckFaultBinding extends ViewDataBinding {

    @NonNull
    public final ImageView image;
    @NonNull
    public final RecyclerView faultList;
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    protected PreFlightCheckFaultBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ImageView image, RecyclerView faultList,
        SmartRefreshLayout refreshLayout) {
        // The subclass passes its observable-field count through to the base class.
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.faultList = faultList;
        this.refreshLayout = refreshLayout;
    }

    @NonNull
    public static PreFlightCheckFaultBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default component from DataBindingUtil, which may be null.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PreFlightCheckFaultBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller adds the root to a
        // container. The cast holds only if the layout's binding extends this type.
        return (PreFlightCheckFaultBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_pre_flight_check_fault, null, false, component);
    }
}
