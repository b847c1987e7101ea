/*
 * Abstract holder of view references for a screen built around a DrawerLayout. It covers two
 * RecyclerViews, the header, toolbar, footer and bottom areas, an empty-state layout with a hint
 * text, and custom views such as ImportView, MorePanel, TitleBarLayout and StatusBarView. It
 * offers no inflate or bind methods and no variables, so a subclass supplies the views through the
 * protected constructor. The fields are final, so they cannot change once set.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.brilator.module.ui.plot.fragment.views.ImportView;
import com.brilator.module.ui.plot.fragment.views.MorePanel;
import com.brilator.module.ui.plot.fragment.views.TitleBarLayout;
import com.brilator.views.customview.StatusBarView;

public abstract class PlotMainBinding extends ViewDataBinding {
  public final RecyclerView recyclerView;

  public final RelativeLayout headerLayout;

  public final DrawerLayout drawerLayout;

  public final ConstraintLayout contentLayout;

  public final ImageView iconImage;

  public final ImportView importView;

  public final LinearLayout bottomLayout;

  public final RecyclerView secondRecyclerView;

  public final MorePanel morePanel;

  public final LinearLayout footerLayout;

  public final RelativeLayout toolbarLayout;

  public final StatusBarView statusBar;

  public final TitleBarLayout titleBar;

  public final LinearLayout emptyLayout;

  public final TextView hintText;

  /**
   * Fifteen views arrive in this order and are stored unchanged. Nothing checks them, so a null
   * argument leaves the matching field null.
   */
  protected PlotMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, RelativeLayout headerLayout, DrawerLayout drawerLayout,
      ConstraintLayout contentLayout, ImageView iconImage, ImportView importView,
      LinearLayout bottomLayout, RecyclerView secondRecyclerView, MorePanel morePanel,
      LinearLayout footerLayout, RelativeLayout toolbarLayout, StatusBarView statusBar,
      TitleBarLayout titleBar, LinearLayout emptyLayout, TextView hintText) {
    // _localFieldCount tells the base class how many observable fields to track for this layout.
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.headerLayout = headerLayout;
    this.drawerLayout = drawerLayout;
    this.contentLayout = contentLayout;
    this.iconImage = iconImage;
    this.importView = importView;
    this.bottomLayout = bottomLayout;
    this.secondRecyclerView = secondRecyclerView;
    this.morePanel = morePanel;
    this.footerLayout = footerLayout;
    this.toolbarLayout = toolbarLayout;
    this.statusBar = statusBar;
    this.titleBar = titleBar;
    this.emptyLayout = emptyLayout;
    this.hintText = hintText;
  }
}
