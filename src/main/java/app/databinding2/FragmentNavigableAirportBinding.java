/*
 * Abstract binding base for the navigable airport fragment layout. It holds eight of the layout's
 * views, ranging from the search field and airport list to a WaveSideBar index and a
 * SmartRefreshLayout container. A subclass passes the views through the constructor. The static
 * inflate methods build the concrete binding from fragment_navigable_airport, and the shorter form
 * passes the default component to the deprecated one.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brilator.views.customview.ClearEditText;
import com.brilator.views.sanhu.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xp.wavesidebar.WaveSideBar;

public abstract class FragmentNavigableAirportBinding extends ViewDataBinding {
  public final ImageView backButton;

  public final ClearEditText searchEdit;

  public final LinearLayout leftLayout;

  public final LinearLayout rightLayout;

  public final RecyclerView airportList;

  public final WaveSideBar sideBar;

  public final SmartRefreshLayout refreshLayout;

  public final TextView titleText;

  protected FragmentNavigableAirportBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView backButton, ClearEditText searchEdit,
      LinearLayout leftLayout, LinearLayout rightLayout, RecyclerView airportList,
      WaveSideBar sideBar, SmartRefreshLayout refreshLayout, TextView titleText) {
    // The local field count goes to ViewDataBinding for the observables a subclass tracks; the
    // views are final and set only here.
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.searchEdit = searchEdit;
    this.leftLayout = leftLayout;
    this.rightLayout = rightLayout;
    this.airportList = airportList;
    this.sideBar = sideBar;
    this.refreshLayout = refreshLayout;
    this.titleText = titleText;
  }

  public static FragmentNavigableAirportBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNavigableAirportBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The inflater given decides the context the views are created in; when attachToRoot is false,
    // root is used only for layout parameters and the view is not added to it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_navigable_airport, root, attachToRoot, component);
  }
}
