/*
 * Declares the binding type for the fragment_fault_record layout. It exposes the included title
 * binding, a RecyclerView and a SmartRefreshLayout as final fields, each set once in the
 * constructor. The concrete binding built by inflateInternal supplies the binding behaviour.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brilator.views.sanhu.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FaultRecordFragmentBinding extends ViewDataBinding {
    public final CommonTitleBinding toolbar;
    public final RecyclerView list;
    public final SmartRefreshLayout refreshLayout;

    protected FaultRecordFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
        CommonTitleBinding toolbar, RecyclerView list, SmartRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.list = list;
        this.refreshLayout = refreshLayout;
    }
    public static FaultRecordFragmentBinding inflate(LayoutInflater inflater) {
        // Uses the default DataBindingComponent registered through DataBindingUtil.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FaultRecordFragmentBinding inflate(LayoutInflater inflater,
            Object bindingComponent) {
        // Inflates with no parent and attachToRoot false. The caller must add the root view to a
        // container itself, and no parent layout params are applied.
        return (FaultRecordFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_fault_record, null, false, bindingComponent);
    }
}
