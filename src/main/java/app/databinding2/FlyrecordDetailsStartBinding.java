/*
 * Abstract binding for the flyrecord_details_start layout. It exposes a title bar binding, a
 * refresh layout and a scroll view, and holds a FlyRecordBean and a FlightRecordContainerFragment
 * that are set through abstract setters. Instances are created from the layout resource by the
 * inflate overloads.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

public abstract class FlyrecordDetailsStartBinding extends androidx.databinding.ViewDataBinding {
  /**
   * Binding of an included layout rather than a plain view.
   */
  public final FlyRecordBinding3 titleBar;
  public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;
  public final androidx.core.widget.NestedScrollView scrollView;
  protected com.brilator.module.di.persistence.flyrecord.FlyRecordBean flyRecordBean;
  protected com.brilator.module.ui.flyrecord.detail.FlightRecordContainerFragment flightRecordFragment;

  protected FlyrecordDetailsStartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FlyRecordBinding3 titleBar, com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout,
      androidx.core.widget.NestedScrollView scrollView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    this.refreshLayout = refreshLayout;
    this.scrollView = scrollView;
  }

  public abstract void setFlyRecordBean(
      com.brilator.module.di.persistence.flyrecord.FlyRecordBean flyRecordBean);

  public abstract void setFlightRecordFragment(
      com.brilator.module.ui.flyrecord.detail.FlightRecordContainerFragment flightRecordFragment);

  /**
   * Supplies the default DataBindingComponent from DataBindingUtil and delegates to the
   * four-argument overload.
   */
  public static FlyrecordDetailsStartBinding inflate(
      LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FlyrecordDetailsStartBinding inflate(
      LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // inflateInternal inflates flyrecord_details_start and attaches it to root only when
    // attachToRoot is true; the result is cast to this type.
    return (FlyrecordDetailsStartBinding)ViewDataBinding.inflateInternal(inflater, com.brilator.views.sanhu.R.layout.flyrecord_details_start, root, attachToRoot, component);
  }
}
