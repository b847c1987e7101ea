/*
 * Abstract data-binding class for the activity_my_dynamic_event_list layout. It exposes the title
 * bar, status bar view, refresh layout, list and content container as final non-null fields. The
 * static inflate methods go through ViewDataBinding.inflateInternal, which resolves the concrete
 * binding for that layout id. The layout declares no variables, so the fields are only view
 * references.
 */
package myevent.binding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.example.comm.commonmodul.view.StatusBarView;
import com.example.myeventlibrary.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

@SuppressLint("RestrictedApi")
public abstract class ActivityMyDynamicEventListBinding extends ViewDataBinding {
  @NonNull
  public final TextView commonTitleIVBack;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final StatusBarView statusBar;

  @NonNull
  public final LinearLayout titleLayout;

  /**
   * Views are taken by parameter position, and this order differs from the field order, so a
   * subclass must pass them in exactly this sequence.
   */
  protected ActivityMyDynamicEventListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView commonTitleIVBack, LinearLayout titleLayout, LinearLayout contentLayout,
      RecyclerView recyclerView, SmartRefreshLayout refreshLayout, StatusBarView statusBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commonTitleIVBack = commonTitleIVBack;
    this.titleLayout = titleLayout;
    this.contentLayout = contentLayout;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.statusBar = statusBar;
  }

  @NonNull
  public static ActivityMyDynamicEventListBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the application's default DataBindingComponent, which is null unless one was installed.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyDynamicEventListBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    // Inflates with no parent and attachToRoot false, so the caller has to attach the root view
    // itself, for example through setContentView.
    return ViewDataBinding.<ActivityMyDynamicEventListBinding>inflateInternal(inflater, R.layout.activity_my_dynamic_event_list, null, false, component);
  }
}
