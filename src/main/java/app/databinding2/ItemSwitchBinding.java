/*
 * Abstract holder for a row with a switch, an icon, an arrow and a title; a subclass passes the
 * located views to the protected constructor, which stores them in public final fields.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemSwitchBinding extends ViewDataBinding {
  @NonNull
  public final ImageView arrowView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final Switch switchView;

  @NonNull
  public final TextView titleText;

  /**
   * Parameter order is switch, icon, arrow, title, which differs from the field order, so callers
   * must match the parameters.
   */
  protected ItemSwitchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Switch switchView, ImageView iconView, ImageView arrowView, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.switchView = switchView;
    this.iconView = iconView;
    this.arrowView = arrowView;
    this.titleText = titleText;
  }
}
