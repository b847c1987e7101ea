/*
 * Abstract holder for the views of the direct-flight item layout. An instance comes from bind,
 * which asks the library for the binding registered for that layout and casts it to this type.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brilator.views.sanhu.R;

public abstract class DirectFlightItemBinding extends ViewDataBinding {
  public final View divider;

  public final ImageView iconView;

  public final ImageView arrowIcon;

  public final LinearLayout contentLayout;

  public final TextView titleView;

  public final TextView subtitleView;

  /**
   * Subclasses must pass views in this parameter order, arrowIcon before iconView and subtitleView
   * before titleView; it differs from the field order, and each field is assigned by name.
   */
  protected DirectFlightItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, ImageView arrowIcon, ImageView iconView, LinearLayout contentLayout,
      TextView subtitleView, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.iconView = iconView;
    this.arrowIcon = arrowIcon;
    this.contentLayout = contentLayout;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }

  public static DirectFlightItemBinding bind(View view) {
    // Binds with the library's default binding component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DirectFlightItemBinding bind(View view,
      Object component) {
    return (DirectFlightItemBinding)ViewDataBinding.bind(component, view, R.layout.directflight_item);
  }
}
