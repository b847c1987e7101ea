/*
 * Abstract binding for the landingreport_list layout. It exposes a RecyclerView, a TextView named
 * emptyText, a SmartRefreshLayout and a FrameLayout container, and declares a LandingReportAdapter
 * variable through an abstract setter. Instances come from the inflate overloads.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class LandingReportListBinding extends androidx.databinding.ViewDataBinding {
  public final RecyclerView recyclerView;
  public final TextView emptyText;
  public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;
  public final FrameLayout container;
  protected com.brilator.module.ui.flightplan.landingreport.LandingReportAdapter landingReport;

  protected LandingReportListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, TextView emptyText,
      com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout, FrameLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.emptyText = emptyText;
    this.refreshLayout = refreshLayout;
    this.container = container;
  }

  /**
   * Abstract: this class does not store the adapter itself.
   */
  public abstract void setLandingReport(
      com.brilator.module.ui.flightplan.landingreport.LandingReportAdapter landingReport);

  public static LandingReportListBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LandingReportListBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot,
      Object component) {
    // Inflates landingreport_list through inflateInternal, attaching it to root only when
    // attachToRoot is true, and casts the result.
    return (LandingReportListBinding)ViewDataBinding.inflateInternal(inflater, com.brilator.views.sanhu.R.layout.landingreport_list, root, attachToRoot, component);
  }
}
