package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.recyclerview.widget.RecyclerView;

import com.brilator.module.ui.routeplan.RoutePlanFragment;
import com.brilator.module.ui.routeplan.RoutePlanViewModel;
import com.brilator.views.customview.StatusBarView;
import com.brilator.views.sanhu.R;
import com.google.android.material.card.MaterialCardView;

/**
 * Base binding for routeplan_frag, with fragment and view model variables whose setters the
 * subclass implements.
 */
public abstract class FragmentRoutePlanBinding extends ViewDataBinding {
    // views
    @NonNull
    public final FrameLayout flContainer;
    @NonNull
    public final ImageView ivBack;
    /**
     * Both stub proxies give access to their content only after the stub has been inflated.
     */
    @NonNull
    public final ViewStubProxy stubNoContent;
    @NonNull
    public final MaterialCardView cardTop;
    @NonNull
    public final RecyclerView rvRoute;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final RecyclerView rvWaypoint;
    @NonNull
    public final FrameLayout flPlanContainer;
    @NonNull
    public final ViewStubProxy stubOther;
    @NonNull
    public final FrameLayout flOperate;
    @NonNull
    public final MaterialCardView cardBottom;
    @NonNull
    public final StatusBarView statusBar;
    // variables
    protected RoutePlanFragment fragment;
    protected RoutePlanViewModel viewModel;

    protected FragmentRoutePlanBinding(Object bindingComponent, View root, int localFieldCount, FrameLayout flContainer, ImageView ivBack, ViewStubProxy stubNoContent, MaterialCardView cardTop, RecyclerView rvRoute, TextView tvTitle, RecyclerView rvWaypoint, FrameLayout flPlanContainer, ViewStubProxy stubOther, FrameLayout flOperate, MaterialCardView cardBottom, StatusBarView statusBar) {
        super(bindingComponent, root, localFieldCount);
        this.flContainer = flContainer;
        this.ivBack = ivBack;
        this.stubNoContent = stubNoContent;
        this.cardTop = cardTop;
        this.rvRoute = rvRoute;
        this.tvTitle = tvTitle;
        this.rvWaypoint = rvWaypoint;
        this.flPlanContainer = flPlanContainer;
        this.stubOther = stubOther;
        this.flOperate = flOperate;
        this.cardBottom = cardBottom;
        this.statusBar = statusBar;
    }

    @NonNull
    public static FragmentRoutePlanBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // root may be null; LayoutInflater then ignores attachToRoot and drops the layout params
        // from the root element.
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentRoutePlanBinding inflateWithComponent(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.routeplan_frag, root, attachToRoot, bindingComponent);
    }

    /**
     * Null is allowed for both variables.
     */
    public abstract void setFragment(@Nullable RoutePlanFragment fragment);

    public abstract void setViewModel(@Nullable RoutePlanViewModel vm);
}
