/*
 * Abstract base for the binding of the fragment_task layout. It exposes eighteen views as public
 * final fields set once in the constructor, among them a nested progress-item binding, a refresh
 * container, a status bar view, a tab strip and a pager. The static inflate methods build an
 * instance by inflating that layout through the data binding library.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.brilator.views.customview.StatusBarView;
import com.brilator.views.sanhu.R;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class TaskFragmentBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout addRootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final EditText editText;

  @NonNull
  public final LinearLayout listContainer;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView emptyText;

  /**
   * Holds a binding of its own rather than a view, so the views of the nested layout are reached
   * through its fields.
   */
  @NonNull
  public final ProgressItemBinding includedBar;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final StatusBarView statusBar;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final ViewPager2 pager;

  protected TaskFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout addRootView, ImageView icon, TextView titleText, EditText editText,
      LinearLayout listContainer, TextView subtitleText, TextView countText, CardView cardView,
      TextView emptyText, ProgressItemBinding includedBar, LinearLayout contentLayout,
      SmartRefreshLayout refreshLayout, StatusBarView statusBar, LinearLayout headerLayout,
      TabLayout tabLayout, LinearLayout footerLayout, View divider, ViewPager2 pager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addRootView = addRootView;
    this.icon = icon;
    this.titleText = titleText;
    this.editText = editText;
    this.listContainer = listContainer;
    this.subtitleText = subtitleText;
    this.countText = countText;
    this.cardView = cardView;
    this.emptyText = emptyText;
    this.includedBar = includedBar;
    this.contentLayout = contentLayout;
    this.refreshLayout = refreshLayout;
    this.statusBar = statusBar;
    this.headerLayout = headerLayout;
    this.tabLayout = tabLayout;
    this.footerLayout = footerLayout;
    this.divider = divider;
    this.pager = pager;
  }

  @NonNull
  public static TaskFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component from DataBindingUtil, which is null unless one has been set for
    // the app.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TaskFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated layout is added to root. With false, root only supplies
    // layout parameters and may be null. The component is passed through untyped.
    return ViewDataBinding.<TaskFragmentBinding>inflateInternal(inflater, R.layout.fragment_task, root, attachToRoot, component);
  }
}
