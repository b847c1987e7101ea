/*
 * Abstract binding for the activity_directive_recode_info layout. It exposes an included
 * CommonTitleBinding, a LinearLayout and a RecyclerView as public final fields, plus a nullable
 * data variable whose setter a subclass supplies. Callers get an instance through inflate, which
 * passes the default binding component to inflateWithComponent; that casts whatever
 * inflateInternal builds for the layout.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brilator.module.ui.plot.fragment.bean.DirectiveRecodeListApi;
import com.brilator.views.sanhu.R;

public abstract class DirectiveRecodeInfoBinding extends ViewDataBinding {
    @NonNull
    public final CommonTitleBinding includedView;
    @NonNull
    public final LinearLayout directiveLayout;
    @NonNull
    public final RecyclerView recyclerView;
    // variables
    @Nullable
    protected DirectiveRecodeListApi.Data data;

    protected DirectiveRecodeInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
            , CommonTitleBinding includedView
            , LinearLayout directiveLayout
            , RecyclerView recyclerView
    ) {
        // _localFieldCount is the number of observable fields ViewDataBinding tracks for this
        // binding.
        super(_bindingComponent, _root, _localFieldCount);
        this.includedView = includedView;
        this.directiveLayout = directiveLayout;
        this.recyclerView = recyclerView;
    }

    /**
     * The value is kept in the protected data field, and no getter is declared here.
     */
    public abstract void setData(@Nullable DirectiveRecodeListApi.Data data);

    @NonNull
    public static DirectiveRecodeInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    @NonNull
    public static DirectiveRecodeInfoBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passing a null parent with attachToParent false leaves the inflated root detached, so
        // the caller must add binding.getRoot() to a ViewGroup itself.
        return (DirectiveRecodeInfoBinding) ViewDataBinding.inflateInternal(inflater
                , R.layout.activity_directive_recode_info
                , null
                , false
                , bindingComponent);
    }
}
