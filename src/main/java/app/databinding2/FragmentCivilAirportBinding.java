/*
 * Declares the abstract binding for the civil airport screen layout, with final references to the
 * eight views that code works with, such as the search field, the recycler list, the side bar and
 * the refresh layout. A generated subclass fills these through the protected constructor. The
 * static inflate methods inflate the layout and return its binding, the shorter one supplying the
 * default binding component.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.brilator.views.customview.ClearEditText;
import com.brilator.views.sanhu.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xp.wavesidebar.WaveSideBar;

public abstract class FragmentCivilAirportBinding extends ViewDataBinding {
    @NonNull
    public final ImageView backImage;
    @NonNull
    public final ClearEditText searchEdit;
    @NonNull
    public final LinearLayout listLayout;
    @NonNull
    public final LinearLayout emptyLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final WaveSideBar sideBar;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final TextView titleText;

    /**
     * A subclass passes the views it found in the inflated tree, and they are stored as given;
     * _localFieldCount tells the base class how many observed fields the subclass registers.
     */
    protected FragmentCivilAirportBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                          ImageView backImage, ClearEditText searchEdit, LinearLayout listLayout,
                                          LinearLayout emptyLayout, RecyclerView recyclerView, WaveSideBar sideBar,
                                          SmartRefreshLayout refreshLayout, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backImage = backImage;
        this.searchEdit = searchEdit;
        this.listLayout = listLayout;
        this.emptyLayout = emptyLayout;
        this.recyclerView = recyclerView;
        this.sideBar = sideBar;
        this.refreshLayout = refreshLayout;
        this.titleText = titleText;
    }

    @NonNull
    public static FragmentCivilAirportBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup root,
                                                      boolean attachToRoot) {
        // Shorter overload that supplies DataBindingUtil.getDefaultComponent() as the binding component. The deprecated overload
        // below takes the component explicitly.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentCivilAirportBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup root,
                                                      boolean attachToRoot,
                                                      @Nullable Object bindingComponent) {
        // inflateInternal inflates the layout under root, attaching it only when attachToRoot is
        // true, and returns the binding generated for that layout; the cast holds only while that
        // binding extends this class.
        return (FragmentCivilAirportBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_civilaiation_airport, root, attachToRoot, bindingComponent);
    }
}
