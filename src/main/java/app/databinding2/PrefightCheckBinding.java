/*
 * Binds fragment_prefight_check: an included title bar exposed as its own CommonTitleBinding, a
 * RecyclerView and a SmartRefreshLayout. inflate takes only a LayoutInflater, so the view is
 * created without a parent and the caller must attach it.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brilator.views.sanhu.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class PrefightCheckBinding extends ViewDataBinding {

    public final CommonTitleBinding toolbar;
    public final RecyclerView recyclerView;
    public final SmartRefreshLayout refreshLayout;


    protected PrefightCheckBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CommonTitleBinding toolbar
        , RecyclerView recyclerView
        , SmartRefreshLayout refreshLayout
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    public static PrefightCheckBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static PrefightCheckBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // With a null parent and attachToRoot false, the layout params declared on the root
        // element are not applied until the caller adds the view to a parent.
        return (PrefightCheckBinding)ViewDataBinding.<ViewDataBinding>inflateInternal(inflater, R.layout.fragment_prefight_check, null, false, bindingComponent);
    }

}
