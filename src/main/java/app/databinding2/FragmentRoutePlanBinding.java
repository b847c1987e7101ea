/*
 * Typed base binding for the route-plan fragment layout, routeplan_frag. It holds the fragment's
 * panels, lists, status bar and two view stubs as final fields. It also declares the fragment and
 * view model as binding variables that only a subclass can set. Inflation goes through inflate,
 * which uses the default binding component and the library's inflateInternal to build the concrete
 * subclass for this layout.
 */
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

public abstract class FragmentRoutePlanBinding extends ViewDataBinding {
    // views
    @NonNull
    public final FrameLayout itemBehavior;
    @NonNull
    public final ImageView ivBack;
    /**
     * A ViewStubProxy stands in for a ViewStub: the stub's content is inflated later, and the
     * proxy then gives access to the inflated view.
     */
    @NonNull
    public final ViewStubProxy itemBehaviorStub;
    @NonNull
    public final MaterialCardView searchResultPanel;
    @NonNull
    public final RecyclerView rvSearchResult;
    @NonNull
    public final TextView tvRemainingTips;
    @NonNull
    public final RecyclerView rvRoutePoints;
    @NonNull
    public final FrameLayout routePlanResultBehavior;
    @NonNull
    public final ViewStubProxy routePlanResultStub;
    @NonNull
    public final FrameLayout routePlanPanel;
    @NonNull
    public final MaterialCardView routePlanResultPanel;
    @NonNull
    public final StatusBarView statusBar;
    // variables
    protected RoutePlanFragment fragment;
    protected RoutePlanViewModel viewModel;

    /**
     * Receives every view the subclass has already located, in parameter order; swapping two
     * arguments of the same type, such as the two RecyclerViews, would compile but bind the wrong
     * view.
     */
    protected FragmentRoutePlanBinding(Object bindingComponent, View root, int localFieldCount, FrameLayout itemBehavior, ImageView ivBack, ViewStubProxy itemBehaviorStub, MaterialCardView searchResultPanel, RecyclerView rvSearchResult, TextView tvRemainingTips, RecyclerView rvRoutePoints, FrameLayout routePlanResultBehavior, ViewStubProxy routePlanResultStub, FrameLayout routePlanPanel, MaterialCardView routePlanResultPanel, StatusBarView statusBar) {
        super(bindingComponent, root, localFieldCount);
        this.itemBehavior = itemBehavior;
        this.ivBack = ivBack;
        this.itemBehaviorStub = itemBehaviorStub;
        this.searchResultPanel = searchResultPanel;
        this.rvSearchResult = rvSearchResult;
        this.tvRemainingTips = tvRemainingTips;
        this.rvRoutePoints = rvRoutePoints;
        this.routePlanResultBehavior = routePlanResultBehavior;
        this.routePlanResultStub = routePlanResultStub;
        this.routePlanPanel = routePlanPanel;
        this.routePlanResultPanel = routePlanResultPanel;
        this.statusBar = statusBar;
    }

    @NonNull
    public static FragmentRoutePlanBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentRoutePlanBinding inflateWithComponent(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // attachToRoot behaves as in LayoutInflater: true adds the inflated tree to root, false
        // only uses root for layout params.
        return ViewDataBinding.inflateInternal(inflater, R.layout.routeplan_frag, root, attachToRoot, bindingComponent);
    }

    public abstract void setFragment(@Nullable RoutePlanFragment fragment);

    public abstract void setViewModel(@Nullable RoutePlanViewModel vm);
}
