/*
 * Keeps the views of a layout made of a StatusBarView, a TitleBarLayout, a back icon, a
 * RecyclerView inside a content area, and a footer with text. It declares no variables. A subclass
 * passes the located views to the protected constructor, which stores them in public final fields
 * once ViewDataBinding is set up.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brilator.module.ui.plot.fragment.views.TitleBarLayout;
import com.brilator.views.customview.StatusBarView;

public abstract class PlotTitleBarBinding extends ViewDataBinding {
  public final RecyclerView recyclerView;

  public final RelativeLayout contentLayout;

  public final ConstraintLayout constraintRoot;

  public final ImageView backIcon;

  public final LinearLayout bodyLayout;

  public final StatusBarView statusBar;

  public final TitleBarLayout titleBar;

  public final LinearLayout footerLayout;

  public final TextView footerText;

  /**
   * The nine views arrive in field order. bodyLayout and footerLayout share a type, so passing
   * them swapped would still compile.
   */
  protected PlotTitleBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, RelativeLayout contentLayout, ConstraintLayout constraintRoot,
      ImageView backIcon, LinearLayout bodyLayout, StatusBarView statusBar,
      TitleBarLayout titleBar, LinearLayout footerLayout, TextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.contentLayout = contentLayout;
    this.constraintRoot = constraintRoot;
    this.backIcon = backIcon;
    this.bodyLayout = bodyLayout;
    this.statusBar = statusBar;
    this.titleBar = titleBar;
    this.footerLayout = footerLayout;
    this.footerText = footerText;
  }
}
