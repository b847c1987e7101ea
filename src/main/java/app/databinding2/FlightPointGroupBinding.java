/*
 * Abstract binding for the flightitem_point_group layout. It keeps references to a group header, a
 * select box, a point list and related views, plus a FlightItemViewModel and a MapItem that
 * subclasses set through the two abstract setters. The bind methods attach to a view that already
 * exists rather than inflating a new one.
 */
package app.databinding2;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brilator.module.di.persistence.mapping.MapItem;
import com.brilator.module.ui.meltano.FlightItemViewModel;
import com.brilator.views.sanhu.R;

public abstract class FlightPointGroupBinding extends ViewDataBinding {
  public final FrameLayout pointLayout;

  public final RelativeLayout detailLayout;

  public final CheckBox selectBox;

  public final FrameLayout groupLayout;

  public final TextView groupName;

  public final RecyclerView pointList;

  public final TextView pointCount;

  public final View divider;

  /**
   * Holds the value last passed to setViewModel, for subclasses to read when binding.
   */
  protected FlightItemViewModel mViewModel;

  /**
   * Holds the value last passed to setMapItem.
   */
  protected MapItem mMapItem;

  protected FlightPointGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout pointLayout, RelativeLayout detailLayout, CheckBox selectBox,
      FrameLayout groupLayout, TextView groupName, RecyclerView pointList, TextView pointCount,
      View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pointLayout = pointLayout;
    this.detailLayout = detailLayout;
    this.selectBox = selectBox;
    this.groupLayout = groupLayout;
    this.groupName = groupName;
    this.pointList = pointList;
    this.pointCount = pointCount;
    this.divider = divider;
  }

  public abstract void setViewModel(FlightItemViewModel viewModel);

  public abstract void setMapItem(MapItem mapItem);

  public static FlightPointGroupBinding bind(View view) {
    // Uses the default binding component from DataBindingUtil.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FlightPointGroupBinding bind(View view, Object component) {
    // The layout id selects which binding class is created for the view, and the result is cast to
    // this type.
    return (FlightPointGroupBinding)bind(component, view, R.layout.flightitem_point_group);
  }
}
